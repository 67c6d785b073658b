/*
 * Shows a distributor's order history in a list fetched from a remote API, with a collapsible
 * filter panel for status, date range and free-text search, and lets the user open an order's
 * details or file a complaint against it. getOrderList is the single fetch path: it reads whatever
 * the filter widgets hold at that moment, builds the request map and, on reply, rebuilds the
 * RecyclerView adapter. It runs once on view creation when online, from the Search and Reset
 * buttons, and from a debounced text watcher on the search box. The status filter keeps its
 * selected id in the dropdown's view tag, and the two date fields share one picker whose target is
 * chosen by dateSelectionType. The complaint flow keeps its dialog in the alertDialog field so
 * later callbacks can close it.
 */
package com.calrovik.making.fragment;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calrovik.ClassGlobal;
import com.calrovik.R;
import com.calrovik.making.activity.ActHome;
import com.calrovik.making.adapter.OrderAdapter;
import com.calrovik.model.BaseRetroResponse;
import com.calrovik.model.OrderList;
import com.calrovik.model.OrderListStatus;
import com.calrovik.utils.ClassConnectionDetector;
import com.calrovik.utils.DateTimeUtils;
import com.calrovik.utils.MyRetrofit;
import com.google.android.material.textfield.TextInputEditText;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves as the adapter's item callback for details and complaints, and as the click listener for
 * the Reset and Search buttons.
 */
