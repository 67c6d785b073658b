/*
 * Wraps the list_item_dispatch_details layout. inflate builds the layout, optionally adds it to a
 * parent, and passes its root to bind. bind looks up five child views by ID and returns them in
 * one instance whose fields never change. The product name is looked up as the app's
 * ClassMyTextView and the other four as TextView. A missing ID stops bind at that point with a
 * NullPointerException that names the ID.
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

public final class ListItemDispatchDetailsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The view under this ID must be a ClassMyTextView or one of its subclasses, otherwise the
     * assignment in bind throws ClassCastException.
     */
    @NonNull
    public final ClassMyTextView tvProductName;

    @NonNull
    public final TextView tvProductQty;

    @NonNull
    public final TextView tvRemainingQty;

    @NonNull
    public final TextView tvRemark;

    @NonNull
    public final TextView tvTotalReturnQty;

    /**
     * Argument order matches the constructor call at the end of bind. Each view arrives non-null
     * because bind checks every lookup first.
     */
    private ListItemDispatchDetailsBinding(@NonNull LinearLayout rootView,
            @NonNull ClassMyTextView tvProductName, @NonNull TextView tvProductQty,
            @NonNull TextView tvRemainingQty, @NonNull TextView tvRemark,
            @NonNull TextView tvTotalReturnQty) {
        this.rootView = rootView;
        this.tvProductName = tvProductName;
        this.tvProductQty = tvProductQty;
        this.tvRemainingQty = tvRemainingQty;
        this.tvRemark = tvRemark;
        this.tvTotalReturnQty = tvTotalReturnQty;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemDispatchDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemDispatchDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the row's own root comes back; with true the inflater would
        // return the parent, and bind would search the parent instead. The parent is still passed
        // so the root gets layout parameters suited to it.
        View root = inflater.inflate(R.layout.list_item_dispatch_details, parent, false);
        if (attachToParent) {
            // A true flag with a null parent fails here, because addView is called on the parent
            // directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemDispatchDetailsBinding bind(@NonNull View rootView) {
        // Updated before every search, so when the block is left early it identifies the lookup
        // that failed.
        int id;
        // Checks run in field order, and the first missing view ends the block. For example, if
        // tvRemark is absent, three lookups have succeeded and tvTotalReturnQty is never searched.
        // With nothing missing, the method returns from inside the block.
        missingId: {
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

            id = R.id.tvTotalReturnQty;
            TextView tvTotalReturnQty = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalReturnQty == null) {
                break missingId;
            }

            // The cast requires the root given to bind to be a LinearLayout.
            return new ListItemDispatchDetailsBinding((LinearLayout) rootView, tvProductName,
                    tvProductQty, tvRemainingQty, tvRemark, tvTotalReturnQty);
        }
        // Only reached after a break, so the message reads "Missing required view with ID: "
        // followed by the package:type/entry name of the failing lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
