/*
 * Shows one employee's dealer-wise outstanding amounts: a list row per dealer plus totals for
 * dispatched, paid and balance. On view creation the layout is inflated, views are bound and an
 * empty adapter is attached, then, only when a connection is available, the outstanding list is
 * requested for the stored employee id. The response replaces the shared list field that the inner
 * adapter reads, the totals are recomputed and written to the summary views, and the adapter is
 * told to redraw. A blocking progress dialog covers the request until a callback or the catch
 * closes it.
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
import com.calrovik.model.BaseRetroResponse;
import com.calrovik.model.DealerwiseOutstanding;
import com.calrovik.utils.ClassConnectionDetector;
import com.calrovik.utils.MyRetrofit;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentDealerwiseOutstanding extends Fragment {

    ImageView ivFragmentHeader;
    TextView tvHeaderText, tvDispatcAmount, tvPaidAmount, tvBalance, tvOrderAmount;
    RecyclerView recyclerView;
    View rootView;
    ClassConnectionDetector cd;

    String empId;
    OustandingRecyclerAdapter recyclerAdapter;

    /**
     * Shared with the adapter: onBindViewHolder and getItemCount read this field each time, so
     * assigning the server's list here and calling notifyDataSetChanged is enough to refresh the
     * rows.
     */
    ArrayList<DealerwiseOutstanding> dealerwiseOutstandings = new ArrayList<>();
    /**
     * Summary sums over all rows, reset to zero and rebuilt on each non-empty successful response.
     */
    double totalDispatchAmount, totalPaidAmount, totalBalance, totalOrderAmount;

    public FragmentDealerwiseOutstanding() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.xml_dealerwise_outstanding, container, false);
        ClassGlobal.getAppInfo(getActivity());

        init();
        return rootView;
    }

    /**
     * Every lookup goes through rootView, so this must run after inflation; it binds views, reads
     * the employee id, attaches the still-empty adapter and then starts the request.
     */
    private void init() {
        ivFragmentHeader = rootView.findViewById(R.id.ivFragmentHeader);
        tvHeaderText = rootView.findViewById(R.id.tvHeaderText);
        tvHeaderText.setText("Dealer Wise Outstanding");
        // The header icon toggles the navigation drawer held statically by ActHome.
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

        recyclerView = rootView.findViewById(R.id.recyclerView);
        tvDispatcAmount = rootView.findViewById(R.id.tvDispatcAmount);
        tvPaidAmount = rootView.findViewById(R.id.tvPaidAmount);
        tvBalance = rootView.findViewById(R.id.tvBalance);

        cd = new ClassConnectionDetector(getActivity());
        // Employee id stored under user_id in the CalroVik preferences; when none is stored an
        // empty string is sent as empId.
        empId = getActivity().getSharedPreferences("CalroVik", Context.MODE_PRIVATE).getString("user_id", "");

        recyclerAdapter = new OustandingRecyclerAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(recyclerAdapter);

        // When offline no request is made and no message is shown, so the list stays empty and the
        // totals keep their layout text.
        if (cd.isConnectingToInternet()) {
            getDealerwiseOutstanding();
        }

    }

    /**
     * Posts empId to the outstanding endpoint and fills the list and the three totals from the
     * reply.
     */
    private void getDealerwiseOutstanding() {

        // Not cancelable, so the screen stays blocked until a callback or the catch below
        // dismisses it.
        final ProgressDialog loading = new ProgressDialog(getActivity());
        loading.setTitle(R.string.app_name);
        loading.setMessage("Wait while loading..!!");
        loading.setCancelable(false);
        loading.show();

        try {
            HashMap<String, String> map = new HashMap<>();
            map.put("empId", empId);
            MyRetrofit.getRetrofitAPI().getDealerwiseOutstanding(map).enqueue(new Callback<BaseRetroResponse<ArrayList<DealerwiseOutstanding>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<ArrayList<DealerwiseOutstanding>>> call, Response<BaseRetroResponse<ArrayList<DealerwiseOutstanding>>> response) {
                    // Dismissed before the activity check so the dialog closes even when the
                    // fragment was detached while the call ran; without an activity no Toast can
                    // be shown, so the callback stops.
                    loading.dismiss();
                    if (getActivity() == null) {
                        return;
                    }
                    try {
                        if (response.body() != null && response.body().getStatus()) {
                            dealerwiseOutstandings = new ArrayList<>();
                            // The adapter is not recreated; it picks up this list through the
                            // field.
                            dealerwiseOutstandings = response.body().getResult();
                            // With zero rows only a message is shown and the totals are left as
                            // they were, but notifyDataSetChanged below still runs and clears the
                            // rows.
                            if (dealerwiseOutstandings.size() == 0) {
                                Toast.makeText(getActivity(), "No Outstanding's Available.!", Toast.LENGTH_SHORT).show();
                            } else {

                                // Example: rows with dispatch 1000 and paid 400, and dispatch 500
                                // and paid 500, give totals 1500, 900 and a balance of 600.
                                totalDispatchAmount = 0;
                                totalPaidAmount = 0;
                                totalBalance = 0;
                                for (int i = 0; i < dealerwiseOutstandings.size(); i++) {
                                    // Amounts arrive as strings; a non-numeric one makes
                                    // parseDouble throw, which ends in the catch below with the
                                    // generic error message.
                                    totalDispatchAmount += Double.parseDouble(dealerwiseOutstandings.get(i).getDispatchAmount());
                                    totalPaidAmount += Double.parseDouble(dealerwiseOutstandings.get(i).getTotalPaid());
                                    totalBalance += (Double.parseDouble(dealerwiseOutstandings.get(i).getDispatchAmount()) - Double.parseDouble(dealerwiseOutstandings.get(i).getTotalPaid()));
                                }

                                tvDispatcAmount.setText(String.valueOf(ClassGlobal.round(totalDispatchAmount, 2)));
                                tvPaidAmount.setText(String.valueOf(ClassGlobal.round(totalPaidAmount, 2)));
                                tvBalance.setText(String.valueOf(ClassGlobal.round(totalBalance, 2)));
                            }

                            // Runs for both the empty and non-empty success cases.
                            recyclerAdapter.notifyDataSetChanged();
                        } else if (!response.body().getStatus()) {
                            // A false status shows the server's own message.
                            Toast.makeText(getActivity(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<ArrayList<DealerwiseOutstanding>>> call, Throwable t) {
                    loading.dismiss();
                    if (getActivity() == null) {
                        return;
                    }
                    Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            // Reached only if building or enqueuing the call throws before any callback, so the
            // dialog is closed here.
            loading.dismiss();
            Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onResume() {

        // Each visible period of this fragment is bracketed by ClassGlobal calls here and in
        // onPause.
        ClassGlobal.getOnResumeBackground(getActivity());
        super.onResume();
    }

    @Override
    public void onPause() {
        ClassGlobal.getOnPouseBackground();
        super.onPause();
    }


    //********************************* OutstandingRecycler Adapter ***************************************//
    private class OustandingRecyclerAdapter extends RecyclerView.Adapter<OutstandingRecyclerViewHolder> {

        @Override
        public OutstandingRecyclerViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            LayoutInflater inflater = LayoutInflater.from(getActivity());
            View view = inflater.inflate(R.layout.list_item_dealerwise_outstanding, viewGroup, false);
            return new OutstandingRecyclerViewHolder(view);
        }

        @Override
        public void onBindViewHolder(OutstandingRecyclerViewHolder viewHolder, int i) {
            // Row positions start at 0, so the serial number shown is position plus one.
            viewHolder.tvSrNo.setText(String.valueOf(i+1));
            viewHolder.tvDealerName.setText(dealerwiseOutstandings.get(i).getFld_outlet_name());
            viewHolder.tvDispatchAmt.setText(dealerwiseOutstandings.get(i).getDispatchAmount());
            viewHolder.tvPaidAmt.setText(dealerwiseOutstandings.get(i).getTotalPaid());
            // Balance per row is dispatch minus paid, e.g. "750" and "250" give 500.0 before
            // ClassGlobal.round with 2.
            viewHolder.tvBalance.setText(String.valueOf(ClassGlobal.round((Double.parseDouble(dealerwiseOutstandings.get(i).getDispatchAmount()) - Double.parseDouble(dealerwiseOutstandings.get(i).getTotalPaid())), 2)));
        }

        @Override
        public int getItemCount() {
            // Reports zero rows if the field holds null, as it does when a successful response
            // carries a null result.
            return dealerwiseOutstandings!=null?dealerwiseOutstandings.size():0;
        }
    }

    //******************************** OutstandingRecycler ViewHolder **********************************//
    private class OutstandingRecyclerViewHolder extends RecyclerView.ViewHolder {

        TextView tvSrNo, tvDealerName, tvDispatchAmt, tvPaidAmt, tvBalance;

        public OutstandingRecyclerViewHolder(View itemView) {
            super(itemView);

            tvDispatchAmt = itemView.findViewById(R.id.tvDispatchAmt);
            tvPaidAmt = itemView.findViewById(R.id.tvPaidAmt);
            tvBalance = itemView.findViewById(R.id.tvBalance);
            tvSrNo = itemView.findViewById(R.id.tvSrNo);
            // The dealer name is shown in the row view whose id is tvSalesReturnNo.
            tvDealerName = itemView.findViewById(R.id.tvSalesReturnNo);
        }
    }
}