public class FragmentDistributorOrderHistory extends Fragment implements OrderAdapter.OnOrderIteMClickListener, View.OnClickListener {
    private Context mContext;
    private View rootview;
    private ClassConnectionDetector cd;
    /**
     * Backing list for the adapter; replaced by the server's list on each non-empty successful
     * fetch.
     */
    private ArrayList<OrderList> orderLists = new ArrayList<>();
    private OrderAdapter orderAdapter;
    private RecyclerView orderRecyclerview;
    private SharedPreferences preferences;
    private String strUserId, loginType;
    /**
     * Complaint dialog currently shown; assigned in orderComplaint, dismissed by its close button
     * and passed to submitComplaint.
     */
    private AlertDialog alertDialog = null;
    private View llSearchFilterHeader, llSearchFilter;
    ImageView ivExpandStateArrow;
    TextInputEditText etFromDate, etToDate, etSearch;
    Button btnReset, btnSearch;
    private DateTimeUtils dateTimeUtils;
    AutoCompleteTextView atvStatus;
    boolean isFromDate = false;
    /**
     * Latest debounce timer from the search watcher, kept here so onDestroyView can cancel a
     * pending reload.
     */
    private Timer searchTimer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootview = inflater.inflate(R.layout.fragment_distributor_order_history_approve_and_cancel, container, false);
        ClassGlobal.getAppInfo(getActivity());
        mContext = inflater.getContext();
        cd = new ClassConnectionDetector(mContext);
        init();
        return rootview;
    }

    @Override
    public void onDestroyView() {
        // Cancels any scheduled search reload so it does not fire after this view is gone.
        if (searchTimer != null) {
            searchTimer.cancel();
        }
        super.onDestroyView();
    }

    private void init() {
        ImageView ibHeader = rootview.findViewById(R.id.ivFragmentHeader);
        llSearchFilterHeader = rootview.findViewById(R.id.llSearchFilterHeader);
        llSearchFilter = rootview.findViewById(R.id.llSearchFilter);
        ivExpandStateArrow = rootview.findViewById(R.id.ivExpandStateArrow);
        etFromDate = rootview.findViewById(R.id.etFromDate);
        etToDate = rootview.findViewById(R.id.etToDate);
        etSearch = rootview.findViewById(R.id.etSearch);
        atvStatus = rootview.findViewById(R.id.atvStatus);
        btnReset = rootview.findViewById(R.id.btnReset);
        btnSearch = rootview.findViewById(R.id.btnSearch);

        // The filter panel starts collapsed; a header click flips it by checking its current
        // visibility.
        expandSortFilter(false);
        llSearchFilterHeader.setOnClickListener(v -> {
            expandSortFilter(!(llSearchFilter.getVisibility() == View.VISIBLE));
        });
        // One date listener serves both date fields; dateSelectionType decides which field
        // receives the picked date.
        dateTimeUtils = new DateTimeUtils(getActivity(), dateSetListener);
        initStatusDropdown();
        etFromDate.setOnClickListener(dateClickListener);
        etToDate.setOnClickListener(dateClickListener);
        btnReset.setOnClickListener(this);
        btnSearch.setOnClickListener(this);
        etSearch.addTextChangedListener(new TextWatcher() {
            // Milliseconds between the last keystroke and the reload.
            private final long DELAY = 500;
            // The first timer is also stored in searchTimer, so it can be cancelled even before
            // any typing.
            private Timer timer = searchTimer = new Timer();

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    final String search = etSearch.getText().toString().trim();
                    // Cancelling the previous timer drops its pending task, so with keystrokes 100
                    // ms apart only the last one survives to run 500 ms later, giving one fetch
                    // per pause in typing.
                    timer.cancel();
                    timer = new Timer();
                    searchTimer = timer;
                    // Debounce: reload the list only after typing pauses
                    timer.schedule(
                            new TimerTask() {
                                @Override
                                public void run() {
                                    try {
                                        // Timer tasks run on a background thread, so the fetch,
                                        // which shows a dialog and touches views, is posted to the
                                        // UI thread.
                                        getActivity().runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                // Only searches of three or more characters reload:
                                                // "ab" does nothing, "abc" fetches. Shorter text,
                                                // including cleared text, triggers nothing here,
                                                // which is why Reset calls getOrderList itself.
                                                if (search.length() > 2) {
                                                    getOrderList();
                                                }
                                            }
                                        });
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            },
                            DELAY
                    );
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        TextView tvHeaderText = rootview.findViewById(R.id.tvHeaderText);
        tvHeaderText.setText("Distributor History");
        ibHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The header icon toggles the home activity's shared navigation drawer.
                if (ActHome.drawer.isDrawerOpen(Gravity.LEFT)) {
                    ActHome.drawer.closeDrawer(Gravity.LEFT);
                } else {
                    ActHome.drawer.openDrawer(Gravity.LEFT);
                }
            }
        });
        preferences = mContext.getSharedPreferences("CalroVik", Context.MODE_PRIVATE);
        // The logged-in id falls back to "0" when none is stored; it is sent as distributorId on
        // every fetch.
        strUserId = preferences.getString("user_id", "0");
        loginType = preferences.getString("loginType", "");
        orderRecyclerview = rootview.findViewById(R.id.recyclerView);
        // Only this first load checks for a connection; later fetches from the buttons and the
        // search box do not.
        if (cd.isConnectingToInternet()) {
            getOrderList();
        }

    }

    private void initStatusDropdown() {
        // Dropdown entries come from ClassGlobal's status list, and the ArrayAdapter shows each
        // entry's toString text.
        ArrayAdapter<OrderListStatus> adapter = new ArrayAdapter<>(getActivity(), R.layout.spinners_dropdowns, ClassGlobal.getOrderListStatus());
        atvStatus.setAdapter(adapter);
        atvStatus.setOnItemClickListener((parent, view, position, id) -> {
            OrderListStatus itemSelected = adapter.getItem(position);
            // The selected status id goes into the view tag rather than the text, so getOrderList
            // can read an id; the fetch casts this tag to Integer.
            atvStatus.setTag(itemSelected.getStatusId());
        });
    }

    private void expandSortFilter(boolean aExpand) {
        llSearchFilter.setVisibility(aExpand ? View.VISIBLE : View.GONE);
        // The arrow follows the visibility just applied: up when the panel is open, down when it
        // is closed.
        ivExpandStateArrow.setImageResource(llSearchFilter.getVisibility() == View.VISIBLE ? R.drawable.ic_round_keyboard_arrow_up_24 : R.drawable.ic_round_keyboard_arrow_down_24);
    }

    public void getOrderList() {
        final ProgressDialog progressDialog;
        // A blocking, non-cancelable progress dialog covers the request; every exit path below
        // dismisses it.
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setTitle(R.string.app_name);
        progressDialog.setMessage("Wait while loading..!!");
        progressDialog.setCancelable(false);
        progressDialog.show();
        try {
            Map<String, String> params = new HashMap<>();
            params.put("distributorId", strUserId);
            params.put("orderType", "Distributor");
            String fromDate = null, toDate = null;
            // A null or negative tag means no status filter. For example, tag 3 yields "3" and
            // adds status=3, while after Reset the tag is -1, which yields "" and no status key at
            // all.
            String status = (atvStatus.getTag() != null && (Integer) atvStatus.getTag() >= 0 ? String.valueOf(atvStatus.getTag()) : "");
            fromDate = etFromDate.getText().toString();
            toDate = etToDate.getText().toString();
            // Optional filters are added only when non-empty, so the server sees only the keys the
            // user set; distributorId and orderType are always present.
            if (!status.isEmpty())
                params.put("status", status);
            if (!fromDate.isEmpty()) {
                params.put("fromDate", fromDate);
            }
            if (!toDate.isEmpty()) {
                params.put("toDate", toDate);
            }
            if (!etSearch.getText().toString().trim().isEmpty()) {
                params.put("searchText", etSearch.getText().toString().trim());
            }

            // The call is enqueued asynchronously, and Retrofit on Android delivers its callbacks
            // on the main thread, so views can be updated directly in them.
            MyRetrofit.getRetrofitAPI().getOrderList(params).enqueue(new Callback<BaseRetroResponse<ArrayList<OrderList>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<ArrayList<OrderList>>> call, Response<BaseRetroResponse<ArrayList<OrderList>>> response) {
                    progressDialog.dismiss();
                    try {
                        orderLists.clear();
                        if (response.body() != null && response.body().getStatus()) {
                            // The server's list replaces the field, and a fresh adapter and layout
                            // manager are attached, so each non-empty result rebuilds the list
                            // view from scratch.
                            orderLists = response.body().getResult();
                            if (orderLists.size() > 0) {
                                orderAdapter = new OrderAdapter(orderLists, mContext, FragmentDistributorOrderHistory.this);

                                LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(getActivity());

                                orderRecyclerview.setLayoutManager(linearLayoutManager2);
                                orderRecyclerview.setAdapter(orderAdapter);
                                orderAdapter.notifyDataSetChanged();
                            } else {
                                Toast.makeText(getActivity(), "No Orders found.!", Toast.LENGTH_SHORT).show();
                                orderLists.clear();
                                // Only an adapter created by an earlier non-empty result is
                                // notified; before that there is nothing to refresh.
                                if (orderAdapter != null) orderAdapter.notifyDataSetChanged();
                            }

                        } else {
                            // The same handling applies when the body is missing or its status
                            // flag is false.
                            Toast.makeText(getActivity(), "No Orders found.!", Toast.LENGTH_SHORT).show();
                            orderLists.clear();
                            if (orderAdapter != null) orderAdapter.notifyDataSetChanged();

                        }
                    } catch (Exception e) {
                        progressDialog.dismiss();
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<ArrayList<OrderList>>> call, Throwable t) {
                    progressDialog.dismiss();
                    // On a network or conversion failure only a generic error toast appears, and
                    // orderLists is left untouched.
                    Toast.makeText(mContext, R.string.error_message, Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            // This also covers errors while building the request, such as a status tag that is not
            // an Integer.
            progressDialog.dismiss();
            e.printStackTrace();
            Toast.makeText(mContext, R.string.error_message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void viewOrderDetails(OrderList o) {
        // The details fragment is added on top of content_frame instead of replacing this one, and
        // it goes on the back stack so Back returns to this list.
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        FragmentOrderHistoryDetails fragmentFarmerOrderHistoryDetails = new FragmentOrderHistoryDetails();
        // The order's detail rows, outlet name and season are handed over before the transaction
        // commits.
        fragmentFarmerOrderHistoryDetails.getOrderDetails(o.getOrderDetails(), o.getFld_outlet_name(), o.getFld_season());
        transaction.add(R.id.content_frame, fragmentFarmerOrderHistoryDetails, "NewFragmentTag");
        transaction.addToBackStack(null);
        transaction.commit();
    }

    @Override
    public void orderComplaint(OrderList o) {
        // Inflated without a parent because the layout becomes the content of the AlertDialog
        // built at the end of this method.
        View sheetView = LayoutInflater.from(getActivity()).inflate(R.layout.dilog_complaint, null);
        try {
            Button btnSubmit = sheetView.findViewById(R.id.btnSubmit);
            final EditText etComplaintRemark = sheetView.findViewById(R.id.etComplaintRemark);
            ImageView ivClose = sheetView.findViewById(R.id.ivClose);

            // The listeners set here read the alertDialog field only when clicked, and by then the
            // dialog built at the end of this method has been assigned.
            btnSubmit.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    String ComplaintRemark = etComplaintRemark.getText().toString();
                    String orderID = o.getFld_order_id();
                    String dealerId = o.getFld_emp_id();

                    // An empty remark is rejected with a toast; any non-empty text, including
                    // spaces, goes on to a Yes/No confirmation.
                    if (ComplaintRemark.length() > 0) {
                        new AlertDialog.Builder(getActivity())
                                .setTitle("Status")
                                .setMessage("Are you sure you want to Complaint?")
                                .setCancelable(true)
                                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int id) {
                                        // Passes the complaint dialog itself, so it closes only
                                        // once the server accepts the complaint.
                                        submitComplaint(orderID, ComplaintRemark, dealerId, alertDialog);
                                    }
                                })
                                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.dismiss();
                                    }
                                }).show();
                    } else {
                        Toast.makeText(getActivity(), "Please Enter Remark.!", Toast.LENGTH_SHORT).show();
                    }
                }
            });

            ivClose.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    alertDialog.dismiss();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
        /* Dialogue */
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
        alertDialogBuilder.setView(sheetView);
        alertDialog = alertDialogBuilder.create();
        // A transparent window background lets the custom layout's own shape show without the
        // default dialog frame.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Clearing these flags lets the remark EditText take focus and show the soft keyboard
        // inside the AlertDialog.
        alertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        alertDialog.show();
    }

    /**
     * Posts the complaint and, on success, shows the server's message and closes the complaint
     * dialog; on any other outcome the dialog stays open so the user can try again.
     */
    private void submitComplaint(String orderId, String remark, String dealerId, final AlertDialog alertDialog) {
        final ProgressDialog progressDialog;
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setTitle(R.string.app_name);
        progressDialog.setMessage("Wait while loading ..!!");
        progressDialog.setCancelable(false);
        progressDialog.show();
        try {
            // Today's date in yyyy-MM-dd, unlike the dd-MM-yyyy pattern the filter pickers use.
            String complaintDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
            HashMap<String, String> params = new HashMap<>();
            params.put("orderId", orderId);
            params.put("empId", dealerId);
            // type and dealerId are fixed values, while the order's employee id is sent as empId.
            params.put("type", "order");
            params.put("date", complaintDate);
            params.put("message", remark);
            params.put("dealerId", "0");
            MyRetrofit.getRetrofitAPI().submitComplaint(params).enqueue(new Callback<BaseRetroResponse<String>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<String>> call, Response<BaseRetroResponse<String>> response) {
                    progressDialog.dismiss();
                    try {
                        if (response.body() != null && response.body().getStatus()) {
                            String message = (response != null && response.body().getMessage() != null) ? response.body().getMessage() : "2131886238";
                            Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
                            alertDialog.dismiss();
                        } else {
                            // A reply with no body or a false status leaves the dialog open and
                            // shows the generic error.
                            Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<String>> call, Throwable t) {
                    progressDialog.dismiss();
                    Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_LONG).show();
                }
            });
        } catch (Exception e) {
            progressDialog.dismiss();
            Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Either field opens the picker with today's date in dd-MM-yyyy; the clicked field first sets
     * dateSelectionType so the result lands in the right box.
     */
    private final View.OnClickListener dateClickListener = (view) -> {
        String date = (etFromDate.getText().toString().isEmpty() ? DateTimeUtils.getCurrentDate("dd-MM-yyyy") : DateTimeUtils.getCurrentDate("dd-MM-yyyy"));
        if (view.getId() == R.id.etFromDate) {
            dateSelectionType = 1;
            dateTimeUtils.openDatePicker("dd-MM-yyyy", null, date);
        } else if (view.getId() == R.id.etToDate) {
            dateSelectionType = 2;
            dateTimeUtils.openDatePicker("dd-MM-yyyy", null, date);
        }
    };

    /**
     * A value of 1 routes a picked date to the From field, and any other value to the To field.
     */
    private int dateSelectionType = 1;
    private final DateTimeUtils.SetDateTime dateSetListener = new DateTimeUtils.SetDateTime() {
        @Override
        public void setDate(String date) {
            if (dateSelectionType == 1)
                etFromDate.setText(date);
            else
                etToDate.setText(date);
        }

        @Override
        public void setTime(String time) {
        }
    };

    @Override
    public void onClick(View view) {
        // Both buttons hide the keyboard, fetch and collapse the panel; they differ only in
        // whether the filters are cleared first.
        switch (view.getId()) {
            case R.id.btnReset:
                // Filters are cleared before the fetch because getOrderList reads them straight
                // from the widgets. Clearing the search text fires the watcher, but its length
                // check stops a second fetch.
                etSearch.getText().clear();
                atvStatus.clearListSelection();
                atvStatus.getText().clear();
                // -1 fails the >= 0 test in getOrderList, so no status is sent; clearing the text
                // alone would leave the old id in the tag.
                atvStatus.setTag(-1);
                etFromDate.getText().clear();
                etToDate.getText().clear();
                ClassGlobal.hideKeyboard(getActivity());
                expandSortFilter(false);
                getOrderList();
                break;
            case R.id.btnSearch:
                ClassGlobal.hideKeyboard(getActivity());
                getOrderList();
                expandSortFilter(false);
                break;
        }
    }
}
