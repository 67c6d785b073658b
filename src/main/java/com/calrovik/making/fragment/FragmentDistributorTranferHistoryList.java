/*
 * Shows the signed-in user's dealer transfer orders in a list that can be filtered, and lets the
 * user open an order's details or file a complaint about it. Every fetch goes through
 * getOrderList, which builds the request from whatever the filter views hold at that moment: the
 * date range (seven days ago to today by default), the status id kept in the dropdown's tag, and
 * the trimmed search text. Search text triggers a fetch 500 ms after the last keystroke. The
 * adapter calls back into viewOrderDetails and orderComplaint. The complaint dialog is kept in a
 * field, and its listeners read that field later. init looks up views in rootview, so it must run
 * only after inflation.
 */
package com.calrovik.making.fragment;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calrovik.ClassGlobal;
import com.calrovik.R;
import com.calrovik.making.activity.ActHome;
import com.calrovik.making.adapter.DistributorTransferOrderAdapter;
import com.calrovik.model.BaseRetroResponse;
import com.calrovik.model.DistributorTransferOrderList;
import com.calrovik.model.OrderListStatus;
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
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles two kinds of callbacks: item actions from the order adapter, and clicks on the Search
 * and Reset buttons (see onClick).
 */
public class FragmentDistributorTranferHistoryList extends Fragment implements DistributorTransferOrderAdapter.OnOrderIteMClickListener, View.OnClickListener {

    /**
     * llSearchFilterHeader is the tappable bar that opens or closes the llSearchFilter panel,
     * which holds the filter inputs.
     */
    private View rootview, llSearchFilterHeader, llSearchFilter;
    private SharedPreferences preferences;
    private String strUserId;
    private Context mContext;
    private ClassConnectionDetector connectionDetector;
    private RecyclerView orderRecyclerview;
    private DistributorTransferOrderAdapter orderAdapter;
    /**
     * After each successful fetch this field is replaced by the list from the response, and that
     * list is the one given to the new adapter.
     */
    private ArrayList<DistributorTransferOrderList> orderLists = new ArrayList<>();
    /**
     * Holds the complaint dialog that was built last. The close icon and the confirm step read
     * this field when they are clicked, not when they are set up.
     */
    private AlertDialog alertDialog = null;

    ImageView ivExpandStateArrow;
    TextInputEditText etSearch, etFromDate, etToDate;
    AutoCompleteTextView atvStatus;
    Button btnSearch, btnReset;
    /**
     * Becomes true once the "to" picker has been opened while a from date was filled in. After
     * that, the "from" picker is capped at the chosen to date instead of at today.
     */
    boolean fromDate = false;
    /**
     * Points at the text watcher's current Timer so onDestroyView can cancel a debounced search
     * that is still waiting.
     */
    private Timer searchTimer;

