/*
 * Shows the logged-in user's collection targets against what was collected, as a list and a pie
 * chart. onCreateView reads the user id from shared preferences, then init binds the views and
 * asks the server for the user's collection periods. When that reply arrives, the periods fill the
 * month spinner. Each spinner selection requests the target rows for that period. Those rows
 * replace the RecyclerView contents, and their amounts are turned into pending and collected
 * percentages for the chart. The period list modelTargetMonths is shared between the dates
 * callback and the spinner listener, which indexes it by position.
 */
package com.calrovik.making.fragment;

import android.app.ProgressDialog;
import android.content.Context;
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

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calrovik.ClassGlobal;
import com.calrovik.R;
import com.calrovik.making.activity.ActHome;
import com.calrovik.making.adapter.AdapterCollectionargetAchivement;
import com.calrovik.model.BaseModelSale;
import com.calrovik.model.BaseRetroResponse;
import com.calrovik.model.CollectionType;
import com.calrovik.model.CollectionWiseTargetAchievement;
import com.calrovik.model.ModelCollectionDate;
import com.calrovik.model.Months;
import com.calrovik.utils.ClassConnectionDetector;
import com.calrovik.utils.MyRetrofit;
import com.calrovik.utils.Utilities;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.utils.MPPointF;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds the views together with the results of the two requests. The spinner and the chart stay
 * valid only while these fields keep pointing at the same lists their adapters were built from.
 */
public class FragmentCollectionTargetAchievement extends Fragment {

    View rootView;
    ImageView ivFragmentHeader;
    TextView tvHeaderText;
    ClassConnectionDetector connectionDetector;


    Spinner spMonth;
    private PieChart pieChart;

    TextView tvTarget, tvSales, tvBalance, tvSalesPercentage, tvDealerName;
    String strPausestatusIs = "No";
    String strPauseTime = "null";

    Typeface typeface;
    private AdapterCollectionargetAchivement adapterSalesTargetAchivement;
    RecyclerView rvCategory, rvCollectionsalesTarget;
    /**
     * empId must be set before init runs, because both the period request and the target request
     * send it as userId. strCollectionTypesId goes out as the collectionType parameter of the
     * target request.
     */
    String empId = "", targetForMonth = "", monthNo = "", targetForYear = "", strCollectionTypesId = "";

