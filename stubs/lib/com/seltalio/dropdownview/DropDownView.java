// Stand-in for the seltalio DropDownView (not served by any registry here; the repo holds only its
// R): only the members this app calls.
package com.seltalio.dropdownview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * A header that is always shown and, under it, an expanded view that drops down (fades in) on
 * expandDropDown and folds away on collapseDropDown. The listener hears each change.
 */
public class DropDownView extends LinearLayout {

    /** Told after the drop-down opens or closes. */
    public interface DropDownListener {
        void onExpandDropDown();

        void onCollapseDropDown();
    }

    private static final long ANIMATION_MILLIS = 200;

    private final FrameLayout headerContainer;
    private final FrameLayout expandedContainer;
    private DropDownListener listener;
    private boolean expanded;

    public DropDownView(Context context) {
        this(context, null);
    }

    public DropDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        headerContainer = new FrameLayout(context);
        expandedContainer = new FrameLayout(context);
        expandedContainer.setVisibility(GONE);
        addView(headerContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(expandedContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** Sets the view shown at all times, above the drop-down. */
    public void setHeaderView(View view) {
        headerContainer.removeAllViews();
        headerContainer.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** Sets the view shown under the header while expanded. */
    public void setExpandedView(View view) {
        expandedContainer.removeAllViews();
        expandedContainer.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setDropDownListener(DropDownListener listener) {
        this.listener = listener;
    }

    /** Whether the expanded view is showing. */
    public boolean isExpanded() {
        return expanded;
    }

    /** Shows the expanded view under the header; does nothing when already expanded. */
    public void expandDropDown() {
        if (expanded) {
            return;
        }
        expanded = true;
        expandedContainer.animate().cancel();
        expandedContainer.setVisibility(VISIBLE);
        expandedContainer.setAlpha(0f);
        expandedContainer.animate().alpha(1f).setDuration(ANIMATION_MILLIS).start();
        if (listener != null) {
            listener.onExpandDropDown();
        }
    }

    /** Hides the expanded view; does nothing when already collapsed. */
    public void collapseDropDown() {
        if (!expanded) {
            return;
        }
        expanded = false;
        expandedContainer.animate().cancel();
        expandedContainer.animate().alpha(0f).setDuration(ANIMATION_MILLIS)
                .withEndAction(() -> expandedContainer.setVisibility(GONE)).start();
        if (listener != null) {
            listener.onCollapseDropDown();
        }
    }
}
