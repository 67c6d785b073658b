// Stand-in for the MPAndroidChart pie chart (not served by any registry here): only the members
// this app calls.
package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;

/** Easing curves for chart animations. */
public final class Easing {

    /** Quadratic ease in for the first half and ease out for the second. */
    public static final TimeInterpolator EaseInOutQuad = new TimeInterpolator() {
        @Override
        public float getInterpolation(float t) {
            return t < 0.5f ? 2f * t * t : 1f - 2f * (1f - t) * (1f - t);
        }
    };

    private Easing() {
    }
}
