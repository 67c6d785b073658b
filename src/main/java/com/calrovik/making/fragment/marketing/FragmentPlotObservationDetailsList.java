/*
 * Shows the field observations recorded for one farmer's plot and lets the user open a form to add
 * a new one. The arguments bundle supplies farmer, plot and crop details, which fill the header
 * texts and travel on to the form. Each time the fragment resumes while online, it posts the user,
 * farmer and plot ids through Retrofit and fills the RecyclerView with the inner adapter and view
 * holder. onCreateView must read the stored user id and run init before onResume, because the
 * request uses that id and the connection detector created there.
 */
package com.calrovik.making.fragment.marketing;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calrovik.ClassGlobal;
import com.calrovik.R;
import com.calrovik.making.activity.ActHome;
import com.calrovik.model.BaseRetroResponse;
import com.calrovik.model.Observation;
import com.calrovik.utils.ClassConnectionDetector;
import com.calrovik.utils.MyRetrofit;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentPlotObservationDetailsList extends Fragment {

    /**
     * Root view inflated in onCreateView; init looks up every view from it, so init only works
     * after inflation.
     */
    private View myview;
    ClassConnectionDetector connectionDetector;
    SharedPreferences prefs;
    String user_id,user_name;

    Button btnNewObservation;
    RecyclerView rvObservation;
    ObservationAdapter observationAdapter;
    /**
     * The response handler replaces this reference with the server's list, and each adapter built
     * afterwards reads that same list instance.
     */
    private ArrayList<Observation> arrayListObservation=new ArrayList<>();

    TextView tvFarmerName,tvDate,tvPlot;

    /**
     * farmerId and variety start as empty strings, so without arguments the request sends "" for
     * farmerId, while plotId stays null.
     */
    String cropId,cropName,cultivationDate,farmerId="",farmerName,
            plotId,strCropId="",variety="",strOldFarmername="";

    ImageView ivFragmentHeader;
    TextView tvHeaderText;
    /**
     * Time of the last accepted tap on the new-observation button, in elapsedRealtime
     * milliseconds. Example: a tap accepted at 10000 means a tap at 11500 (gap 1500) is ignored
     * and one at 12100 is accepted.
     */
    private long mLastClickTime = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        myview= inflater.inflate(R.layout.fragment_plot_observation_details_list, container, false);

        // Both reads fall back to "", so user_id is never null when it goes into the request map.
        prefs =  getActivity().getSharedPreferences("CalroVik", Context.MODE_PRIVATE);
        user_id = prefs.getString("user_id", "");
        user_name = prefs.getString("user_name", "");

        init();

        return myview;
    }

    public void init() {

        ivFragmentHeader = myview.findViewById(R.id.ivFragmentHeader);
        tvHeaderText = myview.findViewById(R.id.tvHeaderText);
        tvHeaderText.setText("PLOT OBSERVATION DETAILS LIST");

        ivFragmentHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the left drawer through ActHome's static drawer, so that field must be
                // set whenever the header icon is tapped.
                if (ActHome.drawer.isDrawerOpen(Gravity.LEFT)) {
                    ActHome.drawer.closeDrawer(Gravity.LEFT);
                } else {
                    ActHome.drawer.openDrawer(Gravity.LEFT);
                }
            }
        });


        connectionDetector = new ClassConnectionDetector(getActivity());
        Bundle bundle = this.getArguments();
        // With no arguments these fields keep their initial values, and the header texts below
        // show their fallbacks.
        if (bundle != null) {
            cropId = bundle.getString("cropId");
            cropName = bundle.getString("cropName");
            cultivationDate = bundle.getString("cultivationDate");
            farmerId = bundle.getString("farmerId");
            farmerName = bundle.getString("farmerName");
            plotId = bundle.getString("plotId");
            variety = bundle.getString("variety");
        }

        btnNewObservation = myview.findViewById(R.id.btnNewObservation);

        rvObservation = myview.findViewById(R.id.rvObservation);

        tvFarmerName = myview.findViewById(R.id.tvFarmerName);
        tvDate = myview.findViewById(R.id.tvDate);
        tvPlot = myview.findViewById(R.id.tvPlot);

        // Missing farmer name or date shows "-", while a missing crop name shows an empty plot
        // label.
        tvFarmerName.setText(farmerName == null ? "-" : farmerName);
        tvDate.setText(cultivationDate == null ? "-" : cultivationDate);
        tvPlot.setText(cropName == null ? "" : cropName);

        btnNewObservation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // ignore repeated taps within two seconds
                if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                // The form receives cropName under the key "plotName" and cultivationDate under
                // "plotCultivationDate", with "" in place of a null crop name.
                Bundle args = new Bundle();
                args.putString("farmerName", farmerName);
                args.putString("farmerId", farmerId);
                args.putString("plotId", plotId);
                args.putString("plotName", cropName == null ? "" : cropName);
                args.putString("plotCultivationDate", cultivationDate);

                FragmentPlotObservationDetails fPlotObservation = new FragmentPlotObservationDetails();
                fPlotObservation.setArguments(args);
                // The form replaces this fragment in content_frame and is added to the back stack,
                // so pressing back returns here and onResume loads the list again.
                FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.content_frame, fPlotObservation);
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
            }
        });
    }

    /**
     * Runs on first display and on every return, for example after the form is closed. With no
     * connection, nothing is requested and whatever list was shown before stays.
     */
    public void onResume() {
        ClassGlobal.getOnResumeBackground(getActivity());

        super.onResume();

        if (connectionDetector.isConnectingToInternet()) {
            getObservationDetails();
        }
    }

    public void getObservationDetails() {
        // The dialog cannot be cancelled, so the screen stays blocked until one of the two
        // callbacks dismisses it.
        final ProgressDialog pd = new ProgressDialog(getActivity());
        pd.setTitle(R.string.app_name);
        pd.setMessage("Loading please wait..");
        pd.setCancelable(false);
        pd.show();

        HashMap<String, String> params = new HashMap<>();
        params.put("userId", user_id);
        params.put("farmerId", farmerId);
        params.put("plotId", plotId);


        Call<BaseRetroResponse<ArrayList<Observation>>> call = MyRetrofit.getRetrofitAPI().getObservationDetails(params);
        call.enqueue(new Callback<BaseRetroResponse<ArrayList<Observation>>>() {
            @Override
            public void onResponse(Call<BaseRetroResponse<ArrayList<Observation>>> call, Response<BaseRetroResponse<ArrayList<Observation>>> response) {
                pd.dismiss();
                // The dialog is dismissed first. If the fragment lost its activity while the call
                // was running, the handler stops before touching views or showing a toast.
                if (getActivity() == null) {
                    return;
                }
                arrayListObservation.clear();
                // Any exception while reading the body, including a missing body, ends here. Its
                // text is shown as a toast. A missing result counts as an empty list.
                try {

                    BaseRetroResponse<ArrayList<Observation>> obj = response.body();
                    // The previous list object was cleared just above, and the field now points to
                    // the list from the response.
                    arrayListObservation = obj.getResult() != null ? obj.getResult() : new ArrayList<>();

                    if (arrayListObservation.size() > 0) {
                        for (int i = 0; i < arrayListObservation.size(); i++) {
                            String nameTemp = arrayListObservation.get(i).getFld_plot_status();

                            // Each pass over the result sets a new adapter, linear layout manager
                            // and animator on the recycler over the same list, and the last one
                            // set stays in place.
                            observationAdapter = new ObservationAdapter(getActivity(), arrayListObservation);
                            RecyclerView.LayoutManager recycler = new LinearLayoutManager(getActivity());
                            rvObservation.setLayoutManager(recycler);
                            rvObservation.setItemAnimator(new DefaultItemAnimator());
                            rvObservation.setAdapter(observationAdapter);
                            observationAdapter.notifyDataSetChanged();

                        }
                    } else {
                        // An empty result only shows this toast, with no change to the recycler's
                        // adapter.
                        Toast.makeText(getActivity(), "Observation Not Available!", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    Toast.makeText(getActivity(), e.toString(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<BaseRetroResponse<ArrayList<Observation>>> call, Throwable t) {
                pd.dismiss();
                if (getActivity() == null) {
                    return;
                }
                // Failures that produce no usable response end here with one generic message,
                // whatever the cause.
                Toast.makeText(getActivity(), "Internal Server Error.!Please Try Later.!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Counterpart of the getOnResumeBackground call made in onResume.
     */
    public void onPause() {
        ClassGlobal.getOnPouseBackground();

        super.onPause();
    }

    /**
     * Binds each Observation in the list it was given to one row. The reference is kept as is, so
     * the adapter shows whatever that list holds when it is notified.
     */
    public class ObservationAdapter extends RecyclerView.Adapter<ViewHolder> {
        Context context;
        ArrayList<Observation> plotDetails;

        public ObservationAdapter(Context context, ArrayList<Observation> plotDetails) {
            this.context = context;
            this.plotDetails = plotDetails;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_observation_details, parent, false);
            return new ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {

            // The position comes from the recycler and stays within getItemCount, which is the
            // size of this same list.
            final Observation obj = plotDetails.get(position);

            holder.tvEmployeeName.setText(obj.getFld_adm_name());
            holder.tvDate.setText(obj.getFld_visit_date());
            holder.tvStage.setText(obj.getFld_stage_name());
            holder.tvRemark.setText(obj.getFld_remark());
        }

        @Override
        public int getItemCount() {
            return plotDetails.size();
        }
    }

    /**
     * Holds the four row text views, looked up once per inflated row, so that binding only sets
     * their text.
     */
    private class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvEmployeeName,tvDate,tvStage,tvRemark;

        public ViewHolder(View v) {
            super(v);

            tvEmployeeName = v.findViewById(R.id.tvEmployeeName);
            tvDate = v.findViewById(R.id.tvDate);
            tvStage = v.findViewById(R.id.tvStage);
            tvRemark = v.findViewById(R.id.tvRemark);

        }

    }

}
