/*
 * Fetches the list of crop schedules from the server with Retrofit and shows it in a two-column
 * grid; tapping a crop opens its schedule screen. init sets up the header and grid and starts the
 * request only when a connection is detected. getCrops shows a blocking progress dialog and sends
 * a request with no parameters. On success it binds a new CropsAdapter to listCrops, while an
 * empty result or a server-reported failure leaves the screen through the back stack. onClick
 * reads the tapped entry from that same listCrops and passes it to FragmentCropSchedule under
 * "CROP".
 */
package com.calrovik.making.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calrovik.ClassGlobal;
import com.calrovik.R;
import com.calrovik.making.activity.ActHome;
import com.calrovik.making.adapter.CropsAdapter;
import com.calrovik.model.BaseRetroResponse;
import com.calrovik.model.CropSchedule;
import com.calrovik.utils.ClassConnectionDetector;
import com.calrovik.utils.MyRetrofit;
import com.calrovik.utils.RetrofitAPI;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentCrops extends Fragment implements CropsAdapter.OnCropClickListener {
    private View rootview;
    private ClassConnectionDetector cd;
    private RecyclerView recyclerCrops;
    private CropsAdapter cropsAdapter;
    /**
     * Replaced by the server result. onClick indexes into it, so it must be the list the adapter
     * was given.
     */
    private ArrayList<CropSchedule> listCrops;
    private RetrofitAPI retrofitAPI;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootview = inflater.inflate(R.layout.xml_category_crop, container, false);
        ClassGlobal.getAppInfo(getActivity());
        init();
        return rootview;
    }

    public void init() {
        ((LinearLayout) rootview.findViewById(R.id.ll_searchProducts)).setVisibility(View.GONE);
        ImageView ivFragmentHeader = rootview.findViewById(R.id.ivFragmentHeader);
        ((TextView) rootview.findViewById(R.id.tvHeaderText)).setText("CROP SCHEDULE");
        ivFragmentHeader.setOnClickListener(v -> {
            if (ActHome.drawer.isDrawerOpen(Gravity.LEFT)) {
                ActHome.drawer.closeDrawer(Gravity.LEFT);
            } else {
                ActHome.drawer.openDrawer(Gravity.LEFT);
            }
        });
        cd = new ClassConnectionDetector(getActivity());
        listCrops = new ArrayList<>();
        retrofitAPI = MyRetrofit.getRetrofitAPI();
        recyclerCrops = rootview.findViewById(R.id.rv_category);
        recyclerCrops.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recyclerCrops.hasFixedSize();
        // When offline, no request is sent and the grid stays empty with no message.
        if (cd.isConnectingToInternet()) {
            getCrops();
        }
    }

    private void getCrops() {
        // The dialog cannot be cancelled, so it blocks the screen until one of the callbacks
        // dismisses it.
        ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setTitle(R.string.app_name);
        progressDialog.setMessage("Loading please wait..");
        progressDialog.setCancelable(false);
        progressDialog.show();

        // The map is empty, so the request carries no parameters.
        HashMap<String, String> hashMap = new HashMap<>();
        retrofitAPI.getCropsSchedule(hashMap).enqueue(
                new Callback<BaseRetroResponse<ArrayList<CropSchedule>>>() {
                    @Override
                    public void onResponse(Call<BaseRetroResponse<ArrayList<CropSchedule>>> call,
                                           Response<BaseRetroResponse<ArrayList<CropSchedule>>> response) {
                        progressDialog.dismiss();
                        // Only HTTP 200 is treated as success. Any other code, such as 500, shows
                        // the HTTP status message as a toast.
                        if (response.code() == 200) {
                            BaseRetroResponse<ArrayList<CropSchedule>> baseRetroResponse = response.body();
                            if (baseRetroResponse.getStatus()) {
                                listCrops = baseRetroResponse.getResult();
                                // A null or empty result shows a "Coming Soon.." dialog whose
                                // button pops this screen off the back stack.
                                if (listCrops != null && listCrops.size() > 0) {
                                    cropsAdapter = new CropsAdapter(getActivity(), listCrops, FragmentCrops.this);
                                    recyclerCrops.setAdapter(cropsAdapter);
                                    cropsAdapter.notifyDataSetChanged();

                                } else {
                                    if (getActivity() != null) {
                                        ClassGlobal.showWarningDialog(getActivity(), "Coming Soon..", v -> {
                                            getActivity().getSupportFragmentManager().popBackStack();
                                        });
                                    }
                                }
                            } else {
                                if (getActivity() != null) {
                                    // When the server reports failure, this screen is popped first
                                    // and the server's message is shown as a toast.
                                    getActivity().getSupportFragmentManager().popBackStack();
                                    Toast.makeText(getActivity(), baseRetroResponse.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                                Log.i("ERROR:", baseRetroResponse.getMessage());

                            }
                        } else {
                            Toast.makeText(getActivity(), response.message(), Toast.LENGTH_SHORT).show();
                            Log.i("ERROR:", response.message());
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseRetroResponse<ArrayList<CropSchedule>>> call, Throwable t) {
                        // The dialog is dismissed only while it is showing and its window is
                        // attached, so a failure that arrives after the activity is gone does not
                        // touch a detached window.
                        if (progressDialog.isShowing() && progressDialog.getWindow().getDecorView().isAttachedToWindow()) {
                            progressDialog.dismiss();
                        }
                        if (getActivity() != null) {
                            Toast.makeText(getActivity(), "Internal Server Error, Please Try Again", Toast.LENGTH_SHORT).show();
                        }
                        // String.valueOf turns a null message into "null", so the log call always
                        // gets a string.
                        Log.i("ERROR:", String.valueOf(t.getMessage()));
                    }
                }
        );
    }

    @Override
    public void onClick(int position) {
        // The position comes from the adapter, which was built on this same list, so index and
        // entry match.
        CropSchedule cropSchedule = listCrops.get(position);
        Bundle bundle = new Bundle();
        // The key must match the "CROP" key that FragmentCropSchedule.init reads.
        bundle.putParcelable("CROP", cropSchedule);
        Fragment fCropSchedule = new FragmentCropSchedule();
        fCropSchedule.setArguments(bundle);
        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        // The schedule screen is added over the grid and put on the back stack, so Back returns
        // here.
        ft.add(R.id.content_frame, fCropSchedule);
        ft.addToBackStack(null);
        ft.commit();
    }

    @Override

    public void onResume() {
        ClassGlobal.getOnResumeBackground(getActivity());
        super.onResume();
    }

    @Override
    public void onPause() {
        ClassGlobal.getOnPouseBackground();
        super.onPause();
    }


}
