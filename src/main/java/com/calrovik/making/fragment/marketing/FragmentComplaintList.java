/*
 * Shows the signed-in employee's complaints in a list fetched from the server, with a collapsible
 * filter panel for search text, status, party type and a date range. onCreateView loads the
 * preferences and wires the views through init before the first getComplaintList call, because the
 * request reads both. getComplaintList builds a filter map from the current widget values and
 * sends it with Retrofit; a successful reply goes to parseResponseFormData, which swaps in the new
 * list and a fresh adapter. Reset clears every filter and reloads, Search reloads with the current
 * values, and tapping a row's view link opens FragmentComplaintChat for that complaint. Both date
 * fields share one DateTimeUtils picker, whose callback writes into the from or to field according
 * to dateSelectionType.
 */
package com.calrovik.making.fragment.marketing;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calrovik.ClassGlobal;
import com.calrovik.R;
import com.calrovik.making.activity.ActHome;
import com.calrovik.making.fragment.FragmentComplaintChat;
import com.calrovik.model.BaseRetroResponse;
import com.calrovik.model.ComplaintList;
import com.calrovik.utils.ClassConnectionDetector;
import com.calrovik.utils.DateTimeUtils;
import com.calrovik.utils.MyRetrofit;
import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles clicks for the Reset and Search buttons itself through onClick; other views get their
 * own listeners.
 */
public class FragmentComplaintList extends Fragment implements View.OnClickListener {
    View rootview;
    ComplaintListAdapterSec complaintListAdapter;
    ImageView ivFragmentHeader;
    TextView tvHeaderText;
    Spinner spinnerType;
    ArrayAdapter<String> spinnerTypeArrayAdapter;
    private ClassConnectionDetector cd;
    private DateTimeUtils dateTimeUtils;
    private ComplaintListAdapterSec complaintListAdapterSec;
    SharedPreferences preferences;
    /**
     * status is overwritten by onBindViewHolder with each bound row's status code, and strType
     * holds the type filter from the spinner, starting as null.
     */
    String mobileno="1010101010",status, strType ;
    /**
     * Replaced by the server's result on each successful load; the adapter's getItemCount reads
     * this outer field.
     */
    ArrayList<ComplaintList> complaintList = new ArrayList<>();
    RecyclerView recyclerView;
    /**
     * init reads this once to decide whether the filter card is shown, and while it is false the
     * card is visible.
     */
    boolean isPrevComplaintsList = false;

    TextInputEditText etSearch, etFromDate, etToDate;
    AutoCompleteTextView atvStatus;
    View cvSearchFilter;
    View llSearchFilter, llSearchFilterHeader;
    Button btnReset, btnSearch;
    ImageView ivExpandStateArrow;

    public FragmentComplaintList() {
        // Required empty public constructor
    }

