/*
 * Shows a distributor's dispatch history as a scrollable list, filtered by an optional date range
 * and by an order status picked from a spinner. onCreateView inflates the layout and calls init,
 * which wires the header, date fields, spinner and search button, then loads the list once if a
 * network connection is available. getDispatchList sends the user id, dates and status id to the
 * server through Retrofit and, when the reply arrives, builds a new inner adapter over the
 * returned orders. The date picker reports back through setDate, which uses the isFromDate flag to
 * choose which field receives the text. The adapter sums each order's dispatch quantities to show
 * dispatched and pending counts, and opens a detail fragment for an order's dispatches.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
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
 * Implements DateTimeUtils.SetDateTime so the DateTimeUtils created in init can hand picked dates
 * back to this fragment.
 */
public class FragmentDistributorDispatchDetails extends Fragment implements DateTimeUtils.SetDateTime {

    View rootview;
    ImageView ivFragmentHeader;
    TextView tvHeaderText;
    Context mContext;
    RecyclerView dispatchRecyclerview;
    /**
     * Each successful response replaces this list with the server's result list instead of
     * refilling it, and each adapter keeps whichever list was current when it was built.
     */
    ArrayList<OrderWiseDispatch> orderWiseDispatchList = new ArrayList<>();
    ClassConnectionDetector connectionDetector;
    OrdewrWiseDispatchAdapter orderWiseDispatchAdapter;
    String strUserId;
    /**
     * While false, getDispatchList shows a blocking progress dialog for the duration of the
     * request.
     */
    boolean refreshList = false;
    LinearLayout llFroDetailSearch;
    private DateTimeUtils dateTimeUtils;
    /**
     * Set by whichever date field was tapped last; setDate reads it to decide where the picked
     * date goes.
     */
    boolean isFromDate = false;
    private EditText etFromDate, etToDate;
    private Spinner spStatusType;
    private Button btnSearch;
    /**
     * Request filters. The dates are copied from the fields only when Search is tapped, so the
     * first automatic load sends them empty. strOrderStatusId starts at "2" to match the
     * preselected spinner entry.
     */
    String strFromDate = "", strToDate = "", strOrderStatusId = "", strStatus = "", strSalesReturnDate = "", strSalesReturnNo = "";
    ArrayAdapter<String> arrayAdapterCollectionType;

    public FragmentDistributorDispatchDetails() {

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootview = inflater.inflate(R.layout.fragment_distributor_dispatch_details, container, false);
        ClassGlobal.getAppInfo(getActivity());

        // mContext comes from the inflater and is used for preferences, the connection check,
        // toasts and the adapters.
        mContext = inflater.getContext();
        connectionDetector = new ClassConnectionDetector(mContext);
        init();
        return rootview;
    }

