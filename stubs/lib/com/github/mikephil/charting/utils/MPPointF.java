// Stand-in for the MPAndroidChart pie chart (not served by any registry here): only the members
// this app calls.
package com.github.mikephil.charting.utils;

/** A point in chart space, in dp. */
public class MPPointF {

    public float x;
    public float y;

    /** Makes a point at (x, y). */
    public MPPointF(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
