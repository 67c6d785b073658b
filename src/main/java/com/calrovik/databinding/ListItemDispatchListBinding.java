/*
 * Keeps references to the sixteen views of one row built from the list_item_dispatch_list layout.
 * The row has a button, a status image, six LinearLayout groups, seven text views and one plain
 * View. Callers get a row either through inflate, which builds the layout, attaches it if asked,
 * and passes it to bind, or through bind on an existing view. bind searches beneath the root for
 * each ID in declaration order and gives up at the first one missing, throwing with that ID's
 * resource name. Several ID constants are the same as those in ListItemDispatchBinding; each
 * lookup is limited to the given root, so each binding finds only its own row's views.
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

public final class ListItemDispatchListBinding implements ViewBinding {
    /**
     * Typed as LinearLayout because bind casts its argument to that class. It is exposed only
     * through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Its ID is the same as the button in ListItemDispatchBinding, but bind searches only beneath
     * this row's root, so the two never pick up each other's views.
     */
    @NonNull
    public final Button btnSalesReturnDetails;

    @NonNull
    public final ImageView ivStatus;

    /**
     * llOrder through llTotalQty are the six LinearLayout groups. Each must carry its ID in the
     * layout and be a LinearLayout, or bind fails with NullPointerException or ClassCastException.
     */
    @NonNull
    public final LinearLayout llOrder;

    @NonNull
    public final LinearLayout llOrderDate;

    @NonNull
    public final LinearLayout llOrderFor;

    @NonNull
    public final LinearLayout llPendingCaseQty;

    @NonNull
    public final LinearLayout llProductQty;

    @NonNull
    public final LinearLayout llTotalQty;

    @NonNull
    public final TextView tvOrderBy;

    @NonNull
    public final TextView tvOrderDate;

    @NonNull
    public final TextView tvOrderNo;

    @NonNull
    public final TextView tvOrderStatus;

    @NonNull
    public final TextView tvPendingCaseQty;

    @NonNull
    public final TextView tvProductQty;

    @NonNull
    public final TextView tvTotalReturnQty;

    /**
     * Named by its ID as it stands. It is typed as View, so any view class under that ID satisfies
     * the lookup.
     */
    @NonNull
    public final View view;

    /**
     * Takes its seventeen arguments in the same order that bind passes them: the root, then the
     * fields as declared. Reordering here means reordering the call in bind.
     */
    private ListItemDispatchListBinding(@NonNull LinearLayout rootView,
            @NonNull Button btnSalesReturnDetails, @NonNull ImageView ivStatus,
            @NonNull LinearLayout llOrder, @NonNull LinearLayout llOrderDate,
            @NonNull LinearLayout llOrderFor, @NonNull LinearLayout llPendingCaseQty,
            @NonNull LinearLayout llProductQty, @NonNull LinearLayout llTotalQty,
            @NonNull TextView tvOrderBy, @NonNull TextView tvOrderDate, @NonNull TextView tvOrderNo,
            @NonNull TextView tvOrderStatus, @NonNull TextView tvPendingCaseQty,
            @NonNull TextView tvProductQty, @NonNull TextView tvTotalReturnQty,
            @NonNull View view) {
        this.rootView = rootView;
        this.btnSalesReturnDetails = btnSalesReturnDetails;
        this.ivStatus = ivStatus;
        this.llOrder = llOrder;
        this.llOrderDate = llOrderDate;
        this.llOrderFor = llOrderFor;
        this.llPendingCaseQty = llPendingCaseQty;
        this.llProductQty = llProductQty;
        this.llTotalQty = llTotalQty;
        this.tvOrderBy = tvOrderBy;
        this.tvOrderDate = tvOrderDate;
        this.tvOrderNo = tvOrderNo;
        this.tvOrderStatus = tvOrderStatus;
        this.tvPendingCaseQty = tvPendingCaseQty;
        this.tvProductQty = tvProductQty;
        this.tvTotalReturnQty = tvTotalReturnQty;
        this.view = view;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemDispatchListBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates a detached row with no parent, so the root receives no container layout
        // parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemDispatchListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the row's root; the parent argument only
        // shapes its layout parameters.
        View root = inflater.inflate(R.layout.list_item_dispatch_list, parent, false);
        if (attachToParent) {
            // With attachToParent true the parent must be non-null, since addView is called on it.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemDispatchListBinding bind(@NonNull View rootView) {
        // Always holds the ID of the lookup in progress, which lets the code after the block
        // report which view was missing.
        int id;
        // Sixteen lookups run in field order, and any null ends the block at once. For example, if
        // tvOrderStatus is the first one missing, eleven lookups have succeeded, id holds
        // R.id.tvOrderStatus, and the last four are skipped.
        missingId: {
            id = R.id.btnSalesReturnDetails;
            // Searches only the views beneath rootView, not rootView itself. The assignment throws
            // ClassCastException if the view with this ID is not a Button.
            Button btnSalesReturnDetails = ViewBindings.findChildViewById(rootView, id);
            if (btnSalesReturnDetails == null) {
                break missingId;
            }

            id = R.id.ivStatus;
            ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
            if (ivStatus == null) {
                break missingId;
            }

            id = R.id.llOrder;
            LinearLayout llOrder = ViewBindings.findChildViewById(rootView, id);
            if (llOrder == null) {
                break missingId;
            }

            id = R.id.llOrderDate;
            LinearLayout llOrderDate = ViewBindings.findChildViewById(rootView, id);
            if (llOrderDate == null) {
                break missingId;
            }

            id = R.id.llOrderFor;
            LinearLayout llOrderFor = ViewBindings.findChildViewById(rootView, id);
            if (llOrderFor == null) {
                break missingId;
            }

            id = R.id.llPendingCaseQty;
            LinearLayout llPendingCaseQty = ViewBindings.findChildViewById(rootView, id);
            if (llPendingCaseQty == null) {
                break missingId;
            }

            id = R.id.llProductQty;
            LinearLayout llProductQty = ViewBindings.findChildViewById(rootView, id);
            if (llProductQty == null) {
                break missingId;
            }

            id = R.id.llTotalQty;
            LinearLayout llTotalQty = ViewBindings.findChildViewById(rootView, id);
            if (llTotalQty == null) {
                break missingId;
            }

            id = R.id.tvOrderBy;
            TextView tvOrderBy = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderBy == null) {
                break missingId;
            }

            id = R.id.tvOrderDate;
            TextView tvOrderDate = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderDate == null) {
                break missingId;
            }

            id = R.id.tvOrderNo;
            TextView tvOrderNo = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderNo == null) {
                break missingId;
            }

            id = R.id.tvOrderStatus;
            TextView tvOrderStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderStatus == null) {
                break missingId;
            }

            id = R.id.tvPendingCaseQty;
            TextView tvPendingCaseQty = ViewBindings.findChildViewById(rootView, id);
            if (tvPendingCaseQty == null) {
                break missingId;
            }

            id = R.id.tvProductQty;
            TextView tvProductQty = ViewBindings.findChildViewById(rootView, id);
            if (tvProductQty == null) {
                break missingId;
            }

            id = R.id.tvTotalReturnQty;
            TextView tvTotalReturnQty = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalReturnQty == null) {
                break missingId;
            }

            id = R.id.view;
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            // Reached only after all sixteen views were found. The cast throws ClassCastException
            // when bind was given a root that is not a LinearLayout.
            return new ListItemDispatchListBinding((LinearLayout) rootView, btnSalesReturnDetails,
                    ivStatus, llOrder, llOrderDate, llOrderFor, llPendingCaseQty, llProductQty,
                    llTotalQty, tvOrderBy, tvOrderDate, tvOrderNo, tvOrderStatus, tvPendingCaseQty,
                    tvProductQty, tvTotalReturnQty, view);
        }
        // Runs only after a break. getResourceName turns the held ID into a package:type/entry
        // name so the exception message identifies the view by name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
