/*
 * Shows how much of a monthly sales target the employee whose id is stored in shared preferences
 * has reached, as text figures and a pie chart. onCreateView reads that id and calls init, which
 * binds the views, fills the month spinner with a placeholder plus recent months, and styles the
 * empty chart. Picking a real month while connected sends empId, month number and year through
 * Retrofit. The response fills the target, sales, balance and percentage views and then passes the
 * same two numbers to setPieChartData. The selection fields carry the chosen month from the
 * spinner listener to the request.
 */
package com.calrovik.making.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.calrovik.ClassGlobal;
import com.calrovik.R;
import com.calrovik.making.activity.ActHome;
import com.calrovik.model.BaseRetroResponse;
import com.calrovik.model.Months;
import com.calrovik.model.Product;
import com.calrovik.model.TargetAchievement;
import com.calrovik.utils.ClassConnectionDetector;
import com.calrovik.utils.MyRetrofit;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.utils.MPPointF;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentTargetAchievement extends Fragment {

    /**
     * Inflated layout; init looks up every view from it, so it must be assigned before init is
     * called.
     */
    View rootView;

    private PieChart pieChart;
    TextView tvTarget, tvSales, tvBalance, tvSalesPercentage;
    TextView tvHeaderText;

    ImageView ivFragmentHeader;
    Spinner spMonth;
    ArrayAdapter<Months> monthsArrayAdapter;

    ClassConnectionDetector connectionDetector;
    Typeface typeface;
    /**
     * Stays empty when no "user_id" is stored, and is then sent in the request as an empty string.
     */
    String empId = "";
    /**
     * Filled from the selected Months entry on each spinner selection; monthNo and targetForYear
     * become request parameters.
     */
    String targetForMonth = "", monthNo = "", targetForYear = "";
    TargetAchievement targetAchievement;
    /**
     * Backs monthsArrayAdapter, so spinner position i is index i here; index 0 is the "SELECT
     * MONTH" placeholder with month number 0.
     */
    ArrayList<Months> monthsArrayList = new ArrayList<>();
    ArrayList<Product> productWiseTargetArrayList = new ArrayList<>();
    RecyclerView rvCategory;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.xml_target_achievement, container, false);
        ClassGlobal.getAppInfo(getActivity());
        connectionDetector = new ClassConnectionDetector(getActivity());
        // Same preferences file name and key must be used wherever the user id is written, or
        // empId stays empty.
        SharedPreferences preferences = getActivity().getSharedPreferences("CalroVik", Context.MODE_PRIVATE);
        empId = preferences.getString("user_id", "");
        init();
        return rootView;
    }

    private void init() {
        ivFragmentHeader = rootView.findViewById(R.id.ivFragmentHeader);
        tvHeaderText = rootView.findViewById(R.id.tvHeaderText);

        tvHeaderText.setText("Target & Achievement");
        ivFragmentHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    if (ActHome.drawer.isDrawerOpen(Gravity.LEFT)) {
                        ActHome.drawer.closeDrawer(Gravity.LEFT);
                    } else {
                        ActHome.drawer.openDrawer(Gravity.LEFT);
                    }
            }
        });

        spMonth = rootView.findViewById(R.id.spMonth);
        pieChart = rootView.findViewById(R.id.pieChart);
        tvTarget = rootView.findViewById(R.id.tvTarget);
        tvSales = rootView.findViewById(R.id.tvSales);
        tvBalance = rootView.findViewById(R.id.tvBalance);
        tvSalesPercentage = rootView.findViewById(R.id.tvSalesPercentage);
        rvCategory = rootView.findViewById(R.id.rvCategory);

        Months months = new Months();
        months.setMonthName("SELECT MONTH");
        months.setYear("");
        months.setMonthNo(0);
        monthsArrayList.add(months);
        // ArrayAdapter renders each Months item through its toString, so that method decides the
        // text shown in the spinner.
        monthsArrayAdapter = new ArrayAdapter<Months>(getActivity(), R.layout.spinner_dropdown, monthsArrayList);
        monthsArrayAdapter.setDropDownViewResource(R.layout.spinner_dropdown);
        spMonth.setAdapter(monthsArrayAdapter);
        // The typeface must be loaded before initializePieChart, which applies it to the centre
        // text and the entry labels.
        typeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/OpenSans-Light.ttf");

        generatePreviousMonths();
        initializePieChart();

        spMonth.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The position maps straight into monthsArrayList because that list backs the
                // adapter.
                Months months = monthsArrayList.get(i);
                if (months != null) {
                    targetForMonth = months.getMonthName();
                    monthNo = String.valueOf(months.getMonthNo());
                    targetForYear = months.getYear();
                    // The placeholder carries month number 0, so choosing it never triggers a
                    // request; the same toast is shown when there is no connection.
                    if ((!monthNo.equals("")) && (!monthNo.equals("0")) && connectionDetector.isConnectingToInternet()) {
                        getEmployeeAchievement();
                    } else {
                        Toast.makeText(getActivity(), "Please Select Month.!", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Fills the spinner with the current month and the five before it, newest first, after the
     * "SELECT MONTH" placeholder entry. The adapter must already be set on spMonth because this
     * ends with notifyDataSetChanged and setSelection.
     */
    private void generatePreviousMonths() {
        Calendar calendar = Calendar.getInstance(); // Get the current date
        SimpleDateFormat monthFormat = new SimpleDateFormat("MMMM", Locale.US); // Get full month name
        SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy", Locale.US); // Get the year
        Months months1 = new Months();
        months1.setMonthName("SELECT MONTH");
        months1.setYear("");
        months1.setMonthNo(0);
        // init has already added a placeholder, so this check keeps the list to a single "SELECT
        // MONTH" entry.
        if (monthsArrayList.isEmpty()) {
            monthsArrayList.add(months1);
        }
        // Current month and the five before it
        for (int i = 0; i < 6; i++) {
            String month = monthFormat.format(calendar.getTime());
            String year = yearFormat.format(calendar.getTime());
            // Calendar.MONTH counts from 0, so adding 1 gives 1 to 12, the number sent as monthNo.
            int monthNumber = calendar.get(Calendar.MONTH) + 1;
            Months months = new Months();
            months.setMonthName(month);
            months.setYear(year);
            months.setMonthNo(monthNumber);
            monthsArrayList.add(months);
            // Stepping back one month rolls the year over, so starting in February gives month
            // numbers 2, 1, 12, 11, 10, 9, with the last four carrying the previous year.
            calendar.add(Calendar.MONTH, -1);
        }

        monthsArrayAdapter.notifyDataSetChanged();
        spMonth.setSelection(0);
    }

    private void initializePieChart() {
        // With percent values on, slices are drawn as shares of their sum; setPieChartData always
        // builds entries that add up to 100.
        pieChart.setUsePercentValues(true);
        pieChart.getDescription().setEnabled(false);
        pieChart.setExtraOffsets(5, 10, 5, 5);
        pieChart.setDragDecelerationFrictionCoef(0.95f);
        pieChart.setCenterTextTypeface(typeface);
        pieChart.setCenterText("Targets &\nAchievements");
        pieChart.setDrawHoleEnabled(true);
        pieChart.setHoleColor(Color.WHITE);
        pieChart.setTransparentCircleColor(Color.WHITE);
        pieChart.setTransparentCircleAlpha(110);

        // Hole and transparent ring radii are percentages of the chart radius, so the slightly
        // larger ring shows as a faint band around the hole.
        pieChart.setHoleRadius(58f);
        pieChart.setTransparentCircleRadius(65f);

        pieChart.setDrawCenterText(true);

        pieChart.setRotationAngle(0);
        // enable rotation of the chart by touch
        pieChart.setRotationEnabled(true);
        pieChart.setHighlightPerTapEnabled(true);

        pieChart.animateY(3500, Easing.EaseInOutQuad);

        Legend l = pieChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setOrientation(Legend.LegendOrientation.VERTICAL);
        l.setDrawInside(false);
        l.setXEntrySpace(7f);
        l.setYEntrySpace(0f);
        l.setYOffset(0f);

        // entry label styling
        pieChart.setEntryLabelColor(Color.WHITE);
        pieChart.setEntryLabelTypeface(typeface);
        pieChart.setEntryLabelTextSize(12f);
    }

    private void getEmployeeAchievement() {
        // The dialog cannot be cancelled, so the user is blocked until one of the callbacks
        // dismisses it.
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setTitle(R.string.app_name);
        progressDialog.setMessage("Wait while loading..!!");
        progressDialog.setCancelable(false); // disable dismiss by tapping outside of the dialog
        progressDialog.show();
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("empId", empId);
            params.put("monthNo", monthNo);
            params.put("targetForYear", targetForYear);
            MyRetrofit.getRetrofitAPI().getEmployeeAchievement(params).enqueue(new Callback<BaseRetroResponse<TargetAchievement>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<TargetAchievement>> call, Response<BaseRetroResponse<TargetAchievement>> response) {
                    // Dismissed before the activity check so the dialog is closed even when the
                    // fragment has been detached in the meantime.
                    progressDialog.dismiss();
                    // Retrofit callbacks can arrive after the fragment has left its activity;
                    // without a context the Toasts and views below cannot be used.
                    if (getActivity() == null) {
                        return;
                    }
                    try {
                        if (response.body() != null) {
                            targetAchievement = new TargetAchievement();
                            targetAchievement = response.body().getResult();
                            try {
                                tvTarget.setText(ClassGlobal.roundTarget(targetAchievement.getTarget(), 2));
                                tvSales.setText(ClassGlobal.roundTarget(targetAchievement.getAchievedSale(), 2));
                                // Sales above target are capped at 100.00 with zero balance; equal
                                // values take the else branch and give the same result through the
                                // division.
                                if (targetAchievement.getTarget() < targetAchievement.getAchievedSale()) {
                                    tvSalesPercentage.setText("100.00");
                                    tvBalance.setText("0.00");
                                } else {
                                    Double percentageValue = 0.0;
                                    // For example, a target of 5000 and sales of 1250 give 25.00
                                    // here and a balance of 3750.00; a target and sales of 0 give
                                    // 0/0, which is NaN.
                                    percentageValue = Double.valueOf((targetAchievement.getAchievedSale() / targetAchievement.getTarget()) * 100);
                                    if (Double.isNaN(percentageValue)) {
                                        tvSalesPercentage.setText("0.00");
                                    } else {
                                        tvSalesPercentage.setText(ClassGlobal.roundTarget(percentageValue, 2));
                                    }
                                    tvBalance.setText(ClassGlobal.roundTarget(targetAchievement.getTarget() - targetAchievement.getAchievedSale(), 2));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            try {
                                // Both values are turned into float through their string form
                                // before charting; a failure there shows the error toast while the
                                // text views keep what was set above.
                                float target = Float.parseFloat(String.valueOf(targetAchievement.getTarget()));
                                float sale = Float.parseFloat(String.valueOf(targetAchievement.getAchievedSale()));
                                setPieChartData(target, sale);
                            } catch (Exception e) {
                                e.printStackTrace();
                                Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            // Retrofit leaves the body null for unsuccessful HTTP responses, so a
                            // server error status also ends up here.
                            Toast.makeText(getActivity(), "No Record Found .....!", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
                    }
                }
                @Override
                public void onFailure(Call<BaseRetroResponse<TargetAchievement>> call, Throwable t) {
                    // Network or conversion failures only dismiss the dialog and, while still
                    // attached, show the generic error toast.
                    progressDialog.dismiss();
                    if (getActivity() != null) {
                        Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } catch (Exception e) {
            Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Turns the raw target and sales amounts into percentage slices that sum to 100.
     */
    private void setPieChartData(float totaltarget, float totalachivment) {
        float pendingTarget = 0;
        float totalSales = 0;
        ArrayList<PieEntry> entries = new ArrayList<>();
        // Sales above target, or a target of 0, are shown as a full sales slice; otherwise a
        // target of 2000 with sales of 500 gives a sales slice of 25 and a pending slice of 75.
        if ((totalachivment > totaltarget) || (totaltarget == 0)) {
            totalSales = 100;
            pendingTarget = 0;
        } else {
            totalSales = ((totalachivment / totaltarget) * 100);
            pendingTarget = 100 - totalSales;
        }
        // With zero sales only the pending slice is added, at 100, so no empty sales slice is
        // drawn.
        if (totalSales > 0) {
            entries.add(new PieEntry(pendingTarget, "Pending Target"));
            entries.add(new PieEntry(totalSales, "Sales"));
        } else {
            entries.add(new PieEntry(pendingTarget, "Pending Target"));
        }
        PieDataSet dataSet = new PieDataSet(entries, "Targets and Achievements");
        dataSet.setDrawIcons(false);
        dataSet.setSliceSpace(3f);
        dataSet.setSelectionShift(5f);
        dataSet.setIconsOffset(new MPPointF(0, 40));

        // Colours are applied to entries by index, so the first colour goes to "Pending Target"
        // and the second to "Sales".
        ArrayList<Integer> colors = new ArrayList<Integer>();
        colors.add(Color.rgb(236, 190, 53));
        colors.add(Color.rgb(141, 194, 80));

        dataSet.setColors(colors);

        PieData data = new PieData(dataSet);
        // PercentFormatter tied to the chart appends a percent sign because percent values are
        // enabled on it.
        data.setValueFormatter(new PercentFormatter(pieChart));
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.WHITE);
        data.setValueTypeface(typeface);
        pieChart.setData(data);

        // undo all highlights
        pieChart.highlightValues(null);

        // Redraws the chart so the new data and the cleared highlights appear at once.
        pieChart.invalidate();
    }

    @Override
    public void onResume() {
        // Calls ClassGlobal's resume hook with the host activity before the framework's own resume
        // handling.
        ClassGlobal.getOnResumeBackground(getActivity());
        super.onResume();
    }

    @Override
    public void onPause() {
        // Calls ClassGlobal's pause hook before the framework's own pause handling.
        ClassGlobal.getOnPouseBackground();
        super.onPause();
    }

}
