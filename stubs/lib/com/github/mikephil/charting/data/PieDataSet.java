// Stand-in for the MPAndroidChart pie chart (not served by any registry here): only the members
// this app calls.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.utils.MPPointF;

import java.util.ArrayList;
import java.util.List;

/** The slices of a pie with the colours and spacing used to draw them. */
public class PieDataSet {

    private final List<PieEntry> entries;
    private final String label;
    private final List<Integer> colors = new ArrayList<>();
    private boolean drawIcons = true;
    private float sliceSpace = 0f;
    private float selectionShift = 18f;
    private MPPointF iconsOffset = new MPPointF(0, 0);

    /** Makes a data set of the given slices under a label. */
    public PieDataSet(List<PieEntry> entries, String label) {
        this.entries = entries != null ? entries : new ArrayList<PieEntry>();
        this.label = label;
        colors.add(Color.rgb(140, 234, 255));
    }

    /** Whether entry icons are drawn; the entries here carry none, so nothing is drawn either way. */
    public void setDrawIcons(boolean enabled) {
        drawIcons = enabled;
    }

    /** Sets the gap left between neighbouring slices, in dp. */
    public void setSliceSpace(float spaceDp) {
        sliceSpace = Math.max(0f, spaceDp);
    }

    /** Sets how far a highlighted slice moves out from the centre, in dp. */
    public void setSelectionShift(float shiftDp) {
        selectionShift = shiftDp;
    }

    /** Sets the offset of entry icons from their slice centre, in dp. */
    public void setIconsOffset(MPPointF offset) {
        iconsOffset = offset;
    }

    /** Sets the slice colours; slice i gets colors[i % size]. An empty list keeps the old colours. */
    public void setColors(List<Integer> colors) {
        if (colors == null || colors.isEmpty()) {
            return;
        }
        this.colors.clear();
        this.colors.addAll(colors);
    }

    public List<PieEntry> getEntries() {
        return entries;
    }

    /** Returns the colour of slice index. */
    public int getColor(int index) {
        return colors.get(index % colors.size());
    }

    public float getSliceSpace() {
        return sliceSpace;
    }

    public float getSelectionShift() {
        return selectionShift;
    }
}
