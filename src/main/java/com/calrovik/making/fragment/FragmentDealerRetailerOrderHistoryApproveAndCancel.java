/*
 * Shows a distributor's dealer and retailer orders for a chosen date range, filters them by dealer
 * name, and lets the user approve or cancel them. init() wires the views, sets the range to the
 * last seven days and loads the list once if the device is online. The Search button, the
 * debounced dealer-name watcher and each successful status update all go through getOrderList,
 * which posts the user id, both dates and the search text and rebuilds the adapter from the reply.
 * The inner adapter draws each row; its Approve and Cancel taps ask for confirmation and then call
 * updateOrderStatus, and Cancel first collects a remark through orderStatus. The user id read in
 * init() must be set before any request is sent, and orderListRequestNo makes sure only the newest
 * list reply is shown.
 */
package com.calrovik.making.fragment;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calrovik.ClassGlobal;
import com.calrovik.R;
import com.calrovik.making.activity.ActHome;
import com.calrovik.model.BaseRetroResponse;
import com.calrovik.model.DealerRetailerApproveOrderList;
import com.calrovik.model.OrderList;
import com.calrovik.utils.ClassConnectionDetector;
import com.calrovik.utils.ClassMyTextView;
import com.calrovik.utils.DateTimeUtils;
import com.calrovik.utils.MyAutoCompleteTextView;
import com.calrovik.utils.MyRetrofit;
import com.calrovik.utils.Utilities;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentDealerRetailerOrderHistoryApproveAndCancel extends Fragment implements View.OnClickListener {
    private View rootview;
    private AlertDialog alertDialog = null;
    private Context mContext;
    EditText etFromDate;
    EditText etToDate;
    Button btnSearch, btnReset;
    AutoCompleteTextView atvStatus;
    MyAutoCompleteTextView atv_dealer_name;
    ImageView ivExpandStateArrow;
    String strStatus;
    private DealerReatailerApproveOrderAdapter orderAdapter;
    private RecyclerView orderRecyclerview;
    /**
     * Set back to zero each time a dealer-name search starts or the search text is cleared.
     */
    private long startLimit = 0;
    /**
     * Holds the rows from the last accepted list reply. getOrderList replaces this reference with
     * the reply's list, and the adapter it builds shares that list.
     */
    private ArrayList<DealerRetailerApproveOrderList> orderLists = new ArrayList<DealerRetailerApproveOrderList>();
    private String strUserId;
    private String loginType;
    private SharedPreferences preferences;
    private DateTimeUtils dateTimeUtils;
    private View llSearchFilter, llSearchFilterHeader;
    private ClassConnectionDetector cd;
    EditText etSearch;
    /**
     * Becomes true once a name search has been scheduled. It lets the watcher react when the field
     * is emptied, so that clearing the text reloads the unfiltered list.
     */
    boolean isAutoCompleteTextSearched = false;
    /**
     * Written only by updateOrderStatusCancel: true after an accepted cancel, false after a
     * rejected reply or an exception while handling the reply.
     */
    boolean apiFlag = false;
    /**
     * Bound to the main looper so delayed searches run on the UI thread. Its pending posts are
     * cleared on every new search and in onDestroyView.
     */
    private final Handler searchHandler = new Handler(Looper.getMainLooper());
    /**
     * Incremented by every getOrderList call. A reply is applied only if its captured number still
     * equals this field, so an older, slower reply cannot overwrite a newer result.
     */
    private int orderListRequestNo = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootview = inflater.inflate(R.layout.fragment_dealer_retailer_order_history_approve_and_cancel, container, false);
        ClassGlobal.getAppInfo(getActivity());
        // The inflater's context is kept for preferences, toasts and adapters. It must be assigned
        // before init() runs, because init() reads preferences through it straight away.
        mContext = inflater.getContext();
        cd = new ClassConnectionDetector(mContext);
        init();
        return rootview;
    }

    @Override
    public void onDestroyView() {
        // Drops any search still waiting on the 2 second delay, so getOrderList cannot run against
        // views that have already been destroyed.
        searchHandler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }


    /**
     * Must run after rootview is inflated. It binds the views, installs the listeners, fills the
     * default dates and reads the user id before starting the first load.
     */
    private void init() {
        preferences = mContext.getSharedPreferences("CalroVik", Context.MODE_PRIVATE);
        loginType = preferences.getString("loginType", "");

        ImageView ivHeader = rootview.findViewById(R.id.ivFragmentHeader);
        etFromDate = rootview.findViewById(R.id.etFromDate);
        etToDate = rootview.findViewById(R.id.etToDate);

        atvStatus = rootview.findViewById(R.id.atvStatus);

        btnSearch = rootview.findViewById(R.id.btnSearch);

        atv_dealer_name = rootview.findViewById(R.id.atv_dealer_name);
        // Debounces in two stages: a 50 ms Timer, then a 2 second Handler delay. For example,
        // typing "abcd" quickly sends one request for "abcd" about 2 seconds after the last key,
        // because each keystroke cancels the earlier timer and the earlier pending post.
        atv_dealer_name.addTextChangedListener(new TextWatcher() {

            // Each keystroke replaces this Timer. A cancelled Timer cannot be reused, so a new one
            // has to be created before scheduling again.
            private Timer timer = new Timer();
            private final long DELAY = 50;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    // The check passes when the field has text, or when it is empty but a search
                    // ran earlier. For example, after searching "abc", clearing the field still
                    // gets through here and reloads the full list. Clearing it before any search
                    // does nothing.
                    if (s != null && s.length() > 0 || isAutoCompleteTextSearched) {
                        try {
                            // The text is read and trimmed now, so the delayed task searches for
                            // what was typed at this moment.
                            final String strSearchText = atv_dealer_name.getText().toString().trim();

                            timer.cancel();
                            timer = new Timer();
                            timer.schedule(
                                    new TimerTask() {
                                        @Override
                                        public void run() {
                                            try {
                                                // TimerTask runs on a background thread. The UI
                                                // state and the Handler calls below are moved onto
                                                // the main thread.
                                                getActivity().runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {

                                                        // A search needs at least three characters. One or two
                                                        // characters start no request.
                                                        if (strSearchText.length() > 2) {
                                                            // Every pending post is removed before a new one is
                                                            // added, so only the last search within the 2 second
                                                            // window reaches the server.
                                                            startLimit = 0;
                                                            isAutoCompleteTextSearched = true;
                                                            Handler handler = searchHandler;
                                                            handler.removeCallbacksAndMessages(null);
                                                            handler.postDelayed(new Runnable() {
                                                                public void run() {
                                                                    Utilities.dismissProgressDialog();
                                                                    getOrderList(strSearchText);
                                                                }
                                                            }, 2000);
                                                        } else if (strSearchText.length() == 0) {
                                                            startLimit = 0;
                                                            isAutoCompleteTextSearched = false;
                                                            Handler handler = searchHandler;
                                                            handler.removeCallbacksAndMessages(null);
                                                            handler.postDelayed(new Runnable() {
                                                                public void run() {
                                                                    Utilities.dismissProgressDialog();
                                                                    getOrderList(strSearchText);
                                                                }
                                                            }, 2000);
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
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        // Field initializers run before onCreateView, so dateSetListener already exists when it is
        // passed in here.
        dateTimeUtils = new DateTimeUtils(getActivity(), dateSetListener);

        // The default range runs from seven days ago to today, both written as dd-MM-yyyy because
        // the request sends the field text unchanged.
        String todayDate = (new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(Calendar.getInstance().getTime()));

        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, -7);
        String previousDate = (new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(calendar.getTime()));

        // With no input type, the soft keyboard does not open, so the dates can only be changed
        // through the pickers opened on tap.
        etFromDate.setInputType(InputType.TYPE_NULL);
        etToDate.setInputType(InputType.TYPE_NULL);

        etFromDate.setText(previousDate);
        etToDate.setText(todayDate);

        etFromDate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                selectDate(etFromDate, "from");
            }
        });
        etToDate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                selectDate(etToDate, "to");
            }
        });
        btnSearch.setOnClickListener(this);

        TextView tvHeaderText = rootview.findViewById(R.id.tvHeaderText);
        tvHeaderText.setText("Dealer/Retailer Order");

        ivHeader.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The navigation drawer is a static field on ActHome, so this listener assumes
                // that activity hosts the fragment and has already set it up.
                if (ActHome.drawer.isDrawerOpen(Gravity.LEFT)) {
                    ActHome.drawer.closeDrawer(Gravity.LEFT);
                } else {
                    ActHome.drawer.openDrawer(Gravity.LEFT);
                }
            }
        });

        preferences = mContext.getSharedPreferences("CalroVik", Context.MODE_PRIVATE);
        // The user id defaults to "0" when nothing is stored. It is sent as distributorId and is
        // compared with each order's emp id to decide whether approval is allowed.
        strUserId = preferences.getString("user_id", "0");

        orderRecyclerview = rootview.findViewById(R.id.recyclerView);

        // The first load happens only when a connection is detected. Otherwise the list stays
        // empty until Search is tapped.
        if (cd.isConnectingToInternet()) {
            getOrderList("");
        }
    }

    /**
     * Shows a modal progress dialog, posts the filter to the order-list endpoint, and on success
     * rebuilds the adapter and layout manager. An empty result, a null body or a false status
     * clears the list and shows "No Orders found". Each call opens its own dialog and closes it in
     * every callback.
     */
    public void getOrderList(final String strSearchText) {

        // Each call takes the next request number. For example, a name search (number 4) followed
        // by a Search tap (number 5) means that if reply 4 arrives after reply 5, it is thrown
        // away.
        final int requestNo = ++orderListRequestNo;
        final ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setTitle(R.string.app_name);
        dialog.setMessage("Wait while loading..!!");
        dialog.setCancelable(false);
        dialog.show();
        try {
            Map<String, String> map = new HashMap<>();
            map.put("distributorId", strUserId);
            map.put("orderType", "dealer");
            map.put("orderSubType", "DistributorDealer");
            // An empty string means no dealer-name filter. Search taps and reloads after a status
            // change always send an empty string.
            map.put("searchText", strSearchText);

            // The dates are read when the request is sent, so the latest picker choices apply even
            // to a search that was delayed.
            String fromDate = etFromDate.getText().toString();
            String toDate = etToDate.getText().toString();
            map.put("fromDate", fromDate);
            map.put("toDate", toDate);
            MyRetrofit.getRetrofitAPI().getDealerRetailerApproveOrderList(map)
                    .enqueue(new Callback<BaseRetroResponse<ArrayList<DealerRetailerApproveOrderList>>>() {
                        @Override
                        public void onResponse(Call<BaseRetroResponse<ArrayList<DealerRetailerApproveOrderList>>> call, Response<BaseRetroResponse<ArrayList<DealerRetailerApproveOrderList>>> response) {
                            // The dialog is closed before the stale-reply check, so a discarded
                            // reply still removes its own spinner.
                            dialog.dismiss();
                            if (requestNo != orderListRequestNo) {
                                return;
                            }
                            try {
                                orderLists.clear();
                                if (response.body() != null && response.body().getStatus()) {
                                    orderLists = response.body().getResult();

                                    if (orderLists.size() > 0) {
                                        // A new adapter and layout manager are attached on every
                                        // non-empty reply, rather than the old adapter being
                                        // updated.
                                        orderAdapter = new DealerReatailerApproveOrderAdapter(orderLists, mContext);
                                        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                                        orderRecyclerview.setLayoutManager(layoutManager);
                                        orderRecyclerview.setAdapter(orderAdapter);
                                        orderAdapter.notifyDataSetChanged();
                                    } else {
                                        Toast.makeText(getActivity(), "No Orders found.!", Toast.LENGTH_SHORT).show();
                                        orderLists.clear();
                                        orderAdapter.notifyDataSetChanged();
                                    }
                                } else {
                                    Toast.makeText(getActivity(), "No Orders found.!", Toast.LENGTH_SHORT).show();
                                    orderLists.clear();
                                    orderAdapter.notifyDataSetChanged();
                                }
                            } catch (Exception e) {
                                dialog.dismiss();
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailure(Call<BaseRetroResponse<ArrayList<DealerRetailerApproveOrderList>>> call, Throwable t) {
                            // A network or conversion failure leaves the current list as it is and
                            // shows only a toast.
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

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btnSearch) {
            ClassGlobal.hideKeyboard(getActivity());
            // Search always sends an empty searchText, so it filters by the date fields alone and
            // ignores any text in the dealer-name box.
            getOrderList("");
        }
    }

    /**
     * Becomes true once the "to" picker has been opened while the From field had text. After that
     * the "from" picker is capped at the To date instead of today.
     */
    boolean fromDate;

    /**
     * Sends a status change for one order. status "1" is approve and "3" is cancel (with remark).
     * On an accepted reply it shows the server's message, or a fallback text, and reloads the
     * list. On a rejected reply or a failure it shows a warning and leaves the list unchanged.
     */
    private void updateOrderStatus(String strRemark, String orderId, String status, String reportingToId) {

        final ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setTitle(R.string.app_name);
        dialog.setMessage("Loading please wait..");
        dialog.setCancelable(false);
        dialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("orderId", orderId);
        map.put("empId", strUserId);
        map.put("orderStatus", status);
        // The order type sent here is "Distributor", while list requests use "dealer". The two
        // endpoints use separate values.
        map.put("orderType", "Distributor");
        map.put("cancelRemark", strRemark);
        MyRetrofit.getRetrofitAPI().updateOrderStatus(map)
                .enqueue(new Callback<BaseRetroResponse<String>>() {
                    @Override
                    public void onResponse(Call<BaseRetroResponse<String>> call, Response<BaseRetroResponse<String>> response) {
                        dialog.dismiss();
                        try {
                            if (response.body() != null && response.body().getStatus()) {
                                String message = "Something went wrong..!";
                                if (response.body().getMessage() != null && !response.body().getMessage().isEmpty()) {
                                    message = response.body().getMessage();
                                }
                                // The reply can arrive after the fragment is detached. This check
                                // avoids building a dialog without an activity.
                                if (getActivity() != null) {
                                    ClassGlobal.showWarningDialog(getActivity(), message, null);
                                }

                                // A reload with an empty search shows the new status for the
                                // current date range.
                                getOrderList("");

                            } else {

                                String message = "Something went wrong..!";
                                if (response.body().getMessage() != null && !response.body().getMessage().isEmpty()) {
                                    message = response.body().getMessage();
                                }
                                if (getActivity() != null) {
                                    ClassGlobal.showWarningDialog(getActivity(), message, null);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (getActivity() != null) {
                                ClassGlobal.showWarningDialog(getActivity(), getActivity().getString(R.string.error_message), null);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseRetroResponse<String>> call, Throwable t) {
                        dialog.dismiss();
                        if (getActivity() != null) {
                            ClassGlobal.showWarningDialog(getActivity(), getActivity().getString(R.string.error_message), null);
                        }
                    }
                });
    }


    /**
     * Sends the same request as updateOrderStatus and handles the reply the same way, and also
     * records the result in apiFlag.
     */
    private void updateOrderStatusCancel(String strRemark, String orderId, String status, String reportingToId) {
        final ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setTitle(R.string.app_name);
        dialog.setMessage("Loading please wait..");
        dialog.setCancelable(false);
        dialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("orderId", orderId);
        map.put("empId", strUserId);
        map.put("orderStatus", status);
        map.put("orderType", "Distributor");
        map.put("cancelRemark", strRemark);
        MyRetrofit.getRetrofitAPI().updateOrderStatus(map)
                .enqueue(new Callback<BaseRetroResponse<String>>() {
                    @Override
                    public void onResponse(Call<BaseRetroResponse<String>> call, Response<BaseRetroResponse<String>> response) {
                        dialog.dismiss();
                        try {
                            if (response.body() != null && response.body().getStatus()) {
                                String message = "Something went wrong..!";
                                if (response.body().getMessage() != null && !response.body().getMessage().isEmpty()) {
                                    message = response.body().getMessage();
                                }
                                if (getActivity() != null) {
                                    ClassGlobal.showWarningDialog(getActivity(), message, null);
                                }
                                apiFlag = true;

                                getOrderList("");

                            } else {
                                apiFlag = false;
                                String message = "Something went wrong..!";
                                if (response.body().getMessage() != null && !response.body().getMessage().isEmpty()) {
                                    message = response.body().getMessage();
                                }
                                if (getActivity() != null) {
                                    ClassGlobal.showWarningDialog(getActivity(), message, null);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            apiFlag = false;
                            if (getActivity() != null) {
                                ClassGlobal.showWarningDialog(getActivity(), getActivity().getString(R.string.error_message), null);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseRetroResponse<String>> call, Throwable t) {
                        dialog.dismiss();
                        if (getActivity() != null) {
                            ClassGlobal.showWarningDialog(getActivity(), getActivity().getString(R.string.error_message), null);
                        }
                    }
                });
    }

    private void checkStatus() {
    }

    /**
     * Opens a full-width remark dialog that cannot be dismissed by tapping outside. Submit
     * forwards the trimmed remark with the given status to updateOrderStatus. The cancel flow in
     * the adapter reaches this method with status "3".
     */
    private void orderStatus(String orderId, String status, String reportingToId) {
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.setContentView(R.layout.remark);
        dialog.setCancelable(false);
        final EditText etRemark = dialog.findViewById(R.id.etRemark);
        Button btnSubmit = dialog.findViewById(R.id.btnSubmit);
        Button btnCancel = dialog.findViewById(R.id.btnCancel);

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String strRemark = etRemark.getText().toString().trim();
                // The trimmed remark must not be empty. With an empty remark the dialog stays open
                // and only a toast is shown.
                if (strRemark.isEmpty() && strRemark.equals("")) {
                    Toast.makeText(getActivity(), "Please Enter Remark.!", Toast.LENGTH_SHORT).show();
                } else {
                    updateOrderStatus(strRemark, orderId, status, reportingToId);
                    // The dialog closes only after a valid remark has been sent. The request's own
                    // progress dialog then takes over.
                    dialog.dismiss();
                }
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        // The window's current attributes are copied, so only width and height change. They are
        // applied after show() to stretch the dialog to the screen width.
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.show();
        dialog.getWindow().setAttributes(lp);
    }

    /**
     * Opens a native date picker starting at today and writes the chosen date as dd-MM-yyyy into
     * the given field. The "to" picker is limited from the From date up to now. The "from" picker
     * is capped at the To date, or at now until the "to" picker has set fromDate.
     */
    private void selectDate(final EditText editText, String fromDate) {
        // This Calendar supplies both the picker's first date and, before any selection, the
        // current time used as the upper limit.
        final Calendar cal = Calendar.getInstance();
        DatePickerDialog pickerDialog = new DatePickerDialog(getActivity(),
                new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        cal.set(Calendar.YEAR, year);
                        cal.set(Calendar.MONTH, monthOfYear);
                        cal.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        // The date is written in US locale, so the digits stay ASCII and the
                        // default-locale parsing below can read them back.
                        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy",
                                Locale.US);
                        editText.setText(sdf.format(cal.getTime()));
                    }
                }, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH),
                cal.get(Calendar.DAY_OF_MONTH));

        if (fromDate.equals("to")) {
            try {
                // An empty From field skips all limits, so the "to" picker then allows any date.
                if (etFromDate.getText().toString().trim().length() > 0) {
                    // The parse uses the device's default locale. A ParseException skips the
                    // limits and is only logged.
                    Date date = new SimpleDateFormat("dd-MM-yyyy")
                            .parse(etFromDate.getText().toString());
                    Calendar minCal = Calendar.getInstance();
                    minCal.setTimeInMillis(date.getTime());
                    // For example, with From set seven days back, the To picker allows only the
                    // dates from that day up to today.
                    pickerDialog.getDatePicker().setMinDate(
                            minCal.getTimeInMillis());
                    pickerDialog.getDatePicker().setMaxDate(
                            cal.getTimeInMillis());

                    this.fromDate = true;
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else {
            try {
                // Before the To picker has run once, the From picker is capped at today, even
                // though the To field already has a default value.
                if (this.fromDate
                        && etToDate.getText().toString().trim().length() > 0) {
                    Date date = new SimpleDateFormat("dd-MM-yyyy")
                            .parse(etToDate.getText().toString());
                    Calendar maxCal = Calendar.getInstance();
                    maxCal.setTimeInMillis(date.getTime());
                    pickerDialog.getDatePicker().setMaxDate(
                            maxCal.getTimeInMillis());
                } else {
                    pickerDialog.getDatePicker().setMaxDate(
                            cal.getTimeInMillis());
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        pickerDialog.setTitle("Select Date");
        pickerDialog.show();
    }

    boolean isFromDate = false;
    /**
     * Tells dateSetListener which field gets the picked date: 1 for From, 2 for To.
     */
    private int dateSelectionType = 1;

    /**
     * Records which date field was tapped and opens the DateTimeUtils picker at today's date in
     * either case. The picked date comes back through dateSetListener.
     */
    private final View.OnClickListener dateClickListener = (View v) -> {

        String currentDate;

        if (etFromDate.getText().toString().isEmpty()) {
            currentDate = DateTimeUtils.getCurrentDate("dd-MM-yyyy");
        } else {
            currentDate = DateTimeUtils.getCurrentDate("dd-MM-yyyy");
        }


        if (v.getId() == R.id.etFromDate) {
            dateSelectionType = 1;
            dateTimeUtils.openDatePicker("dd-MM-yyyy", null, currentDate);
        } else if (v.getId() == R.id.etToDate) {
            dateSelectionType = 2;
            dateTimeUtils.openDatePicker("dd-MM-yyyy", null, currentDate);
        }
    };


    //Date Time Selection Interface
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
     * Binds each DealerRetailerApproveOrderList to a card showing order details, a coloured status
     * dot, and the approve and cancel actions. It uses the list passed in directly, without
     * copying it.
     */
    public class DealerReatailerApproveOrderAdapter extends RecyclerView.Adapter<DealerReatailerApproveOrderAdapter.MyViewHolder> {

        private DealerReatailerApproveOrderAdapter listener;
        private ArrayList<DealerRetailerApproveOrderList> orderList;
        private Context context;

        public DealerReatailerApproveOrderAdapter(ArrayList<DealerRetailerApproveOrderList> orderList, Context mContext) {
            this.orderList = orderList;
            this.context = mContext;
        }

        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_item_dealer_retailer_approve_order_list, parent, false);
            return new MyViewHolder(view);
        }

        /**
         * Visibility is reset at the start of each bind because rows are recycled. Without the
         * reset, a pending row's buttons could stay visible on a reused cancelled row.
         */
        @SuppressLint("ResourceAsColor")
        @Override
        public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
            DealerRetailerApproveOrderList modelOrderList = orderList.get(position);
            holder.tvOrderBy.setText(modelOrderList.getFld_adm_name());
            holder.tvOrderDate.setText(modelOrderList.getFld_order_date());
            holder.tvOrderNo.setText(modelOrderList.getFld_order_no());
            holder.tvProductQty.setText(modelOrderList.getFld_total_qty());
            // The grand total is shown as text with a rupee sign in front and "/-" after it.
            holder.tvTotalAmount.setText("₹ " + modelOrderList.getFld_grand_total() + "/-");
            holder.tvDealerName.setText(modelOrderList.getFld_outlet_name());
            if (modelOrderList.getFld_retailer_name() != null) {
                holder.tvRetailerName.setText(modelOrderList.getFld_retailer_name());
            } else {
                holder.tvRetailerName.setText("");
            }

            // This writes a fragment-level field, so after a scroll it holds the status of the
            // last row that was bound, not of any particular row.
            strStatus = orderList.get(position).getFld_status();


            holder.trExpenseApproval.setVisibility(View.GONE);
            holder.tvApproved.setVisibility(View.VISIBLE);
            holder.tvCancel.setVisibility(View.VISIBLE);
            // Status codes: "0" pending, "1" approved, "2" partial dispatch, "3" cancelled, "4"
            // hold, "5" dispatch. Only "0" and "1" can show the action row.
            if (strStatus.equals("0")) {
                holder.tvOrderStatus.setText("Pending");
                holder.ivStatus.setBackgroundResource(R.drawable.circular_shape_yellow);
                // Only orders placed by someone else can be approved or cancelled here
                if (!strUserId.equals(modelOrderList.getFld_emp_id())) {
                    if (strStatus.equals("0")) {
                        holder.trExpenseApproval.setVisibility(View.VISIBLE);
                    }
                }
            } else if (strStatus.equals("1")) {
                // An approved order keeps only the Cancel action. Approve is hidden because
                // tvApproved and tvOrderApproved are the same view.
                holder.tvOrderStatus.setText("Approve");
                holder.ivStatus.setBackgroundResource(R.drawable.circular_shape_green);
                holder.trExpenseApproval.setVisibility(View.VISIBLE);
                holder.tvCancel.setVisibility(View.VISIBLE);
                holder.tvApproved.setVisibility(View.GONE);
            } else if (strStatus.equals("2")) {
                holder.tvOrderStatus.setText("Partial Dispatch");
                holder.ivStatus.setBackgroundResource(R.drawable.circular_shape_brown);
            } else if (strStatus.equals("3")) {
                holder.tvOrderStatus.setText("Cancelled");
                holder.ivStatus.setBackgroundResource(R.drawable.circular_shape_red);
                holder.trExpenseApproval.setVisibility(View.GONE);
            } else if (strStatus.equals("4")) {
                holder.tvOrderStatus.setText("Hold");
                holder.ivStatus.setBackgroundResource(R.drawable.circular_shape_brown);
            } else if (strStatus.equals("5")) {
                holder.tvOrderStatus.setText("Dispatch");
                holder.ivStatus.setBackgroundResource(R.drawable.circular_shape_blue);
            }

            // The cancellation reason block is shown only for status "3".
            if (strStatus.equals("3")) {
                holder.llCancelReason.setVisibility(View.VISIBLE);
            } else {
                holder.llCancelReason.setVisibility(View.GONE);
            }

            holder.tvReason.setText(modelOrderList.getFld_cancel_reason());

            holder.tvOrderApproved.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The order is read from the position captured at bind time. Approve sends an
                    // empty remark with status "1" after the user confirms.
                    String order_Id = orderList.get(position).getFld_order_id();
                    String reportingToId = orderList.get(position).getFld_emp_id();
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setMessage("Do you want to Approve this order ?");
                    builder.setTitle("Order Status !");
                    builder.setCancelable(false);
                    builder.setPositiveButton("Yes", (dialogInterface, i) -> updateOrderStatus("", order_Id, "1", reportingToId));
                    builder.setNegativeButton("No", (dialogInterface, i) -> {
                        dialogInterface.cancel();
                    });

                    AlertDialog alertDialog = builder.create();
                    alertDialog.show();

                }
            });

            holder.tvOrderCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String order_Id = orderList.get(position).getFld_order_id();
                    String reportingToId = orderList.get(position).getFld_emp_id();
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setMessage("Do you want to Cancel this order ?");
                    builder.setTitle("Order Status !");
                    builder.setCancelable(false);
                    // Cancel needs two steps: confirm here, then enter a remark in orderStatus,
                    // which sends status "3".
                    builder.setPositiveButton("Yes", (dialogInterface, i) -> orderStatus(order_Id, "3", reportingToId));
                    builder.setNegativeButton("No", (dialogInterface, i) -> {
                        dialogInterface.cancel();
                    });

                    AlertDialog alertDialog = builder.create();
                    alertDialog.show();

                }
            });
        }

        @Override
        public int getItemCount() {
            // A null list counts as zero rows.
            return (orderList != null) ? orderList.size() : 0;
        }

        /**
         * Caches each card's views once per inflated row, so binding does not look them up again.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder {
            TextView viewOrderDetails, tvOrderDate, tvOrderNo, tvProductQty, tvTotalAmount, tvOrderBy,
                    tvOrderStatus, tvComplaint, tvReason, tvDealerName, tvRetailerName,
                    tvOrderApproved, tvOrderCancel;
            // expense approval text views
            ClassMyTextView tvApproved, tvCancel;
            ImageView ivStatus;
            View llCancelReason;
            TableRow trExpenseApproval;

            public MyViewHolder(@NonNull View itemView) {
                super(itemView);
                llCancelReason = itemView.findViewById(R.id.llCancelReason);
                viewOrderDetails = itemView.findViewById(R.id.btnOrderDetails);
                tvOrderDate = itemView.findViewById(R.id.tvOrderDate);
                tvOrderNo = itemView.findViewById(R.id.tvOrderNo);
                tvProductQty = itemView.findViewById(R.id.tvProductQty);
                tvTotalAmount = itemView.findViewById(R.id.tvTotalAmount);
                tvOrderBy = itemView.findViewById(R.id.tvOrderBy);
                tvOrderStatus = itemView.findViewById(R.id.tvOrderStatus);
                tvComplaint = itemView.findViewById(R.id.tvComplaint);
                tvReason = itemView.findViewById(R.id.tvReason);
                ivStatus = itemView.findViewById(R.id.ivStatus);
                tvDealerName = itemView.findViewById(R.id.tvDealerName);
                tvRetailerName = itemView.findViewById(R.id.tvRetailerName);
                // tvOrderApproved and tvApproved load the same view id, as do tvOrderCancel and
                // tvCancel. Changing visibility through one of them also affects the view the
                // click listener is attached to.
                tvOrderApproved = itemView.findViewById(R.id.tvApproved);
                tvOrderCancel = itemView.findViewById(R.id.tvCancel);
                trExpenseApproval = itemView.findViewById(R.id.trExpenseApproval);
                tvApproved = itemView.findViewById(R.id.tvApproved);
                tvCancel = itemView.findViewById(R.id.tvCancel);
            }
        }
    }

    /**
     * Declares a single callback that receives an OrderList for showing that order's details.
     */
    public interface OnOrderIteMClickListener {
        void viewOrderDetails(OrderList orderList);
    }
}
