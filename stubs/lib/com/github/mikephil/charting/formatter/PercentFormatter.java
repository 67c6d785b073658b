// Stand-in for the MPAndroidChart pie chart (not served by any registry here): only the members
// this app calls.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.charts.PieChart;

import java.text.DecimalFormat;

/** Writes slice values with one decimal, followed by " %" when the chart shows percentages. */
public class PercentFormatter {

    private final DecimalFormat format = new DecimalFormat("###,###,##0.0");
    private final PieChart chart;

    /** Formats the values of the given chart. */
    public PercentFormatter(PieChart chart) {
        this.chart = chart;
    }

    /** Returns the text for one value, e.g. 25 gives "25.0 %". */
    public String getFormattedValue(float value) {
        String text = format.format(value);
        return chart == null || chart.isUsePercentValuesEnabled() ? text + " %" : text;
    }
}
