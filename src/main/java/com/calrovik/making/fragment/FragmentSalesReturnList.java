/*
 * Shows one user's sales-return history, loaded from a Retrofit endpoint and filtered by an
 * optional from/to date range and an optional status. Setup reads the user id from shared
 * preferences, wires the date fields, the status dropdown and the buttons, and loads the list once
 * if a connection is available. Search and Reset both call getSalesReturnList. That method builds
 * the request from the date strings and from the status id stored as the dropdown's tag, then
 * replaces the RecyclerView's adapter with a new SalesReturnAdapter over the returned rows. Each
 * row can open a detail fragment above this one, which receives that row's detail list, date and
 * number.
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
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calrovik.ClassGlobal;
import com.calrovik.R;
import com.calrovik.making.activity.ActHome;
import com.calrovik.model.BaseRetroResponse;
import com.calrovik.model.OrderListStatus;
import com.calrovik.model.SalesReturn;
import com.calrovik.utils.ClassConnectionDetector;
import com.calrovik.utils.DateTimeUtils;
import com.calrovik.utils.MyRetrofit;
import com.google.android.material.textfield.TextInputEditText;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements DateTimeUtils.SetDateTime and also holds a separate dateSetListener. The
 * DateTimeUtils that init keeps is the second one, which is built with dateSetListener, so the
 * date fields are routed by dateSelectionType.
 */
public class FragmentSalesReturnList extends Fragment implements DateTimeUtils.SetDateTime, View.OnClickListener {
    View rootview;
    Context mContext;
    ClassConnectionDetector cd;
    RecyclerView dispatchRecyclerview;
    TextView tvHeaderText;
    ImageView ivFragmentHeader;
    private Button btnSearch, btnReset;
    TextInputEditText etFromDate, etToDate;
    /**
     * strFromDate and strToDate change only when Search or Reset is pressed. Dates picked without
     * pressing Search are therefore not sent until one of those buttons runs.
     */
    String strUserId,strFromDate = "", strToDate = "", strOrderStatusId = "", strStatus = "",strSalesReturnDate = "",strSalesReturnNo = "";
    View llSearchFilter, llSearchFilterHeader;
    ImageView ivExpandStateArrow;
    private LinearLayout llFilter;
    SalesReturnAdapter salesReturnAdapter;
    /**
     * Each successful response replaces this reference with the result list. The clear() that runs
     * just before also empties the list held by the adapter currently on screen.
     */
    ArrayList<SalesReturn> orderWiseDispatchList=new ArrayList<>();
    /**
     * While false, every getSalesReturnList call shows a non-cancelable progress dialog until its
     * callback dismisses it.
     */
    boolean refreshList = false;

    private DateTimeUtils dateTimeUtils;

