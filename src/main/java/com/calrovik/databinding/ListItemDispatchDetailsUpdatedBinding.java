/*
 * Binds the list_item_dispatch_details_updated layout to five final view fields. inflate creates
 * the layout, optionally attaches it, and then delegates to bind. bind checks each ID in turn,
 * beginning with tvDispatchQty. The product name is found as ClassMyTextView and every other view
 * as TextView. The first ID that cannot be found ends bind with a NullPointerException that names
 * it; otherwise one instance holding the root and all five views is returned.
 */
package com.calrovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrovik.R;
import com.calrovik.utils.ClassMyTextView;

public final class ListItemDispatchDetailsUpdatedBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvDispatchQty;

    /**
     * The app's own text view class is required here, so a plain TextView under this ID fails the
     * assignment in bind with ClassCastException.
     */
    @NonNull
    public final ClassMyTextView tvProductName;

    @NonNull
    public final TextView tvProductQty;

    @NonNull
    public final TextView tvRemainingQty;

    @NonNull
    public final TextView tvRemark;

    /**
     * Only bind calls this, after all five lookups have returned non-null views.
     */
    private ListItemDispatchDetailsUpdatedBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvDispatchQty, @NonNull ClassMyTextView tvProductName,
            @NonNull TextView tvProductQty, @NonNull TextView tvRemainingQty,
            @NonNull TextView tvRemark) {
        this.rootView = rootView;
        this.tvDispatchQty = tvDispatchQty;
        this.tvProductName = tvProductName;
        this.tvProductQty = tvProductQty;
        this.tvRemainingQty = tvRemainingQty;
        this.tvRemark = tvRemark;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemDispatchDetailsUpdatedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemDispatchDetailsUpdatedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters at this point. Attaching is left to the step
        // below, so the returned root is always the row itself and never the parent.
        View root = inflater.inflate(R.layout.list_item_dispatch_details_updated, parent, false);
        if (attachToParent) {
            // A parent is required whenever attachToParent is true, since addView is called on it
            // directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemDispatchDetailsUpdatedBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed check jump straight to the error code. If
        // tvDispatchQty itself is absent, the block breaks at the first step with id already set,
        // and the other four lookups do not run.
        missingId: {
            id = R.id.tvDispatchQty;
            TextView tvDispatchQty = ViewBindings.findChildViewById(rootView, id);
            if (tvDispatchQty == null) {
                break missingId;
            }

            id = R.id.tvProductName;
            ClassMyTextView tvProductName = ViewBindings.findChildViewById(rootView, id);
            if (tvProductName == null) {
                break missingId;
            }

            id = R.id.tvProductQty;
            TextView tvProductQty = ViewBindings.findChildViewById(rootView, id);
            if (tvProductQty == null) {
                break missingId;
            }

            id = R.id.tvRemainingQty;
            TextView tvRemainingQty = ViewBindings.findChildViewById(rootView, id);
            if (tvRemainingQty == null) {
                break missingId;
            }

            id = R.id.tvRemark;
            TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
            if (tvRemark == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root; any other root type throws ClassCastException
            // here.
            return new ListItemDispatchDetailsUpdatedBinding((LinearLayout) rootView, tvDispatchQty,
                    tvProductName, tvProductQty, tvRemainingQty, tvRemark);
        }
        // Runs only after a break. getResourceName converts the held ID into its
        // package:type/entry form for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