    @SuppressLint("SetTextI18n")
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        // The layout must be inflated first, because init finds every view through rootview.
        rootview = inflater.inflate(R.layout.fragment_distributor_tranfer_history_list, container,false);
        ClassGlobal.getAppInfo(getActivity());
        // Kept for later Toasts, preferences and the adapter, so these don't need getActivity
        // inside callbacks.
        mContext = inflater.getContext();
        connectionDetector = new ClassConnectionDetector(mContext);
        init();
        return rootview;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling stops a pending debounced search from calling getOrderList after the view has
        // been torn down.
        if (searchTimer != null) {
            searchTimer.cancel();
        }
    }

    private void init() {

        ImageView ivHeader = rootview.findViewById(R.id.ivFragmentHeader);
        llSearchFilterHeader = rootview.findViewById(R.id.llSearchFilterHeader);
        llSearchFilter = rootview.findViewById(R.id.llSearchFilter);
        ivExpandStateArrow = rootview.findViewById(R.id.ivExpandStateArrow);
        etFromDate = rootview.findViewById(R.id.etFromDate);
        etToDate = rootview.findViewById(R.id.etToDate);
        etSearch = rootview.findViewById(R.id.etSearch);
        atvStatus = rootview.findViewById(R.id.atvStatus);
        btnReset = rootview.findViewById(R.id.btnReset);
        btnSearch = rootview.findViewById(R.id.btnSearch);

        // The filter panel starts closed. Tapping the header flips its current visibility, so each
        // tap opens or closes it.
        expandSortFilter(false);
        llSearchFilterHeader.setOnClickListener(v -> expandSortFilter(!(llSearchFilter.getVisibility() == View.VISIBLE)));

        // The helper reports picked dates to dateSetListener, which writes into the field named by
        // dateSelectionType.
        dateTimeUtils = new DateTimeUtils(getActivity(), dateSetListener);

        initStatusDropdown();

        // Dates are shown and sent as dd-MM-yyyy with an English locale, so the digits don't
        // depend on the device language.
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
        String currentDate = sdf.format(Calendar.getInstance().getTime());

        // Calculate the date 7 days ago
        Calendar calendar = Calendar.getInstance();
        // Calendar.add on DAY_OF_YEAR also changes month and year when needed. Seven days back
        // from the 3rd of a month lands in the previous month.
        calendar.add(Calendar.DAY_OF_YEAR, -7);

        SimpleDateFormat sdf1 = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
        String sevenDaysAgoDate = sdf1.format(calendar.getTime());

        // TYPE_NULL stops the soft keyboard from opening, so these fields are filled only through
        // the date picker.
        etFromDate.setInputType(InputType.TYPE_NULL);
        etToDate.setInputType(InputType.TYPE_NULL);
        etFromDate.setText(sevenDaysAgoDate);
        etToDate.setText(currentDate);

        etFromDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectDate(etFromDate, "from");
            }
        });

        etToDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectDate(etToDate, "to");
            }
        });

        btnReset.setOnClickListener(this);
        btnSearch.setOnClickListener(this);

        // Debounces the search box. Every edit cancels the waiting timer and starts a new 500 ms
        // one, so a burst of quick typing sends only one request after the last key.
        etSearch.addTextChangedListener(new TextWatcher() {
            // This initializer sets the watcher's own timer and the fragment's searchTimer in one
            // step, so both start out pointing at the same Timer.
            private Timer timer = searchTimer = new Timer();
            private final long DELAY = 500; // milliseconds

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(final Editable s) {
                try {
                    // The text is read when the edit happens, so the length check below looks at
                    // this snapshot, not at the text when the timer fires.
                    final String search = etSearch.getText().toString().trim();
                    // A cancelled java.util.Timer cannot schedule anything again, so a new Timer
                    // is made after each cancel and also stored in searchTimer for onDestroyView.
                    timer.cancel();
                    timer = new Timer();
                    searchTimer = timer;

                    timer.schedule(
                            new TimerTask() {
                                @Override
                                public void run() {
                                    try {
                                        // TimerTask runs on the Timer's background thread, so the
                                        // fetch, which shows a dialog and changes views, is posted
                                        // to the main thread. If getActivity returns null after
                                        // detach, the exception is caught below.
                                        getActivity().runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                // A fetch runs only for more than two characters.
                                                // Typing "ab" sends nothing. Deleting text down to
                                                // fewer than three characters also sends nothing, so
                                                // the last results stay on screen.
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
        tvHeaderText.setText("Dealer/Retailer History");
        ivHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The header icon toggles the left drawer of the host activity, which it reaches
                // through the static ActHome.drawer.
                if (ActHome.drawer.isDrawerOpen(Gravity.LEFT))
                    ActHome.drawer.closeDrawer(Gravity.LEFT);
                else
                    ActHome.drawer.openDrawer(Gravity.LEFT);
            }
        });

        preferences = mContext.getSharedPreferences("CalroVik", Context.MODE_PRIVATE);
        // If no id is stored, "0" is used, and that value is sent as empId in both requests.
        strUserId = preferences.getString("user_id", "0");

        orderRecyclerview = rootview.findViewById(R.id.recyclerView);

        // The first fetch runs only when the detector reports a connection. Otherwise the list
        // stays empty until Search or Reset is tapped.
        if (connectionDetector.isConnectingToInternet()) {
            getOrderList();
        }
    }

    private void initStatusDropdown() {
        // Choosing an item stores its status id in the view's tag. getOrderList reads the tag, not
        // the displayed text.
        ArrayAdapter<OrderListStatus> adapter = new ArrayAdapter<>(getActivity(), R.layout.spinners_dropdowns, ClassGlobal.getOrderListStatus());
        atvStatus.setAdapter(adapter);
        atvStatus.setOnItemClickListener((parent, view, position, id) -> {
            OrderListStatus status = adapter.getItem(position);
            atvStatus.setTag(status.getStatusId());
        });
    }

    /**
     * The arrow shows up while the panel is visible and down while it is gone.
     */
    private void expandSortFilter(boolean b) {
        llSearchFilter.setVisibility(b ? View.VISIBLE : View.GONE);
        ivExpandStateArrow.setImageResource(llSearchFilter.getVisibility() == View.VISIBLE ? R.drawable.ic_round_keyboard_arrow_up_24 : R.drawable.ic_round_keyboard_arrow_down_24);
    }

    /**
     * Shows a modal progress dialog, builds a map from the current filters and fetches the list
     * asynchronously. empId and orderType are always sent. Each optional filter is added only when
     * it is non-empty. Each result path dismisses the dialog.
     */
    public void getOrderList() {
        final ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setTitle(R.string.app_name);
        dialog.setMessage("Wait while loading..!!");
        dialog.setCancelable(false);
        dialog.show();

        try {
            Map<String, String> jsonBody = new HashMap<>();
            jsonBody.put("empId", strUserId);
            jsonBody.put("orderType", "Dealer");

            String status = "";
            // The tag is null before any pick, and Reset sets it to -1. Either way no status is
            // sent. A pick of id 3 sends "3".
            if (atvStatus.getTag() != null && (Integer) atvStatus.getTag() >= 0) {
                status = String.valueOf(atvStatus.getTag());
            }

            // These are the literal dd-MM-yyyy strings shown in the fields. After Reset both are
            // empty, so neither date key is sent.
            String fromDate = etFromDate.getText().toString();
            String toDate = etToDate.getText().toString();

            if (!status.isEmpty()) {
                jsonBody.put("status", status);
            }

            if (!fromDate.isEmpty()) {
                jsonBody.put("fromDate", fromDate);
            }

            if (!toDate.isEmpty()) {
                jsonBody.put("toDate", toDate);
            }

            if (!etSearch.getText().toString().trim().isEmpty()) {
                jsonBody.put("searchText", etSearch.getText().toString().trim());
            }

            // enqueue returns at once. On Android, Retrofit delivers onResponse and onFailure on
            // the main thread, so they can change views directly.
            MyRetrofit.getRetrofitAPI().getDistributorTransferOrderList(jsonBody).enqueue(new Callback<BaseRetroResponse<ArrayList<DistributorTransferOrderList>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<ArrayList<DistributorTransferOrderList>>> call, Response<BaseRetroResponse<ArrayList<DistributorTransferOrderList>>> response) {
                    dialog.dismiss();
                    try {
                        // The previous list is cleared before the status check, so every failed or
                        // empty response starts from no rows.
                        orderLists.clear();
                        if (response.body() != null && response.body().getStatus()) {
                            BaseRetroResponse<ArrayList<DistributorTransferOrderList>> res = response.body();
                            // A new adapter and layout manager are attached on each non-empty
                            // result. If getResult gives null, the size check throws, and the
                            // catch below handles it.
                            orderLists = res.getResult();
                            if (orderLists.size() > 0) {
                                orderAdapter = new DistributorTransferOrderAdapter(orderLists, mContext, FragmentDistributorTranferHistoryList.this);
                                LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                                orderRecyclerview.setLayoutManager(layoutManager);
                                orderRecyclerview.setAdapter(orderAdapter);
                                orderAdapter.notifyDataSetChanged();
                            } else {
                                // An empty result and a false status show the same Toast. They
                                // differ only in which list gets cleared.
                                Toast.makeText(getActivity(), "No Orders found.!", Toast.LENGTH_SHORT).show();
                                orderLists.clear();
                                if (orderAdapter != null) orderAdapter.notifyDataSetChanged();
                            }
                        } else {
                            Toast.makeText(getActivity(), "No Orders found.!", Toast.LENGTH_SHORT).show();
                            orderLists.clear();
                            if (orderAdapter != null) orderAdapter.notifyDataSetChanged();
                        }
                    } catch (Exception e) {
                        // The dialog was already dismissed above. This call only matters if an
                        // exception comes up before that first dismiss.
                        dialog.dismiss();
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<ArrayList<DistributorTransferOrderList>>> call, Throwable t) {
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
     * Posts one complaint for an order, with today's date in yyyy-MM-dd (not the dd-MM-yyyy used
     * for list filters), type "order" and dealerId "0". The given dialog is dismissed only on
     * success, so after an error the remark stays open and can be sent again.
     */
    private void submitComplaint(String OrderId, String ComplaintRemark, String empId, final AlertDialog alertDialog) {

        final ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setTitle(R.string.app_name);
        dialog.setMessage("Wait while loading ..!!");
        dialog.setCancelable(false);
        dialog.show();

        try {
            @SuppressLint("SimpleDateFormat") SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            String currentDate = df.format(new Date());

            HashMap<String, String> body = new HashMap<>();
            body.put("orderId", OrderId);
            body.put("empId", empId);
            body.put("type", "order");
            body.put("date", currentDate);
            body.put("message", ComplaintRemark);
            body.put("dealerId", "0");

            MyRetrofit.getRetrofitAPI().submitComplaint(body).enqueue(new Callback<BaseRetroResponse<String>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<String>> call, Response<BaseRetroResponse<String>> response) {
                    dialog.dismiss();
                    try {
                        if (response.body() != null && response.body().getStatus()) {
                            // The server's message is shown when present. Otherwise the generic
                            // exception string is used.
                            String message = (response != null && response.body().getMessage() != null) ? response.body().getMessage() : mContext.getString(R.string.exception);
                            Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
                            alertDialog.dismiss();
                        } else {
                            Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<String>> call, Throwable t) {
                    dialog.dismiss();
                    Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_LONG).show();
                }
            });
        } catch (Exception e) {
            dialog.dismiss();
            Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
        }
    }


    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // Search fetches with the current filters and then closes the panel. Reset clears text,
        // status and both dates, sets the status tag to -1 and fetches again, so that request
        // carries only empId and orderType.
        switch (v.getId()) {
            case R.id.btnSearch:
                ClassGlobal.hideKeyboard(getActivity());
                getOrderList();
                expandSortFilter(false);
                break;
            case R.id.btnReset:
                etSearch.getText().clear();
                atvStatus.clearListSelection();
                atvStatus.getText().clear();
                // -1 is used because getOrderList sends a status only when the tag is zero or
                // more. Clearing the text alone would leave the old id in the tag.
                atvStatus.setTag(-1);
                etFromDate.getText().clear();
                etToDate.getText().clear();
                ClassGlobal.hideKeyboard(getActivity());
                expandSortFilter(false);
                getOrderList();
                break;
        }
    }

    @Override
    public void viewOrderDetails(DistributorTransferOrderList order) {
        // The details fragment is added on top, not swapped in, and the step goes on the back
        // stack. Back then returns to this list with its filters and rows as they were.
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        FragmentDistributorTranferHistoryListDetails fragmentOutletOrderListDetails = new FragmentDistributorTranferHistoryListDetails();


        // The order's details, outlet name and season are handed to the new fragment before the
        // transaction is committed.
        fragmentOutletOrderListDetails.getOrderDetails(order.getOrderDetails(), order.getFld_outlet_name(), order.getFld_season());
        transaction.add(R.id.content_frame, fragmentOutletOrderListDetails, "NewFragmentTag");
        transaction.addToBackStack(null);
        transaction.commit();
    }

    @Override
    public void orderComplaint(DistributorTransferOrderList order) {
        // Builds the complaint dialog. Submit checks the remark, asks for confirmation, then calls
        // submitComplaint. The close icon dismisses the dialog without sending.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dilog_complaint, null);

        try {
            Button btnSubmit = view.findViewById(R.id.btnSubmit);
            EditText etComplaintRemark = view.findViewById(R.id.etComplaintRemark);
            ImageView iv_close = view.findViewById(R.id.ivClose);

            btnSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final String strComplaintRemark = etComplaintRemark.getText().toString();
                    final String strOrderId = order.getFld_order_id();
                    final String empId = order.getFld_emp_id();
                    // An empty remark shows a Toast. The text isn't trimmed, so a remark of only
                    // spaces passes this check.
                    if (strComplaintRemark.length() > 0) {
                        new AlertDialog.Builder(getActivity())
                                .setTitle("Status")
                                .setMessage("Are you sure you want to Complaint?")
                                .setCancelable(true)
                                .setPositiveButton(
                                        "Yes",
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id) {
                                                // alertDialog is read at click time, so it points to
                                                // the dialog created further down in this method,
                                                // which submitComplaint closes on success.
                                                submitComplaint(strOrderId, strComplaintRemark, empId, alertDialog);
                                            }
                                        }).setNegativeButton(
                                        "No",
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id) {
                                                dialog.dismiss();
                                            }
                                        }).show();
                    } else {
                        Toast.makeText(getActivity(), "Please Enter Remark.!", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            iv_close.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // This runs only after show(), so the field already holds this dialog.
                            alertDialog.dismiss();
                        }
                    }
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The dialog is built after its listeners are attached, which works because the listeners
        // read the field only when clicked.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(view);
        alertDialog = builder.create();
        // A transparent window background leaves only the inflated layout's own drawing visible.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // AlertDialog windows with custom views carry these flags by default. Clearing them lets
        // the remark EditText get focus and raise the soft keyboard.
        alertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        alertDialog.show();
    }

    private DateTimeUtils dateTimeUtils;

    /**
     * Opens a picker set to today and writes the pick into the given field as dd-MM-yyyy. For
     * "to", the range is from the current from date up to today. For "from", the cap is the to
     * date once fromDate is true, otherwise today.
     */
    private void selectDate(final EditText et, String type) {
        final Calendar c = Calendar.getInstance();

        // c stays at "now" until a date is set, so it gives both the starting date and the today
        // cap used below.
        DatePickerDialog dpd1 = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                c.set(Calendar.YEAR, year);
                c.set(Calendar.MONTH, month);
                c.set(Calendar.DATE, dayOfMonth);
                SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
                et.setText(sdf.format(c.getTime()));
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));

        if (type.equals("to")) {
            try {

                if (etFromDate.getText().toString().trim().length() > 0) {
                    // This parser uses the device's default locale. The field text is digit-only
                    // dd-MM-yyyy, so it reads back what was written.
                    SimpleDateFormat sf = new SimpleDateFormat("dd-MM-yyyy");
                    Date d = sf.parse(etFromDate.getText().toString());
                    Calendar mycal = Calendar.getInstance();
                    mycal.setTimeInMillis(d.getTime());
                    // The minimum is the from date at midnight, so the to picker can't go before
                    // it. The maximum is the current time.
                    dpd1.getDatePicker().setMinDate(mycal.getTimeInMillis());
                    dpd1.getDatePicker().setMaxDate(c.getTimeInMillis());
                    // Once set, this flag stays true, and every later "from" pick is limited to
                    // the to date.
                    fromDate = true;
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else {
            try {
                // Example: when the "from" picker is opened first, its cap is today. After the
                // "to" picker has been opened with a from date filled in, a later "from" pick
                // can't go past the to date.
                if (fromDate && etToDate.getText().toString().trim().length() > 0) {
                    SimpleDateFormat sf = new SimpleDateFormat("dd-MM-yyyy");
                    Date d = sf.parse(etToDate.getText().toString());
                    Calendar mycal = Calendar.getInstance();
                    mycal.setTimeInMillis(d.getTime());
                    dpd1.getDatePicker().setMaxDate(mycal.getTimeInMillis());
                } else {
                    // The cap is today, so neither date field can be set in the future.
                    dpd1.getDatePicker().setMaxDate(c.getTimeInMillis());
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        dpd1.setTitle("Select Date");
        dpd1.show();
    }

    boolean isFromDate = false;

    /**
     * Records which field asked through dateSelectionType, then opens the helper's picker preset
     * to today's date in dd-MM-yyyy. The date is today in both branches.
     */
    private final View.OnClickListener dateClickListener = (view) -> {
        String date;
        if (etFromDate.getText().toString().isEmpty()) {
            date = DateTimeUtils.getCurrentDate("dd-MM-yyyy");
        } else {
            date = DateTimeUtils.getCurrentDate("dd-MM-yyyy");
        }

        if (view.getId() == R.id.etFromDate) {
            dateSelectionType = 1;
            dateTimeUtils.openDatePicker("dd-MM-yyyy", null, date);
        } else if (view.getId() == R.id.etToDate) {
            dateSelectionType = 2;
            dateTimeUtils.openDatePicker("dd-MM-yyyy", null, date);
        }
    };

    // 1 = from date, 2 = to date
    private int dateSelectionType = 1;
    /**
     * Writes the helper's picked date into the from field when dateSelectionType is 1, and into
     * the to field for any other value. Time results are ignored.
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

}
