/*
 * Shows one employee's day-by-day output report for a date range, with totals above the list.
 * onCreateView reads the employee id, name and both dates from the fragment arguments, prepares
 * the RecyclerView and header, then calls init, which fills the summary views and starts
 * getEmployeeDetails. That request posts the id and dates through Retrofit. On a successful,
 * non-empty reply the callback sums kilometres, expenses and present days into the summary views
 * and attaches a new EmpAdapter over the returned rows. EmpAdapter and RecyclerViewHolder render
 * one row per day, and the resume and pause hooks forward to ClassGlobal.
 */
package com.calrovik.making.fragment.reports;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calrovik.ClassGlobal;
import com.calrovik.R;
import com.calrovik.making.activity.ActHome;
import com.calrovik.model.BaseRetroResponse;
import com.calrovik.model.EmpOutPutReportDetails;
import com.calrovik.utils.ClassConnectionDetector;
import com.calrovik.utils.MyAutoCompleteTextView;
import com.calrovik.utils.MyRetrofit;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentOuputReportDetails extends Fragment {
    View rootview;
    ImageView ivFragmentHeader;
    TextView tvHeaderText, tvDate, tvToatalKM, tvEmpNameAndDate, tvTotalPresentDay, tvTotalExp;
    Button btnSearch;
    private Spinner spLeaveType;
    EditText etFromDate, etToDate;
    ProgressBar pbLeaveList;
    RecyclerView recyclerView;
    EmpAdapter empAdapter;
    RecyclerView.LayoutManager layoutManager;
    int countP = 0;

    SwipeRefreshLayout srlLeaveList;
    private ProgressDialog dialog;
    String userId;
    private ClassConnectionDetector connectionDetector;

    /**
     * Replaced by a fresh list in init, so the adapter made in onCreateView keeps this first
     * instance; rows on screen come from the response list, not from this field.
     */
    private ArrayList<EmpOutPutReportDetails> empList = new ArrayList<>();
    Calendar calendar = Calendar.getInstance();
    MyAutoCompleteTextView atv_search_data;
    ImageView imgSearch;
    private ArrayAdapter<String> arrayAdapterLeaveType;

    boolean fromDate;
    Gson gson = new GsonBuilder().setLenient().create();
    boolean isAutoCompleteTextSearched = false;

    String empId, empName, strFromDate, strToDate, status, reportingId;
    private long startLimit = 0;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootview = inflater.inflate(R.layout.fragment_ouput_report_details, container, false);

        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        ClassGlobal.getAppInfo(getActivity());

        // Without arguments the four strings stay null: they go into the request map as null
        // values, and the date label reads "(From Date : null , To Date : null)" because Java
        // string concatenation prints null as "null".
        Bundle getBundle = this.getArguments();
        if (getBundle != null) {
            empName = getBundle.getString("empName");
            empId = getBundle.getString("empId");
            strFromDate = getBundle.getString("strFromDate");
            strToDate = getBundle.getString("strToDate");
            System.out.println("onSendDetails" + strFromDate);
            System.out.println("onSendDetails" + strToDate);
            System.out.println("onSendDetails" + empName);
            System.out.println("onSendDetails" + empId);
        }

        recyclerView = rootview.findViewById(R.id.recyclerView);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        // This adapter is not set on the RecyclerView; only a successful, non-empty response
        // attaches one, so until then the list is blank.
        empAdapter = new EmpAdapter(getActivity(), empList);
        connectionDetector = new ClassConnectionDetector(getActivity());

        SharedPreferences sharedpreferences = getActivity().getSharedPreferences("CalroVik", Context.MODE_PRIVATE);
        userId = sharedpreferences.getString("user_id", "");

        tvHeaderText = rootview.findViewById(R.id.tvHeaderText);
        tvHeaderText.setText("Employee Output Report  Details");
        ivFragmentHeader = rootview.findViewById(R.id.ivFragmentHeader);
        ivFragmentHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ActHome.drawer is a static field of the host activity; the header icon opens its
                // left drawer when closed and closes it when open.
                if (ActHome.drawer.isDrawerOpen(Gravity.LEFT)) {
                    ActHome.drawer.closeDrawer(Gravity.LEFT);
                } else {
                    ActHome.drawer.openDrawer(Gravity.LEFT);
                }
            }
        });

        // init must follow the argument read above, because it writes empName and the dates into
        // views and sends them in the request.
        init();
        return rootview;
    }

    private void init() {
        empList = new ArrayList<>();
        etFromDate = rootview.findViewById(R.id.etFromDate);
        etToDate = rootview.findViewById(R.id.etToDate);
        btnSearch = rootview.findViewById(R.id.btnSearch);
        tvToatalKM = rootview.findViewById(R.id.tvToatalKM);
        tvTotalExp = rootview.findViewById(R.id.tvTotalExp);
        tvTotalPresentDay = rootview.findViewById(R.id.tvTotalPresentDay);
        tvEmpNameAndDate = rootview.findViewById(R.id.tvEmpNameAndDate);
        tvDate = rootview.findViewById(R.id.tvDate);
        tvEmpNameAndDate.setText(empName);
        tvDate.setText("(From Date : " + strFromDate + " , To Date : " + strToDate + ")");
        getEmployeeDetails();
    }

    public void getEmployeeDetails() {
        try {
            // The callbacks close over this local dialog, not the field of the same name;
            // setCancelable(false) keeps back presses from closing it, and the callbacks dismiss
            // it.
            ProgressDialog dialog = new ProgressDialog(getActivity());
            dialog.setTitle(R.string.app_name);
            dialog.setMessage("Wait while loading..!!");
            dialog.setCancelable(false);
            dialog.show();
            // Keys are sent exactly as written, mixed case included: "fromdate" beside "toDate".
            HashMap<String, String> params = new HashMap<>();
            params.put("empId", empId);
            params.put("fromdate", strFromDate);
            params.put("toDate", strToDate);

            // enqueue returns at once and Retrofit delivers onResponse or onFailure later on the
            // Android main thread, so the callbacks may touch views directly; the surrounding try
            // covers only building and enqueuing the call.
            Call<BaseRetroResponse<ArrayList<EmpOutPutReportDetails>>> call = MyRetrofit.getRetrofitAPI().getEmployeeOutputDetails(params);
            call.enqueue(new Callback<BaseRetroResponse<ArrayList<EmpOutPutReportDetails>>>() {
                @SuppressLint("SuspiciousIndentation")
                @Override
                public void onResponse(Call<BaseRetroResponse<ArrayList<EmpOutPutReportDetails>>> call, Response<BaseRetroResponse<ArrayList<EmpOutPutReportDetails>>> response) {
                    dialog.dismiss();
                    // Totals start at zero on every response. totalExp is a double, so fractional
                    // expenses are kept: 12.75 then 3.5 gives 16.25.
                    int totalKmAr = 0, totalPresent = 0;
                    double totalExp = 0;
                    // All three checks must hold: an HTTP 2xx code, a parsed body and a true
                    // status flag; any other case, such as a 500 reply or status false, falls to
                    // the toast below and leaves the totals and list unchanged.
                    if (response.isSuccessful() && response.body() != null && response.body().getStatus()) {
                        ArrayList<EmpOutPutReportDetails> result = response.body().getResult();
                        if (result != null && !result.isEmpty()) {
                            for (EmpOutPutReportDetails empData : result) {
                                // Worked example: kilometres "40" and "25", expenses "10.5" and
                                // "4", statuses "P", "A", "p" give 65 km, 14.5 and a present count
                                // of 2. A kilometre text that is not a whole number, like "12.5",
                                // makes Integer.parseInt throw here, outside any catch in this
                                // callback.
                                int totalKm = Integer.parseInt(empData.getFld_total_kilometer());
                                double totalExpe = Double.parseDouble(empData.getFld_total_expense());
                                String prsentStatus = empData.getFld_present_status();
                                totalKmAr += totalKm;
                                totalExp += totalExpe;

                                // Counting ignores case, while the adapter colours only an exact
                                // upper-case "A" red.
                                if (prsentStatus.equalsIgnoreCase("P")) {
                                    totalPresent = totalPresent + 1;
                                }
                            }

                            // The three summary labels change only in this branch, so an empty or
                            // failed response leaves whatever they showed before.
                            tvToatalKM.setText(String.valueOf(totalKmAr));
                            // The double total goes through a string back to a double before
                            // rounding to two places.
                            tvTotalExp.setText(ClassGlobal.roundTarget(Double.parseDouble(String.valueOf(totalExp)), 2));
                            tvTotalPresentDay.setText("P - " + String.valueOf(totalPresent));

                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                            // Each successful response builds a new adapter and layout manager
                            // over the returned list itself; the fragment's empList field is not
                            // filled.
                            empAdapter = new EmpAdapter(getActivity(), result);
                            recyclerView.setLayoutManager(linearLayoutManager);
                            recyclerView.setAdapter(empAdapter);
                        } else {
                            Toast.makeText(getActivity(), "No Records found.!", Toast.LENGTH_SHORT).show();
                        }
                    } else {

                        Toast.makeText(getActivity(), "No Records found.!", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<ArrayList<EmpOutPutReportDetails>>> call, Throwable t) {
                    dialog.dismiss();
                    Toast.makeText(getActivity(), "Internal Server Error.! Please Try Later.!", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            // Reached only by exceptions thrown while the dialog, map or call is being set up, not
            // by errors inside the callbacks.
            e.printStackTrace();
            Toast.makeText(getActivity(), "An error occurred: " + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Inner adapter that keeps the list reference it is given without copying it, so changes to
     * that list appear after a notify call.
     */
    public class EmpAdapter extends RecyclerView.Adapter<RecyclerViewHolder> {
        ArrayList<EmpOutPutReportDetails> empList;
        private Context context;

        public EmpAdapter(Context context, ArrayList<EmpOutPutReportDetails> empList) {
            this.context = context;
            this.empList = empList;
        }

        @Override
        public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_emp_output_report_details, viewGroup, false);
            RecyclerViewHolder viewHolder = new RecyclerViewHolder(view);
            return viewHolder;
        }

        @SuppressLint("ResourceAsColor")
        @Override
        public void onBindViewHolder(@NonNull final RecyclerViewHolder viewHolder, int i) {
            viewHolder.tvDate.setText(empList.get(i).getFld_date());
            viewHolder.tvTotalKm.setText(empList.get(i).getFld_total_kilometer());
            // The expense string is parsed and passed with 2 to ClassGlobal.roundTarget; a
            // non-numeric value throws NumberFormatException during binding.
            viewHolder.tvTotalExpense.setText(ClassGlobal.roundTarget(Double.parseDouble(empList.get(i).getFld_total_expense()), 2));
            String presentStatus = empList.get(i).getFld_present_status();
            viewHolder.tvPresentDay.setText(presentStatus);

            // Both branches set a colour because holders are recycled: without the else, a row
            // reused after an "A" row would stay red. Only an exact "A" matches, so "a" shows
            // black.
            if ("A".equals(presentStatus)) {
                viewHolder.tvPresentDay.setTextColor(Color.RED);
            } else {
                viewHolder.tvPresentDay.setTextColor(Color.BLACK);
            }

        }

        @Override
        public int getItemCount() {
            // A null list counts as zero rows, so the adapter can exist before any data arrives.
            if (empList == null) return 0;
            else return empList.size();
        }
    }

    /**
     * Only the four text views and the table row are looked up; the other fields stay null and
     * need their own lookups before use.
     */
    public class RecyclerViewHolder extends RecyclerView.ViewHolder {
        TextView tvTotalVisit, tvDate, tvTotalKm, tvTotalExpense, tvEmpName, tvPresentDay;
        ImageView imgStatus;
        LinearLayout llEmpName, llStatusBtn;
        Button btnApproved, btnReject;
        TableRow trEmpDetails;
        View view;

        public RecyclerViewHolder(View itemView) {
            super(itemView);
            this.view = itemView;
            tvDate = view.findViewById(R.id.tvDate);
            tvTotalKm = view.findViewById(R.id.tvTotalKm);
            tvTotalExpense = view.findViewById(R.id.tvTotalExpense);
            tvPresentDay = view.findViewById(R.id.tvPresentDay);
            trEmpDetails = view.findViewById(R.id.trEmpDetails);
        }
    }


    @Override
    public void onResume() {
        // The ClassGlobal hook runs before super.onResume, and its counterpart in onPause runs
        // before super.onPause.
        ClassGlobal.getOnResumeBackground(getActivity());
        super.onResume();
    }

    @Override
    public void onPause() {
        ClassGlobal.getOnPouseBackground();
        super.onPause();
    }
}
