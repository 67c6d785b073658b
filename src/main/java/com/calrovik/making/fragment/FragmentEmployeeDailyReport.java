/*
 * Shows one employee's daily activity report for a chosen date. On creation it fills the date
 * field with today's date. When online, it also requests the logged-in user's report and the list
 * of employees who report to that user, and puts those names into a spinner. Picking a date in the
 * dialog or an employee in the spinner requests the report again. Every request is driven by two
 * fields. strUserId is first read from shared preferences and is later replaced by the chosen
 * employee. strSelectedDate is always in yyyy-MM-dd form.
 */
package com.calrovik.making.fragment;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calrovik.ClassGlobal;
import com.calrovik.R;
import com.calrovik.making.activity.ActHome;
import com.calrovik.making.adapter.AdapterEmployeeReport;
import com.calrovik.model.BaseRetroResponse;
import com.calrovik.model.EmployeeReport;
import com.calrovik.model.ModelReportingPersonName;
import com.calrovik.utils.ClassConnectionDetector;
import com.calrovik.utils.DateTimeUtils;
import com.calrovik.utils.MyRetrofit;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentEmployeeDailyReport extends Fragment implements DateTimeUtils.SetDateTime{

    View rootView;
    AdapterEmployeeReport adapterEmployeeReport;
    /**
     * This field is replaced by the list in each successful report response, so the adapter on
     * screen holds whichever list was current when that adapter was built.
     */
    ArrayList<EmployeeReport> employeeReportArrayList = new ArrayList<>();
    private Spinner spEmpSelect;
    private RecyclerView rvDailyList;
    private EditText etFromDate;
    private Calendar myCalendar;
    /**
     * The last date picked in the dialog, in yyyy-MM-dd form.
     */
    private String strDateReport = "";
    /**
     * The date sent when the spinner triggers a reload. It is in yyyy-MM-dd form, while the field
     * shows dd-MM-yyyy.
     */
    private String strSelectedDate = "";
    DateTimeUtils dateTimeUtils;
    ClassConnectionDetector connectionDetector;
    private LinearLayout llBackgroundImage;
    private TableRow trEmpSearch;
    private ArrayAdapter<ModelReportingPersonName> modelReportingPersonNameArrayAdapter;
    /**
     * Sent as userId in both requests. It starts as the stored logged-in id, or an empty string
     * when none is stored.
     */
    private String strUserId;
    ImageView ivFragmentHeader;
    TextView tvHeaderText;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.xml_employee_daily_report, container, false);

        ClassGlobal.getAppInfo(getActivity());

        init();

        return rootView;
    }

    private void init() {

        // Built with the empty list so that the error branch of the report request always has an
        // adapter to notify, even before any success.
        adapterEmployeeReport = new AdapterEmployeeReport(getActivity(), employeeReportArrayList);

        ivFragmentHeader = rootView.findViewById(R.id.ivFragmentHeader);
        tvHeaderText = rootView.findViewById(R.id.tvHeaderText);
        tvHeaderText.setText("Employee Daily Report");

        ivFragmentHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActHome.drawer.isDrawerOpen(Gravity.LEFT))
                    ActHome.drawer.closeDrawer(Gravity.LEFT);
                else
                    ActHome.drawer.openDrawer(Gravity.LEFT);
            }
        });

        connectionDetector = new ClassConnectionDetector(getActivity());

        trEmpSearch = rootView.findViewById(R.id.trEmpSearch);
        spEmpSelect = rootView.findViewById(R.id.spEmpSelect);
        rvDailyList = rootView.findViewById(R.id.rvDailyList);
        etFromDate = rootView.findViewById(R.id.etFromDate);
        llBackgroundImage = rootView.findViewById(R.id.llBackgroundImage);

        SharedPreferences sharedpreferences = getActivity().getSharedPreferences("CalroVik", Context.MODE_PRIVATE);
        strUserId = sharedpreferences.getString("user_id", "");

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        rvDailyList.setLayoutManager(linearLayoutManager);

        Calendar calendar = Calendar.getInstance();
        // Today's date as dd-MM-yyyy, e.g. day 7 of month 3 gives "07-03-" followed by the year.
        // It is sent as searchDate in yyyy-MM-dd, like a picked date.
        String sDate = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(calendar.getTime());
        System.out.println("date==" + sDate);
        etFromDate.setText(sDate);
        // The server form of the displayed date. The field text and this value are set together
        // only here and in onDateSet.
        strSelectedDate = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(calendar.getTime());

        // When offline, neither request runs. The list stays empty, the spinner gets no names, and
        // nothing retries later.
        if(connectionDetector.isConnectingToInternet()) {
            getEmployeeActivityDetails(strSelectedDate);
            // Both calls run before any employee is chosen, so both use the stored id. Each call
            // shows its own modal dialog, and each dialog is dismissed by its own callback.
            getReportingEmployeeNames();
        }

        // The fragment passes itself as the SetDateTime callback; setDate below writes the text it
        // receives into the date field.
        dateTimeUtils = new DateTimeUtils(getActivity(),getActivity(), this);

        etFromDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh calendar is created on each tap, so the dialog opens on today. onDateSet
                // writes into this same object, so it has to exist before the dialog can report a
                // date.
                myCalendar = Calendar.getInstance();
                DatePickerDialog datePickerDialog = null;

                datePickerDialog = new DatePickerDialog(getActivity(), date, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH));
                Calendar c = Calendar.getInstance();
                c.add(Calendar.DAY_OF_YEAR, 0);

                datePickerDialog.show();

            }
        });

        spEmpSelect.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                // Android also reports the initial selection once an adapter is set, so the first
                // entry loads its report straight away. The exception is an entry whose id is null
                // or "0"; such entries never trigger a reload.
                ModelReportingPersonName modelReportingPersonName = (ModelReportingPersonName) spEmpSelect.getSelectedItem();
                if(modelReportingPersonName != null && modelReportingPersonName.getFld_id() != null &&
                        !modelReportingPersonName.getFld_id().equalsIgnoreCase("0")) {

                    // The chosen id replaces the logged-in one, so later date picks also report on
                    // this employee.
                    strUserId = modelReportingPersonName.getFld_id();
                    getEmployeeActivityDetails(strSelectedDate);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }

    /**
     * Fetches the employees who report to strUserId and fills the spinner. Only a successful
     * response makes the search row visible.
     */
    private void getReportingEmployeeNames() {

        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setTitle(R.string.app_name);
        progressDialog.setMessage("Wait while loading..!!");
        progressDialog.setCancelable(false);
        progressDialog.show();

        try {
            HashMap<String, String> map = new HashMap<>();
            map.put("userId", strUserId);

            MyRetrofit.getRetrofitAPI()
                    .getReportingEmployeeNames(map)
                    .enqueue(new Callback<BaseRetroResponse<ArrayList<ModelReportingPersonName>>>() {
                        @Override
                        public void onResponse(Call<BaseRetroResponse<ArrayList<ModelReportingPersonName>>> call, Response<BaseRetroResponse<ArrayList<ModelReportingPersonName>>> response) {
                            progressDialog.dismiss();
                            // The fragment may have been detached while the call ran. Returning
                            // here avoids building adapters or toasts with a null activity.
                            if (getActivity() == null) {
                                return;
                            }

                            if (response.body() != null && response.body().getStatus()) {

                                ArrayList<ModelReportingPersonName> strEmployee = response.body().getResult();
                                modelReportingPersonNameArrayAdapter = new ArrayAdapter<ModelReportingPersonName>(getActivity(), R.layout.spinner_dropdown, strEmployee);
                                modelReportingPersonNameArrayAdapter.setDropDownViewResource(R.layout.spinner_dropdown);
                                spEmpSelect.setAdapter(modelReportingPersonNameArrayAdapter);
                                modelReportingPersonNameArrayAdapter.notifyDataSetChanged();

                                trEmpSearch.setVisibility(View.VISIBLE);

                            } else {

                                // The server's message is shown when it is present and non-empty;
                                // otherwise a fixed text is shown.
                                String s = response.body() != null && response.body().getMessage() != null && !response.body().getMessage().isEmpty()
                                        ? response.body().getMessage()
                                        : "Unable to get bank details";

                                Toast.makeText(getActivity(), s, Toast.LENGTH_SHORT).show();
                            }

                        }

                        @Override
                        public void onFailure(Call<BaseRetroResponse<ArrayList<ModelReportingPersonName>>> call, Throwable t) {
                            progressDialog.dismiss();
                            if (getActivity() == null) {
                                return;
                            }
                            Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
                        }
                    });

        } catch (Exception e) {
            progressDialog.dismiss();
            e.printStackTrace();
            Toast.makeText(getActivity(), e.toString(), Toast.LENGTH_SHORT).show();

        }

    }

    /**
     * This one listener serves every dialog opened from the date field. It relies on the click
     * handler having set myCalendar.
     */
    private DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            myCalendar.set(Calendar.YEAR, year);
            myCalendar.set(Calendar.MONTH, monthOfYear);
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

            // Calendar months start at 0, so year Y, month index 2, day 7 is formatted as
            // "07-03-Y" followed by that day's weekday name.
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy EEEE", Locale.ENGLISH);
            etFromDate.setText(sdf.format(myCalendar.getTime()));

            strDateReport = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(myCalendar.getTime());
            // Stored so that a later spinner choice reloads the same date.
            strSelectedDate = strDateReport;
            getEmployeeActivityDetails(strDateReport);
        }

    };

    /**
     * Requests the report for the given date, which must be in yyyy-MM-dd form. The user always
     * comes from strUserId rather than from a parameter.
     */
    public void getEmployeeActivityDetails(String strDate) {


        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setTitle(R.string.app_name);
        progressDialog.setMessage("Wait while loading..!!");
        progressDialog.setCancelable(false);
        progressDialog.show();

        try {
            HashMap<String, String> map = new HashMap<>();
            map.put("userId", strUserId);
            map.put("searchDate", strDate);

            MyRetrofit.getRetrofitAPI()
                    .getEmployeeActivityDetails(map)
                    .enqueue(new Callback<BaseRetroResponse<ArrayList<EmployeeReport>>>() {
                        @Override
                        public void onResponse(Call<BaseRetroResponse<ArrayList<EmployeeReport>>> call, Response<BaseRetroResponse<ArrayList<EmployeeReport>>> response) {
                            progressDialog.dismiss();
                            if (getActivity() == null) {
                                return;
                            }
                            // The list is cleared before the status is checked, so a failed status
                            // leaves the current adapter showing an empty list. A network failure
                            // goes to onFailure instead, which never reaches this line and keeps
                            // the old rows.
                            employeeReportArrayList.clear();
                            if (response.body() != null && response.body().getStatus()) {



                                // A null result counts as an empty list, so the field is never null.
                                employeeReportArrayList = response.body().getResult() != null ? response.body().getResult() : new ArrayList<>();


                                if (employeeReportArrayList != null && employeeReportArrayList.size() > 0) {

                                    llBackgroundImage.setBackgroundResource(R.mipmap.background);
                                    // A new adapter is needed because the field now points to a
                                    // different list from the one the old adapter holds.
                                    adapterEmployeeReport = new AdapterEmployeeReport(getActivity(), employeeReportArrayList);
                                    rvDailyList.setAdapter(adapterEmployeeReport);
                                    adapterEmployeeReport.notifyDataSetChanged();
                                }else{

                                    adapterEmployeeReport = new AdapterEmployeeReport(getActivity(), employeeReportArrayList);
                                    rvDailyList.setAdapter(adapterEmployeeReport);
                                    adapterEmployeeReport.notifyDataSetChanged();
                                    Toast.makeText(getActivity(), R.string.noRecordFound, Toast.LENGTH_SHORT).show();
                                    // An empty result switches the background to the no-results
                                    // picture, and a later non-empty result restores the normal
                                    // background.
                                    llBackgroundImage.setBackgroundResource(R.mipmap.no_results_found);
                                }

                            } else {

                                String s = response.body() != null && response.body().getMessage() != null && !response.body().getMessage().isEmpty() ?
                                        response.body().getMessage() :
                                        getResources().getString(R.string.error_message);

                                // The existing adapter holds the same list that was cleared above,
                                // so notifying it removes the old rows.
                                adapterEmployeeReport.notifyDataSetChanged();
                                Toast.makeText(getActivity(), s, Toast.LENGTH_SHORT).show();
                                llBackgroundImage.setBackgroundResource(R.mipmap.no_results_found);
                            }

                        }

                        @Override
                        public void onFailure(Call<BaseRetroResponse<ArrayList<EmployeeReport>>> call, Throwable t) {
                            progressDialog.dismiss();
                            if (getActivity() == null) {
                                return;
                            }
                            Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
                        }
                    });

        } catch (Exception e) {
            // Covers failures while building or queuing the request. The dialog is closed here
            // because no callback will run to close it.
            progressDialog.dismiss();
            e.printStackTrace();
            Toast.makeText(getActivity(), e.toString(), Toast.LENGTH_SHORT).show();

        }

    }

    @Override
    public void setDate(String strDate) {
        etFromDate.setText(strDate);
    }

    @Override
    public void setTime(String time) {

    }

    @Override
    public void onResume() {
        // The app-wide background hooks run before the superclass calls, on both resume and pause.
        ClassGlobal.getOnResumeBackground(getActivity());
        super.onResume();
    }

    @Override
    public void onPause() {
        ClassGlobal.getOnPouseBackground();
        super.onPause();
    }
}