    /**
     * Order matters here: init must run before getComplaintList because the request reads the
     * filter widgets, and preferences must be set first because the request reads user_id from
     * them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootview = inflater.inflate(R.layout.fragment_complaint_list, container, false);
        ClassGlobal.getAppInfo(getActivity());
        preferences = getActivity().getSharedPreferences("CalroVik", Context.MODE_PRIVATE);
        init();
        getComplaintList();
        return rootview;
    }

    public void init() {
        tvHeaderText = rootview.findViewById(R.id.tvHeaderText);
        tvHeaderText.setText("Complaint History");
        ivFragmentHeader = rootview.findViewById(R.id.ivFragmentHeader);
        ivFragmentHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the drawer held statically by ActHome, so the header icon acts as the
                // menu button.
                if (ActHome.drawer.isDrawerOpen(Gravity.LEFT)) {
                    ActHome.drawer.closeDrawer(Gravity.LEFT);
                } else {
                    ActHome.drawer.openDrawer(Gravity.LEFT);
                }

            }
        });
        spinnerType = rootview.findViewById(R.id.spinner_type);
        // Position 0 holds the placeholder, so real types start at position 1.
        spinnerTypeArrayAdapter = new ArrayAdapter<String>(getActivity(), R.layout.spinner_dropdown);
        spinnerTypeArrayAdapter.setDropDownViewResource(R.layout.spinner_dropdown);
        spinnerTypeArrayAdapter.add("Select Type ");
        spinnerTypeArrayAdapter.add("Dealer");
        spinnerTypeArrayAdapter.add("Farmer");
        spinnerTypeArrayAdapter.add("Retailer");
        spinnerType.setAdapter(spinnerTypeArrayAdapter);

        spinnerType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The placeholder "Select Type " stands for no type.
                strType = position > 0 ? spinnerType.getSelectedItem().toString() : "";
                Log.d("TAG", "strType: "+strType);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        cvSearchFilter = rootview.findViewById(R.id.cvSearchFilter);
        llSearchFilterHeader = rootview.findViewById(R.id.llSearchFilterHeader);
        ivExpandStateArrow = rootview.findViewById(R.id.ivExpandStateArrow);
        llSearchFilter = rootview.findViewById(R.id.llSearchFilter);
        etFromDate = rootview.findViewById(R.id.etFromDate);
        etToDate = rootview.findViewById(R.id.etToDate);
        etSearch = rootview.findViewById(R.id.etSearch);
        atvStatus = rootview.findViewById(R.id.atvStatus);
        btnReset = rootview.findViewById(R.id.btnReset);
        btnSearch = rootview.findViewById(R.id.btnSearch);

        // The filter panel starts collapsed; the header click passes the inverse of the panel's
        // current visibility, so each tap flips it.
        expandSortFilter(false);
        cvSearchFilter.setVisibility(isPrevComplaintsList ? View.GONE : View.VISIBLE);
        llSearchFilterHeader.setOnClickListener(view -> expandSortFilter(!(llSearchFilter.getVisibility() == View.VISIBLE)));

        recyclerView = rootview.findViewById(R.id.complaintListrecyclerView);

        // initialize date time util
        dateTimeUtils = new DateTimeUtils(getActivity(), dateSetListener);

        initStatusDropdown();

        etFromDate.setOnClickListener(dateClickListener);
        etToDate.setOnClickListener(dateClickListener);
        btnReset.setOnClickListener(this);
        btnSearch.setOnClickListener(this);
    }


    private void getComplaintList(){
        // The dialog cannot be dismissed by the user; each exit path below, the two callbacks and
        // the catch, dismisses it.
        ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setTitle(R.string.app_name);
        progressDialog.setMessage("Wait while loading..!!");
        progressDialog.setCancelable(false);
        progressDialog.show();
        try {

            HashMap<String, String> data = new HashMap<>();

            String name = etSearch.getText().toString().trim();
            // The tag is the index picked in the status dropdown, and that index is sent as the
            // status, not the label. For example, picking the third entry sends "2". Before any
            // pick the tag is null and no status is sent. Reset sets it to -1, which sends none.
            String type = atvStatus.getTag() != null && (int) atvStatus.getTag() >= 0 ? String.valueOf(atvStatus.getTag()) : "";
            String fromDate = etFromDate.getText().toString();
            String toDate = etToDate.getText().toString();

            // strType stays null until the spinner reports a selection, so the first load sends no
            // type. The placeholder and Reset leave it "", which is still sent because only null
            // is skipped.
            if (strType != null) data.put("type", strType);
            if (!name.isEmpty()) data.put("typeName", name);
            if (!type.isEmpty()) data.put("status", type);
            if (!fromDate.isEmpty()) data.put("fromDate", fromDate);
            if (!toDate.isEmpty()) data.put("toDate", toDate);
            // empId is always sent, as an empty string when no user_id has been stored.
            data.put("empId", preferences.getString("user_id",""));

            // enqueue returns at once, so this method ends while the dialog is still showing and
            // the result arrives later in onResponse or onFailure.
            Call<BaseRetroResponse<ArrayList<ComplaintList>>> call = MyRetrofit.getRetrofitAPI().getComplaintsList(data);
            call.enqueue(new Callback<BaseRetroResponse<ArrayList<ComplaintList>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<ArrayList<ComplaintList>>> call, Response<BaseRetroResponse<ArrayList<ComplaintList>>> response) {
                    progressDialog.dismiss();
                    // The fragment may have been detached while the request ran; getActivity is
                    // then null and the Toast and getResources calls below would fail, so the
                    // dialog is dismissed first and the method stops.
                    if (getActivity() == null) {
                        return;
                    }
                    if (response.body() != null && response.body().getStatus()) {
                        parseResponseFormData(response.body());
                    } else {
                        // Uses the server's message when present and non-empty, otherwise the
                        // generic error string; this covers a null body as well as a body whose
                        // status is false.
                        String message = (response.body() != null && response.body().getMessage() != null
                                && !response.body().getMessage().isEmpty())
                                ? response.body().getMessage() : getResources().getString(R.string.error_message);
                        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                    }

                }

                @Override
                public void onFailure(Call<BaseRetroResponse<ArrayList<ComplaintList>>> call, Throwable th) {
                    progressDialog.dismiss();
                    if (getActivity() == null) {
                        return;
                    }
                    Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
                }
            });

        }catch (Exception e){
            // Only exceptions raised while building and queuing the request land here; failures
            // after enqueue go to onFailure instead.
            progressDialog.dismiss();
            e.printStackTrace();
            Toast.makeText(getActivity(), e.toString(), Toast.LENGTH_SHORT).show();
        }

    }


    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the fragment is created; the granted flag is returned by the lambda and not stored.
     */
    private final ActivityResultLauncher<String> callPhonePermissionResult = registerForActivityResult(new ActivityResultContracts.RequestPermission(), result -> result.booleanValue());

