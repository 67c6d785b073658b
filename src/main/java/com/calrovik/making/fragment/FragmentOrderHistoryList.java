/*
 * Loads the logged-in user's orders from the server and shows them in a list, with a collapsible
 * filter panel for date range, status and search text. Setup binds the views, fills the range with
 * the last seven days and, if online, makes a first request. The Reset and Search buttons and the
 * debounced search box all lead back to getOrderList, which reads the current filter fields into a
 * request map. Each row's callbacks either push a detail fragment or open a complaint dialog,
 * whose confirmed text is posted by submitComplaint. The chosen status lives in the dropdown's
 * tag, and the open complaint dialog is shared through the alertDialog field.
 */
package com.calrovik.making.fragment;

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
 * Serves as the adapter's row callback target and as the click listener for the Reset and Search
 * buttons, which onClick tells apart by view id.
 */
public class FragmentOrderHistoryList extends Fragment implements OrderAdapter.OnOrderIteMClickListener, View.OnClickListener {

    /**
     * rootview is the inflated layout; init finds every view through it, so it must be assigned
     * before init runs.
     */
    private View rootview, llSearchFilter, llSearchFilterHeader;
    private ClassConnectionDetector connectionDetector;
    private Context mContext;
    /**
     * Replaced by the list from each successful response, so it always points at the list the
     * current adapter is showing.
     */
    private ArrayList<OrderList> orderLists = new ArrayList<OrderList>();
    private OrderAdapter orderAdapter;
    private RecyclerView orderRecyclerview;
    /**
     * The user id defaults to "0" when absent. loginType decides which id key and orderType the
     * list request sends.
     */
    private String strUserId,loginType;
    /**
     * Holds the complaint dialog built in orderComplaint; the close icon and a successful
     * submitComplaint both dismiss it through this field.
     */
    private AlertDialog alertDialog = null;
    private SharedPreferences preferences;
    /**
     * fromDate turns true once the To picker opens while a From date is present; after that the
     * From picker caps its maximum at the To date.
     */
    boolean fromDate,isFromDate = false;
    /**
     * strType comes from the "type" argument. It picks the status list and is sent as orderType
     * when the login type is neither dealer nor distributor.
     */
    String strDealer,strType,strDistributor;
    /**
     * 1 sends a picked date to the From field; any other value sends it to the To field.
     * dateSetListener reads it.
     */
    private int dateSelectionType = 1;
    private DateTimeUtils dateTimeUtils;

    TextInputEditText etFromDate, etToDate, etSearch;
    AutoCompleteTextView atvStatus;
    ImageView ivExpandStateArrow;
    Button btnReset, btnSearch;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // mContext and connectionDetector are set before init, because init reads preferences and
        // checks connectivity through them.
        rootview = inflater.inflate(R.layout.xml_order_history, container, false);
        ClassGlobal.getAppInfo(getActivity());
        mContext = inflater.getContext();
        connectionDetector = new ClassConnectionDetector(mContext);
        init();
        return rootview;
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


        // Date format to use
        String currentDate = new SimpleDateFormat("dd-MM-yyyy",
                Locale.ENGLISH).format(Calendar.getInstance().getTime()
                );



        // Get the current date
        Calendar calendar = Calendar.getInstance();

        // Subtract 7 days from the current date
        calendar.add(Calendar.DAY_OF_YEAR, -7);

        // Format the date to the desired format
        String previousDate = new SimpleDateFormat("dd-MM-yyyy",
                Locale.ENGLISH).format(calendar.getTime());


        // TYPE_NULL keeps the soft keyboard from opening on the date fields, so their text changes
        // only through the picker opened by the click listeners below.
        etFromDate.setInputType(InputType.TYPE_NULL);
        etToDate.setInputType(InputType.TYPE_NULL);
        // The first request covers today and the seven days before it, both in dd-MM-yyyy, the
        // same format the pickers write and selectDate parses.
        etFromDate.setText(previousDate);
        etToDate.setText(currentDate);

        // strType must be read before initStatusDropdown, which compares it.
        Bundle args = getArguments();
        if (args != null) {
            strType = args.getString("type");
        }

        // Initialize views and listeners
        expandSortFilter(false);
        // Tapping the header flips the panel: when it is visible it collapses, otherwise it
        // expands.
        llSearchFilterHeader.setOnClickListener(v -> {
            boolean isVisible = llSearchFilter.getVisibility() == View.VISIBLE;
            expandSortFilter(!isVisible);
        });

