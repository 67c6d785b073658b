/*
 * Keeps direct references to the views of one row built from the list_item_dispatch layout, so
 * callers can fill the row without repeated lookups. Either inflate builds the layout and hands
 * its root to bind, or bind is called on a view that already exists. bind looks up ten child views
 * by ID in a fixed order and stops at the first one that is missing, throwing an exception that
 * names that ID. When all ten are found, it wraps them and the root in an instance whose fields
 * never change.
 */
package com.calrovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrovik.R;

public final class ListItemDispatchBinding implements ViewBinding {
    /**
     * Root of the row, reachable only through getRoot. It is typed as LinearLayout because bind
     * casts the view it receives to that type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnSalesReturnDetails;

    @NonNull
    public final ImageView ivStatus;

    @NonNull
    public final LinearLayout llDispatchNo;

    @NonNull
    public final LinearLayout llProductName;

    @NonNull
    public final LinearLayout llProductQty;

    @NonNull
    public final TextView tvDispatchDate;

    @NonNull
    public final TextView tvDispatchTime;

    @NonNull
    public final TextView tvProductQty;

    @NonNull
    public final TextView tvProductname;

    /**
     * Bound to the child whose ID is view. Its type is plain View, so any widget class under that
     * ID is accepted.
     */
    @NonNull
    public final View view;

    /**
     * Only bind calls this, and only after every lookup has succeeded, so none of the arguments is
     * null.
     */
    private ListItemDispatchBinding(@NonNull LinearLayout rootView, @NonNull Button btnSalesReturnDetails,
            @NonNull ImageView ivStatus, @NonNull LinearLayout llDispatchNo, @NonNull LinearLayout llProductName,
            @NonNull LinearLayout llProductQty, @NonNull TextView tvDispatchDate, @NonNull TextView tvDispatchTime,
            @NonNull TextView tvProductQty, @NonNull TextView tvProductname, @NonNull View view) {
        this.rootView = rootView;
        this.btnSalesReturnDetails = btnSalesReturnDetails;
        this.ivStatus = ivStatus;
        this.llDispatchNo = llDispatchNo;
        this.llProductName = llProductName;
        this.llProductQty = llProductQty;
        this.tvDispatchDate = tvDispatchDate;
        this.tvDispatchTime = tvDispatchTime;
        this.tvProductQty = tvProductQty;
        this.tvProductname = tvProductname;
        this.view = view;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemDispatchBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so nothing is attached and the root gets no layout parameters
        // from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemDispatchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed so the inflater can build layout parameters for it. attachToRoot
        // stays false so the row's own root is returned; with true the inflater would return the
        // parent instead, and bind would receive the wrong view.
        View root = inflater.inflate(R.layout.list_item_dispatch, parent, false);
        if (attachToParent) {
            // When attachToParent is true the parent must be non-null, because addView is called
            // on it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemDispatchBinding bind(@NonNull View rootView) {
        // Each step sets this before its search, so after a break it still holds the ID of the
        // view that was not found.
        int id;
        // Lookups run in field order inside this labeled block, and the first null result jumps
        // past the constructor call. For example, if the button is found but ivStatus is not, id
        // is left as R.id.ivStatus and the eight later lookups never run.
        missingId: {
            id = R.id.btnSalesReturnDetails;
            // Searches the views beneath rootView for this ID. Assigning the generic result to a
            // Button throws ClassCastException if a view of another class carries this ID.
            Button btnSalesReturnDetails = ViewBindings.findChildViewById(rootView, id);
            if (btnSalesReturnDetails == null) {
                break missingId;
            }

            id = R.id.ivStatus;
            ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
            if (ivStatus == null) {
                break missingId;
            }

            id = R.id.llDispatchNo;
            LinearLayout llDispatchNo = ViewBindings.findChildViewById(rootView, id);
            if (llDispatchNo == null) {
                break missingId;
            }

            id = R.id.llProductName;
            LinearLayout llProductName = ViewBindings.findChildViewById(rootView, id);
            if (llProductName == null) {
                break missingId;
            }

            id = R.id.llProductQty;
            LinearLayout llProductQty = ViewBindings.findChildViewById(rootView, id);
            if (llProductQty == null) {
                break missingId;
            }

            id = R.id.tvDispatchDate;
            TextView tvDispatchDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDispatchDate == null) {
                break missingId;
            }

            id = R.id.tvDispatchTime;
            TextView tvDispatchTime = ViewBindings.findChildViewById(rootView, id);
            if (tvDispatchTime == null) {
                break missingId;
            }

            id = R.id.tvProductQty;
            TextView tvProductQty = ViewBindings.findChildViewById(rootView, id);
            if (tvProductQty == null) {
                break missingId;
            }

            id = R.id.tvProductname;
            TextView tvProductname = ViewBindings.findChildViewById(rootView, id);
            if (tvProductname == null) {
                break missingId;
            }

            id = R.id.view;
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            // Reached only when all ten views were found. The cast throws ClassCastException if
            // the root given to bind is not a LinearLayout.
            return new ListItemDispatchBinding((LinearLayout) rootView, btnSalesReturnDetails, ivStatus,
                    llDispatchNo, llProductName, llProductQty, tvDispatchDate, tvDispatchTime, tvProductQty,
                    tvProductname, view);
        }
        // Reached only through a break. getResourceName turns the numeric ID into its
        // package:type/entry name, so the message shows a readable name instead of a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
