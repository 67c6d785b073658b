/*
 * Lists the signed-in user's demo plots and lets the list be narrowed by crop and by farmer.
 * onCreateView reads the user id from shared preferences and calls init. init binds the views,
 * wires every listener and, when online, loads the crop spinner and a first plot list. The crop
 * spinner writes strCropId and the farmer autocomplete writes farmerId; getPlotDetails sends both,
 * plus user_id, as request parameters when the search button is pressed while online. Plot rows,
 * the add-farmer icon and the new-plot button each replace the content frame with another fragment
 * and push that change onto the back stack.
 */
package com.calrovik.making.fragment.marketing;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calrovik.ClassGlobal;
import com.calrovik.R;
import com.calrovik.making.activity.ActHome;
import com.calrovik.making.fragment.FragmentFarmerRegistration;
import com.calrovik.model.BaseRetroResponse;
import com.calrovik.model.CropDetails;
import com.calrovik.model.FarmerDetails;
import com.calrovik.model.PlotDetails;
import com.calrovik.utils.ClassConnectionDetector;
import com.calrovik.utils.MyAutoCompleteTextView;
import com.calrovik.utils.MyRetrofit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentTrialPlotDetails extends Fragment {
    ClassConnectionDetector connectionDetector;
    private View myview;
    MyAutoCompleteTextView autocompleteFarmerName;
    Button btnNewPlot, btnSearch;
    PlotDetailsAdapter plotDetailsAdapter;
    RecyclerView rvPlot;
    private ArrayList<PlotDetails> arrayListPlots = new ArrayList<>();
    /**
     * Crop filter sent as cropId by getPlotDetails; it stays empty until the spinner reports a
     * selection, and an empty value is sent as is.
     */
    String strCropId = "";
    SharedPreferences prefs;
    ProgressBar progressBar;
    String user_id, user_name;
    boolean is_login;
    ArrayAdapter<CropDetails> cropArrayAdapter;
    Spinner spCropSelection;
    boolean isAttend;
    ImageView ivAddFarmer, ivFragmentHeader;
    TextView tvHeaderText;
    String strFarmerName = "";
    /**
     * Farmer filter sent as farmerId; it is set only by picking an entry from the farmer dropdown
     * and is reset to empty by most edits of the farmer text.
     */
    String farmerId = "";
    String strOldFarmername = "";
    private ArrayList<FarmerDetails> farmerList = new ArrayList<>();
    private ArrayAdapter<FarmerDetails> farmerDetailsArrayAdapter;
    List<ProgressBar> progressBar_Array = new ArrayList<>();
    /**
     * Must be the same list the spinner adapter wraps, because the selection listener maps a
     * spinner position straight to an index in this list.
     */
    private ArrayList<CropDetails> cropArrayList = new ArrayList<>();
    ProgressBar progressBar_ajax;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        myview = inflater.inflate(R.layout.fragment_trial_plot_details, container, false);
        // Reads the login data kept in the private "CalroVik" preferences; a missing user id
        // becomes an empty string and is still sent with every plot request.
        prefs = getActivity().getSharedPreferences("CalroVik", Context.MODE_PRIVATE);
        user_id = prefs.getString("user_id", "");
        user_name = prefs.getString("user_name", "");

        // init needs myview inflated first, because every view lookup in it goes through myview.
        init();
        return myview;
    }

    public void init() {
        ivFragmentHeader = myview.findViewById(R.id.ivFragmentHeader);
        tvHeaderText = myview.findViewById(R.id.tvHeaderText);
        tvHeaderText.setText("DEMO PLOT");
        ivFragmentHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the navigation drawer held statically by ActHome, so this relies on that
                // field having been set by the host activity.
                if (ActHome.drawer.isDrawerOpen(Gravity.LEFT)) {
                    ActHome.drawer.closeDrawer(Gravity.LEFT);
                } else {
                    ActHome.drawer.openDrawer(Gravity.LEFT);
                }
            }
        });
        connectionDetector = new ClassConnectionDetector(getActivity());
        btnNewPlot = myview.findViewById(R.id.btnNewPlot);
        btnSearch = myview.findViewById(R.id.btnSearch);
        autocompleteFarmerName = myview.findViewById(R.id.autocompleteFarmerName);
        rvPlot = myview.findViewById(R.id.rvPlot);
        progressBar_ajax = myview.findViewById(R.id.progressBar_ajax);
        // The list is cleared before the bar is added, so progressBar, the only entry, is the
        // current view's bar.
        progressBar_Array.clear();
        progressBar_Array.add(0, progressBar_ajax);
        progressBar = progressBar_Array.get(progressBar_Array.size() - 1);
        spCropSelection = myview.findViewById(R.id.spCropSelection);
        ivAddFarmer = myview.findViewById(R.id.ivAddFarmer);
        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a connection the tap does nothing and shows no message.
                if (connectionDetector.isConnectingToInternet()) {
                    getPlotDetails();
                }

            }
        });

        ivAddFarmer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Replacing and adding to the back stack means back returns here, where
                    // onCreateView runs again and reloads crops and plots.
                    Fragment fragment = new FragmentFarmerRegistration();
                    FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.content_frame, fragment);
                    fragmentTransaction.addToBackStack(null);
                    fragmentTransaction.commit();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        btnNewPlot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentTrialPlot newFragment = new FragmentTrialPlot();
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.content_frame, newFragment);
                transaction.addToBackStack(null);
                transaction.commit();
            }
        });

        spCropSelection.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Example: choosing the third entry reads cropArrayList.get(2) and stores its crop
                // id as text, while a null entry leaves the filter empty. A spinner given a fresh
                // adapter normally reports position 0, so after crops load the first crop becomes
                // the filter.
                strCropId = cropArrayList.get(position) != null ? String.valueOf(cropArrayList.get(position).getFld_crop_id()) : "";
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        autocompleteFarmerName.addTextChangedListener(new TextWatcher() {
            // Debounce window: a lookup runs only after 300 ms pass with no newer prefix change.
            private final long DELAY = 300; // milliseconds
            private Handler handler = new Handler();
            private Runnable searchRunnable;
            // Prefix of the last lookup actually sent; it is separate from the fragment field
            // strOldFarmername, which this watcher never reads.
            private String strOldFarmerName = "";

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads the view rather than s, then trims, so leading or trailing spaces do not
                // count toward the three-character minimum.
                String farmerNameText = autocompleteFarmerName.getText().toString().trim();
                if (farmerNameText.length() >= 3) {
                    try {
                        // Only the first three characters go to the server. For example, typing
                        // "Ramesh" sends "Ram", and the longer text is narrowed on the device in
                        // getFarmerList.
                        final String strFarmerName = farmerNameText.substring(0, 3);
                        // A prefix equal to the last sent lookup triggers no request. Typing
                        // "Rames" after "Ram" was fetched falls to the else branch and clears
                        // farmerId, so a farmer counts as chosen only through the dropdown item
                        // click.
                        if (!strFarmerName.equalsIgnoreCase(strOldFarmerName)) {
                            progressBar.setVisibility(View.VISIBLE);
                            if (searchRunnable != null) {
                                // Drops a pending lookup for an older prefix, so quick edits send
                                // only the latest one.
                                handler.removeCallbacks(searchRunnable);
                            }
                            searchRunnable = new Runnable() {
                                @Override
                                public void run() {
                                    if (connectionDetector.isConnectingToInternet()) {
                                        getFarmerList(strFarmerName);
                                        // Recorded only after the request is queued, so an offline
                                        // attempt keeps the old prefix and the same prefix is
                                        // tried again on the next edit.
                                        strOldFarmerName = strFarmerName;
                                    } else {
                                        Toast.makeText(getActivity(), "No internet connection", Toast.LENGTH_SHORT).show();
                                    }
                                    // Hides the bar right after queuing, since enqueue returns at
                                    // once; onResponse hides it again.
                                    progressBar.setVisibility(View.GONE);
                                }
                            };
                            handler.postDelayed(searchRunnable, DELAY);
                        } else {
                            farmerId = "";
                        }
                    } catch (StringIndexOutOfBoundsException e) {
                        e.printStackTrace();
                    }
                } else {
                    // Fewer than three characters clears the farmer filter, so a later search is
                    // not limited to a farmer whose name is no longer shown.
                    farmerId = "";
                }
            }
        });

        autocompleteFarmerName.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter's items are the FarmerDetails objects added by getFarmerList, so the
                // cast holds for entries picked from this dropdown.
                FarmerDetails selectedFarmer = (FarmerDetails) parent.getAdapter().getItem(position); // Get the selected item as FarmerDetails object
                if (selectedFarmer != null && selectedFarmer.getFarmerId() != null) {
                    farmerId = selectedFarmer.getFarmerId(); // Store the selected farmer ID
                } else {
                    farmerId = "";
                }
            }
        });

        // Initial load. Crops and plots are requested in parallel, so the first plot request is
        // sent before any crop is selected and carries an empty cropId.
        if (connectionDetector.isConnectingToInternet()) {
            getCropDetails();
            getPlotDetails();
        }
    }

    private void getCropDetails() {
        // A non-cancelable dialog blocks the screen until the crop request ends; every path,
        // including a failure to build the call, dismisses it.
        final ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setTitle(R.string.app_name);
        dialog.setMessage("Wait while loading ..!!");
        dialog.setCancelable(false);
        dialog.show();
        try {
            Call<BaseRetroResponse<ArrayList<CropDetails>>> anInterface = MyRetrofit.getRetrofitAPI().getCropDetails();
            anInterface.enqueue(new Callback<BaseRetroResponse<ArrayList<CropDetails>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<ArrayList<CropDetails>>> call, Response<BaseRetroResponse<ArrayList<CropDetails>>> response) {
                    dialog.dismiss();
                    try {
                        // A missing body or a false status keeps the previous crop list and shows
                        // the generic error.
                        if (response.body() != null && response.body().getStatus()) {
                            // Replaces the list reference rather than copying it, which keeps the
                            // spinner adapter and the selection listener on the same list.
                            cropArrayList = response.body().getResult();
                            cropArrayAdapter = new ArrayAdapter<CropDetails>(getActivity(), R.layout.spinners_dropdowns, cropArrayList);
                            cropArrayAdapter.setDropDownViewResource(R.layout.spinners_dropdowns);
                            spCropSelection.setAdapter(cropArrayAdapter);
                        } else {
                            Toast.makeText(getActivity(), "Something went wrong..\nPlease try again..", Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(getActivity(), "Something went wrong..\nPlease try again..", Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<ArrayList<CropDetails>>> call, Throwable t) {
                    dialog.dismiss();
                    Toast.makeText(getActivity(), "Something went wrong..\nPlease try again..", Toast.LENGTH_LONG).show();
                }
            });
        } catch (Exception e) {
            dialog.dismiss();
            Toast.makeText(getActivity(), "Something went wrong..\nPlease try again..", Toast.LENGTH_SHORT).show();
        }
    }


    public void getFarmerList(String farmerName) {
        try {
            HashMap<String, String> params = new HashMap<>();
            // farmerName carries the three-letter prefix from the text watcher, not the full typed
            // text.
            params.put("farmerName", farmerName);
            Call<BaseRetroResponse<ArrayList<FarmerDetails>>> farmerFetch = MyRetrofit.getRetrofitAPI().getFarmerListUpdated(params);
            farmerFetch.enqueue(new Callback<BaseRetroResponse<ArrayList<FarmerDetails>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<ArrayList<FarmerDetails>>> call, Response<BaseRetroResponse<ArrayList<FarmerDetails>>> response) {
                    progressBar.setVisibility(View.GONE);
                    strOldFarmername = strFarmerName;
                    try {
                        BaseRetroResponse<ArrayList<FarmerDetails>> body = response.body();
                        call.cancel();
                        farmerList.clear();
                        farmerList = body.getResult();
                        // A null body or result throws here and is caught below with a retry
                        // message. An empty list or a false status clears the typed text, and
                        // through the watcher that also clears farmerId.
                        if (farmerList.size() > 0 && body.getStatus()) {
                            // A new adapter is built each time and filled with the server list,
                            // replacing whatever was offered for an earlier prefix.
                            farmerDetailsArrayAdapter = new ArrayAdapter<>(getActivity(), R.layout.spinners_dropdowns);
                            farmerDetailsArrayAdapter.clear();
                            farmerDetailsArrayAdapter.setDropDownViewResource(R.layout.spinners_dropdowns);
                            farmerDetailsArrayAdapter.addAll(farmerList);
                            autocompleteFarmerName.setAdapter(farmerDetailsArrayAdapter);
                            autocompleteFarmerName.showDropDown();
                            // Asks the view to filter the freshly loaded entries by the full
                            // trimmed text, so "Ramesh" narrows the "Ram" results.
                            autocompleteFarmerName.performFiltering(autocompleteFarmerName.getText().toString().trim(), 1);
                        } else {
                            autocompleteFarmerName.setText("");
                            Toast.makeText(getActivity(), "Farmer Not Available", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        Toast.makeText(getActivity(), "Please Try Later.!", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<ArrayList<FarmerDetails>>> call, Throwable t) {
                    Toast.makeText(getActivity(), "Internal Server Error.!Please Try Later.!", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getActivity(), "" + e.toString(), Toast.LENGTH_SHORT).show();
        }
    }

    public void getPlotDetails() {

        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setTitle(R.string.app_name);
        progressDialog.setMessage("Loading please wait..");
        progressDialog.setCancelable(false);
        progressDialog.show();

        // Unset filters become empty strings, so every request carries all three keys.
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", user_id);
        params.put("farmerId", farmerId == null ? "" : farmerId);
        params.put("cropId", strCropId == null ? "" : strCropId);
        // Clearing the shown list and notifying before the call removes the old rows while the new
        // ones load. If the result is then empty, the old adapter still points at this cleared
        // list, so the view stays empty.
        if (arrayListPlots != null) {
            arrayListPlots.clear();
        }
        if (plotDetailsAdapter != null) {
            plotDetailsAdapter.notifyDataSetChanged();
        }

        Call<BaseRetroResponse<ArrayList<PlotDetails>>> anInterface = MyRetrofit.getRetrofitAPI().getPlotDetails(params);
        anInterface.enqueue(new Callback<BaseRetroResponse<ArrayList<PlotDetails>>>() {
            @Override
            public void onResponse(Call<BaseRetroResponse<ArrayList<PlotDetails>>> call, Response<BaseRetroResponse<ArrayList<PlotDetails>>> response) {
                progressDialog.dismiss();
                try {
                    BaseRetroResponse<ArrayList<PlotDetails>> body = response.body();
                    // Replaces the reference; the adapter built below wraps this list directly.
                    arrayListPlots = body.getResult();
                    if (arrayListPlots.size() > 0) {
                        // A fresh adapter and layout manager are attached on each non-empty result
                        // instead of refreshing the old adapter.
                        plotDetailsAdapter = new PlotDetailsAdapter(getActivity(), arrayListPlots);
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                        rvPlot.setLayoutManager(linearLayoutManager);
                        rvPlot.setItemAnimator(new DefaultItemAnimator());
                        rvPlot.setAdapter(plotDetailsAdapter);
                        plotDetailsAdapter.notifyDataSetChanged();
                    } else {
                        Toast.makeText(getActivity(), "Plot Details Not Available...!", Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    // A null body makes getResult throw, and the exception text is shown in a
                    // toast.
                    Toast.makeText(getActivity(), "" + e.toString(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<BaseRetroResponse<ArrayList<PlotDetails>>> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(getActivity(), "Internal Server Error.!Please Try Later.!", Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Adapter over the list passed in, kept by reference. Each row shows the farmer name,
     * cultivation date and crop name, and its button opens that plot's observations.
     */
    public class PlotDetailsAdapter extends RecyclerView.Adapter<ViewHolder> {
        Context context;
        ArrayList<PlotDetails> plotDetails;

        public PlotDetailsAdapter(Context context, ArrayList<PlotDetails> plotDetails) {
            this.context = context;
            this.plotDetails = plotDetails;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_plot_details, parent, false);
            ViewHolder viewHolder = new ViewHolder(view);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
            PlotDetails mProductDetails = plotDetails.get(position);
            holder.tvFarmerName.setText(mProductDetails.getFld_farmer_name());
            holder.tvDate.setText(mProductDetails.getFld_cultivation_date());
            holder.tvPlot.setText(mProductDetails.getFld_crop_name());
            holder.btnObservationDetails.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reads the plot at the position captured when this row was bound.
                    PlotDetails mPlotDetails = plotDetails.get(position);

                    // These seven keys are the arguments handed to
                    // FragmentPlotObservationDetailsList, each filled from the plot's own fields
                    // as strings.
                    Bundle bundle = new Bundle();
                    bundle.putString("cropId", mPlotDetails.getFld_crop_id());
                    bundle.putString("cropName", mPlotDetails.getFld_crop_name());
                    bundle.putString("cultivationDate", mPlotDetails.getFld_cultivation_date());
                    bundle.putString("farmerId", mPlotDetails.getFld_farmer_id());
                    bundle.putString("farmerName", mPlotDetails.getFld_farmer_name());
                    bundle.putString("plotId", mPlotDetails.getFld_plot_id());
                    bundle.putString("variety", mPlotDetails.getFld_variety_name());

                    FragmentPlotObservationDetailsList fragmentPlotObservationDetailsList = new FragmentPlotObservationDetailsList();
                    fragmentPlotObservationDetailsList.setArguments(bundle);
                    FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                    // Adding to the back stack means back returns to this list, which then reloads
                    // through onCreateView.
                    fragmentTransaction.replace(R.id.content_frame, fragmentPlotObservationDetailsList);
                    fragmentTransaction.addToBackStack(null);
                    fragmentTransaction.commit();
                }
            });

        }

        @Override
        public int getItemCount() {
            // Counts the list given at construction, which getPlotDetails may clear in place.
            return plotDetails.size();
        }
    }

    /**
     * Caches the three text views and the button of one list_item_plot_details row, so binding
     * does not repeat the lookups.
     */
    private class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvFarmerName, tvDate, tvPlot;
        Button btnObservationDetails;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvFarmerName = itemView.findViewById(R.id.tvFarmerName);
            tvDate = itemView.findViewById(R.id.tvDate);
            tvPlot = itemView.findViewById(R.id.tvPlot);
            btnObservationDetails = itemView.findViewById(R.id.btnObservationDetails);
        }
    }

    @Override
    public void onResume() {
        // Passes the host activity to ClassGlobal before the superclass resume runs.
        ClassGlobal.getOnResumeBackground(getActivity());
        super.onResume();
    }

    @Override
    public void onPause() {
        // Calls the matching ClassGlobal pause hook before the superclass pause runs.
        ClassGlobal.getOnPouseBackground();
        super.onPause();
    }

}
