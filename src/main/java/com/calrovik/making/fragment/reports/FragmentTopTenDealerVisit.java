/*
 * Shows dealer visit rankings for the logged-in user over a chosen window of 30, 45, 60 or 90
 * days. onCreateView hides the action bar, runs init to bind views and the four window tabs, reads
 * user_id from shared preferences, then loads the 30-day window. Each tab click restyles the tabs
 * so only the clicked one uses rectangle_shape, then calls getHighestTopDealervisit with its day
 * count. That method posts user_id and days through Retrofit and, on a true status, refills
 * toptenlist and attaches a fresh ToptenreportAdapter.
 */
package com.calrovik.making.fragment.reports;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calrovik.R;
import com.calrovik.adapters.ToptenreportAdapter;
import com.calrovik.making.activity.ActHome;
import com.calrovik.model.BaseRetroResponse;
import com.calrovik.model.PreDetails;
import com.calrovik.model.TopTenDealerModel;
import com.calrovik.utils.ClassConnectionDetector;
import com.calrovik.utils.MyRetrofit;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentTopTenDealerVisit extends Fragment {
    View rootView;
    TextView tvHeaderText,tv30days,tv45days,tv60days,tv90days;
    ImageView ivFragmentHeader;
    String userId;
    SharedPreferences prefs;
    ToptenreportAdapter adapter;
    RecyclerView recyclerView;
    /**
     * Reassigned in init, then cleared and refilled in place on each successful response; the
     * adapter built for that response holds this same list.
     */
    ArrayList<TopTenDealerModel>toptenlist=new ArrayList<>();
    ArrayList<PreDetails>prescriptionArrayList=new ArrayList<>();
    ClassConnectionDetector  connectionDetector;
    @Nullable
    @SuppressLint("ResourceAsColor")
    @Override
    public View onCreateView(@NonNull @NotNull LayoutInflater inflater, @Nullable @org.jetbrains.annotations.Nullable ViewGroup container, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_top_ten_dealer_visit, container, false);

        // requireActivity throws IllegalStateException if the fragment is not attached, and the
        // cast requires an AppCompatActivity host.
        ActionBar actionBar =((AppCompatActivity)requireActivity()).getSupportActionBar();
        if(actionBar!=null){
            actionBar.hide();
        }
        // init runs before userId is read; the tab listeners still send the right id because they
        // read the userId field when clicked, not when registered.
        this.init();
        prefs = getActivity().getSharedPreferences("CalroVik", Context.MODE_PRIVATE);
        userId= prefs.getString("user_id","");
        System.out.println("userId=="+userId);
        String userName = prefs.getString("user_name","");
        connectionDetector=new ClassConnectionDetector(getActivity());
        // The first load uses 30 days to match the tab that init highlights.
        getHighestTopDealervisit(30);

        return rootView;
    }

    @SuppressLint("ResourceAsColor")
    private void init() {
        toptenlist=new ArrayList<>();
        tvHeaderText = rootView.findViewById(R.id.tvHeaderText);
        tvHeaderText.setText("Top 10 Dealer Visit");
        recyclerView = rootView.findViewById(R.id.rv_topten);
        ivFragmentHeader = rootView.findViewById(R.id.ivFragmentHeader);
        tv30days=rootView.findViewById(R.id.tv30days);
        tv45days=rootView.findViewById(R.id.tv45days);
        tv60days=rootView.findViewById(R.id.tv60days);
        tv90days=rootView.findViewById(R.id.tv90days);
        // Starting highlight for the 30-day tab; each listener below sets its own tab to
        // rectangle_shape and the other three to rectangle_shape2, so exactly one tab is
        // highlighted.
        tv30days.setBackgroundResource(R.drawable.rectangle_shape);

        ivFragmentHeader.setOnClickListener(view -> {
            if (ActHome.drawer.isDrawerOpen(Gravity.LEFT)) {
                ActHome.drawer.closeDrawer(Gravity.LEFT);
            } else {
                ActHome.drawer.openDrawer(Gravity.LEFT);
            }
        });

        tv30days.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The clicked view plays the scale animation as its request starts.
                v.startAnimation(AnimationUtils.loadAnimation(getActivity(),R.anim.scale_animation));
                tv30days.setBackgroundResource(R.drawable.rectangle_shape);
                tv45days.setBackgroundResource(R.drawable.rectangle_shape2);
                tv60days.setBackgroundResource(R.drawable.rectangle_shape2);
                tv90days.setBackgroundResource(R.drawable.rectangle_shape2);
                getHighestTopDealervisit(30);
            }
        });
        tv45days.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.startAnimation(AnimationUtils.loadAnimation(getActivity(),R.anim.scale_animation));
                tv45days.setBackgroundResource(R.drawable.rectangle_shape);
                tv30days.setBackgroundResource(R.drawable.rectangle_shape2);
                tv60days.setBackgroundResource(R.drawable.rectangle_shape2);
                tv90days.setBackgroundResource(R.drawable.rectangle_shape2);
                getHighestTopDealervisit(45);
            }
        });
        tv60days.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.startAnimation(AnimationUtils.loadAnimation(getActivity(),R.anim.scale_animation));
                tv60days.setBackgroundResource(R.drawable.rectangle_shape);
                tv45days.setBackgroundResource(R.drawable.rectangle_shape2);
                tv30days.setBackgroundResource(R.drawable.rectangle_shape2);
                tv90days.setBackgroundResource(R.drawable.rectangle_shape2);
                getHighestTopDealervisit(60);
            }
        });
        tv90days.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.startAnimation(AnimationUtils.loadAnimation(getActivity(),R.anim.scale_animation));
                // Unlike the other three listeners, this one resets the other tabs first and
                // highlights its own last; the end state is the same.
                tv45days.setBackgroundResource(R.drawable.rectangle_shape2);
                tv60days.setBackgroundResource(R.drawable.rectangle_shape2);
                tv30days.setBackgroundResource(R.drawable.rectangle_shape2);
                tv90days.setBackgroundResource(R.drawable.rectangle_shape);
                getHighestTopDealervisit(90);
            }
        });
    }
    private void getHighestTopDealervisit(int days) {
        // The dialog is created and shown before the try so the outer catch can dismiss it; being
        // non-cancelable, it stays until a callback or that catch closes it.
        final ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setTitle(R.string.app_name);
        dialog.setMessage("Wait while loading..!!");
        dialog.setCancelable(false);
        dialog.show();
        try {
            Map<String, String> params = new HashMap<>();
            params.put("user_id", userId);
            // The window goes as text, so 45 is sent as "45".
            params.put("days", String.valueOf(days));

            Call<BaseRetroResponse<ArrayList<TopTenDealerModel>>> call = MyRetrofit.getRetrofitAPI().getHighestTopDealer(params);
            call.enqueue(new Callback<BaseRetroResponse<ArrayList<TopTenDealerModel>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<ArrayList<TopTenDealerModel>>> call, Response<BaseRetroResponse<ArrayList<TopTenDealerModel>>> response) {
                    dialog.dismiss();
                    try {
                        // A null body, as on a non-2xx reply, or a false status shows the toast
                        // and leaves the current list and adapter in place.
                        if (response.body()!=null && response.body().getStatus()==true)
                        {
                            // Clearing before addAll replaces rows rather than appending; a null
                            // result makes addAll throw NullPointerException after the clear, so
                            // the list ends empty and the catch below shows the error toast.
                            toptenlist.clear();
                            toptenlist.addAll(response.body().getResult());
                            // A new adapter and layout manager are attached on every successful
                            // response, both over the shared toptenlist.
                            adapter = new ToptenreportAdapter(getContext(), toptenlist);
                            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
                            recyclerView.setLayoutManager(layoutManager);
                            recyclerView.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                        }
                        else {
                            Toast.makeText(getActivity(), "No Record found.!", Toast.LENGTH_SHORT).show();

                        }
                    } catch (Exception e) {
                        dialog.dismiss();
                        // The adapter is null if no response has succeeded yet; otherwise it is
                        // told to redraw, since the list may already have been cleared above.
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                        Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<ArrayList<TopTenDealerModel>>> call, Throwable t) {
                    // Network or conversion failure: the dialog is dismissed and the same generic
                    // error is shown while the fragment is still attached.
                    dialog.dismiss();
                    if (getActivity() != null) {
                        Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } catch (Exception e)
        {
            // Catches failures while building the map or enqueuing the call; dismissing here keeps
            // the non-cancelable dialog from staying on screen.
            dialog.dismiss();
            e.printStackTrace();
        }
    }
}
