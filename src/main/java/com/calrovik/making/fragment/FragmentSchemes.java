/*
 * Fetches schemes from a server for a chosen month, year and state and shows them in a two-column
 * grid. Each entry shows an image, a PDF card or a placeholder. onCreateView inflates the layout
 * and calls init. init wires the drawer toggle, pull-to-refresh, a debounced state search box, a
 * state spinner or label built from the saved assigned states, and the month and year spinners,
 * then loads once if online. The listeners only record choices in fields; getSchemes reads those
 * fields whenever the search button, a refresh or the first load calls it.
 */
package com.calrovik.making.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calrovik.ClassGlobal;
import com.calrovik.R;
import com.calrovik.making.activity.ActHome;
import com.calrovik.model.BaseRetroResponse;
import com.calrovik.model.ModelState;
import com.calrovik.model.Schemesnew;
import com.calrovik.model.State;
import com.calrovik.utils.ClassConnectionDetector;
import com.calrovik.utils.DownloadTask;
import com.calrovik.utils.MyRetrofit;
import com.calrovik.utils.MyRetrofit;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.lang.reflect.Type;
import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentSchemes extends Fragment {
    View rootView;
    ImageView ivFragmentHeader;
    TextView tvHeaderText;
    SchemeAdapter schemeAdapter;
    RecyclerView.LayoutManager layoutManager;
    RecyclerView recyclerView;
    /**
     * List handed to the first adapter; getSchemes later points this field at the server's result
     * list and builds a new adapter on it.
     */
    ArrayList<Schemesnew> schemeArrayList = new ArrayList<>();
    ClassConnectionDetector cd;
    String userId, userType;
    Spinner spMonth, spYear;
    String strSelectedYear;
    TextView textStateName, imgSearch;
    ArrayAdapter<String> yearsArrayAdapter;
    ArrayAdapter<String> monthsArrayAdapter;
    ArrayList<String> yearsArraylist = new ArrayList<>();
    ArrayList<String> monthsArray = new ArrayList<>();
    ArrayList<String> stateArraylist = new ArrayList<>();

    /**
     * Assigned state id, taken from the first entry of the saved state list; it keeps its
     * single-space start value when no list is saved.
     */
    String strStateID = " ";
    String strStateId = " ";
    String strStateName;
    private ArrayAdapter<State> stateArrayAdapter;
    ArrayList<State> stateArrayList = new ArrayList<>();
    AutoCompleteTextView atvStateSearch;

    SwipeRefreshLayout srlSchemeList;
    /**
     * Offset sent as "startLimit"; getSchemes empties the old list only when it is 0, and refresh
     * and the first load reset it to 0.
     */
    private long startLimit = 0;
    /**
     * Set from the state spinner; it stays empty until the spinner reports a selection, which is
     * what makes getSchemes fall back to strStateID.
     */
    String strStateIDForScheme = "";
    /**
     * Zero-based month index as Calendar.MONTH gives it (January is 0); getSchemes adds 1 before
     * sending.
     */
    int monthPosition, defaultSelectedYearPos;

    Spinner spStateList;
    private List<ModelState> stateList;
    ArrayAdapter<ModelState> statesArrayAdapter;

    @Override
    public void onResume() {
        // Paired with the ClassGlobal call made in onPause.
        ClassGlobal.getOnResumeBackground(getActivity());
        super.onResume();

    }

    @Override
    public void onPause() {
        ClassGlobal.getOnPouseBackground();
        super.onPause();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        rootView = inflater.inflate(R.layout.xml_schemes, container, false);
        ClassGlobal.getAppInfo(getActivity());
        cd = new ClassConnectionDetector(getActivity());
        // init finds every view through rootView, so rootView must be inflated before this call.
        init();
        return rootView;
    }

    private void init() {
        ivFragmentHeader = rootView.findViewById(R.id.ivFragmentHeader);
        tvHeaderText = rootView.findViewById(R.id.tvHeaderText);
        tvHeaderText.setText("Schemes");

        // This adapter starts on the empty list but is not set on the RecyclerView here; an
        // adapter is attached only once getSchemes receives a non-empty result.
        schemeAdapter = new SchemeAdapter(schemeArrayList, getActivity());
        recyclerView = rootView.findViewById(R.id.recyclerView);
        // Starts as a linear list; getSchemes swaps in a two-column grid when results arrive.
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);

        ivFragmentHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the host activity's static drawer, closing it if open and opening it
                // otherwise.
                if (ActHome.drawer.isDrawerOpen(Gravity.LEFT)) {

                    ActHome.drawer.closeDrawer(Gravity.LEFT);
                } else {
                    ActHome.drawer.openDrawer(Gravity.LEFT);
                }
            }
        });
        cd = new ClassConnectionDetector(getActivity());
        // Both keys default to empty strings when missing; userId is then sent as such with state
        // lookups.
        SharedPreferences pref = getActivity().getSharedPreferences("CalroVik", Context.MODE_PRIVATE);
        userId = pref.getString("user_id", "");
        userType = pref.getString("user_type", "");

        spYear = rootView.findViewById(R.id.spYear);
        spMonth = rootView.findViewById(R.id.spMonth);
        imgSearch = rootView.findViewById(R.id.imgSearch);
        textStateName = rootView.findViewById(R.id.textStateName);
        spStateList = rootView.findViewById(R.id.spStateList);
        srlSchemeList = rootView.findViewById(R.id.srlSchemeList);
        srlSchemeList.setColorSchemeColors(Color.GREEN, Color.RED, Color.BLUE, Color.YELLOW);
        // On a pull, waits 3000 ms on the main thread, then hides the indicator and resets
        // startLimit so getSchemes replaces rather than appends; the getActivity check skips the
        // call if the fragment was detached during the wait.
        srlSchemeList.setOnRefreshListener(() -> {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    srlSchemeList.setRefreshing(false);
                    startLimit = 0;
                    if (getActivity() != null) {
                        getSchemes();
                    }
                }
            }, 3000);

        });

        atvStateSearch = rootView.findViewById(R.id.atvStateSearch);

        atvStateSearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A picked suggestion's id goes into strStateId, which getSchemes prefers over
                // both the spinner state and the assigned state.
                strStateId = stateArrayAdapter.getItem(position).getFldStateId();
            }
        });

        atvStateSearch.addTextChangedListener(new TextWatcher() {
            // Debounce: each edit cancels the pending Timer and starts a new one, because a
            // cancelled Timer cannot schedule again; typing "Guj" then "Guja" one second apart
            // runs only one check, 2000 ms after the last key.
            private final long DELAY = 2000; // milliseconds
            private Timer timer = new Timer();

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(final Editable s) {
                try {
                    strStateName = atvStateSearch.getText().toString().trim();
                    // Emptying the box forgets the loaded states, so the next name is looked up.
                    if (strStateName.length() == 0) {
                        stateArrayList = new ArrayList<>();
                    }
                    timer.cancel();
                    timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            // TimerTask runs on the Timer's background thread, so the check and
                            // getStates, which shows a dialog, are posted to the UI thread;
                            // nothing runs if the fragment has been detached.
                            if(getActivity() != null){
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            // Looks up states only for more than two characters
                                            // and only while none are loaded, so later edits
                                            // filter the current suggestions instead of calling
                                            // the server again.
                                            if (strStateName.length() > 2 && stateArrayList.size() == 0){
                                                getStates(strStateName);
                                            } else if (strStateName.length() == 0){
                                                // This clearing waits for the 2000 ms delay, so a
                                                // search tapped within that time after emptying the
                                                // box still sends the earlier pick.
                                                strStateId = "";
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            }
                        }
                    }, DELAY);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        SharedPreferences sp = getActivity().getSharedPreferences("CalroVik", Context.MODE_PRIVATE);
        // Assigned states are stored as a JSON array string; with no stored value the whole block
        // is skipped, leaving spinner, label and strStateID untouched.
        String userState = sp.getString("userAssignedState", null);

        if(userState != null){
            // TypeToken keeps the List<ModelState> generic type for Gson; the text is parsed by
            // JSONArray first, and a JSONException is only logged.
            Type listType = new TypeToken<List<ModelState>>(){}.getType();
            try {
                JSONArray jsonArray = new JSONArray(userState);
                stateList = new Gson().fromJson(jsonArray.toString(), listType);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // A single assigned state is shown as a fixed label with the spinner hidden; with
            // several, the spinner offers them. Both cases default strStateID to the first entry.
            if(stateList.size() == 1){

                textStateName.setVisibility(View.VISIBLE);
                spStateList.setVisibility(View.GONE);

                textStateName.setText(stateList.get(0).getFld_name());
                strStateID = stateList.get(0).getFld_state_id();

            } else {
                strStateID = stateList.get(0).getFld_state_id();
                textStateName.setVisibility(View.GONE);
                spStateList.setVisibility(View.VISIBLE);

                // ArrayAdapter shows each ModelState using its toString text.
                statesArrayAdapter = new ArrayAdapter<ModelState>( getActivity(), R.layout.support_simple_spinner_dropdown_item, stateList );
                statesArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spStateList.setAdapter(statesArrayAdapter);
            }

            spStateList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    ModelState selectedState = (ModelState) spStateList.getSelectedItem();

                    if (selectedState != null) {
                        strStateIDForScheme = selectedState.getFld_state_id();
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }

            });
        }


        // Both methods fill their spinners and preselect the current month and year, so the first
        // getSchemes call below sends the current period.
        monthCalculations();
        yearCalculations();

        spYear.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Stores the year as text, for example "2023", exactly as sent to the server.
                strSelectedYear = spYear.getSelectedItem().toString();

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        spMonth.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // The month list is in calendar order, so the spinner position equals the
                // zero-based month index.
                monthPosition = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        imgSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cd.isConnectingToInternet()) {
                    getSchemes();
                }
            }
        });

        // The first load happens only when connected; otherwise the list stays empty until a
        // refresh or the search button.
        if (cd.isConnectingToInternet()) {
            startLimit = 0;
            getSchemes();
        }
    }

    /**
     * Shows a blocking dialog and posts user_id and the search text. A good, non-empty result
     * becomes the search box's suggestions, with the dropdown opened. A null body or false status
     * shows a message, empties the box and the scheme list. Emptying the box fires the TextWatcher
     * again, which forgets the loaded states and, after its delay, clears strStateId.
     */
    public void getStates(final String strSearchText) {
        final ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setTitle(R.string.app_name);
        dialog.setMessage("Wait while loading..!!");
        dialog.setCancelable(false);
        dialog.show();
        try {
            HashMap<String, String> mapData = new HashMap<>();
            mapData.put("user_id", userId);
            mapData.put("searchText", strSearchText);

            MyRetrofit.getRetrofitAPI().get_state(mapData).enqueue(new Callback<BaseRetroResponse<ArrayList<State>>>() {
                @Override
                public void onResponse(@NonNull Call<BaseRetroResponse<ArrayList<State>>> call,
                                       @NonNull Response<BaseRetroResponse<ArrayList<State>>> response) {
                    dialog.dismiss();
                    // Retrofit leaves body() null for non-2xx HTTP codes, so those fall into the
                    // error branch too.
                    if (response.body() != null && response.body().getStatus()) {
                        stateArrayList = response.body().getResult();
                        if (stateArrayList != null && stateArrayList.size() > 0) {
                            // As the user keeps typing, AutoCompleteTextView filters this server
                            // list without another request.
                            stateArrayAdapter = new ArrayAdapter<>( getActivity(), R.layout.spinner_dropdown, stateArrayList );
                            atvStateSearch.setAdapter(stateArrayAdapter);
                            atvStateSearch.showDropDown();
                        }
                    } else {
                        // Prefers a non-empty server message and otherwise falls back to the
                        // generic error string.
                        String strMessage = (response.body() != null && response.body().getMessage() != null && !response.body().getMessage().isEmpty()) ? response.body().getMessage() : getResources().getString(R.string.error_message);
                        ClassGlobal.showWarningDialog(getActivity(), strMessage,null);
                        atvStateSearch.setText("");
                        schemeArrayList.clear();
                        schemeAdapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onFailure(@NonNull Call<BaseRetroResponse<ArrayList<State>>> call,
                                      @NonNull Throwable t) {
                    dialog.dismiss();
                    // Network failures only show a toast; the search text and the scheme list are
                    // left as they are.
                    Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            // Covers exceptions thrown while building or queueing the request, before any callback
            // runs.
            dialog.dismiss();
            e.printStackTrace();
            Toast.makeText(getActivity(), e.toString(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sets monthPosition to the current month before the spinner exists, so getSchemes has a month
     * even if the spinner listener never fires.
     */
    private void monthCalculations() {
        // Get current month
        Calendar now = Calendar.getInstance();
        monthPosition = now.get(Calendar.MONTH);

        for (int i = 0; i < 12; i++) {
            Calendar cal = Calendar.getInstance(Locale.ENGLISH);
            // English names are used so the labels match DateFormatSymbols index order; only the
            // first 12 entries are read.
            String MonthName = new DateFormatSymbols(Locale.ENGLISH).getMonths()[i];
            monthsArray.add(MonthName);
        }

        // R.id.text1 tells the adapter which TextView inside the custom row layout receives each
        // name.
        monthsArrayAdapter = new ArrayAdapter<String>(getActivity(), R.layout.spinner_dropdown_new, R.id.text1, monthsArray);
        spMonth.setAdapter(monthsArrayAdapter);
        spMonth.setSelection(monthPosition);
    }

    private void yearCalculations() {
        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);

        // Years run from 2021 up to the current one; in 2024 the list is 2021, 2022, 2023, 2024.
        for (int i = 2021; i <= year; i++) {
            yearsArraylist.add(Integer.toString(i));
        }

        // The matching index is always the last one, since the list ends at the current year (3 in
        // the 2024 example).
        for (int i = 0; i < yearsArraylist.size(); i++) {
            if (yearsArraylist.get(i).equals(String.valueOf(year))) {
                defaultSelectedYearPos = i;
            }
        }

        yearsArrayAdapter = new ArrayAdapter<String>(getActivity(), R.layout.spinner_dropdown_new, R.id.text1, yearsArraylist);
        spYear.setAdapter(yearsArrayAdapter);
        spYear.setSelection(defaultSelectedYearPos);
        // Set directly because the year listener is attached only after this method returns, and
        // the first getSchemes call needs a year.
        strSelectedYear = spYear.getSelectedItem().toString();
    }


    /**
     * Sends year, one-based month, state and startLimit, and shows the result in a grid. For
     * example, monthPosition 2 is sent as "3" (March). A blocking dialog stays up until the
     * callback or an exception dismisses it.
     */
    public void getSchemes() {
        final ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setTitle(R.string.app_name);
        dialog.setMessage("Wait while loading..!!");
        dialog.setCancelable(false);
        dialog.show();
        try {

            Map<String, String> map = new HashMap<>();
            map.put("year", strSelectedYear);
            map.put("month", String.valueOf(monthPosition + 1));
            // The state sent is strStateId, which only a pick from the search suggestions sets and
            // only an emptied search box clears; until then it holds its initial single space.
            // While it is blank, the spinner's state (strStateIDForScheme) or else the assigned
            // state (strStateID) is sent.
            map.put("state", (strStateId == null || strStateId.trim().isEmpty()) ? (strStateIDForScheme.isEmpty() ? strStateID : strStateIDForScheme) : strStateId);
            // The offset goes out as text, like the other values in the map.
            map.put("startLimit", String.valueOf(startLimit));
            MyRetrofit.getRetrofitAPI().getSchemes(map).enqueue(new Callback<BaseRetroResponse<ArrayList<Schemesnew>>>() {
                @Override
                public void onResponse(@NonNull Call<BaseRetroResponse<ArrayList<Schemesnew>>> call, @NonNull retrofit2.Response<BaseRetroResponse<ArrayList<Schemesnew>>> response) {
                    dialog.dismiss();
                    try {
                        // A zero offset means a fresh query, so the previous entries are cleared
                        // before the result is applied.
                        if (startLimit == 0) {
                            schemeArrayList.clear();
                        }
                            if (response.body() != null && response.body().getStatus()) {

                                // A non-empty result gets a new adapter built on that list and a
                                // two-column grid; an empty result or a failed status shows the
                                // "No scheme found" warning.
                                schemeArrayList = response.body().getResult();
                                if (schemeArrayList.size() > 0) {
                                    schemeAdapter = new SchemeAdapter(schemeArrayList, getActivity());
                                    GridLayoutManager gridLayoutManager= new GridLayoutManager(getActivity(),2);
                                    recyclerView.setLayoutManager(gridLayoutManager);
                                    recyclerView.setAdapter(schemeAdapter);
                                    schemeAdapter.notifyDataSetChanged();
                                } else {
                                    schemeAdapter.notifyDataSetChanged();
                                    ClassGlobal.showWarningDialog(getActivity(), "No scheme found.!",null);
                                }
                            } else {
                                schemeAdapter.notifyDataSetChanged();
                                ClassGlobal.showWarningDialog(getActivity(), "No scheme found.!",null);
                            }

                    } catch (Exception e) {
                        // Exceptions thrown while applying the response end in a generic error
                        // dialog instead of reaching the callback's caller.
                        dialog.dismiss();
                        ClassGlobal.showErrorDialog(
                                getActivity(),
                                getString(R.string.error_message),
                                null);
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(@NonNull Call<BaseRetroResponse<ArrayList<Schemesnew>>> call, @NonNull Throwable t) {
                    dialog.dismiss();
                    // Transport failures are passed with their Throwable to
                    // ClassGlobal.showResponseError.
                    ClassGlobal.showResponseError(getActivity(), t, null);
                }
            });
        } catch (Exception e) {
            dialog.dismiss();
            e.printStackTrace();
            ClassGlobal.showErrorDialog(
                    getActivity(),
                    getString(R.string.error_message),
                    null);
        }
    }

    /**
     * Binds Schemesnew entries to grid cards; it keeps the list reference it was built with, so
     * changes to the fragment's field reach it only through a new adapter.
     */
    public class SchemeAdapter extends RecyclerView.Adapter<SchemeAdapter.SchemeClass> {
        ArrayList<Schemesnew> schemeArrayList;
        Context context;


        public SchemeAdapter(ArrayList<Schemesnew> schemeArrayList, Context context) {
            this.schemeArrayList = schemeArrayList;
            this.context = context;
        }

        @NonNull
        @Override
        public SchemeClass onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {

            View view = LayoutInflater.from(context).inflate(R.layout.list_item_schemes_updated,viewGroup, false);
            return new SchemeClass(view);
        }

        @Override
        public void onBindViewHolder(@NonNull SchemeClass holder, int position) {
            // The remark is set for every row, whatever kind of file the entry has.
            Schemesnew scheme = schemeArrayList.get(position);
            String strSchemePath=scheme.getFld_image();
            String strRemark=scheme.getFld_remark();
            holder.tvRemark.setText(strRemark);

            // The row type comes from a substring test on the file path. Image extensions show the
            // picture, ".pdf" shows a PDF card. Any other path shows the placeholder image with
            // no click action.
            if (strSchemePath .contains(".jpg") || strSchemePath .contains(".jpeg") || strSchemePath .contains(".png")){
                if (strSchemePath .trim().length()>0)
                {
                    // Full image URL is ClassGlobal.IMAGE_URL followed by "Scheme/" and the stored
                    // path.
                    final String strImageURL = ClassGlobal.IMAGE_URL + "Scheme/" + strSchemePath;

                    try {
                        // The spinner stays visible until Picasso reports back; success hides it,
                        // and failure also puts the placeholder image in place.
                        holder.progressBar.setVisibility(View.VISIBLE);
                        holder.cvImg.setVisibility(View.VISIBLE);
                        holder. imgScheme.setVisibility(View.VISIBLE);
                        holder.cView.setVisibility(View.GONE);

                        Picasso.get()
                                .load(strImageURL)
                                .into(holder.imgScheme, new com.squareup.picasso.Callback() {
                                    @Override
                                    public void onSuccess() {
                                        holder.progressBar.setVisibility(View.GONE);
                                    }

                                    @Override
                                    public void onError(Exception e) {
                                        holder.progressBar.setVisibility(View.GONE);
                                        holder. imgScheme.setImageResource(R.mipmap.noimage);
                                    }
                                });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }else {
                    holder.cvImg.setVisibility(View.VISIBLE);
                    holder.cView.setVisibility(View.GONE);
                    holder. imgScheme.setVisibility(View.VISIBLE);
                    holder.progressBar.setVisibility(View.GONE);
                    holder. imgScheme.setImageResource(R.mipmap.noimage);
                }
                // A tap adds a full-screen image fragment over content_frame and puts it on the
                // back stack, so Back returns to this list.
                holder.imgScheme.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle= new Bundle();
                        bundle.putString("imagePath",ClassGlobal.IMAGE_URL + "Scheme/" + strSchemePath);
                        FragmentFullScreenViewImage fragmentFullScreenViewImage=new FragmentFullScreenViewImage();
                        fragmentFullScreenViewImage.setArguments(bundle);
                        FragmentManager fragmentManager= getActivity().getSupportFragmentManager();
                        FragmentTransaction fragmentTransaction= fragmentManager.beginTransaction();
                        fragmentTransaction.add(R.id.content_frame,fragmentFullScreenViewImage);
                        fragmentTransaction.addToBackStack(null);
                        fragmentTransaction.commit();
                    }
                });

            }else if(strSchemePath .trim().contains(".pdf")){
                final String strImageNewURL = ClassGlobal.IMAGE_URL;
                holder.cvImg.setVisibility(View.GONE);
                holder.cView.setVisibility(View.VISIBLE);
                // The card shows the raw stored path as the document's name.
                holder.tvPdfName.setText(strSchemePath);
                holder.llpdf.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String strImage = schemeArrayList.get(position).getFld_image();
                        if (strImage != null && strImage.trim().length() > 0) {
                            String strURL = ClassGlobal.IMAGE_URL + "Scheme/" + strImage;
                            // Cutting from the last '/' keeps the slash, so ".../Scheme/a.pdf"
                            // gives "/a.pdf"; that same value names the local file and is passed
                            // to openPDF.
                            final String strPDFName = strURL.substring(strURL.lastIndexOf('/'));
                            // Cached PDFs live in the app's external Documents folder, inside
                            // ClassGlobal.DIRECTORY_NAME.
                            File pdfFile = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + "/" + ClassGlobal.DIRECTORY_NAME + "/" + strPDFName);

                            // An existing local copy is opened directly; otherwise a DownloadTask
                            // is built with the activity and the remote URL.
                            if (pdfFile.exists()) {
                                // These casts need the adapter's context to be an ActHome;
                                // getSchemes builds the adapter with getActivity().
                                ClassGlobal.AllowPermissions((ActHome) context);
                                ClassGlobal.openPDF(strPDFName, (ActHome) context);
                            } else {
                                ClassGlobal.AllowPermissions((ActHome) context);
                                DownloadTask downloadTask = new DownloadTask((ActHome) context, strURL);
                            }
                        }

                    }
                });

            }else {
                // Holders are reused, so this branch cancels any pending Picasso load and clears
                // both click listeners left from an earlier binding before showing the
                // placeholder.
                Picasso.get().cancelRequest(holder.imgScheme);
                holder.cvImg.setVisibility(View.VISIBLE);
                holder.cView.setVisibility(View.GONE);
                holder. imgScheme.setVisibility(View.VISIBLE);
                holder.progressBar.setVisibility(View.GONE);
                holder. imgScheme.setImageResource(R.mipmap.noimage);
                holder.imgScheme.setOnClickListener(null);
                holder.llpdf.setOnClickListener(null);
            }
        }

        @Override
        public int getItemCount() {
            // Guards against a null list so an empty or missing result counts as zero rows.
            return schemeArrayList != null ? schemeArrayList.size() : 0;
        }

        public class SchemeClass extends RecyclerView.ViewHolder {

            TextView tvRemark,tvPdfName;
            ImageView imgScheme;
            ProgressBar progressBar;
            CardView cView, cvImg;
            LinearLayout llpdf;


            /**
             * Looks up each card's views once, when the holder is created, so binding only sets
             * their content.
             */
            public SchemeClass(@NonNull View itemView) {
                super(itemView);
                imgScheme = itemView.findViewById(R.id.imgSchemes);
                tvRemark = itemView.findViewById(R.id.tvRemark);
                progressBar = itemView.findViewById(R.id.progressView);
                imgScheme = itemView.findViewById(R.id.imgSchemes);
                progressBar = itemView.findViewById(R.id.progressView);
                cView = itemView.findViewById(R.id.cView);
                cvImg = itemView.findViewById(R.id.cvImg);
                tvPdfName = itemView.findViewById(R.id.tvPdfName);
                llpdf = itemView.findViewById(R.id.llPdf);

            }
        }
    }


}
