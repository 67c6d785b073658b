// Stand-in for the MPAndroidChart pie chart (not served by any registry here): only the members
// this app calls.
package com.github.mikephil.charting.components;

/**
 * Where and how the chart lists its slices: one coloured square and label per slice. Spaces and
 * offsets are in dp.
 */
public class Legend {

    public enum LegendVerticalAlignment { TOP, CENTER, BOTTOM }

    public enum LegendHorizontalAlignment { LEFT, CENTER, RIGHT }

    public enum LegendOrientation { HORIZONTAL, VERTICAL }

    private LegendVerticalAlignment verticalAlignment = LegendVerticalAlignment.BOTTOM;
    private LegendHorizontalAlignment horizontalAlignment = LegendHorizontalAlignment.LEFT;
    private LegendOrientation orientation = LegendOrientation.HORIZONTAL;
    private boolean drawInside = false;
    private float xEntrySpace = 6f;
    private float yEntrySpace = 0f;
    private float yOffset = 3f;

    public void setVerticalAlignment(LegendVerticalAlignment alignment) {
        verticalAlignment = alignment;
    }

    public void setHorizontalAlignment(LegendHorizontalAlignment alignment) {
        horizontalAlignment = alignment;
    }

    /** VERTICAL stacks the entries, HORIZONTAL puts them in one row. */
    public void setOrientation(LegendOrientation orientation) {
        this.orientation = orientation;
    }

    /** True draws the legend over the chart area; false keeps the pie out of the legend's room. */
    public void setDrawInside(boolean drawInside) {
        this.drawInside = drawInside;
    }

    /** Sets the space between entries in a row, in dp. */
    public void setXEntrySpace(float space) {
        xEntrySpace = space;
    }

    /** Sets the space between stacked entries, in dp. */
    public void setYEntrySpace(float space) {
        yEntrySpace = space;
    }

    /** Sets the distance from the top or bottom edge, in dp. */
    public void setYOffset(float offset) {
        yOffset = offset;
    }

    public LegendVerticalAlignment getVerticalAlignment() {
        return verticalAlignment;
    }

    public LegendHorizontalAlignment getHorizontalAlignment() {
        return horizontalAlignment;
    }

    public LegendOrientation getOrientation() {
        return orientation;
    }

    public boolean isDrawInsideEnabled() {
        return drawInside;
    }

    public float getXEntrySpace() {
        return xEntrySpace;
    }

    public float getYEntrySpace() {
        return yEntrySpace;
    }

    public float getYOffset() {
        return yOffset;
    }
}
