/*
 * Shows the logged-in user's sales target against achieved sales, as a per-item list and a
 * two-slice pie chart. onCreateView reads the user id from the "CalroVik" preferences. init then
 * wires the views, requests achievement with an empty target id, and, when online, loads the
 * target periods into the month spinner. Choosing a period requests achievement again for that
 * period's target id, and each response replaces the list and redraws the chart from its totals. A
 * counter lets only the latest achievement request update the screen, and tapping a row opens a
 * detail fragment on the back stack.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calrovik.ClassGlobal;
import com.calrovik.R;
import com.calrovik.making.activity.ActHome;
import com.calrovik.making.adapter.AdapterSalesTargetAchivement;
import com.calrovik.model.BaseModelSale;
import com.calrovik.model.BaseRetroResponse;
import com.calrovik.model.ModelTargetDates;
import com.calrovik.model.TargetAchevementSalesWise;
import com.calrovik.model.TotTarget;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentSalesTargetAchievement extends Fragment implements AdapterSalesTargetAchivement.salesTargetInteface {
    View rootView;

    ImageView ivFragmentHeader;
    TextView tvHeaderText, tvTarget, tvSales, tvAchievedPercent, tvSalesPercentage, tvview, tvSalesD, tvAchievedPercentD, tvTargetD;
    ModelTargetDates modelTargetDates;
    /**
     * Target periods backing the month spinner. The dates response replaces this list wholesale,
     * and the spinner listener indexes into it by position, so it must stay the same list given to
     * the spinner's adapter.
     */
    ArrayList<ModelTargetDates> modelTargetMonths = new ArrayList<>();
    ArrayAdapter<ModelTargetDates> modelTargetDatesArrayAdapter;
    String targetId;
    private PieChart pieChart;
    RecyclerView rvCategory, rvsalesTarget;
    private AdapterSalesTargetAchivement adapterSalesTargetAchivement;
    /**
     * Incremented on every achievement request. A response whose captured number no longer matches
     * belongs to a superseded request and is dropped.
     */
    private int achievementRequestSeq = 0;
    Spinner spMonth;
    String empId = "", userId;
    String targetForMonth = "", monthNo = "", targetForYear = "";
    Button btnDialog;
    Typeface typeface;
    /**
     * Rows currently shown. After each successful response this refers to the server's result list
     * rather than this initial empty list.
     */
    List<TargetAchevementSalesWise> targetAchievement = new ArrayList<>();
    int intAchive, intTargetQty = 0;
    ClassConnectionDetector cd;
    TextView okay_text, cancel_text;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.xml_target_achievement_sales, container, false);
        ClassGlobal.getAppInfo(getActivity());
        cd = new ClassConnectionDetector(getActivity());
        // empId and userId both hold the stored user id, or "" when none is saved. The achievement
        // request sends empId and the dates request sends userId.
        SharedPreferences preferences = getActivity().getSharedPreferences("CalroVik", Context.MODE_PRIVATE);
        empId = preferences.getString("user_id", "");
        userId = empId;
        init();
        return rootView;
    }

    private void init() {
        ivFragmentHeader = rootView.findViewById(R.id.ivFragmentHeader);
        tvHeaderText = rootView.findViewById(R.id.tvHeaderText);
        tvHeaderText.setText("Sales Target & Achievement");
        ivFragmentHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActHome.drawer.isDrawerOpen(Gravity.LEFT))
                    ActHome.drawer.closeDrawer(Gravity.LEFT);
                else
                    ActHome.drawer.openDrawer(Gravity.LEFT);

            }
        });
        // Runs before the views below are looked up. The request is only enqueued here; its
        // callback uses rvsalesTarget and pieChart, which init assigns further down.
        getEmployeeAchievement("");
        spMonth = rootView.findViewById(R.id.spMonth);
        pieChart = rootView.findViewById(R.id.pieChart);
        tvTarget = rootView.findViewById(R.id.tvTarget);
        tvSales = rootView.findViewById(R.id.tvSales);
        tvview = rootView.findViewById(R.id.tvview);
        tvAchievedPercent = rootView.findViewById(R.id.tvAchievedPercent);
        tvSalesPercentage = rootView.findViewById(R.id.tvSalesPercentage);
        rvCategory = rootView.findViewById(R.id.rvCategory);
        rvsalesTarget = rootView.findViewById(R.id.rvsalesTarget);
        adapterSalesTargetAchivement = new AdapterSalesTargetAchivement(getActivity(), targetAchievement, this);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        rvsalesTarget.setLayoutManager(mLayoutManager);
        rvsalesTarget.setAdapter(adapterSalesTargetAchivement);
        adapterSalesTargetAchivement.notifyDataSetChanged();

        typeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/OpenSans-Light.ttf");
        // Without a connection the dates are never requested, so the spinner stays empty and only
        // the initial achievement request runs.
        if (cd.isConnectingToInternet()) {
            getTargetBookingDates();
        }


        // Styles the chart once while it has no data; setPieChartData later supplies the slices.
        initializePieChart();
        spMonth.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position maps straight into modelTargetMonths because that list backs the
                // spinner adapter. Setting the adapter in getTargetBookingDates can fire this for
                // the first entry, and the resulting request supersedes the initial empty-id one.
                modelTargetDates = modelTargetMonths.get(position);
                if (modelTargetDates != null) {
                    getEmployeeAchievement(modelTargetDates.getFld_emp_target_id());

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

    }

    private void initializePieChart() {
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

        // A hole at 58% and a translucent circle at 65% of the radius leave a 7% white ring, drawn
        // at alpha 110 of 255, around the hole.
        pieChart.setHoleRadius(58f);
        pieChart.setTransparentCircleRadius(65f);

        pieChart.setDrawCenterText(true);

        pieChart.setRotationAngle(0);
        // enable rotation of the pieChart by touch
        pieChart.setRotationEnabled(true);
        pieChart.setHighlightPerTapEnabled(true);

        // A 3500 ms vertical animation, started while the chart has no data yet.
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
        pieChart.setEntryLabelColor(Color.BLACK);
        pieChart.setEntryLabelTypeface(typeface);
        pieChart.setEntryLabelTextSize(11f);
    }

    private void getEmployeeAchievement(final String targetId) {
        // Captures this request's number. Any later call bumps the field, so the check in
        // onResponse discards this response if another request started in between.
        final int requestSeq = ++achievementRequestSeq;
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setTitle(R.string.app_name);
        progressDialog.setMessage("Wait while loading..!!");
        progressDialog.setCancelable(false);
        progressDialog.show();
        try {
            HashMap<String, String> map = new HashMap<>();
            map.put("userId", empId);
            map.put("targetId", targetId);
            MyRetrofit.getRetrofitAPI().getEmployeeAchievementSalesWiseSec(map).enqueue(new Callback<BaseModelSale<List<TargetAchevementSalesWise>>>
                    () {
                @Override
                public void onResponse(Call<BaseModelSale<List<TargetAchevementSalesWise>>> call, Response<BaseModelSale<List<TargetAchevementSalesWise>>> response) {
                    // Dismissed before the staleness check so the dialog of every request closes,
                    // including superseded ones. onFailure does not consult the counter at all.
                    progressDialog.dismiss();
                    if (requestSeq != achievementRequestSeq) {
                        return;
                    }
                    // Empties the list the current adapter holds, so an empty result leaves no
                    // stale rows once notifyDataSetChanged runs below.
                    targetAchievement.clear();
                    try {
                        if (response.body() != null) {
                            BaseModelSale<List<TargetAchevementSalesWise>> responseResult = response.body();
                            // If the result is null, size() throws and the outer catch shows the
                            // error toast.
                            targetAchievement = responseResult.getResult();
                            if (targetAchievement.size() > 0) {
                                // Each pass builds a fresh adapter over the new list and attaches
                                // it with a new layout manager.
                                for (int i = 0; i < response.body().getResult().size(); i++) {
                                    try {
                                        adapterSalesTargetAchivement = new AdapterSalesTargetAchivement(getActivity(), targetAchievement, FragmentSalesTargetAchievement.this);
                                        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
                                        rvsalesTarget.setLayoutManager(mLayoutManager);
                                        rvsalesTarget.setAdapter(adapterSalesTargetAchivement);

                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                }
                            }
                            adapterSalesTargetAchivement.notifyDataSetChanged();
                            TotTarget totTarget = responseResult.getTotTarget();
                            // Totals go through String.valueOf and then Float.parseFloat, so
                            // numeric text such as 1200 and 900 becomes 1200f and 900f. Anything
                            // unparseable throws and reaches the catch, which shows the error
                            // toast.
                            setPieChartData(Float.parseFloat(String.valueOf(totTarget.getTotTargetQty())), Float.parseFloat(String.valueOf(totTarget.getTotAchiveQty())));


                        } else {
                            // Reached when the body is null, as for a non-2xx response, which
                            // Retrofit delivers to onResponse with no body.
                            Toast.makeText(getActivity(), "No Record Found .....!", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();

                    }

                }

                @Override
                public void onFailure(Call<BaseModelSale<List<TargetAchevementSalesWise>>> call, Throwable t) {
                    progressDialog.dismiss();
                    Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
                }

            });
        } catch (Exception e) {
            Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
        }
    }

    private void getTargetBookingDates() {
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setTitle(R.string.app_name);
        progressDialog.setMessage("Wait while loading..!!");
        progressDialog.setCancelable(false);
        progressDialog.show();
        try {
            HashMap<String, String> map = new HashMap<>();
            map.put("userId", userId);
            MyRetrofit.getRetrofitAPI().getTargetDates(map).enqueue(new Callback<BaseRetroResponse<ArrayList<ModelTargetDates>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<ArrayList<ModelTargetDates>>> call, Response<BaseRetroResponse<ArrayList<ModelTargetDates>>> response) {
                    progressDialog.dismiss();
                    // Requires both a body and a true status. Otherwise the server's message is
                    // shown, or fixed fallback text when that message is absent or empty.
                    if (response.body() != null && response.body().getStatus()) {
                        modelTargetMonths = response.body().getResult();
                        // Leaves targetId holding the last period's id; this method only sets the
                        // field and does not read it.
                        for (int i = 0; i < modelTargetMonths.size(); i++) {
                            targetId = modelTargetMonths.get(i).getFld_emp_target_id();
                        }
                        // ArrayAdapter renders each entry through its toString(), using the same
                        // layout for the closed spinner and its dropdown.
                        modelTargetDatesArrayAdapter = new ArrayAdapter<ModelTargetDates>(getActivity(), R.layout.spinner_dropdown, modelTargetMonths);
                        modelTargetDatesArrayAdapter.setDropDownViewResource(R.layout.spinner_dropdown);
                        spMonth.setAdapter(modelTargetDatesArrayAdapter);
                        modelTargetDatesArrayAdapter.notifyDataSetChanged();

                    } else {
                        String strMessage = "";
                        strMessage = response.body() != null && response.body().getMessage() != null && !response.body().getMessage().isEmpty()
                                ? response.body().getMessage() : "Unable to get bank details";

                        Toast.makeText(getActivity(), strMessage, Toast.LENGTH_SHORT).show();

                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<ArrayList<ModelTargetDates>>> call, Throwable t) {
                    progressDialog.dismiss();
                    System.out.println("Exception is :" + t.getMessage());
                    Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception ex) {
            System.out.println("Exception is :" + ex.getMessage().toString());
            progressDialog.dismiss();
            ex.printStackTrace();
            Toast.makeText(getActivity(), ex.toString(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Turns the two totals into percentages of the target. For example, target 1200 and
     * achievement 900 give 75 for Sales and 25 for Pending Target. Achievement above target, or a
     * target of 0, gives 100 and 0. Achievement 0 against a positive target gives a single Pending
     * slice of 100.
     */
    private void setPieChartData(float totaltarget, float totalachivment) {

        ArrayList<PieEntry> entries = new ArrayList<PieEntry>();
        float float_ach = 100;
        float float_pen;
        if (totalachivment > totaltarget || totaltarget == 0) {
            float_pen = 0;
        } else {
            float_ach = (totalachivment / totaltarget) * 100;
            float_pen = 100 - float_ach;
        }

        // float_ach is zero only when achievement is zero and the target is positive; in that case
        // the Sales slice is left out.
        if (float_ach > 0) {
            entries.add(new PieEntry(float_pen, "Pending Target"));
            entries.add(new PieEntry(float_ach, "Sales"));
        } else {
            entries.add(new PieEntry(float_pen, "Pending Target"));

        }
        PieDataSet dataSet = new PieDataSet(entries, "Targets and Achievements");
        dataSet.setDrawIcons(false);

        dataSet.setSliceSpace(3f);
        dataSet.setSelectionShift(5f);

        dataSet.setIconsOffset(new MPPointF(0, 40));

        // Colours are applied in entry order: the first to Pending Target, the second to Sales.
        ArrayList<Integer> colors = new ArrayList<Integer>();
        colors.add(Color.rgb(236, 190, 53));
        colors.add(Color.rgb(141, 194, 80));

        dataSet.setColors(colors);

        PieData data = new PieData(dataSet);
        // With setUsePercentValues on, each slice is labelled as its share of the slice total.
        // That total is 100 here, so the labels match the computed percentages.
        data.setValueFormatter(new PercentFormatter(pieChart));
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.WHITE);
        data.setValueTypeface(typeface);
        pieChart.setData(data);

        // undo all highlights
        pieChart.highlightValues(null);

        pieChart.invalidate();
    }

    @Override
    public void getPosition(TargetAchevementSalesWise salesWise, List<TargetAchevementSalesWise> achevementSalesWise) {
        FragmentDetailsSalesTargetAchievement fragmentDetailsSalesTargetAchievement = new FragmentDetailsSalesTargetAchievement();
        fragmentDetailsSalesTargetAchievement.setTargetAchevementSalesWise(salesWise, achevementSalesWise);
        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.content_frame, fragmentDetailsSalesTargetAchievement);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();

    }

    @Override
    public void onResume() {
        // Both the resume and pause hooks call ClassGlobal before the superclass method.
        ClassGlobal.getOnResumeBackground(getActivity());
        super.onResume();
    }

    @Override
    public void onPause() {
        ClassGlobal.getOnPouseBackground();
        super.onPause();
    }

}
