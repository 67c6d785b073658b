/*
 * Shows the logged-in user's orders with their ordered, dispatched and pending quantities,
 * filtered by an optional From/To date pair and a dispatch status. init wires the header, date
 * fields, status spinner and Search button, then loads once on open; each Search reloads.
 * getDispatchList sends the user id, dates and status id and replaces the list and its adapter
 * with the answer. setDate routes each picked date by the isFromDate flag, which the field's click
 * listener sets just before the picker opens. DispatchOrderWiseAdapter sums each order's dispatch
 * entries per row and opens them on a new screen layered over this one.
 */
package com.calrovik.making.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.InputType;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calrovik.ClassGlobal;
import com.calrovik.R;
import com.calrovik.databinding.ListItemDispatchListBinding;
import com.calrovik.databinding.XmlDispatchBinding;
import com.calrovik.making.activity.ActHome;
import com.calrovik.model.BaseRetroResponse;
import com.calrovik.model.OrderWiseDispatch;
import com.calrovik.utils.ClassConnectionDetector;
import com.calrovik.utils.DateTimeUtils;
import com.calrovik.utils.MyRetrofit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Dispatch history of the logged-in employee (drawer row trDispatchList, dashboard tile 27). It
 * lists the user's orders with ordered, dispatched and pending quantities, filtered by a date
 * range and a dispatch status; a row's details button opens its dispatch entries in
 * FragmentDispatchDetails, which leads on to FragmentDispatchProductOrderWiseDetails.
 */
public class FragmentDispatchOrderWise extends Fragment implements DateTimeUtils.SetDateTime {

    /**
     * Inflated in onCreateView; rootview is its root, so views reached by id on rootview and
     * through the binding are the same tree.
     */
    XmlDispatchBinding xmlDispatchBinding;
    View rootview;
    Context mContext;
    ImageView ivFragmentHeader;
    TextView tvHeaderText;
    ClassConnectionDetector connectionDetector;
    DispatchOrderWiseAdapter dispatchOrderWiseAdapter;
    /**
     * Holds the last answer only: each response replaces it with a new list and builds a new
     * adapter around it, rather than refilling it in place.
     */
    ArrayList<OrderWiseDispatch> orderWiseDispatchList = new ArrayList<>();
    ArrayAdapter<String> arrayAdapterStatusType;
    private DateTimeUtils dateTimeUtils;
    /**
     * Set by the From or To field's click listener just before its picker opens, and read by
     * setDate to decide which field gets the picked date.
     */
    boolean isFromDate = false;
    /**
     * strFromDate and strToDate are copied from the fields only when Search is pressed, so the
     * first load sends both empty. strOrderStatusId follows the spinner. strUserId comes from
     * preferences in init.
     */
    String strUserId, strFromDate = "", strToDate = "", strOrderStatusId = "", strStatus = "";

    public FragmentDispatchOrderWise() {

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        xmlDispatchBinding = XmlDispatchBinding.inflate(inflater, container, false);
        rootview = xmlDispatchBinding.getRoot();
        ClassGlobal.getAppInfo(getActivity());
        mContext = inflater.getContext();
        connectionDetector = new ClassConnectionDetector(mContext);
        // init uses rootview, mContext and connectionDetector, so it must run after they are set.
        init();
        return rootview;
    }