        // dateSetListener is a field initializer, so it already exists when onCreateView runs and
        // can be handed over here.
        dateTimeUtils = new DateTimeUtils(getActivity(), dateSetListener);




        initStatusDropdown();

        // Both date fields open selectDate, and the "from" or "to" tag decides which bounds the
        // picker gets.
        etFromDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectDate(etFromDate,"from");
            }
        });
        etToDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectDate(etToDate,"to");
            }
        });

        btnReset.setOnClickListener(this);
        btnSearch.setOnClickListener(this);

        // Debounces typing so a request goes out only after a pause of DELAY milliseconds.
        etSearch.addTextChangedListener(new TextWatcher() {
            private final long DELAY = 500; // milliseconds
            private Timer timer = new Timer();

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Nothing to do here
            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    final String search = etSearch.getText().toString().trim();

                    // A cancelled Timer cannot schedule again, so a fresh one is made on each
                    // edit. Each keystroke restarts the wait, so only the last pause fires.
                    timer.cancel();
                    timer = new Timer();
                    timer.schedule(
                            new TimerTask() {
                                @Override
                                public void run() {
                                    try {
                                        // The TimerTask runs on the Timer's background thread, and
                                        // getOrderList touches views and shows a dialog, so it is
                                        // moved to the UI thread.
                                        getActivity().runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                // Uses the text captured at edit time. "ab" sends
                                                // nothing; "abc" sends one request 500 ms after the
                                                // last keystroke. Clearing the box does not refresh
                                                // the list.
                                                if (search.length() > 2) {
                                                    // API Call
                                                    getOrderList();
                                                }
                                            }
                                        });
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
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


        TextView tvHeader = rootview.findViewById(R.id.tvHeaderText);
        tvHeader.setText("ORDER HISTORY");
        ivHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The header icon toggles the home activity's static drawer.
                if (ActHome.drawer.isDrawerOpen(Gravity.LEFT)) {
                    ActHome.drawer.closeDrawer(Gravity.LEFT);
                } else {
                    ActHome.drawer.openDrawer(Gravity.LEFT);
                }
            }
        });
        // loginType defaults to an empty string, which falls into the employee branch of
        // getOrderList.
        preferences = mContext.getSharedPreferences("CalroVik", Context.MODE_PRIVATE);
        strUserId = preferences.getString("user_id", "0");
        loginType = preferences.getString("loginType", "");
        orderRecyclerview = rootview.findViewById(R.id.recyclerView);
        // With no connection the list stays empty until the user runs Search or Reset.
        if (connectionDetector.isConnectingToInternet()) {

            getOrderList();
        }

    }

    /**
     * A "Dealer/Retailer" type gets the status list without dispatch; every other type gets the
     * full list. Picking an item stores its status id in the dropdown's tag, and getOrderList
     * reads that tag. Text typed without picking an item leaves the tag unchanged.
     */
    private void initStatusDropdown() {
        if(strType.equals("Dealer/Retailer")){




                ArrayAdapter<OrderListStatus> statusAdapter = new ArrayAdapter<>(getActivity(),
                        R.layout.spinners_dropdowns,
                        ClassGlobal.getOrderListStatusWithoutDispatch());
                atvStatus.setAdapter(statusAdapter);

                atvStatus.setOnItemClickListener((adapterView, view, position, id) -> {
                    OrderListStatus selectedItem = statusAdapter.getItem(position);
                    atvStatus.setTag(selectedItem.getStatusId());
                });
            }else if(strType.equals("Distributor")){
                ArrayAdapter<OrderListStatus> statusAdapter = new ArrayAdapter<>(getActivity(),
                        R.layout.spinners_dropdowns, ClassGlobal.getOrderListStatus());
                atvStatus.setAdapter(statusAdapter);

                atvStatus.setOnItemClickListener((adapterView, view, position, id) -> {
                    OrderListStatus selectedItem = statusAdapter.getItem(position);
                    atvStatus.setTag(selectedItem.getStatusId());
                });

        }else{

                ArrayAdapter<OrderListStatus> statusAdapter = new ArrayAdapter<>(getActivity(),
                        R.layout.spinners_dropdowns,
                        ClassGlobal.getOrderListStatus());
                atvStatus.setAdapter(statusAdapter);

                atvStatus.setOnItemClickListener((adapterView, view, position, id) -> {
                    OrderListStatus selectedItem = statusAdapter.getItem(position);
                    atvStatus.setTag(selectedItem.getStatusId());
                });

        }

    }
    /**
     * The arrow points up while the panel is visible and down while it is gone.
     */
    private void expandSortFilter(boolean isExpand) {
        llSearchFilter.setVisibility(isExpand ? View.VISIBLE : View.GONE);
        ivExpandStateArrow.setImageResource(llSearchFilter.getVisibility() == View.VISIBLE ?
                R.drawable.ic_round_keyboard_arrow_up_24 : R.drawable.ic_round_keyboard_arrow_down_24);
    }

    /**
     * Builds the request from the login type and the current filter fields, then fills the list
     * when the response arrives.
     */
    public void getOrderList() {

        // The progress dialog cannot be cancelled, and it is dismissed in both callbacks and in
        // the outer catch.
        ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setTitle(R.string.app_name);
        dialog.setMessage("Wait while loading..!!");
        dialog.setCancelable(false);
        dialog.show();
        try {

            Map<String, String> jsonPazObj = new HashMap<>();
            // Dealer and distributor logins send their user id as distributorId with a fixed
            // orderType. Any other login sends it as empId with orderType set to strType.
            if(loginType.equals("Dealer/Retailer")) {
                jsonPazObj.put("distributorId", strUserId);
            jsonPazObj.put("orderType", "dealer");
            }else if(loginType.equals("Distributor")) {
                jsonPazObj.put("distributorId", strUserId);
                jsonPazObj.put("orderType", "distributor");
            }else{
                jsonPazObj.put("empId", strUserId);
                jsonPazObj.put("orderType", strType);

            }
            System.out.println("Id Is:"+strUserId);
            System.out.println("Id Is:"+strType);

            // A status is sent only when the tag holds a non-negative int. Tag 3 becomes "3"; the
            // -1 set by Reset, or no tag at all, gives "" and the key is left out.
            String status = atvStatus.getTag() != null && (int) atvStatus.getTag() >= 0 ? String.valueOf(atvStatus.getTag()) : "";
            String fromDate = etFromDate.getText().toString();
            String toDate = etToDate.getText().toString();

            // Empty filters are left out rather than sent blank, so after Reset clears the dates
            // the request has no date range.
            if (!status.isEmpty()) jsonPazObj.put("status", status);
            if (!fromDate.isEmpty()) jsonPazObj.put("fromDate", fromDate);
            if (!toDate.isEmpty()) jsonPazObj.put("toDate", toDate);
            if (!etSearch.getText().toString().trim().isEmpty()) jsonPazObj.put("searchText", etSearch.getText().toString().trim());

            Call<BaseRetroResponse<ArrayList<OrderList>>> call = MyRetrofit.getRetrofitAPI().getOrderList(jsonPazObj);



            // Runs asynchronously, and Retrofit delivers these callbacks on the Android main
            // thread, so views can be updated directly.
            call.enqueue(new Callback<BaseRetroResponse<ArrayList<OrderList>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<ArrayList<OrderList>>> call, Response<BaseRetroResponse<ArrayList<OrderList>>> response) {
                    dialog.dismiss();
                    try {
                        // Emptied before the response is checked, so a failed body also ends with
                        // an empty list.
                        orderLists.clear();
                        if (response.body() != null && response.body().getStatus()) {

                            // The field now points at the server's list. A new adapter is built
                            // from it, not fed to the old one.
                            orderLists = response.body().getResult();

                            // The layout manager and adapter are recreated on every load rather
                            // than reused.
                            if (orderLists.size() > 0) {
                                orderAdapter = new OrderAdapter(orderLists, mContext, FragmentOrderHistoryList.this);
                                RecyclerView.LayoutManager lLayout = new LinearLayoutManager(getActivity());
                                orderRecyclerview.setLayoutManager(lLayout);
                                orderRecyclerview.setAdapter(orderAdapter);
                                orderAdapter.notifyDataSetChanged();
                            } else {
                                // An empty result still binds an empty adapter, so rows from an
                                // earlier search do not remain.
                                Toast.makeText(getActivity(), "No Orders found.!", Toast.LENGTH_SHORT).show();
                                orderLists.clear();
                                orderAdapter = new OrderAdapter(orderLists, mContext, FragmentOrderHistoryList.this);
                                RecyclerView.LayoutManager lLayout = new LinearLayoutManager(getActivity());
                                orderRecyclerview.setLayoutManager(lLayout);
                                orderRecyclerview.setAdapter(orderAdapter);
                                orderAdapter.notifyDataSetChanged();

                            }

                        } else {

                            // A missing body or a false status is treated the same as no orders:
                            // toast plus an empty list.
                            Toast.makeText(getActivity(), "No Orders found.!", Toast.LENGTH_SHORT).show();
                            orderLists.clear();
                            orderAdapter = new OrderAdapter(orderLists, mContext, FragmentOrderHistoryList.this);
                            RecyclerView.LayoutManager lLayout = new LinearLayoutManager(getActivity());
                            orderRecyclerview.setLayoutManager(lLayout);
                            orderRecyclerview.setAdapter(orderAdapter);
                            orderAdapter.notifyDataSetChanged();
                        }

                    } catch (Exception e) {
                        dialog.dismiss();
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<ArrayList<OrderList>>> call, Throwable t) {
                    // On a network failure the list is left as it was; only the dialog closes and
                    // an error toast shows.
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
    public void viewOrderDetails(OrderList orderLists) {
        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        FragmentOrderHistoryDetails tableFragment = new FragmentOrderHistoryDetails();
        tableFragment.getOrderDetails(orderLists.getOrderDetails(), orderLists.getFld_outlet_name(),orderLists.getFld_season());
        fragmentTransaction.add(R.id.content_frame, tableFragment, "NewFragmentTag");
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    @Override
    public void orderComplaint(final OrderList orderLists) {
        View mView = LayoutInflater.from(getActivity()).inflate(R.layout.dilog_complaint, null);

        /* GET DATA */
        try {
            Button btnSubmit = mView.findViewById(R.id.btnSubmit);
            final EditText etComplaintRemark = mView.findViewById(R.id.etComplaintRemark);
            ImageView ivClose = mView.findViewById(R.id.ivClose);



            btnSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    final String strRemark = etComplaintRemark.getText().toString();
                    final String strOrderid = orderLists.getFld_order_id();
                    final String strEmpid = orderLists.getFld_emp_id();
                    // An empty remark shows a toast and opens no confirmation.
                    if(strRemark.length()>0){
                        new AlertDialog.Builder(getActivity()).setTitle("Status").setMessage("Are you sure you want to Complaint?").setCancelable(true)
                                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int whichButton) {
                                        // Passes the complaint dialog, not the confirmation
                                        // dialog, so a successful submit closes the complaint
                                        // form. The confirmation closes itself when a button is
                                        // pressed.
                                        submitComplaint(strOrderid, strRemark,strEmpid,alertDialog);
                                    }
                                }).setNegativeButton("No", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                dialog.dismiss();
                            }
                        }).show();



                    }else{
                        Toast.makeText(getActivity(), "Please Enter Remark.!", Toast.LENGTH_SHORT).show();
                    }

                }
            });
            ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    alertDialog.dismiss();
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }


        AlertDialog.Builder mBuilder = new AlertDialog.Builder(getActivity());
        mBuilder.setView(mView);
        alertDialog = mBuilder.create();

        // A transparent window background lets the layout's own background shape show.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // Let the dialog's EditText receive focus and show the soft keyboard
        alertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        alertDialog.show();
    }

    /**
     * Posts a complaint for one order. The empId comes from the order row, type is fixed to
     * "order", dealerId to "0", and date is today as yyyy-MM-dd in the device locale.
     */
    private void submitComplaint(String strOrderid, String strRemark,String strEmpid,final AlertDialog alertDialog) {

        ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setTitle(R.string.app_name);
        dialog.setMessage("Wait while loading ..!!");
        dialog.setCancelable(false);
        dialog.show();
        try {

            String entryData = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
            HashMap<String, String> jazzcashObject = new HashMap<>();
            jazzcashObject.put("orderId", strOrderid);
            jazzcashObject.put("empId",strEmpid);
            jazzcashObject.put("type", "order");
            jazzcashObject.put("date", entryData);
            jazzcashObject.put("message", strRemark);
            jazzcashObject.put("dealerId", "0");

            Call<BaseRetroResponse<String>> stringCall = MyRetrofit.getRetrofitAPI().submitComplaint(jazzcashObject);
            stringCall.enqueue(new Callback<BaseRetroResponse<String>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<String>> call, Response<BaseRetroResponse<String>> response) {
                    dialog.dismiss();
                    try {

                        // Only a successful status closes the complaint dialog. On failure it
                        // stays open with the remark, so the user can submit again.
                        if (response.body() != null && response.body().getStatus()) {
                            String strMessage;
                            // Shows the server's message when there is one, otherwise a fixed
                            // string.
                            if (response != null && response.body().getMessage() != null)
                                strMessage = response.body().getMessage();
                            else strMessage = "2131886238";
                            Toast.makeText(getActivity(), strMessage, Toast.LENGTH_LONG).show();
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


        } catch (Exception ex) {
            // A failure while building the request still dismisses the progress dialog and shows a
            // toast.
            dialog.dismiss();
            Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Reset clears the search text, status (tag -1) and both dates, collapses the panel and
     * reloads. Clearing the search box also triggers the text watcher, but empty text is under its
     * three-character threshold, so only this one request goes out.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnReset:
                etSearch.getText().clear();
                atvStatus.clearListSelection();
                atvStatus.getText().clear();
                atvStatus.setTag(-1);
                etFromDate.getText().clear();
                etToDate.getText().clear();
                ClassGlobal.hideKeyboard(getActivity());
                expandSortFilter(false);
                getOrderList();
                break;

            // Search sends the current field values as they are and collapses the panel.
            case R.id.btnSearch:
                ClassGlobal.hideKeyboard(getActivity());
                getOrderList();
                expandSortFilter(false);
                break;
        }
    }

    /**
     * Sends a date chosen through DateTimeUtils to the field chosen by dateSelectionType; time
     * selection is ignored.
     */
    private final DateTimeUtils.SetDateTime dateSetListener = new DateTimeUtils.SetDateTime() {
        @Override
        public void setDate(String selDate) {
            if (dateSelectionType == 1) {
                etFromDate.setText(selDate);
            } else {
                etToDate.setText(selDate);
            }
        }

        @Override
        public void setTime(String selTime) {
            // No time selection required
        }
    };

    /**
     * Sets dateSelectionType before opening the DateTimeUtils picker, so setDate later writes to
     * the matching field. minDate is today's date in dd-MM-yyyy in both cases.
     */
    private final View.OnClickListener dateClickListener = view -> {
        String minDate = etFromDate.getText().toString().isEmpty() ? DateTimeUtils.getCurrentDate("dd-MM-yyyy") : DateTimeUtils.getCurrentDate("dd-MM-yyyy");

        if (view.getId() == R.id.etFromDate) {
            dateSelectionType = 1;
            dateTimeUtils.openDatePicker("dd-MM-yyyy", null, minDate);
        } else if (view.getId() == R.id.etToDate) {
            dateSelectionType = 2;
            dateTimeUtils.openDatePicker("dd-MM-yyyy", null, minDate);
        }
    };

    /**
     * Opens a platform date picker set to today and writes the chosen date as dd-MM-yyyy into the
     * given field. The bounds are set before show, from today and the other field's current text.
     */
    private void selectDate(final EditText editText,String datetpe){
        Calendar mcurrentDate=Calendar.getInstance();
        int year=mcurrentDate.get(Calendar.YEAR);
        int month=mcurrentDate.get(Calendar.MONTH);
        int day=mcurrentDate.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog mDatePicker=new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker datepicker, int selectedyear, int selectedmonth, int selectedday) {
                // mcurrentDate is changed only when a date is picked, so the bounds below were
                // computed from today.
                mcurrentDate.set(Calendar.YEAR, selectedyear);
                mcurrentDate.set(Calendar.MONTH, selectedmonth);
                mcurrentDate.set(Calendar.DAY_OF_MONTH,selectedday);
                SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
                String formattedDate = mSimpleDateFormat.format(mcurrentDate.getTime());
                editText.setText(formattedDate);
            }
        },year, month, day);
        if(datetpe.equals("to")){
            try {
                // The To picker allows dates from the From date up to today. With From on the 3rd,
                // the 3rd through today can be picked. An empty From field leaves the To picker
                // unbounded.
                if(etFromDate.getText().toString().trim().length()>0) {
                    SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
                    Date exptime = sdf.parse(etFromDate.getText().toString());
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(exptime.getTime());
                    mDatePicker.getDatePicker().setMinDate(calendar.getTimeInMillis());
                    mDatePicker.getDatePicker().setMaxDate(mcurrentDate.getTimeInMillis());
                    fromDate=true;
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }else{
            try {
                // Until a To picker has opened with a From date present, the From picker allows
                // dates only up to today. After that it is capped at the To date, or at today when
                // the To field is empty.
                if(fromDate) {
                    if(etToDate.getText().toString().trim().length()>0) {

                        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
                        Date exptime = sdf.parse(etToDate.getText().toString());
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTimeInMillis(exptime.getTime());
                        mDatePicker.getDatePicker().setMaxDate(calendar.getTimeInMillis());
                    }else{
                        mDatePicker.getDatePicker().setMaxDate(mcurrentDate.getTimeInMillis());
                    }
                }else{
                    mDatePicker.getDatePicker().setMaxDate(mcurrentDate.getTimeInMillis());
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        mDatePicker.setTitle("Select Date");
        mDatePicker.show();  	  }
}
