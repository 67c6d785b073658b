/*
 * Shows the achievement details for one sales target entry chosen elsewhere. The caller hands over
 * the entry through setTargetAchevementSalesWise, which also saves it in the fragment arguments.
 * On view creation the entry is taken from the field or, after a rebuild, from the arguments; the
 * header shows its employee name and outlet address, then a request for the target's details is
 * sent with the stored employee id. Any non-null reply becomes the list given to
 * AdapterDetailsSalesTargetAchivement together with the selected entry.
 */
package com.calrovik.making.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calrovik.ClassGlobal;
import com.calrovik.R;
import com.calrovik.making.activity.ActHome;
import com.calrovik.making.adapter.AdapterDetailsSalesTargetAchivement;
import com.calrovik.model.BaseRetroResponse;
import com.calrovik.model.TargetAchevementSalesWise;
import com.calrovik.utils.ClassConnectionDetector;
import com.calrovik.utils.MyRetrofit;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentDetailsSalesTargetAchievement extends Fragment {

    ImageView ivFragmentHeader;
    TextView tvHeaderText;
    View rootView;
    RecyclerView rvDetailssalesTarget;
    AdapterDetailsSalesTargetAchivement adapterDetailsSalesTargetAchivement;

    ClassConnectionDetector cd;
    /**
     * Detail rows for the adapter; set by the caller, then replaced by the server result.
     */
    List<TargetAchevementSalesWise> list2;
    TextView tvSaleDealerName, tvSaleDealerAddress;
    /**
     * Selected entry; init and the request both read it, so it must be non-null by then.
     */
    TargetAchevementSalesWise targetAchevementSalesWise;

    String empId = "", targetForMonth = "", monthNo = "", targetForYear = "";
    String userId;

    public FragmentDetailsSalesTargetAchievement() {
        // Required empty public constructor
    }

    /**
     * Must be called before the fragment is shown; only the entry goes into the arguments Bundle,
     * not the list, which is refetched anyway.
     */
    public void setTargetAchevementSalesWise(TargetAchevementSalesWise targetAchevementSalesWise,
                                             List<TargetAchevementSalesWise> list) {
        this.targetAchevementSalesWise = targetAchevementSalesWise;
        this.list2 = list;
        Bundle args = new Bundle();
        args.putSerializable("targetAchevementSalesWise", targetAchevementSalesWise);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.xmldetailssalestarget, container, false);
        ClassGlobal.getAppInfo(getActivity());
        cd = new ClassConnectionDetector(getActivity());
        // userId and empId both get the stored id, an empty string when none is saved.
        userId = empId = getActivity().getSharedPreferences("CalroVik", Context.MODE_PRIVATE).getString("user_id", "");
        // A fragment that the system rebuilds (rotation, process restore) gets the item back from
        // its arguments.
        if (targetAchevementSalesWise == null) {
            targetAchevementSalesWise = (TargetAchevementSalesWise) getArguments().getSerializable("targetAchevementSalesWise");
        }
        // Runs after the entry is restored, because init writes its name and address into the
        // header views.
        init();

        // Called on every view creation with no connectivity check; a failed call ends in
        // onFailure with the error message.
        getEmployeeAchievement();

        return rootView;
    }

    /**
     * Binds the header and the dealer views; the RecyclerView gets no adapter here, so it stays
     * empty until a reply arrives.
     */
    private void init() {

        ivFragmentHeader = rootView.findViewById(R.id.ivFragmentHeader);
        tvHeaderText = rootView.findViewById(R.id.tvHeaderText);
        tvHeaderText.setText("Sales Target & Achievement");
        ivFragmentHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActHome.drawer.isDrawerOpen(Gravity.LEFT)) {
                    ActHome.drawer.closeDrawer(Gravity.LEFT);
                } else {
                    ActHome.drawer.openDrawer(Gravity.LEFT);
                }
            }
        });

        tvSaleDealerName = rootView.findViewById(R.id.tvSaleDealerName);
        tvSaleDealerName.setText(targetAchevementSalesWise.getEmpName());

        tvSaleDealerAddress = rootView.findViewById(R.id.tvSaleDealerAddress);
        tvSaleDealerAddress.setText(targetAchevementSalesWise.getOutletAddress());

        rvDetailssalesTarget = rootView.findViewById(R.id.rvDetailssalesTarget);

    }

    /**
     * Posts empId and the entry's targetId to the details endpoint and installs the adapter from
     * the reply.
     */
    private void getEmployeeAchievement() {

        final ProgressDialog loading = new ProgressDialog(getActivity());
        loading.setTitle(R.string.app_name);
        loading.setMessage("Wait while loading..!!");
        loading.setCancelable(false);
        loading.show();

        try {
            HashMap<String, String> map = new HashMap<>();
            map.put("empId", empId);
            // The selected entry decides which target's details are returned.
            map.put("targetId", targetAchevementSalesWise.getTargetId());
            MyRetrofit.getRetrofitAPI().getEmployeeAchievementSalesWiseDetails(map).enqueue(new Callback<BaseRetroResponse<List<TargetAchevementSalesWise>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<List<TargetAchevementSalesWise>>> call, Response<BaseRetroResponse<List<TargetAchevementSalesWise>>> response) {
                    // The dialog is closed first so it never outlives the call, even when the
                    // fragment was detached meanwhile.
                    loading.dismiss();
                    if (getActivity() == null) {
                        return;
                    }
                    try {
                        // The status flag is not read here; any non-null body is treated as data.
                        if (response.body() != null) {
                            BaseRetroResponse<List<TargetAchevementSalesWise>> body = response.body();

                            list2 = body.getResult();


                            // Each pass builds a new adapter over the same list and sets it; after
                            // the loop the last one stays installed, and an empty result installs
                            // none.
                            for (int i = 0; i < response.body().getResult().size(); i++) {

                                try {
                                    // The adapter gets the selected entry as well as the full
                                    // list.
                                    adapterDetailsSalesTargetAchivement = new AdapterDetailsSalesTargetAchivement(getActivity(), targetAchevementSalesWise, list2);
                                    LinearLayoutManager mlayout = new LinearLayoutManager(getActivity());
                                    rvDetailssalesTarget.setLayoutManager(mlayout);
                                    rvDetailssalesTarget.setAdapter(adapterDetailsSalesTargetAchivement);
                                    adapterDetailsSalesTargetAchivement.notifyDataSetChanged();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            // A null body, such as an unparsable reply, shows this message
                            // instead.
                            Toast.makeText(getActivity(), "No Record Found .....!", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<List<TargetAchevementSalesWise>>> call, Throwable t) {
                    loading.dismiss();
                    if (getActivity() == null) {
                        return;
                    }
                    Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onResume() {
        // ClassGlobal is notified on each resume and, in onPause, on each pause of this fragment.
        ClassGlobal.getOnResumeBackground(getActivity());
        super.onResume();
    }

    @Override
    public void onPause() {
        ClassGlobal.getOnPouseBackground();
        super.onPause();
    }
}
