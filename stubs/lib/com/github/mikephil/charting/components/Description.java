// Stand-in for the MPAndroidChart pie chart (not served by any registry here): only the members
// this app calls.
package com.github.mikephil.charting.components;

/** The chart's description label; this app only switches it off, and it carries no text. */
public class Description {

    private boolean enabled = true;

    /** Turns the description on or off. */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