    private void init() {
        ivFragmentHeader = rootview.findViewById(R.id.ivFragmentHeader);
        tvHeaderText = rootview.findViewById(R.id.tvHeaderText);
        tvHeaderText.setText("Dispatch History");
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

        SharedPreferences sharedPreferences = mContext.getSharedPreferences("CalroVik", Context.MODE_PRIVATE);
        // When no user id is stored, "0" is read and sent unchanged with each request.
        strUserId = sharedPreferences.getString("user_id", "0");

        xmlDispatchBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // The dates come only from the picker, as in the other history screens.
        xmlDispatchBinding.etFromDate.setInputType(InputType.TYPE_NULL);
        xmlDispatchBinding.etToDate.setInputType(InputType.TYPE_NULL);
        dateTimeUtils = new DateTimeUtils(getActivity(), getActivity(), this);

        // The two labels added below must match, letter for letter, the strings compared in
        // onItemSelected; any other label maps to an empty status id.
        arrayAdapterStatusType = new ArrayAdapter<String>(getActivity(), R.layout.spinner_dropdown);
        arrayAdapterStatusType.setDropDownViewResource(R.layout.spinner_dropdown);
        arrayAdapterStatusType.addAll(new String[]{"Partial Dispatch"});
        arrayAdapterStatusType.addAll(new String[]{"Dispatch"});
        xmlDispatchBinding.spStatusType.setAdapter(arrayAdapterStatusType);
        // Item 0 is the default, so the first request already asks for partial dispatches.
        xmlDispatchBinding.spStatusType.setSelection(0);
        // Set here directly, not left to the listener, so the load at the end of init already
        // sends status id "2".
        strStatus = "Partial Dispatch";
        strOrderStatusId = "2";
        xmlDispatchBinding.spStatusType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The order status ids are the ones the order screens use: 2 partial dispatch,
                // 5 dispatched.
                strStatus = xmlDispatchBinding.spStatusType.getSelectedItem().toString();
                if (strStatus.equals("Partial Dispatch")) {
                    strOrderStatusId = "2";
                } else if (strStatus.equals("Dispatch")) {
                    strOrderStatusId = "5";
                } else {
                    strOrderStatusId = "";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        xmlDispatchBinding.etFromDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Marks the pick for the From field before the picker opens, so the asynchronous
                // setDate callback knows where to write.
                isFromDate = true;
                dateTimeUtils.openDatePicker("dd-MM-yyyy", null, DateTimeUtils.getCurrentDate("dd-MM-yyyy"));
            }
        });
        xmlDispatchBinding.etToDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The To date can be picked only after a From date, and not before it.
                if (!xmlDispatchBinding.etFromDate.getText().toString().trim().isEmpty()) {
                    isFromDate = false;
                    dateTimeUtils.openDatePicker("dd-MM-yyyy", xmlDispatchBinding.etFromDate.getText().toString().trim(), DateTimeUtils.getCurrentDate("dd-MM-yyyy"));
                } else {
                    Toast.makeText(getActivity(), "Please Enter From Date.!", Toast.LENGTH_SHORT).show();
                }
            }
        });

        xmlDispatchBinding.btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dates are read when Search is pressed, so picking a date alone does not
                // reload the list.
                strFromDate = xmlDispatchBinding.etFromDate.getText().toString().trim();
                strToDate = xmlDispatchBinding.etToDate.getText().toString().trim();
                // Both dates empty means no date limit; a From date needs a To date.
                if (strFromDate.length() > 0 && strToDate.length() == 0) {
                    Toast.makeText(getActivity(), "Please Enter To Date.!", Toast.LENGTH_SHORT).show();
                    xmlDispatchBinding.etToDate.requestFocus();
                } else if (connectionDetector.isConnectingToInternet()) {
                    getDispatchList();
                } else {
                    Toast.makeText(getActivity(), "Please check internet connection.!", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // The first load runs only when online; offline, the list stays empty with no message
        // until Search is pressed.
        if (connectionDetector.isConnectingToInternet()) {
            getDispatchList();
        }
    }

    /**
     * Loads the user's orders with their dispatches for the chosen dates and status and shows
     * them; an empty or failed answer empties the list and says so.
     */
    private void getDispatchList() {
        // Not cancelable, so the user waits for the answer; every path below dismisses it, whether
        // success, failure or an exception.
        final ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setTitle(R.string.app_name);
        dialog.setMessage("Wait while loading..!!");
        dialog.setCancelable(false);
        dialog.show();

        try {
            // Sent as plain strings; empty dates and the status id chosen on the spinner go as
            // they are.
            Map<String, String> mapDispatch = new HashMap<>();
            mapDispatch.put("userId", strUserId);
            mapDispatch.put("fromDate", strFromDate);
            mapDispatch.put("toDate", strToDate);
            mapDispatch.put("orderStatusId", strOrderStatusId);

            MyRetrofit.getRetrofitAPI().getDispatchDetails(mapDispatch).enqueue(new Callback<BaseRetroResponse<ArrayList<OrderWiseDispatch>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<ArrayList<OrderWiseDispatch>>> call, Response<BaseRetroResponse<ArrayList<OrderWiseDispatch>>> response) {
                    dialog.dismiss();
                    try {
                        orderWiseDispatchList = new ArrayList<>();
                        // A missing body, a false status or a null result all leave the new empty
                        // list, which produces the "Record Not Found" message below.
                        if (response.body() != null && response.body().getStatus() && response.body().getResult() != null) {
                            orderWiseDispatchList = response.body().getResult();
                        }
                        if (orderWiseDispatchList.size() == 0) {
                            Toast.makeText(getActivity(), "Record Not Found.!", Toast.LENGTH_SHORT).show();
                        }
                        // The adapter is rebuilt even for an empty answer, so rows from the
                        // previous search are cleared.
                        dispatchOrderWiseAdapter = new DispatchOrderWiseAdapter(orderWiseDispatchList, mContext);
                        xmlDispatchBinding.recyclerView.setAdapter(dispatchOrderWiseAdapter);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<ArrayList<OrderWiseDispatch>>> call, Throwable t) {
                    dialog.dismiss();
                    Toast.makeText(mContext, R.string.error_message, Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            dialog.dismiss();
            e.printStackTrace();
            Toast.makeText(mContext, R.string.error_message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Date picker callback: the picked date goes to the From or the To field.
     */
    @Override
    public void setDate(String date) {
        // Uses the flag from the most recent field click; a To date can only be picked after a
        // From date exists.
        if (isFromDate) {
            xmlDispatchBinding.etFromDate.setText(date);
        } else {
            xmlDispatchBinding.etToDate.setText(date);
        }
    }

    /**
     * Part of DateTimeUtils.SetDateTime; this screen only picks dates, so times are ignored.
     */
    @Override
    public void setTime(String time) {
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

    /**
     * Quantity still to dispatch: ordered minus dispatched.
     */
    private int calculateDispatchPendingQty(int fld_total_qty, int fld_total_dispatch_qty) {
        // Example: 40 ordered and 25 dispatched gives 15 pending.
        return fld_total_qty - fld_total_dispatch_qty;
    }

    /**
     * One order per row: number, date, outlet, status badge, ordered, dispatched and pending
     * quantities, and a button that opens the order's dispatch entries.
     */
    public class DispatchOrderWiseAdapter extends RecyclerView.Adapter<DispatchOrderWiseAdapter.DispatchOrderWiseHolder> {

        ArrayList<OrderWiseDispatch> dispatchLists;
        Context context;

        /**
         * Private, so only this fragment builds the adapter; it keeps the list it is given rather
         * than a copy.
         */
        private DispatchOrderWiseAdapter(ArrayList<OrderWiseDispatch> dispatchLists, Context context) {
            this.dispatchLists = dispatchLists;
            this.context = context;
        }

        @NonNull
        @Override
        public DispatchOrderWiseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new DispatchOrderWiseHolder(ListItemDispatchListBinding.inflate(LayoutInflater.from(context), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull DispatchOrderWiseHolder holder, int position) {
            // Final so the details click listener below captures this row's order.
            final OrderWiseDispatch dispatchList = dispatchLists.get(position);
            ListItemDispatchListBinding binding = holder.binding;

            binding.tvOrderNo.setText(dispatchList.getFld_order_no());
            binding.tvOrderDate.setText(dispatchList.getFld_order_date());
            binding.tvOrderBy.setText(dispatchList.getFld_outlet_name());

            // A missing status is shown as pending.
            String status = dispatchList.getFld_status() != null ? dispatchList.getFld_status() : "0";
            if (status.equals("0")) {
                binding.tvOrderStatus.setText("Pending");
                binding.ivStatus.setBackgroundResource(R.drawable.circular_shape_yellow);
            } else if (status.equals("1")) {
                binding.tvOrderStatus.setText("Approved");
                binding.ivStatus.setBackgroundResource(R.drawable.circular_shape_green);
            } else if (status.equals("2")) {
                binding.tvOrderStatus.setText("Partial Dispatch");
                binding.ivStatus.setBackgroundResource(R.drawable.circular_shape_brown);
            } else if (status.equals("3")) {
                binding.tvOrderStatus.setText("Cancelled");
                binding.ivStatus.setBackgroundResource(R.drawable.circular_shape_red);
            } else if (status.equals("5")) {
                binding.tvOrderStatus.setText("Dispatch");
                binding.ivStatus.setBackgroundResource(R.drawable.circular_shape_blue);
            }

            // The dispatched quantity is the sum of the order's dispatch entries.
            int dispatchQty = 0;
            if (dispatchList.getDispatch() != null) {
                for (int i = 0; i < dispatchList.getDispatch().size(); i++) {
                    dispatchQty = dispatchQty + dispatchList.getDispatch().get(i).getFld_total_dispatch_qty();
                }
            }
            // The three quantity fields show, in order, the ordered, dispatched and pending
            // quantities.
            binding.tvProductQty.setText(String.valueOf(dispatchList.getFld_total_qty()));
            binding.tvTotalReturnQty.setText(String.valueOf(dispatchQty));
            binding.tvPendingCaseQty.setText(String.valueOf(calculateDispatchPendingQty(dispatchList.getFld_total_qty(), dispatchQty)));

            binding.btnSalesReturnDetails.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Orders with no dispatch entries get a toast instead of an empty details
                    // screen.
                    if (dispatchList.getDispatch() != null && dispatchList.getDispatch().size() > 0) {
                        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                        FragmentDispatchDetails fragmentDispatchDetails = new FragmentDispatchDetails();
                        // The entries are handed over through getDispatchDetails before the
                        // transaction commits.
                        fragmentDispatchDetails.getDispatchDetails(dispatchList.getDispatch());
                        // Added over this list, so Back returns here with the filter kept.
                        transaction.add(R.id.content_frame, fragmentDispatchDetails, "NewFragmentTag");
                        transaction.addToBackStack(null);
                        transaction.commit();
                    } else {
                        Toast.makeText(context, "Dispatch Details Not Available", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // A null list shows no rows instead of failing.
            return dispatchLists != null ? dispatchLists.size() : 0;
        }

        /**
         * Keeps the row binding so onBindViewHolder reaches its views without lookups.
         */
        public class DispatchOrderWiseHolder extends RecyclerView.ViewHolder {
            ListItemDispatchListBinding binding;

            private DispatchOrderWiseHolder(ListItemDispatchListBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