    private void init() {
        ivFragmentHeader = rootview.findViewById(R.id.ivFragmentHeader);
        tvHeaderText = rootview.findViewById(R.id.tvHeaderText);
        tvHeaderText.setText("Dispatch History");

        // Toggles the navigation drawer held statically by ActHome, so ActHome must have set that
        // drawer before this header is tapped.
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

        // Reads the logged-in user id from the app's private preferences; "0" is sent when none
        // was stored.
        SharedPreferences sharedPreferences = mContext.getSharedPreferences("CalroVik", Context.MODE_PRIVATE);
        strUserId = sharedPreferences.getString("user_id", "0");

        dispatchRecyclerview = rootview.findViewById(R.id.recyclerView);

        etFromDate = rootview.findViewById(R.id.etFromDate);
        etToDate = rootview.findViewById(R.id.etToDate);
        spStatusType = rootview.findViewById(R.id.spStatusType);
        btnSearch = rootview.findViewById(R.id.btnSearch);
        llFroDetailSearch = rootview.findViewById(R.id.llFroDetailSearch);
        // TYPE_NULL keeps the soft keyboard from opening, so dates are entered only through the
        // picker launched on click.
        etFromDate.setInputType(InputType.TYPE_NULL);
        etToDate.setInputType(InputType.TYPE_NULL);
        dateTimeUtils = new DateTimeUtils(getActivity(), getActivity(), this);

        // Entries are added in order, so position 0 is "Partial Dispatch" and position 1 is
        // "Dispatch".
        arrayAdapterCollectionType = new ArrayAdapter<String>(getActivity(), R.layout.spinner_dropdown);
        arrayAdapterCollectionType.setDropDownViewResource(R.layout.spinner_dropdown);
        arrayAdapterCollectionType.addAll(new String[]{"Partial Dispatch"});
        arrayAdapterCollectionType.addAll(new String[]{"Dispatch"});

        spStatusType.setAdapter(arrayAdapterCollectionType);
        // Setting the selection, status text and id together here keeps the first request
        // consistent with what the spinner shows.
        spStatusType.setSelection(0);
        strStatus ="Partial Dispatch";
        strOrderStatusId="2";
        spStatusType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Map the selected status text to the order status id expected by the server
                strStatus = spStatusType.getSelectedItem().toString();
                // matches is a regular-expression test, but these plain texts contain no special
                // characters, so each works as a whole-string equality check. For example,
                // choosing "Dispatch" sets the id to "5"; any text not listed sends an empty id.
                if (strStatus.matches("Pending")) {
                    strOrderStatusId = "0";
                } else if (strStatus.matches("Approve")) {
                    strOrderStatusId = "1";
                } else if (strStatus.matches("Partial Dispatch")) {
                    strOrderStatusId = "2";
                } else if (strStatus.matches("Cancelled")) {
                    strOrderStatusId = "3";
                } else if (strStatus.matches("Dispatch")) {
                    strOrderStatusId = "5";
                } else {
                    strOrderStatusId = "";
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        etFromDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Launches the picker with the dd-MM-yyyy format and today's date; isFromDate is
                // set so that setDate writes the chosen value into the From field.
                dateTimeUtils.getDate("dd-MM-yyyy", null, DateTimeUtils.getCurrentDate("dd-MM-yyyy"));
                isFromDate = true;
            }
        });
        etToDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The To picker needs a From date and passes it to getDate along with today's
                // date; with no From date only a prompt is shown.
                if (!etFromDate.getText().toString().trim().isEmpty()) {
                    try {
                        dateTimeUtils.getDate("dd-MM-yyyy", etFromDate.getText().toString().trim(), DateTimeUtils.getCurrentDate("dd-MM-yyyy"));
                        isFromDate = false;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(getActivity(), "Please Enter From Date.!", Toast.LENGTH_SHORT).show();
                }
            }
        });

        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                strFromDate = etFromDate.getText().toString().trim();
                strToDate = etToDate.getText().toString().trim();
                // A From date without a To date blocks the search and moves focus to the To field;
                // with both empty the request goes out with no date range. Without a connection
                // the tap does nothing and shows no message.
                if (strFromDate.length() > 0 && strToDate.length() == 0) {
                    Toast.makeText(getActivity(), "Please Enter To Date.!", Toast.LENGTH_SHORT).show();
                    etToDate.requestFocus();
                } else {
                    if (connectionDetector.isConnectingToInternet()) {
                        getDispatchList();
                    }
                }
            }
        });

        // Initial load when the view is created, using the default status and empty dates.
        if (connectionDetector.isConnectingToInternet()) {
            getDispatchList();
        }
    }

    private void getDispatchList() {
        // The dialog is created even when it is not shown, so every path below can call dismiss on
        // it.
        ProgressDialog dialog = new ProgressDialog(getActivity());
        if (!refreshList) {
            dialog.setTitle(R.string.app_name);
            dialog.setMessage("Wait while loading..!!");
            dialog.setCancelable(false);
            dialog.show();
        }

        try {
            // Unset dates are sent as empty strings, never null, because the fields are copied
            // from trimmed text.
            Map<String, String> mapDispatch = new HashMap<>();
            mapDispatch.put("userId", strUserId);
            mapDispatch.put("fromDate", strFromDate);
            mapDispatch.put("toDate", strToDate);
            mapDispatch.put("orderStatusId", strOrderStatusId);

            // enqueue runs the call in the background and delivers onResponse or onFailure on the
            // main thread; both dismiss the dialog first.
            MyRetrofit.getRetrofitAPI().getDispatchDetails(mapDispatch).enqueue(new Callback<BaseRetroResponse<ArrayList<OrderWiseDispatch>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<ArrayList<OrderWiseDispatch>>> call, Response<BaseRetroResponse<ArrayList<OrderWiseDispatch>>> response) {
                    dialog.dismiss();
                    // The fragment may have been detached while the request was in flight, so the
                    // response is dropped rather than touching its views.
                    if (getActivity() == null) {
                        return;
                    }
                    try {
                        // Clearing first means the no-record branches below build their adapter
                        // over an empty list, so earlier rows disappear from the screen.
                        orderWiseDispatchList.clear();
                        // A missing body and a false status are handled the same way, as no
                        // records.
                        if (response.body() != null && response.body().getStatus()) {
                            // A null result makes the size check throw, which lands in the catch
                            // below with the generic error message.
                            orderWiseDispatchList = response.body().getResult();
                            if (orderWiseDispatchList.size() > 0) {
                                // A new adapter and layout manager are set on every successful
                                // load, so the RecyclerView shows exactly the latest list.
                                orderWiseDispatchAdapter = new OrdewrWiseDispatchAdapter(orderWiseDispatchList, mContext);
                                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                                dispatchRecyclerview.setLayoutManager(linearLayoutManager);
                                dispatchRecyclerview.setAdapter(orderWiseDispatchAdapter);
                                orderWiseDispatchAdapter.notifyDataSetChanged();
                            } else {
                                Toast.makeText(getActivity(), "Record Not Found.!", Toast.LENGTH_SHORT).show();
                                // The empty list still gets an adapter, which clears rows left
                                // from an earlier search.
                                orderWiseDispatchAdapter = new OrdewrWiseDispatchAdapter(orderWiseDispatchList, mContext);
                                dispatchRecyclerview.setAdapter(orderWiseDispatchAdapter);
                                orderWiseDispatchAdapter.notifyDataSetChanged();
                            }
                        } else {
                            Toast.makeText(getActivity(), "Record Not Found.!", Toast.LENGTH_SHORT).show();
                            orderWiseDispatchAdapter = new OrdewrWiseDispatchAdapter(orderWiseDispatchList, mContext);
                            dispatchRecyclerview.setAdapter(orderWiseDispatchAdapter);
                            orderWiseDispatchAdapter.notifyDataSetChanged();
                        }

                    } catch (Exception e) {
                        dialog.dismiss();
                        Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<ArrayList<OrderWiseDispatch>>> call, Throwable t) {
                    // Network or parsing failures only dismiss the dialog and show the generic
                    // error; the list on screen is left as it was.
                    dialog.dismiss();
                    Toast.makeText(mContext, R.string.error_message, Toast.LENGTH_SHORT).show();
                }
            });

        } catch (Exception e) {
            // Catches exceptions thrown while building or enqueuing the request, before any
            // callback could run.
            dialog.dismiss();
            e.printStackTrace();
            Toast.makeText(mContext, R.string.error_message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void setDate(String date) {
        // Routes the picked text by the flag set in the field click handlers: after tapping To
        // Date, the pick lands in etToDate.
        if (isFromDate) {
            etFromDate.setText(date);
        } else {
            etToDate.setText(date);

        }
    }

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
     * Pending quantity is ordered minus dispatched; for example, 100 ordered with 40 dispatched
     * gives 60. There is no clamping, so a dispatched total above the ordered total shows as a
     * negative number.
     */
    private int calculateDispatchPendingQty(int fld_total_qty, int fld_total_dispatch_qty) {
        int qty = fld_total_qty - fld_total_dispatch_qty;
        return qty;
    }


    /**
     * Binds one row per order from the list given at construction; there is no method to swap that
     * list later, so getDispatchList builds a new adapter instead.
     */
    public class OrdewrWiseDispatchAdapter extends RecyclerView.Adapter<OrdewrWiseDispatchAdapter.OrderWiseDispatchClass> {

        ArrayList<OrderWiseDispatch> dispatchLists;
        Context context;

        private OrdewrWiseDispatchAdapter(ArrayList<OrderWiseDispatch> dispatchLists, Context context) {
            this.dispatchLists = dispatchLists;
            this.context = context;
        }

        @Override
        public OrdewrWiseDispatchAdapter.OrderWiseDispatchClass onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view;
            view = LayoutInflater.from(context).inflate(R.layout.list_item_dispatch_list_details, parent, false);
            return new OrderWiseDispatchClass(view);
        }

        @Override
        public void onBindViewHolder(final OrdewrWiseDispatchAdapter.OrderWiseDispatchClass holder, final int position) {
            // position indexes the list this adapter was built with.
            final OrderWiseDispatch dispatchList = dispatchLists.get(position);

            holder.tvOrderBy.setText(dispatchList.getFld_outlet_name());
            holder.tvOrderDate.setText(dispatchList.getFld_order_date());
            holder.tvOrderNo.setText(dispatchList.getFld_order_no());
            holder.tvProductQtyKg.setText(dispatchList.getTotal_qty_kg());

            // A missing status is shown as pending
            String status = "0";
            if (dispatchList.getFld_status() != null) {
                status = dispatchList.getFld_status();
            }

            // Status codes match the ids the spinner sends: 0 pending, 1 approved, 2 partial
            // dispatch, 3 cancelled and 5 dispatch, each with its own coloured dot.
            if (status.equals("0")) {
                holder.tvOrderStatus.setText("Pending");
                holder.ivStatus.setBackgroundResource(R.drawable.circular_shape_yellow);
            } else if (status.equals("1")) {
                holder.tvOrderStatus.setText("Approved");
                holder.ivStatus.setBackgroundResource(R.drawable.circular_shape_green);
            } else if (status.equals("2")) {
                holder.tvOrderStatus.setText("Partial Dispatch");
                holder.ivStatus.setBackgroundResource(R.drawable.circular_shape_brown);
            } else if (status.equals("3")) {
                holder.tvOrderStatus.setText("Cancelled");
                holder.ivStatus.setBackgroundResource(R.drawable.circular_shape_red);
            } else if (status.equals("5")) {
                holder.tvOrderStatus.setText("Dispatch");
                holder.ivStatus.setBackgroundResource(R.drawable.circular_shape_blue);
            }

            holder.tvProductQty.setText(String.valueOf(dispatchList.getFld_total_qty()));
            // Sums the quantity of every dispatch record of the order; for example, dispatches of
            // 30 and 20 give 50, and with a total of 80 the pending count shown is 30. getDispatch
            // must not return null, since size() is called on it directly.
            int dispatchQty = 0;
            if (dispatchList.getDispatch().size() > 0) {
                for (int i = 0; i < dispatchList.getDispatch().size(); i++) {
                    dispatchQty = dispatchQty + dispatchList.getDispatch().get(i).getFld_total_dispatch_qty();
                }
            }

            // Clickability and focus follow the summed dispatch quantity: zero turns them off, and
            // any other total turns them on.
            for (int i = position; i < dispatchLists.size(); i++) {
                if (dispatchQty == 0) {
                    holder.btnDispatchDetails.setClickable(false);
                    holder.btnDispatchDetails.setFocusable(false);
                } else {
                    holder.btnDispatchDetails.setClickable(true);
                    holder.btnDispatchDetails.setFocusable(true);
                    holder.btnDispatchDetails.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (dispatchList != null && dispatchList.getDispatch().size() > 0) {
                                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                                FragmentDispatchDetails fragmentDispatchDetails = new FragmentDispatchDetails();
                                fragmentDispatchDetails.getDispatchDetails(dispatchList.getDispatch());
                                // add keeps this list fragment beneath the details fragment, and
                                // addToBackStack lets Back remove the details and return here. The
                                // order's dispatch records are handed to the new fragment before
                                // commit.
                                transaction.add(R.id.content_frame, fragmentDispatchDetails, "NewFragmentTag");
                                transaction.addToBackStack(null);
                                transaction.commit();
                            } else {
                                Toast.makeText(context, "Dispatch Details Not Available", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }
            }

            int pendingQty = calculateDispatchPendingQty(dispatchList.getFld_total_qty(), dispatchQty);
            holder.tvPendingCaseQty.setText(String.valueOf(pendingQty));
            holder.tvDispatchQty.setText(String.valueOf(dispatchQty));
            // Set last, this handler is the one a tap runs. It opens the details whenever the
            // order has dispatch records and otherwise shows a toast.
            holder.btnDispatchDetails.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dispatchList.getDispatch().size() > 0) {
                        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                        FragmentDispatchDetails fragmentDispatchDetails = new FragmentDispatchDetails();
                        fragmentDispatchDetails.getDispatchDetails(dispatchList.getDispatch());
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
            // A null list is reported as zero rows.
            return dispatchLists != null ? dispatchLists.size() : 0;
        }

        /**
         * Holds the row's views, looked up once per inflated row; tvOrderBy is bound to the
         * tvOrderFor view.
         */
        private class OrderWiseDispatchClass extends RecyclerView.ViewHolder {

            TextView tvLrNo, tvProductQty, tvOrderDate, tvTotalAmount, tvOrderNo,
                    tvTransportName, tvDispatchMode,
                    tvTransportDate, tvOrderBy, btnDispatchDetails, tvDispatchQty, tvProductQtyKg;
            ImageView ivStatus;
            TextView tvOrderStatus, tvPendingCaseQty;

            private OrderWiseDispatchClass(@NonNull View itemView) {
                super(itemView);
                btnDispatchDetails = itemView.findViewById(R.id.btnDispatchDetails);
                tvOrderDate = itemView.findViewById(R.id.tvOrderDate);
                tvOrderNo = itemView.findViewById(R.id.tvOrderNo);
                tvProductQty = itemView.findViewById(R.id.tvProductQty);
                tvTotalAmount = itemView.findViewById(R.id.tvTotalAmount);
                tvOrderBy = itemView.findViewById(R.id.tvOrderFor);
                tvDispatchQty = itemView.findViewById(R.id.tvDispatchQty);
                ivStatus = itemView.findViewById(R.id.ivStatus);
                tvOrderStatus = itemView.findViewById(R.id.tvOrderStatus);
                tvPendingCaseQty = itemView.findViewById(R.id.tvPendingCaseQty);
                tvProductQtyKg = itemView.findViewById(R.id.tvProductQtyKg);
            }
        }
    }
}