    ArrayList<Months> monthsArrayList = new ArrayList<>();
    ArrayList<ModelCollectionDate> monthsArrayListUpdated = new ArrayList<>();
    /**
     * Stays null until getTargetBookingDates gets a successful reply and builds it over
     * modelTargetMonths. Any code that calls notifyDataSetChanged on it must run after that reply.
     */
    ArrayAdapter<ModelCollectionDate> monthsArrayAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.xml_collectionwise_target_achievement, container, false);
        ClassGlobal.getAppInfo(getActivity());
        connectionDetector = new ClassConnectionDetector(getActivity());
        // If no user_id is stored, empId falls back to an empty string, and the requests then go
        // out with an empty userId.
        empId = getActivity().getSharedPreferences("CalroVik", Context.MODE_PRIVATE).getString("user_id", "");

        // init runs before the view is returned, so every findViewById below works against the
        // freshly inflated layout.
        init();
        return rootView;
    }

    /**
     * Starts empty so the RecyclerView can be bound before any data exists. Each target reply
     * replaces this reference with the server's list.
     */
    List<CollectionWiseTargetAchievement> targetAchievement = new ArrayList<>();

    private void init() {

        ivFragmentHeader = rootView.findViewById(R.id.ivFragmentHeader);
        tvHeaderText = rootView.findViewById(R.id.tvHeaderText);
        tvHeaderText.setText("Collection Wise Target & Achievement");
        ivFragmentHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the static drawer held by ActHome, so this header toggle works only while
                // that activity has set it. A tap closes the left drawer if it is open and opens
                // it otherwise.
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

        tvDealerName = rootView.findViewById(R.id.tvDealerName);
        // Retrofit on Android delivers enqueue callbacks on the main thread, where init is already
        // running. This reply therefore cannot be handled until init returns, and by then the
        // spinner listener further down is registered.
        getTargetBookingDates();

        rvCollectionsalesTarget = rootView.findViewById(R.id.rvCollectionsalesTarget);
        // The adapter is bound here over the empty list. A new adapter is created on each target
        // reply, because the reply replaces the list object this one holds.
        adapterSalesTargetAchivement = new AdapterCollectionargetAchivement(getActivity(), targetAchievement);
        RecyclerView.LayoutManager parentLayoutManager = new LinearLayoutManager(getActivity());
        rvCollectionsalesTarget.setLayoutManager(parentLayoutManager);
        rvCollectionsalesTarget.setAdapter(adapterSalesTargetAchivement);
        adapterSalesTargetAchivement.notifyDataSetChanged();


        Calendar calendar = Calendar.getInstance();
        int currentMonth = calendar.get(Calendar.MONTH); // Get the current month (0-indexed)
        int currentYear = calendar.get(Calendar.YEAR); // Get the current year

        // Create an ArrayList to store month labels
        List<String> monthLabels = new ArrayList<>();

        // Build twelve month labels, advancing the year when the month counter wraps
        for (int i = 0; i < 12; i++) {
            String monthName = new DateFormatSymbols().getMonths()[i];
            monthLabels.add(monthName + " " + currentYear);

            currentMonth++;
            if (currentMonth == 12) {
                currentMonth = 0;
                currentYear++;
            }
        }


        // Must load before initializePieChart, which applies it to the centre and entry labels.
        // setPieChartData also reads it for the slice values.
        typeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/OpenSans-Light.ttf");
        if (connectionDetector.isConnectingToInternet()) {
            getTargetBookingDates();

        }
        initializePieChart();

        spMonth.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {

                // The position indexes modelTargetMonths directly. This holds because
                // getTargetBookingDates builds the spinner adapter over that same list object.
                // Setting a new adapter makes the spinner select its first item, so the first
                // period loads without a tap.
                ModelCollectionDate selectedMonths = modelTargetMonths.get(position);
                if (selectedMonths != null) {
                    // Remembers the id of the period most recently picked, which is also passed on
                    // as the targetId of the request.
                    monthCollectionId = selectedMonths.getFldMonthlyCollectionId();
                    getCollectionWiseTarget(selectedMonths.getFldMonthlyCollectionId());

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    ArrayList<ModelCollectionDate> modelTargetMonths = new ArrayList<>();
    /**
     * Set by getTargetBookingDates to the id of the last period in the reply. It is left unchanged
     * if the reply list is empty.
     */
    String fld_emp_target_id;
    String monthCollectionId;

    /**
     * Adds a "SELECT MONTH" placeholder with month number 0, then six entries from the current
     * month backwards. Calendar months are 0-based, so adding 1 gives 1 to 12. Stepping back from
     * January moves the year back as well, so six entries can span two years.
     */
    private void generatePreviousMonths() {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat monthFormat = new SimpleDateFormat("MMMM", Locale.US);
        SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy", Locale.US);
        Months defaultModel = new Months();
        defaultModel.setMonthName("SELECT MONTH");
        defaultModel.setYear("");
        defaultModel.setMonthNo(0);
        monthsArrayList.add(defaultModel);

        for (int i = 0; i < 6; i++) {
            String monthName = monthFormat.format(calendar.getTime());
            String year = yearFormat.format(calendar.getTime());
            int monthNumber = calendar.get(Calendar.MONTH) + 1;

            Months model = new Months();
            model.setMonthName(monthName);
            model.setYear(year);
            model.setMonthNo(monthNumber);
            monthsArrayList.add(model);

            calendar.add(Calendar.MONTH, -1);
        }
        monthsArrayAdapter.notifyDataSetChanged();
        // Index 1 skips the placeholder and selects the current month.
        spMonth.setSelection(1);
    }

    private void initializePieChart() {
        // With percent values on, each slice is drawn as its share of the data set total.
        // setPieChartData already supplies values that sum to 100, so the shown numbers equal the
        // computed ones.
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

        // Both radii are percentages of the chart radius, so the hole covers 58 percent and a
        // translucent white ring fills the band from 58 to 65 percent.
        pieChart.setHoleRadius(58f);
        pieChart.setTransparentCircleRadius(65f);

        pieChart.setDrawCenterText(true);

        pieChart.setRotationAngle(0);
        pieChart.setRotationEnabled(true);
        pieChart.setHighlightPerTapEnabled(true);

        // Slices sweep in over 3500 ms along the y axis each time this setup runs.
        pieChart.animateY(3500, Easing.EaseInOutQuad);

        Legend l = pieChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setOrientation(Legend.LegendOrientation.VERTICAL);
        // The legend sits outside the chart area at the top right, with entries stacked
        // vertically.
        l.setDrawInside(false);
        l.setXEntrySpace(7f);
        l.setYEntrySpace(0f);
        l.setYOffset(0f);

        pieChart.setEntryLabelColor(Color.WHITE);
        pieChart.setEntryLabelTypeface(typeface);
        pieChart.setEntryLabelTextSize(12f);


    }

    /**
     * Sends the user id, the chosen period id and the collection type, behind a progress dialog
     * that cannot be cancelled. Both callbacks dismiss the dialog. On success the list and the
     * chart are rebuilt from the reply.
     */
    private void getCollectionWiseTarget(String fld_emp_target_id) {
        final ProgressDialog mProgressDialog;
        mProgressDialog = new ProgressDialog(getActivity());
        mProgressDialog.setTitle(R.string.app_name);
        mProgressDialog.setMessage("Wait while loading..!!");
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();
        try {
            HashMap<String, String> param = new HashMap<>();
            param.put("userId", empId);
            param.put("targetId", fld_emp_target_id);
            param.put("collectionType", strCollectionTypesId);

            Call<BaseModelSale<List<CollectionWiseTargetAchievement>>> call = MyRetrofit.getRetrofitAPI().getCollectionWiseTarget(param);
            call.enqueue(new Callback<BaseModelSale<List<CollectionWiseTargetAchievement>>>() {
                @Override
                public void onResponse(Call<BaseModelSale<List<CollectionWiseTargetAchievement>>> call, Response<BaseModelSale<List<CollectionWiseTargetAchievement>>> response) {
                    mProgressDialog.dismiss();
                    // The reply can arrive after the fragment has left its activity. In that case
                    // nothing touches views or Toasts, which need a Context.
                    if (getActivity() == null) {
                        return;
                    }
                    try {


                        if (response.body() != null) {
                            // The old adapter still holds the previous list reference, so a new
                            // adapter is built over the new list. Reassigning the field alone
                            // would not change what is shown.
                            targetAchievement = response.body().getResult();
                            adapterSalesTargetAchivement = new AdapterCollectionargetAchivement(getActivity(), targetAchievement);
                            RecyclerView.LayoutManager parentLayoutManager = new LinearLayoutManager(getActivity());
                            rvCollectionsalesTarget.setLayoutManager(parentLayoutManager);
                            rvCollectionsalesTarget.setAdapter(adapterSalesTargetAchivement);
                            adapterSalesTargetAchivement.notifyDataSetChanged();
                            // Each row calls setPieChartData, and every call replaces the chart
                            // data, so the chart ends up showing only the last row. An empty list
                            // leaves the chart as it was.
                            for (int i = 0; i < targetAchievement.size(); i++) {

                                // String.valueOf followed by parseFloat accepts the amount whether
                                // the getter returns a number or text. A non-numeric value throws
                                // NumberFormatException, which the catch below logs, ending the
                                // loop early.
                                float totaltarget = Float.parseFloat(String.valueOf(targetAchievement.get(i).getTargetAmt()));
                                float totalachivment = Float.parseFloat(String.valueOf(targetAchievement.get(i).getAchievedAmt()));

                                setPieChartData(totaltarget, totalachivment);

                            }


                        } else {
                            Toast.makeText(getActivity(), "No Record Found .....!", Toast.LENGTH_SHORT).show();

                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onFailure(Call<BaseModelSale<List<CollectionWiseTargetAchievement>>> call, Throwable t) {
                    mProgressDialog.dismiss();
                }
            });
        } catch (Exception e) {

        }

    }

    /**
     * Turns one target and achieved pair into pending and collected percentages. Over-achievement,
     * and a zero target when nothing beyond it was achieved, both count as fully collected. For
     * example, a target of 200 with 50 achieved gives 50 / 200 × 100 = 25 collected and 75
     * pending.
     */
    private void setPieChartData(float totaltarget, float totalachivment) {
        ArrayList<PieEntry> entries = new ArrayList<>();
        float percentage = totalachivment;
        float percentagePending;

        // Achievement above target is capped here, so 300 achieved against 200 gives 100 and 0
        // rather than 150 and -50.
        if (totalachivment > totaltarget) {
            percentage = 100;
            percentagePending = 0;
        } else {
            // This branch is reached only when achieved is at most target. A zero target here
            // would make the division below undefined, so it is shown as complete instead.
            if (totaltarget == 0) {
                percentage = 100;
                percentagePending = 0;
            } else {
                percentage = ((totalachivment / totaltarget) * 100);
                percentagePending = 100 - percentage;

            }

        }


        // When nothing was collected, only the pending slice is added, so a target of 200 with 0
        // achieved draws a single slice of 100. When percentage is 100, a zero-sized pending slice
        // is still added first.
        if (percentage > 0) {
            entries.add(new PieEntry(percentagePending, "Pending Target"));

            entries.add(new PieEntry(percentage, "Collection"));
        } else {
            entries.add(new PieEntry(percentagePending, "Pending Target"));

        }


        PieDataSet dataSet = new PieDataSet(entries, "Targets and Achievements");

        dataSet.setDrawIcons(false);

        dataSet.setSliceSpace(3f);
        dataSet.setSelectionShift(5f);

        dataSet.setIconsOffset(new MPPointF(0, 40));

        // Colours follow entry order: the first, amber, always marks the pending slice, and the
        // second, green, marks the collected slice.
        ArrayList<Integer> colors = new ArrayList<>();
        colors.add(Color.rgb(236, 190, 53));

        colors.add(Color.rgb(141, 194, 80));


        dataSet.setColors(colors);


        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter(pieChart));
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.WHITE);
        data.setValueTypeface(typeface);
        pieChart.setData(data);

        // Clears any slice highlighted on the previous data. invalidate then redraws the chart
        // with the new data set.
        pieChart.highlightValues(null);

        pieChart.invalidate();
    }

    String strCollectionTypes;
    int strSpTypeId;
    CollectionType collectionType;
    ArrayAdapter<String> arrayAdapterCollectionTypes;

    /**
     * Requests the collection periods for empId behind its own progress dialog. On success the
     * result list becomes modelTargetMonths and is bound to the spinner.
     */
    private void getTargetBookingDates() {
        final ProgressDialog mProgressDialog;
        mProgressDialog = new ProgressDialog(getActivity());
        mProgressDialog.setTitle(R.string.app_name);
        mProgressDialog.setMessage("Wait while loading..!!");
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();
        try {
            HashMap<String, String> param = new HashMap<>();
            param.put("userId", empId);
            Call<BaseRetroResponse<ArrayList<ModelCollectionDate>>> call = MyRetrofit.getRetrofitAPI().getTargetDatesCollection(param);
            call.enqueue(new Callback<BaseRetroResponse<ArrayList<ModelCollectionDate>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<ArrayList<ModelCollectionDate>>> call, Response<BaseRetroResponse<ArrayList<ModelCollectionDate>>> response) {
                    mProgressDialog.dismiss();
                    if (getActivity() == null) {
                        return;
                    }


                    // Only a non-null body with a true status counts as success. Any other reply
                    // shows the server's message, or the fixed text when that message is missing
                    // or empty.
                    if (response.body() != null && response.body().getStatus()) {


                        // This replaces the list reference that the spinner listener reads. The
                        // adapter below is built over the same object, so positions in both match.
                        modelTargetMonths = (response.body().getResult());

                        // Each pass overwrites fld_emp_target_id, leaving the id of the last
                        // period in the reply.
                        for (int i = 0; i < modelTargetMonths.size(); i++) {

                            fld_emp_target_id = modelTargetMonths.get(i).getFldMonthlyCollectionId();
                        }

                        // ArrayAdapter shows each period through its toString in the
                        // spinner_dropdown layout, both for the closed spinner and for the
                        // drop-down.
                        monthsArrayAdapter = new ArrayAdapter<ModelCollectionDate>(getActivity(),
                                R.layout.spinner_dropdown, modelTargetMonths);
                        monthsArrayAdapter.setDropDownViewResource(R.layout.spinner_dropdown);
                        spMonth.setAdapter(monthsArrayAdapter);
                        monthsArrayAdapter.notifyDataSetChanged();


                    } else {
                        String message = "Unable to get bank details";
                        if (response.body() != null && response.body().getMessage() != null && !response.body().getMessage().isEmpty())
                            message = response.body().getMessage();

                        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<ArrayList<ModelCollectionDate>>> call, Throwable t) {
                    mProgressDialog.dismiss();
                }
            });
        } catch (Exception e) {
            // Catches failures thrown while building or queueing the call, dismisses the dialog
            // and shows the exception text.
            mProgressDialog.dismiss();
            e.printStackTrace();
            Toast.makeText(getActivity(), e.toString(), Toast.LENGTH_SHORT).show();
        }
    }

    private ArrayAdapter<CollectionType> collectionArrayAdapter;

    /**
     * Requests the collection types with an empty parameter map, using the shared progress dialog
     * from Utilities rather than a local one. A non-empty result is wrapped in
     * collectionArrayAdapter.
     */
    private void getCollectionType() {
        Utilities.showProgressDialog(getActivity());

        try {
            HashMap<String, String> param = new HashMap<>();

            Call<BaseRetroResponse<ArrayList<CollectionType>>> call = MyRetrofit.getRetrofitAPI().getCollectionType(param);
            call.enqueue(new Callback<BaseRetroResponse<ArrayList<CollectionType>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<ArrayList<CollectionType>>> call, Response<BaseRetroResponse<ArrayList<CollectionType>>> response) {
                    Utilities.dismissProgressDialog();
                    if (getActivity() == null) {
                        return;
                    }

                    if (response.body() != null && response.body().getStatus()) {
                        ArrayList<CollectionType> mArray = response.body().getResult();
                        // A successful status with a null or empty list is treated like a failure
                        // and shows the server message or the fixed text.
                        if (mArray != null && mArray.size() > 0) {
                            collectionArrayAdapter = new ArrayAdapter<CollectionType>(getActivity(),
                                    R.layout.spinner_dropdown, mArray);
                            collectionArrayAdapter.setDropDownViewResource(R.layout.spinner_dropdown);
                            collectionArrayAdapter.notifyDataSetChanged();
                        } else {
                            String message = "Unable to get bank details";
                            if (response.body().getMessage() != null && !response.body().getMessage().isEmpty())
                                message = response.body().getMessage();

                            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        String message = "Unable to get bank details";
                        if (response.body() != null && response.body().getMessage() != null && !response.body().getMessage().isEmpty())
                            message = response.body().getMessage();

                        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<ArrayList<CollectionType>>> call, Throwable t) {
                    Utilities.dismissProgressDialog();

                }
            });
        } catch (Exception e) {
            Utilities.dismissProgressDialog();
            e.printStackTrace();
            Toast.makeText(getActivity(), e.toString(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onResume() {
        // The ClassGlobal hook runs before the framework's onResume.
        ClassGlobal.getOnResumeBackground(getActivity());
        super.onResume();

    }

    @Override
    public void onPause() {
        // The ClassGlobal hook runs before the framework's onPause.
        ClassGlobal.getOnPouseBackground();
        super.onPause();
    }
}