    Calendar calendar = Calendar.getInstance();
    Date toDateSelection = null, fromDateSelection = null;
    boolean isFromDate = false;
    /**
     * 1 means the from-date field and 2 means the to-date field. dateClickListener sets it before
     * opening the picker, and dateSetListener reads it when a date comes back.
     */
    private int dateSelectionType = 1;
    int diffInDays;
    long longFromDate;
    AutoCompleteTextView atvStatus;
    ArrayAdapter<String> arrayAdapterCollectionType;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootview = inflater.inflate(R.layout.xml_sales_return_list, container, false);
        ClassGlobal.getAppInfo(getActivity());
        // This context is used for preferences, the connection check, the adapters and most
        // toasts.
        mContext=inflater.getContext();
        cd = new ClassConnectionDetector(mContext);
        init();
        return rootview;
    }

    private void init() {
        // This instance uses the fragment itself as the date callback. The assignment further down
        // replaces it.
        dateTimeUtils = new DateTimeUtils(getActivity(), getActivity(), FragmentSalesReturnList.this);
        ivFragmentHeader = rootview.findViewById(R.id.ivFragmentHeader);
        tvHeaderText = rootview.findViewById(R.id.tvHeaderText);
        tvHeaderText.setText("Sales Return History");
        ivFragmentHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The drawer is a static field on ActHome, so this button only toggles it open or
                // closed.
                if (ActHome.drawer.isDrawerOpen(Gravity.LEFT)) {
                    ActHome.drawer.closeDrawer(Gravity.LEFT);

                } else {
                    ActHome.drawer.openDrawer(Gravity.LEFT);
                }
            }
        });
        atvStatus = rootview.findViewById(R.id.atvStatus);
        initStatusDropdown();
        // A missing user id falls back to "0" and is still sent as userId.
        SharedPreferences sp = mContext.getSharedPreferences("CalroVik", Context.MODE_PRIVATE);
        strUserId = sp.getString("user_id", "0");
        dispatchRecyclerview = rootview.findViewById(R.id.recyclerView);
        // The first load runs before the filter views are looked up. That works because the
        // request reads only atvStatus, the date strings and dispatchRecyclerview, all assigned by
        // now; with no tag and empty strings it asks for every status and date.
        if (cd.isConnectingToInternet()){
            getSalesReturnList("");
        }
        btnSearch = rootview.findViewById(R.id.btnSearch);
        btnReset = rootview.findViewById(R.id.btnReset);
        etFromDate = rootview.findViewById(R.id.etFromDate);
        etToDate = rootview.findViewById(R.id.etToDate);
        llSearchFilterHeader = rootview.findViewById(R.id.llSearchFilterHeader);
        llSearchFilter = rootview.findViewById(R.id.llSearchFilter);
        ivExpandStateArrow = rootview.findViewById(R.id.ivExpandStateArrow);
        llFilter = rootview.findViewById(R.id.llFilter);
        // Replaces the instance built at the start of init, so picked dates now arrive through
        // dateSetListener.
        dateTimeUtils = new DateTimeUtils(getActivity(), dateSetListener);
        initStatusDropdown();

        // Date fields open a date picker instead of the keyboard
        etFromDate.setOnClickListener(dateClickListener);
        etToDate.setOnClickListener(dateClickListener);
        // TYPE_NULL keeps the soft keyboard away, so these fields get text only from the picker or
        // from Reset.
        etFromDate.setInputType(InputType.TYPE_NULL);
        etToDate.setInputType(InputType.TYPE_NULL);

        // The filter panel starts collapsed, with the down arrow showing.
        expandSortFilter(false);

        // Set On Click Listener for search sort header
        llSearchFilterHeader.setOnClickListener(view -> expandSortFilter(llSearchFilter.getVisibility() != View.VISIBLE));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        // The layout manager is attached here, before the asynchronous first load can return and
        // set an adapter.
        dispatchRecyclerview.setLayoutManager(linearLayoutManager);
        strStatus="pending";
        strOrderStatusId="0";
        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                strFromDate = etFromDate.getText().toString().trim();
                strToDate = etToDate.getText().toString().trim();
                // A from date without a to date blocks the search, but a to date alone is allowed.
                // For example, an empty from field and a filled to field send fromDate "" and the
                // typed toDate.
                if ((strFromDate.length()>0) && strToDate.length()==0){
                    Toast.makeText(getActivity(), "Please Enter To Date.!", Toast.LENGTH_SHORT).show();
                    etToDate.requestFocus();
                }else if (cd.isConnectingToInternet()) {
                    getSalesReturnList("");
                }
            }
        });
        // Reset is routed to the fragment's onClick through a method reference. Search keeps its
        // own anonymous listener above.
        btnReset.setOnClickListener(this::onClick);
    }

    /**
     * The arrow follows the visibility actually set: up when the panel is shown, down when it is
     * gone.
     */
    private void expandSortFilter(boolean b) {
        llSearchFilter.setVisibility(b ? View.VISIBLE : View.GONE);
        ivExpandStateArrow.setImageResource(llSearchFilter.getVisibility() == View.VISIBLE ? R.drawable.ic_round_keyboard_arrow_up_24 :
                R.drawable.ic_round_keyboard_arrow_down_24);
    }

    /**
     * Shows the dialog, builds the request map, and enqueues the call. Every callback path
     * dismisses the dialog and either swaps in a fresh adapter or shows a toast.
     */
    private void getSalesReturnList(String state) {
        ProgressDialog progress = new ProgressDialog(getActivity());
        if (!refreshList) {
            progress.setTitle(R.string.app_name);
            progress.setMessage("Wait while loading..!!");
            progress.setCancelable(false);
            progress.show();
        }
        try {
            Map<String, String> map = new HashMap<>();
            // The tag is the Integer status id stored by the dropdown, or -1 after Reset. A null
            // or negative tag sends "" for status; picking a status with id 2 sends "2".
            String statusId = (atvStatus.getTag()!=null && (int) atvStatus.getTag()>=0) ? String.valueOf(atvStatus.getTag()) : "";
            map.put("userId", strUserId);
            map.put("fromDate", strFromDate);
            map.put("toDate", strToDate);
            map.put("status", statusId);
            // enqueue runs the request off the main thread, and Retrofit on Android delivers these
            // callbacks on the main thread, so the views can be touched directly.
            MyRetrofit.getRetrofitAPI().getSalesReturnDetails(map).enqueue(new Callback<BaseRetroResponse<ArrayList<SalesReturn>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<ArrayList<SalesReturn>>> call, Response<BaseRetroResponse<ArrayList<SalesReturn>>> response) {
                    progress.dismiss();
                    try {
                        // The list is cleared before the body is checked, so an unsuccessful or
                        // empty response ends with an empty list on screen.
                        orderWiseDispatchList.clear();
                        if (response.body() != null && response.body().getStatus()) {
                            // A null result makes size() throw; the catch below then dismisses the
                            // dialog and shows the generic error.
                            orderWiseDispatchList = response.body().getResult();

                            if (orderWiseDispatchList.size() > 0) {
                                salesReturnAdapter = new SalesReturnAdapter(orderWiseDispatchList, mContext);
                                dispatchRecyclerview.setAdapter(salesReturnAdapter);
                                salesReturnAdapter.notifyDataSetChanged();
                            } else {
                                // An empty result shows the server's message, or a fallback when
                                // it is null or empty. The new adapter over the empty list then
                                // removes the previous rows.
                                String message = response.body().getMessage() != null && !(response.body().getMessage().isEmpty()) ? response.body().getMessage() : "Something Went Wrong..!";
                                Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                                salesReturnAdapter = new SalesReturnAdapter(orderWiseDispatchList, mContext);
                                dispatchRecyclerview.setAdapter(salesReturnAdapter);
                                salesReturnAdapter.notifyDataSetChanged();
                            }
                        } else {
                            // Reached when the body is null or its status is false. The message
                            // check guards against a null body before reading it.
                            String message = response.body() != null && response.body().getMessage() != null && !(response.body().getMessage().isEmpty()) ? response.body().getMessage() : "Something Went Wrong..!";
                            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                            salesReturnAdapter = new SalesReturnAdapter(orderWiseDispatchList, mContext);
                            dispatchRecyclerview.setAdapter(salesReturnAdapter);
                            salesReturnAdapter.notifyDataSetChanged();
                        }
                    } catch (Exception e) {
                        // Any exception while handling the body ends here, leaving whatever
                        // adapter the RecyclerView last had.
                        progress.dismiss();
                        Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<ArrayList<SalesReturn>>> call, Throwable t) {
                    // On a network failure the list is not cleared and no adapter is set, so the
                    // rows from the last successful load stay visible.
                    progress.dismiss();
                    Toast.makeText(mContext, R.string.error_message, Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            // Catches exceptions thrown while building or enqueuing the request, for example a
            // non-Integer tag failing the cast above.
            progress.dismiss();
            e.printStackTrace();
            Toast.makeText(mContext, R.string.error_message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Only picking an item stores its status id as the view's tag. Typing text without picking
     * leaves the previous tag in place, and getSalesReturnList reads the tag, not the text.
     */
    private void initStatusDropdown() {
        ArrayAdapter<OrderListStatus> arrayAdapter = new ArrayAdapter<>(getActivity(), R.layout.spinners_dropdowns, ClassGlobal.getOrderListStatusForSalesReturnHistory());
        atvStatus.setAdapter(arrayAdapter);
        atvStatus.setOnItemClickListener((adapterView, view, i, l) -> {
            OrderListStatus orderListStatus = arrayAdapter.getItem(i);
            atvStatus.setTag(orderListStatus.getStatusId());
        });
    }

    /**
     * Binds one row per SalesReturn, including the status label, optional cancel reason, delivery
     * date and unit name, plus a button that opens the detail fragment.
     */
    public class SalesReturnAdapter extends RecyclerView.Adapter<FragmentSalesReturnList.SalesReturnAdapter.OrderWiseDispatchClass> {
        ArrayList<SalesReturn> dispatchLists;
        Context context;

        private SalesReturnAdapter(ArrayList<SalesReturn> dispatchLists, Context context) {
            // Keeps the caller's list reference rather than a copy, so clearing
            // orderWiseDispatchList also empties this adapter's data.
            this.dispatchLists = dispatchLists;
            this.context = context;
        }

        @Override
        public FragmentSalesReturnList.SalesReturnAdapter.OrderWiseDispatchClass onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(context)
                    .inflate(R.layout.list_item_sales_return_list,
                            viewGroup, false);
            return new FragmentSalesReturnList.SalesReturnAdapter.OrderWiseDispatchClass(view);
        }

        @Override
        public void onBindViewHolder(final FragmentSalesReturnList.SalesReturnAdapter.OrderWiseDispatchClass holder, int i) {
            final SalesReturn salesReturnList = dispatchLists.get(i);
            holder.tvOrderBy.setText(salesReturnList.getFldOutletName());
            // The raw sales-return date is converted for display by
            // DateTimeUtils.getNormalDateFormat.
            holder.tvOrderDate.setText(DateTimeUtils.getNormalDateFormat(salesReturnList.getFldSalesReturnDate()));
            holder.tvOrderNo.setText(salesReturnList.getFldSalesReturnNo());
            holder.tvProductQty.setText(salesReturnList.getFldTotalQty());
            strSalesReturnDate=salesReturnList.getFldSalesReturnDate();
            strSalesReturnNo=salesReturnList.getFldSalesReturnNo();
            // A null status counts as "0" and shows Pending. Codes 1, 2, 3 and 6 pick the other
            // labels and colors.
            String status = salesReturnList.getFldStatus() == null ? "0" : salesReturnList.getFldStatus();
            if (status.equals("0")) {
                holder.tvOrderStatus.setText("Pending");
                holder.ivStatus.setBackgroundResource(R.drawable.circular_shape_yellow);
            } else if (status.equals("1")) {
                holder.tvOrderStatus.setText("Approved");
                holder.ivStatus.setBackgroundResource(R.drawable.circular_shape_blue);
            } else if (status.equals("2")) {
                holder.tvOrderStatus.setText("Dispatch");
                holder.ivStatus.setBackgroundResource(R.drawable.circular_shape_green);
            } else if (status.equals("3")) {
                holder.tvOrderStatus.setText("Cancelled");
                holder.ivStatus.setBackgroundResource(R.drawable.circular_shape_red);
            } else if (status.equals("6")) {
                holder.tvOrderStatus.setText("In Process");
                holder.ivStatus.setBackgroundResource(R.drawable.circular_shape_brown);
            }
            // The cancel-reason block is shown only for code "3". The reason text is set on every
            // bind, so recycled rows always carry their own reason.
            holder.llCancelReason.setVisibility(status.equals("3")? View.VISIBLE : View.GONE);
            holder.tvReason.setText(salesReturnList.getFldCancelReason());
            // The all-zero date hides the row. Any other value must parse as yyyy-MM-dd; it is
            // shown as dd-MM-yyyy, and a parse failure is rethrown unchecked out of
            // onBindViewHolder.
            if (salesReturnList.getFld_delivery_within_date().equals("0000-00-00")){
                holder.llDeliveryWithinDate.setVisibility(View.GONE);
            }else {
                String inputDateString = salesReturnList.getFld_delivery_within_date();
                SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
                SimpleDateFormat outputFormat = new SimpleDateFormat("dd-MM-yyyy");

                Date date = null;
                try {
                    date = inputFormat.parse(inputDateString);
                } catch (ParseException e) {
                    throw new RuntimeException(e);
                }
                String formattedDate = outputFormat.format(date);
                System.out.println(formattedDate); // Output in "dd-MM-yyyy" format
                holder.llDeliveryWithinDate.setVisibility(View.VISIBLE);
                holder.tvDeliveryWithinDate.setText(formattedDate);
            }

            // An empty unit name hides the unit row. The comparison is called on the getter's
            // value, so that value must be non-null.
            if (salesReturnList.getFld_unit_name().equals("")){
                holder.llUnitName.setVisibility(View.GONE);
            }else{
                holder.llUnitName.setVisibility(View.VISIBLE);
                holder.tvUnitName.setText(salesReturnList.getFld_unit_name());
            }

            holder.btnSalesReturnDetails.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The detail screen opens only when the row has at least one detail entry;
                    // otherwise a toast explains that none are available.
                    if (salesReturnList.getSalesReturnDetails().size()>0){
                        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                        FragmentTransaction transaction = fragmentManager.beginTransaction();
                        Fragment newFragment = new FragmentSalesReturnListDetails();
                        ((FragmentSalesReturnListDetails) newFragment).getSalesReturnDetails(salesReturnList.getSalesReturnDetails(),salesReturnList.getFldSalesReturnDate(),salesReturnList.getFldSalesReturnNo());
                        // add, not replace, keeps this list fragment under the new one. With the
                        // back-stack entry, pressing Back pops the detail fragment and shows this
                        // list again.
                        transaction.add(R.id.content_frame, newFragment, "NewFragmentTag");
                        transaction.addToBackStack(null);
                        transaction.commit();
                    }else {
                        Toast.makeText(context, "Sales Return Details Not Available", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // Returns 0 when no list was given, so an adapter built over null still renders as
            // empty.
            return dispatchLists != null ? dispatchLists.size() : 0;
        }

        private class OrderWiseDispatchClass extends RecyclerView.ViewHolder {
            TextView btnSalesReturnDetails, tvOrderDate, tvOrderNo, tvProductQty, tvTotalAmount, tvOrderBy, tvDispatchQty, tvPendingCaseQty, tvOrderStatus,tvReason;
            ImageView ivStatus;
            View llCancelReason;
            LinearLayout llDeliveryWithinDate, llUnitName;
            TextView tvDeliveryWithinDate, tvUnitName;


            private OrderWiseDispatchClass(View itemview) {
                super(itemview);
                llCancelReason = itemview.findViewById(R.id.llCancelReason);
                llDeliveryWithinDate = itemview.findViewById(R.id.llDeliveryWithinDate);
                llUnitName = itemview.findViewById(R.id.llUnitName);
                btnSalesReturnDetails = itemview.findViewById(R.id.btnSalesReturnDetails);
                tvOrderDate = itemview.findViewById(R.id.tvOrderDate);
                tvOrderNo = itemview.findViewById(R.id.tvOrderNo);
                // Field names don't match the view ids here: tvProductQty holds
                // R.id.tvTotalReturnQty, and tvDispatchQty below holds R.id.tvProductQty.
                tvProductQty = itemview.findViewById(R.id.tvTotalReturnQty);
                tvTotalAmount = itemview.findViewById(R.id.tvTotalAmount);
                tvOrderBy = itemview.findViewById(R.id.tvOrderBy);
                tvDispatchQty = itemview.findViewById(R.id.tvProductQty);
                tvPendingCaseQty = itemview.findViewById(R.id.tvPendingCaseQty);
                tvOrderStatus = itemview.findViewById(R.id.tvOrderStatus);
                ivStatus=itemview.findViewById(R.id.ivStatus);
                tvReason = itemview.findViewById(R.id.tvReason);
                tvDeliveryWithinDate = itemview.findViewById(R.id.tvDeliveryWithinDate);
                tvUnitName = itemview.findViewById(R.id.tvUnitName);
            }
        }
    }

    /**
     * Opens the picker in dd-MM-yyyy format with today as the initial date. The to-date picker
     * gets the from-date text as its second argument, where the from-date picker gets null.
     */
    private final View.OnClickListener dateClickListener = view -> {
        String fromDate = etFromDate.getText().toString().isEmpty() ? DateTimeUtils.getCurrentDate("dd-MM-yyyy")
                : DateTimeUtils.getCurrentDate("dd-MM-yyyy");
        if (view.getId() == R.id.etFromDate) {
            dateSelectionType = 1;
            dateTimeUtils.openDatePicker("dd-MM-yyyy", null, fromDate);
        } else if (view.getId() == R.id.etToDate) {
            dateSelectionType = 2;
            dateTimeUtils.openDatePicker("dd-MM-yyyy", etFromDate.getText().toString(), DateTimeUtils.getCurrentDate("dd-MM-yyyy"));
        }
    };

    /**
     * Writes the picked date into whichever field dateSelectionType names. Time callbacks are
     * ignored.
     */
    private final DateTimeUtils.SetDateTime dateSetListener = new DateTimeUtils.SetDateTime() {
        @Override
        public void setDate(String date) {
            if (dateSelectionType == 1) {
                etFromDate.setText(date);
            } else {
                etToDate.setText(date);
            }
        }

        @Override
        public void setTime(String time) {
        }
    };

    /**
     * Callback for the fragment itself as SetDateTime. It fills the from field only while
     * isFromDate is true, and the to field otherwise.
     */
    @Override
    public void setDate(String date) {
        if (isFromDate)
            etFromDate.setText(date);
        else
            etToDate.setText(date);

    }

    @Override
    public void setTime(String time) {

    }

    /**
     * Reset sets the status tag to -1 so the next request sends an empty status. It also clears
     * both date fields and strings, hides the keyboard, collapses the filter and reloads at once.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnReset:
                atvStatus.clearListSelection();
                atvStatus.getText().clear();
                atvStatus.setTag(-1);
                etFromDate.getText().clear();
                etToDate.getText().clear();
                strFromDate = "";
                strToDate = "";
                ClassGlobal.hideKeyboard(getActivity());
                expandSortFilter(false);
                getSalesReturnList("");
                break;
            case R.id.btnSearch:
                ClassGlobal.hideKeyboard(getActivity());
                expandSortFilter(false);
                break;

        }
    }

    @Override
    public void onResume() {
        // The ClassGlobal resume hook runs before the superclass's onResume, just as the pause
        // hook below runs before onPause.
        ClassGlobal.getOnResumeBackground(getActivity());
        super.onResume();
    }

    @Override
    public void onPause() {
        ClassGlobal.getOnPouseBackground();
        super.onPause();
    }
}