    private void startCallIntent(String phoneNumber){
        ClassGlobal.startCall(getActivity(), callPhonePermissionResult, phoneNumber);
    }

    /**
     * Binds each complaint to a list_item_complaint row and routes taps to a phone call or to the
     * chat screen.
     */
    class ComplaintListAdapterSec extends RecyclerView.Adapter<MyViewHolder> {
        ArrayList<ComplaintList> complaintArrayList;

        public ComplaintListAdapterSec(ArrayList<ComplaintList> complaintArrayList) {
            this.complaintArrayList = complaintArrayList;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_complaint, parent, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, final int position) {

            final ComplaintList complaintList = complaintArrayList.get(position);
            // Maps the status code to a label and dot colour: "0" is open and green, "2" is
            // Processing and green, "1" is close and red; any other code leaves both views as they
            // were.
            status = complaintArrayList.get(position).getFld_status();
            if(status.equals("0")){
                holder.tvStatus.setText("open");
                holder.imgStatus.setBackgroundResource(R.drawable.circular_shape_green);
            }else if (status.equals("2")){
                holder.tvStatus.setText("Processing");
                holder.imgStatus.setBackgroundResource(R.drawable.circular_shape_green);
            } else if (status.equals("1")) {
                holder.tvStatus.setText("close");
                holder.imgStatus.setBackgroundResource(R.drawable.circular_shape_red);
            }
            holder.tvComplaintNo.setText(complaintList.getFld_complaint_no());
            holder.tvtype.setText(complaintList.getFld_complaint_from());
            holder. tvName.setText(complaintList.getFld_complaint_from_name());
            holder.tvDate.setText(complaintList.getFld_date());
            holder.tvLotNo.setText(complaintList.getFld_lot_number());
            holder.tvMobileno.setText(complaintList.getFld_type_mobile());
            holder.tvCrop.setText(complaintList.getFld_category_name());
            holder.tvClass.setText(complaintList.getClass_name());
            holder.tvVariety.setText(complaintList.getVariety_name());
            holder.tvComplaintBy.setText(complaintList.getEmp_name());

            // Tapping the number starts a call through ClassGlobal, which is given the permission
            // launcher registered above.
            holder.tvMobileno.setOnClickListener(view -> startCallIntent(complaintList.getFld_type_mobile()));



            holder.tvViewComplait.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Arguments for FragmentComplaintChat: the complaint id, the raw status code
                    // under statusIsCloseOpen, the party name or an empty string when it is null,
                    // and the isOpen flag under status.
                    Bundle bundle = new Bundle();
                    String complaintId = complaintArrayList.get(position).getFld_complaint_id();
                    boolean status = complaintArrayList.get(position).isFld_isOpen();

                    bundle.putString("complaintId",complaintId);
                    bundle.putString("statusIsCloseOpen", complaintArrayList.get(position).getFld_status());
                    String complaintToName =  complaintArrayList.get(position).getFld_complaint_from_name() != null ? complaintArrayList.get(position).getFld_complaint_from_name() : "";
                    bundle.putString("complaintToName",complaintToName);
                    bundle.putBoolean("status",status);
                    Fragment fragment = new FragmentComplaintChat();
                    fragment.setArguments(bundle);
                    // replace swaps out the whole content frame, and addToBackStack lets the back
                    // button return to this list.
                    FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                    ft.replace(R.id.content_frame, fragment);
                    ft.addToBackStack(null);
                    ft.commit();
                }
            });

        }

        @Override
        public int getItemCount() {
            return complaintList != null ? complaintList.size() : 0;
        }

        @Override
        public int getItemViewType(int position) {
            return position;
        }
    }

    private class MyViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivImage;
        private TextView tvName;
        private TextView tvDate;
        private TextView tvStatus;
        private TextView tvMessage;
        private  TextView tvLotNo;
        private  TextView tvMobileno;
        private  TextView tvCrop;
        private  TextView tvClass;
        LinearLayout llComplaintAdminResponse;
        private  TextView tvtype;
        private TextView tvadminResponse;
        TextView tvViewComplait,tvComplaintBy, tvVariety;

        private ImageView imgStatus;
        TextView tvComplaintNo;
        ProgressBar progressView;
        ImageView btnCalling;

        /**
         * tvClass is looked up by the id tvComplaintVariety and tvVariety by tvComplaintProduct,
         * so onBindViewHolder's class name and variety name show in those views.
         */
        MyViewHolder(View itemView) {
            super(itemView);
            tvtype = itemView.findViewById(R.id.tvType);
            tvName = itemView.findViewById(R.id.tvName);
            tvDate = itemView.findViewById(R.id.tvComplaintDate);
            tvLotNo = itemView.findViewById(R.id.tvComplaintLotno);
            tvMobileno = itemView.findViewById(R.id.tvComplaintMobileNo);
            tvViewComplait = itemView.findViewById(R.id.tvViewComplaint);
            tvComplaintBy = itemView.findViewById(R.id.tvComplaintBy);
            tvCrop = itemView.findViewById(R.id.tvComplaintCrop);
            tvClass = itemView.findViewById(R.id.tvComplaintVariety);
            tvVariety = itemView.findViewById(R.id.tvComplaintProduct);

            tvStatus = itemView.findViewById(R.id.tvStatus);
            imgStatus = itemView.findViewById(R.id.imgStatus);
            progressView = itemView.findViewById(R.id.progressView);
            tvComplaintNo = itemView.findViewById(R.id.tvComplaintNo);
        }
    }

    private void parseResponseFormData(BaseRetroResponse<ArrayList<ComplaintList>> response){
        // A successful response with an empty or missing message leaves the current list on screen
        // unchanged.
        if (response != null && response.getMessage() != null && !response.getMessage().isEmpty()){
            try {
                // A new adapter and layout manager are attached on every successful load instead
                // of notifying the old adapter, so the list always reflects the latest result.
                complaintList = response.getResult();

                complaintListAdapter = new ComplaintListAdapterSec(complaintList);
                LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.setAdapter(complaintListAdapter);
            }catch (Exception e){
                e.printStackTrace();
            }

        }
    }

    @Override
    public void onResume() {
        // The ClassGlobal hook runs before super, and in onPause the hook likewise runs before the
        // superclass call.
        ClassGlobal.getOnResumeBackground(getActivity());
        super.onResume();
    }

    @Override
    public void onPause() {
        ClassGlobal.getOnPouseBackground();
        super.onPause();
    }




    /**
     * The arrow icon is chosen from the panel's resulting visibility, so it shows up when expanded
     * and down when collapsed.
     */
    private void expandSortFilter(boolean expandView) {
        llSearchFilter.setVisibility(expandView ? View.VISIBLE : View.GONE);
        ivExpandStateArrow.setImageResource(llSearchFilter.getVisibility() == View.VISIBLE ? R.drawable.ic_round_keyboard_arrow_up_24 : R.drawable.ic_round_keyboard_arrow_down_24);
    }

    private void initStatusDropdown() {
        // Copies the status labels from resources into a modifiable ArrayList for the dropdown
        // adapter.
        List<String> statusList = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.complaintListStatus)));
        ArrayAdapter<String> statusAdapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_dropdowns, R.id.text1, statusList);
        atvStatus.setAdapter(statusAdapter);
        // Stores the picked index, not the label, as the view's tag; getComplaintList sends that
        // index as the status.
        atvStatus.setOnItemClickListener((adapterView, view, i, l) -> atvStatus.setTag(i));
    }

    /**
     * Each field opens the picker at today's date; for the to field the current from date text is
     * passed as the second argument, while the from field passes null there.
     */
    private final View.OnClickListener dateClickListener = view -> {
        String initDate = etFromDate.getText().toString().isEmpty() ? DateTimeUtils.getCurrentDate("dd-MM-yyyy") : DateTimeUtils.getCurrentDate("dd-MM-yyyy");
        if (view.getId() == R.id.etFromDate) {
            dateSelectionType = 1;
            dateTimeUtils.openDatePicker("dd-MM-yyyy", null, initDate);
        } else if (view.getId() == R.id.etToDate) {
            dateSelectionType = 2;
            dateTimeUtils.openDatePicker("dd-MM-yyyy", etFromDate.getText().toString(), DateTimeUtils.getCurrentDate("dd-MM-yyyy"));
        }
    };

    /**
     * Set to 1 for the from field and 2 for the to field just before the picker opens, so the
     * single shared setDate callback knows which field to fill.
     */
    private int dateSelectionType = 1;
    private final DateTimeUtils.SetDateTime dateSetListener = new DateTimeUtils.SetDateTime() {

        @Override
        public void setDate(String date) {
            if (dateSelectionType == 1) {
                etFromDate.setText(date);
            } else {
                etToDate.setText(date);
            }
        }

        // Only dates are picked here, so the time callback does nothing.
        @Override
        public void setTime(String time) {

        }
    };

    @Override
    public void onClick(View view) {
        // Both cases close the keyboard, collapse the filter panel and reload; Reset also clears
        // every filter first.
        switch (view.getId()) {
            case R.id.btnReset:
                etSearch.getText().clear();
                atvStatus.clearListSelection();
                atvStatus.getText().clear();
                // A negative tag counts as no selection in getComplaintList.
                atvStatus.setTag(-1);
                etFromDate.getText().clear();
                etToDate.getText().clear();
                strType = "";

                ClassGlobal.hideKeyboard(getActivity());
                expandSortFilter(false);
                // After a reset the request still carries empId, and type is sent as an empty
                // string because strType is no longer null.
                getComplaintList();
                break;

            case R.id.btnSearch:
                ClassGlobal.hideKeyboard(getActivity());
                // Search reuses whatever filter values are currently entered, including a type
                // chosen earlier in the spinner.
                expandSortFilter(false);
                getComplaintList();
                break;
        }
    }
}
