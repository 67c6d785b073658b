/*
 * Builds an employee output report screen in which a date range and an optional name filter drive
 * paged requests to a Retrofit endpoint, with the results shown in a RecyclerView and summed into
 * four total counters. onCreateView wires the header and refresh views, then init sets both date
 * boxes to today, attaches the filter, picker, button and scroll listeners and fetches the first
 * page. getEmpDetails is the single fetch path, and it shares currentPage, isLoading and empList
 * with the buttons and the scroll listener, so a request for page 0 replaces the rows while later
 * pages append to them. Tapping a row opens a details fragment with that employee and the current
 * date boxes, and the phone icon places a call once the call permission is granted.
 */
package com.calrovik.making.fragment.reports;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calrovik.ClassGlobal;
import com.calrovik.R;
import com.calrovik.making.activity.ActHome;
import com.calrovik.model.BaseRetroResponse;
import com.calrovik.model.EmpOutPutReport;
import com.calrovik.utils.ClassConnectionDetector;
import com.calrovik.utils.MyAutoCompleteTextView;
import com.calrovik.utils.MyRetrofit;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentEmployeeOutputReport extends Fragment {
    View rootview;
    ImageView ivFragmentHeader;
    TextView tvHeaderText;
    RecyclerView recyclerView;
    private ArrayAdapter<String> arrayAdapterLeaveType;
    View llSearchFilter, llSearchFilterHeader;
    ImageView ivExpandStateArrow,imgSearch;
    Button btnReset, btnSearch;
    EditText etFromDate, etToDate;
    RelativeLayout rlBaseParent;
    private Spinner spLeaveType;
    ProgressBar pbLeaveList;
    SwipeRefreshLayout srlLeaveList;
    private ProgressDialog dialog;
    private ClassConnectionDetector connectionDetector;
    private long startLimit = 0;
    /**
     * Zero-based page index; every request passes currentPage * PAGE_SIZE as its row offset, so
     * page 3 asks for startLimit 60.
     */
    private int currentPage = 0;
    private final int PAGE_SIZE = 20;
    /**
     * Set true when a request starts and false in both Retrofit callbacks; the scroll listener
     * checks it so that reaching the bottom while a page is in flight does not send a second
     * request.
     */
    private boolean isLoading = false;
    RecyclerView.LayoutManager layoutManager;
    String userId, status,  strFromDate, strToDate;
    /**
     * Rows loaded so far across all pages; init swaps in a fresh list, and addAdapter attaches an
     * adapter over this same list, so the clear and addAll calls in the response handler are what
     * the RecyclerView shows.
     */
    private ArrayList<EmpOutPutReport> empList = new ArrayList<>();
    EmpAdapter empAdapter;
    Calendar calendar = Calendar.getInstance();
    Gson gson = new GsonBuilder().setLenient().create();
    boolean isAutoCompleteTextSearched = false;
    MyAutoCompleteTextView atv_search_data;
     MyAutoCompleteTextView atvEmployeeName;
    /**
     * Becomes true once the To picker is opened while the From box has text; selectDateFrom then
     * caps the From picker at the chosen To date instead of today.
     */
    boolean fromDate;
    String reportingId;
    /**
     * Request code passed with the CALL_PHONE permission request in makePhoneCall.
     */
    private static final int REQUEST_CALL_PERMISSION = 1;
    NestedScrollView nvScroll;
    TextView tvDealerVisit, tvFarmerVisit, tvLocation, tvTotalVisit;
    @SuppressLint("MissingInflatedId")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootview = inflater.inflate(R.layout.fragment_employee_output_report, container, false);
        // The cast assumes the host is an AppCompatActivity; any other host throws
        // ClassCastException here. The bar is hidden because the layout draws its own header with
        // a menu icon.
        ActionBar ab = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (ab != null) {
            ab.hide();
        }
        ClassGlobal.getAppInfo(getActivity());
        recyclerView = rootview.findViewById(R.id.recyclerView);
        rlBaseParent = rootview.findViewById(R.id.rlBaseParent);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        // This adapter is never set on the RecyclerView; a list appears only after addAdapter runs
        // for a non-empty response.
        empAdapter = new EmpAdapter(getActivity(), empList);
        connectionDetector = new ClassConnectionDetector(getActivity());
        SharedPreferences pref = getActivity().getSharedPreferences("CalroVik", Context.MODE_PRIVATE);
        // Falls back to an empty string when no user id is stored; the value is sent as user_id in
        // every request.
        userId = pref.getString("user_id", "");
        srlLeaveList = rootview.findViewById(R.id.srlLeaveList);
        srlLeaveList.setColorSchemeColors(Color.GREEN, Color.RED, Color.BLUE, Color.YELLOW);
        // After a 3 s delay this stops the spinner and, when online, resets the page counter to 0;
        // it sends no request itself, so the rows stay as they are until the next search or
        // scroll.
        srlLeaveList.setOnRefreshListener(() -> new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                srlLeaveList.setRefreshing(false);
                if (connectionDetector.isConnectingToInternet()) {
                    currentPage = 0;
                }
            }
        }, 3000));

        tvHeaderText = rootview.findViewById(R.id.tvHeaderText);
        tvHeaderText.setText("Employee Output Report");
        ivFragmentHeader = rootview.findViewById(R.id.ivFragmentHeader);
        ivFragmentHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The drawer is a static field on ActHome, so this toggle relies on that activity
                // having created it.
                if (ActHome.drawer.isDrawerOpen(Gravity.LEFT)) {
                    ActHome.drawer.closeDrawer(Gravity.LEFT);
                } else {
                    ActHome.drawer.openDrawer(Gravity.LEFT);
                }
            }
        });
        if (connectionDetector.isConnectingToInternet()) {
            currentPage = 0;
        }
        // init runs last because its listeners and first fetch use connectionDetector, userId and
        // the views found above.
        init();
        return rootview;
    }
    private void init() {
        empList = new ArrayList<>();
        etFromDate = rootview.findViewById(R.id.etFromDateOfLeaveList);
        etToDate = rootview.findViewById(R.id.etToDateOfLeaveList);
        btnSearch = rootview.findViewById(R.id.btn_search_OfLeaveList);
        btnReset = rootview.findViewById(R.id.btnReset);
        ivExpandStateArrow = rootview.findViewById(R.id.ivExpandStateArrow);
        llSearchFilterHeader = rootview.findViewById(R.id.llSearchFilterHeader);
        llSearchFilter = rootview.findViewById(R.id.llSearchFilter);
        atvEmployeeName = rootview.findViewById(R.id.atvEmployeeName);
        nvScroll = rootview.findViewById(R.id.nvScroll);

        tvDealerVisit = rootview.findViewById(R.id.tvDealerVisit);
        tvFarmerVisit = rootview.findViewById(R.id.tvFarmerVisit);
        tvLocation = rootview.findViewById(R.id.tvLocation);
        tvTotalVisit = rootview.findViewById(R.id.tvTotalVisit);

        pbLeaveList = rootview.findViewById(R.id.pbLeaveList);
        // Both defaults are today's date in dd-MM-yyyy, so the first load covers a single day,
        // from today to today.
        @SuppressLint("SimpleDateFormat") String cDate = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(Calendar.getInstance().getTime());
        Calendar calFirst = Calendar.getInstance();
        @SuppressLint("SimpleDateFormat") String cDate2 = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(calFirst.getTime());
        // TYPE_NULL keeps the soft keyboard closed, so the boxes change only through the pickers
        // or the Reset button.
        etFromDate.setInputType(InputType.TYPE_NULL);
        etToDate.setInputType(InputType.TYPE_NULL);
        etFromDate.setText(cDate2);
        etToDate.setText(cDate);
        llSearchFilterHeader.setOnClickListener(view -> expandSortFilter(!(llSearchFilter.getVisibility() == View.VISIBLE)));
        etFromDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectDateFrom(etFromDate, "from");
            }
        });
        etToDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectDateTo(etToDate, "to");
            }
        });
        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When offline the tap does nothing and shows no message.
                if (connectionDetector.isConnectingToInternet()) {
                    String fromDate = etFromDate.getText().toString().trim();
                    String toDate = etToDate.getText().toString().trim();
                    if (TextUtils.isEmpty(fromDate)) {
                        Toast.makeText(getActivity(), "Please enter  From Date ", Toast.LENGTH_SHORT).show();
                    } else if (TextUtils.isEmpty(toDate)) {
                        Toast.makeText(getActivity(), "Please enter To Date", Toast.LENGTH_SHORT).show();
                    } else {
                        // Resetting to page 0 makes the response replace the list rather than
                        // append to it.
                        currentPage = 0;
                        getEmpDetails(currentPage * PAGE_SIZE);
                    }
                }
            }
        });
        btnReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (connectionDetector.isConnectingToInternet()) {
                    // Reset clears both dates and the name and then fetches page 0 with empty
                    // from_date and to_date, which Search itself would refuse with a toast.
                    etFromDate.setText("");
                    etToDate.setText("");
                    atvEmployeeName.setText("");
                    ClassGlobal.hideKeyboard(getActivity());
                    expandSortFilter(false);
                    currentPage = 0;
                    getEmpDetails(currentPage * PAGE_SIZE);
                }
            }
        });

        // The first page loads on open only when a connection is present; otherwise the list stays
        // empty until Search or Reset.
        if (connectionDetector.isConnectingToInternet()) {
            currentPage = 0;
            getEmpDetails(currentPage * PAGE_SIZE);
        }

        nvScroll.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener(){
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Fires only when scrollY equals the content height minus the viewport height,
                // that is, exactly at the end; with 2400 px of content in a 1600 px view it
                // triggers at scrollY 800.
                if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                    if (!isLoading) {
                        // The page is advanced before the request, so the first scroll to the end
                        // asks for offset 20, the next for 40.
                        currentPage++;
                        recyclerView.setVisibility(View.VISIBLE);
                        getEmpDetails(currentPage * PAGE_SIZE);
                    }
                }
            }
        });

    }
    /**
     * startLimit is the row offset of the page. The dates and name are read from the boxes on
     * every call, so a scroll-triggered page uses whatever the boxes hold at that moment, even if
     * they were edited after the last search.
     */
    public void getEmpDetails(int startLimit) {

        try {
            // Set before the call is queued and cleared in both onResponse and onFailure.
            isLoading = true;
            strFromDate = etFromDate.getText().toString().trim();
            strToDate = etToDate.getText().toString().trim();
            if (pbLeaveList.getVisibility() == View.GONE) {
                pbLeaveList.setVisibility(View.VISIBLE);
            }
            HashMap<String, String> map = new HashMap<>();
            map.put("user_id", userId);
            map.put("from_date", strFromDate);
            map.put("to_date", strToDate);
            // The name is sent untrimmed, unlike the two dates, and is empty when the name box is
            // empty.
            map.put("emp_name", atvEmployeeName.getText().toString());
            map.put("startLimit", String.valueOf(startLimit));

            // Writes every request parameter to the error-level log under the tag "TAG".
            for (Map.Entry<String, String> entry : map.entrySet()) {
                Log.e("TAG", "Key:=" + entry.getKey() + " : " + entry.getValue());
            }
            Call<BaseRetroResponse<ArrayList<EmpOutPutReport>>> call = MyRetrofit.getRetrofitAPI().getEmpDetails(map);
            call.enqueue(new Callback<BaseRetroResponse<ArrayList<EmpOutPutReport>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<ArrayList<EmpOutPutReport>>> call, Response<BaseRetroResponse<ArrayList<EmpOutPutReport>>> response) {
                    // Cleared before the body is parsed, so a parse failure below still lets the
                    // next scroll send a request.
                    isLoading = false;
                    if (pbLeaveList.getVisibility() == View.VISIBLE) {
                        pbLeaveList.setVisibility(View.GONE);
                    }
                    try {
                        // A null body or null result throws here and lands in the catch below,
                        // which shows the generic error dialog and leaves the rows and counters as
                        // they were.
                        ArrayList<EmpOutPutReport> empResp = response.body().getResult();
                        // Page 0 replaces the list and later pages append to it. Search and reset
                        // set currentPage to 0 first, so they always replace the list.
                        if (currentPage == 0) {
                            empList.clear();
                        }
                        empList.addAll(empResp);
                        // After an append this is true whenever any earlier page had rows, so an
                        // empty later page keeps the earlier rows and totals on screen.
                        if (empList.size() > 0) {
                            int outletTotal = 0;
                            int farmerTotal = 0;
                            int currentTotal = 0;
                            int visitTotal = 0;

                            // Totals are summed over the whole accumulated list, not only the new
                            // page; two rows with outlet_cnt "3" and "5" show 8. A null or
                            // non-numeric count makes Integer.parseInt throw
                            // NumberFormatException, which the catch below turns into the error
                            // dialog.
                            for (int i=0; i<empList.size(); i++){
                                outletTotal = outletTotal + Integer.parseInt(empList.get(i).getOutlet_cnt());
                                farmerTotal = farmerTotal + Integer.parseInt(empList.get(i).getFarmer_cnt());
                                currentTotal = currentTotal + Integer.parseInt(empList.get(i).getCurrent_cnt());
                                visitTotal = visitTotal + Integer.parseInt(empList.get(i).getTotal_visits());
                            }

                            tvDealerVisit.setText(String.valueOf(outletTotal));
                            tvFarmerVisit.setText(String.valueOf(farmerTotal));
                            tvLocation.setText(String.valueOf(currentTotal));
                            tvTotalVisit.setText(String.valueOf(visitTotal));

                                // A new adapter over the same empList is attached on every
                                // non-empty response.
                                addAdapter(empList);
                        } else {
                            // Reached only when no rows are loaded at all. It clears the name
                            // filter, resets paging, zeroes the four counters and shows the
                            // server's message, or "No records found." when that message is null
                            // or empty.
                            atvEmployeeName.setText("");
                            currentPage = 0;
                            tvDealerVisit.setText("0");
                            tvFarmerVisit.setText("0");
                            tvLocation.setText("0");
                            tvTotalVisit.setText("0");
                            empAdapter.notifyDataSetChanged();
                            String message = "No records found.";
                            if (response.body().getMessage() != null && !response.body().getMessage().isEmpty()) {
                                message = response.body().getMessage();
                            }
                            // getActivity() is null once the fragment is detached, so the dialog
                            // is skipped instead of crashing.
                            if (getActivity() != null)
                            ClassGlobal.showWarningDialog(getActivity(), message, null);
                            empAdapter.notifyDataSetChanged();
                            empList.clear();
                        }
                    } catch (Exception e) {
                        if (getActivity() != null)
                        ClassGlobal.showErrorDialog(getActivity(), getActivity().getString(R.string.error_message), null);
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<ArrayList<EmpOutPutReport>>> call, Throwable t) {
                    isLoading = false;
                    if (pbLeaveList.getVisibility() == View.VISIBLE) {
                        pbLeaveList.setVisibility(View.GONE);
                    }
                    // A call cancelled by the timer below arrives here with isCanceled true and
                    // gets the connectivity message; any other failure gets the generic error
                    // text.
                    if (call.isCanceled()) {
                        if (getActivity() != null)
                        ClassGlobal.showErrorDialog(getActivity(), "Poor internet connectivity. Please Try Again..!", null);
                    } else {
                        if (getActivity() != null)
                        ClassGlobal.showErrorDialog(getActivity(), getActivity().getString(R.string.error_message), null);
                    }
                }
            });
            // Cancel the request if it has not finished within a minute
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (call != null) {
                        call.cancel();
                    }
                }
            }, 60000);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The parameter shadows the field, but the only caller passes the field itself, so later clear
     * and addAll calls on empList are visible through this adapter.
     */
    public void addAdapter(ArrayList<EmpOutPutReport> empList) {
        empAdapter = new EmpAdapter(getActivity(), empList);
        recyclerView.setAdapter(empAdapter);
        empAdapter.notifyDataSetChanged();
    }

    /**
     * Caches the views of one list_item_emp_output_report row; only the fields assigned in the
     * constructor are set, and the rest stay null.
     */
    public class RecyclerViewHolder extends RecyclerView.ViewHolder {
        TextView tvEmpName;
        View view;
        TextView tvDealerVisit, tvFarmerVisit, tvLocation, tvTotalVisit;
        TableRow trEmp;
        Button btnReject, btnApproved;
        ImageView ivClick, imgStatus;
        ImageView ivDealerCall;
        LinearLayout llDetails, llEmpName, llStatusBtn;

        public RecyclerViewHolder(View layout) {
            super(layout);
            this.view = layout;
            tvEmpName = layout.findViewById(R.id.tvEmpName);
            tvDealerVisit = layout.findViewById(R.id.tvDealerVisit);
            tvFarmerVisit = layout.findViewById(R.id.tvFarmerVisit);
            tvLocation = layout.findViewById(R.id.tvLocation);
            tvTotalVisit = layout.findViewById(R.id.tvTotalVisit);
            trEmp = layout.findViewById(R.id.trEmp);
            ivDealerCall = layout.findViewById(R.id.ivDealerCall);
            llDetails = layout.findViewById(R.id.llDetails);
        }
    }

    public class EmpAdapter extends RecyclerView.Adapter<RecyclerViewHolder> {
        /**
         * Holds the list it was given rather than a copy, so it reflects changes made by the
         * fragment.
         */
        ArrayList<EmpOutPutReport> empList;
        private Context context;

        public EmpAdapter(Context context, ArrayList<EmpOutPutReport> empList) {
            this.context = context;
            this.empList = empList;
        }

        @Override
        public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_emp_output_report, parent, false);
            RecyclerViewHolder vh = new RecyclerViewHolder(view);
            return vh;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerViewHolder holder, int position) {
            // The counts are shown as the raw strings from the model, while the fragment parses
            // the same strings to int for its totals.
            holder.tvEmpName.setText(empList.get(position).getFld_adm_name());
            holder.tvDealerVisit.setText(empList.get(position).getOutlet_cnt());
            holder.tvFarmerVisit.setText(empList.get(position).getFarmer_cnt());
            holder.tvLocation.setText(empList.get(position).getCurrent_cnt());
            holder.tvTotalVisit.setText(empList.get(position).getTotal_visits());

            // Every row's phone icon calls makePhoneCall, which dials one fixed number; nothing
            // from the row is passed.
            holder.ivDealerCall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    makePhoneCall();
                }
            });

            // Each row gets its own listener with its own click timer. A first tap records its
            // time and schedules a check 300 ms later. A second tap within 300 ms sets
            // isDoubleClick and opens the details at once, and the pending check then sees the
            // flag, skips navigation and clears it. A lone tap opens the same details after 300
            // ms.
            holder.trEmp.setOnClickListener(new View.OnClickListener() {
                private long lastClickTime = 0;
                boolean isDoubleClick = false;

                private static final long DOUBLE_CLICK_TIME_DELTA = 300;
                @Override
                public void onClick(View v) {
                    long clickTime = System.currentTimeMillis();
                    // Taps at 1000 ms and 1200 ms differ by 200, which is under 300, so the second
                    // tap takes this branch; a tap at 1400 ms would instead start a new timer,
                    // after the first tap's check had already navigated at 1300 ms.
                    if (clickTime - lastClickTime < DOUBLE_CLICK_TIME_DELTA) {
                        isDoubleClick = true;
                        lastClickTime = 0;
                        // The details receive the row's name and id plus the current text of the
                        // date boxes, not the dates of the last completed search.
                        Bundle bundle = new Bundle();
                        bundle.putString("empName", empList.get(position).getFld_adm_name());
                        bundle.putString("empId", empList.get(position).getFld_id());
                        bundle.putString("strFromDate", etFromDate.getText().toString());
                        bundle.putString("strToDate", etToDate.getText().toString());
                        FragmentOuputReportDetails frg = new FragmentOuputReportDetails();
                        frg.setArguments(bundle);
                        // The cast requires the adapter's context to be an ActHome. The details
                        // fragment replaces whatever is in the rlBaseParent container, and adding
                        // to the back stack lets Back return to this report.
                        FragmentTransaction ft = ((ActHome) context).getSupportFragmentManager().beginTransaction();
                        ft.replace(R.id.rlBaseParent, frg);
                        ft.addToBackStack(null);
                        ft.commit();
                    }
                    else {
                        lastClickTime = clickTime;
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (!isDoubleClick){
                                    // Single click logic
                                    Bundle bundle = new Bundle();
                                    bundle.putString("empName", empList.get(position).getFld_adm_name());
                                    bundle.putString("empId", empList.get(position).getFld_id());
                                    bundle.putString("strFromDate", etFromDate.getText().toString());
                                    bundle.putString("strToDate", etToDate.getText().toString());
                                    FragmentOuputReportDetails frg = new FragmentOuputReportDetails();
                                    frg.setArguments(bundle);
                                    FragmentTransaction ft = ((ActHome) context).getSupportFragmentManager().beginTransaction();
                                    ft.replace(R.id.rlBaseParent, frg);
                                    ft.addToBackStack(null);
                                    ft.commit();
                                }
                                isDoubleClick = false;
                            }
                        }, DOUBLE_CLICK_TIME_DELTA);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // Returns 0 for a null list so the RecyclerView can lay out before any data arrives.
            return empList != null ? empList.size() : 0;
        }
    }

    /**
     * Opens a picker at today's date. When the From box has text, that date becomes the picker's
     * minimum and fromDate is set; if the text does not parse, the picker opens with no minimum
     * and the exception is only logged.
     */
    private void selectDateTo(final EditText txtDate, String toDay) {
        final Calendar calendar = Calendar.getInstance();
        int yy = calendar.get(Calendar.YEAR);
        int mm = calendar.get(Calendar.MONTH);
        int dd = calendar.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePicker = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int date) {
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, month);
                calendar.set(Calendar.DAY_OF_MONTH, date);
                String dateFormat = "dd-MM-yyyy";
                SimpleDateFormat sdf = new SimpleDateFormat(dateFormat, Locale.US);
                // Writes dd-MM-yyyy, the same pattern getEmpDetails sends and the min and max date
                // parsing here expects.
                txtDate.setText(sdf.format(calendar.getTime()));
            }
        }, yy, mm, dd);
        if (toDay.equals("to")) {
            try {
                if (etFromDate.getText().toString().trim().length() > 0) {
                    Date date = new SimpleDateFormat("dd-MM-yyyy").parse(etFromDate.getText().toString());
                    Calendar cal = Calendar.getInstance();
                    cal.setTimeInMillis(date.getTime());
                    datePicker.getDatePicker().setMinDate(cal.getTimeInMillis());
                    fromDate = true;
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        datePicker.show();
    }
    /**
     * Without the CALL_PHONE permission this only requests it and returns, so the user must tap
     * again after granting. With it, ACTION_CALL starts the call directly, without the dialer
     * asking first.
     */
    private void makePhoneCall() {
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CALL_PERMISSION);
        } else {
            String dialString = "tel:" + "123456789";
            startActivity(new Intent(Intent.ACTION_CALL, Uri.parse(dialString)));
        }
    }
    /**
     * The only caller passes "from", so the else branch applies. The From picker is capped at the
     * To date when fromDate is set and the To box has text, and at today otherwise.
     */
    private void selectDateFrom(final EditText txtDate, String toDay) {
        final Calendar calendar = Calendar.getInstance();
        int yy = calendar.get(Calendar.YEAR);
        int mm = calendar.get(Calendar.MONTH);
        int dd = calendar.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePicker = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int date) {
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, month);
                calendar.set(Calendar.DAY_OF_MONTH, date);
                String dateFormat = "dd-MM-yyyy";
                SimpleDateFormat sdf = new SimpleDateFormat(dateFormat, Locale.US);
                txtDate.setText(sdf.format(calendar.getTime()));
            }
        }, yy, mm, dd);
        if (toDay.equals("to")) {
            try {
                if (etFromDate.getText().toString().trim().length() > 0) {
                    Date date = new SimpleDateFormat("dd-MM-yyyy").parse(etFromDate.getText().toString());
                    Calendar cal = Calendar.getInstance();
                    cal.setTimeInMillis(date.getTime());
                    datePicker.getDatePicker().setMinDate(cal.getTimeInMillis());
                    datePicker.getDatePicker().setMaxDate(calendar.getTimeInMillis());
                    fromDate = true;
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else {
            try {
                // fromDate is set only by opening the To picker while the From box has text, so
                // before that the cap is today even if the To box holds an earlier date.
                if (fromDate && etToDate.getText().toString().trim().length() > 0) {
                    //while coming from to date box
                    Date date = new SimpleDateFormat("dd-MM-yyyy").parse(etToDate.getText().toString());
                    Calendar cal = Calendar.getInstance();
                    cal.setTimeInMillis(date.getTime());
                    // The To date becomes the latest selectable From date, so a From date later
                    // than the To date cannot be chosen.
                    datePicker.getDatePicker().setMaxDate(cal.getTimeInMillis());
                } else {
                    //when coming in from date box
                    datePicker.getDatePicker().setMaxDate(calendar.getTimeInMillis());
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        datePicker.show();
    }
    @Override
    public void onResume() {
        // The ClassGlobal background hook runs before super.onResume().
        ClassGlobal.getOnResumeBackground(getActivity());
        super.onResume();
    }
    @Override
    public void onPause() {
        // The pause hook likewise runs before super.onPause().
        ClassGlobal.getOnPouseBackground();
        super.onPause();
    }

    /**
     * The arrow is chosen from the visibility just applied: show true makes the filter VISIBLE and
     * shows the up arrow, while false hides it and shows the down arrow.
     */
    private void expandSortFilter(boolean show) {
        llSearchFilter.setVisibility(show ? View.VISIBLE : View.GONE);
        ivExpandStateArrow.setImageResource(llSearchFilter.getVisibility() == View.VISIBLE ? R.drawable.ic_round_keyboard_arrow_up_24 : R.drawable.ic_round_keyboard_arrow_down_24);
    }
}
