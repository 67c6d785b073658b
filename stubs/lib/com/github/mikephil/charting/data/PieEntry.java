// Stand-in for the MPAndroidChart pie chart (not served by any registry here): only the members
// this app calls.
package com.github.mikephil.charting.data;

/** One slice of a pie: a value and the label drawn on it and in the legend. */
public class PieEntry {

    private final float value;
    private final String label;

    /** Makes a slice of the given size and label. */
    public PieEntry(float value, String label) {
        this.value = value;
        this.label = label;
    }

    /** Returns the slice's value; its share of the sum of all values sets its angle. */
    public float getValue() {
        return value;
    }

    /** Returns the slice's label, or null. */
    public String getLabel() {
        return label;
    }
}
