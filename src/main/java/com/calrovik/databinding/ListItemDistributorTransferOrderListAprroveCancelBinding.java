/*
 * Binds an order-list row layout by looking up twenty-four child views by ID under a LinearLayout
 * root and keeping them in public final fields. Callers use inflate, which inflates the layout
 * with the parent only for layout parameters, optionally attaches it and then calls bind. Callers
 * can also pass an already inflated tree straight to bind. bind walks the IDs in a fixed order and
 * throws a NullPointerException naming the first one it cannot find. An instance exists only after
 * every lookup has succeeded, so no field is ever null. The row root is private and exposed
 * through getRoot.
 */
package com.calrovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrovik.R;
import com.calrovik.utils.ClassMyTextView;

public final class ListItemDistributorTransferOrderListAprroveCancelBinding implements ViewBinding {
  /**
   * Holds the root of the bound tree. It is typed LinearLayout because bind casts the incoming
   * root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnOrderDetails;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final LinearLayout llCancelReason;

  @NonNull
  public final LinearLayout llDealerName;

  @NonNull
  public final LinearLayout llOrder;

  @NonNull
  public final LinearLayout llOrderBy;

  @NonNull
  public final LinearLayout llOrderDate;

  @NonNull
  public final LinearLayout llRetailerName;

  @NonNull
  public final LinearLayout llTotalAmt;

  @NonNull
  public final LinearLayout llTotalQty;

  @NonNull
  public final TableRow trExpenseApproval;

  /**
   * Declared as ClassMyTextView rather than TextView, so the element with this ID in the layout
   * must be of that class or a subclass, or the assignment in bind fails its cast. The same holds
   * for tvCancel.
   */
  @NonNull
  public final ClassMyTextView tvApproved;

  @NonNull
  public final ClassMyTextView tvCancel;

  @NonNull
  public final TextView tvComplaint;

  @NonNull
  public final TextView tvDealerName;

  @NonNull
  public final TextView tvOrderBy;

  @NonNull
  public final TextView tvOrderDate;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvProductQty;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvRetailerName;

  @NonNull
  public final TextView tvTotalAmount;

  /**
   * Typed as plain View, so the lookup in bind accepts whatever class the layout uses for this ID.
   * Only its presence is checked.
   */
  @NonNull
  public final View view;

  /**
   * Receives the root and the twenty-four children in the same order as the field declarations. It
   * runs only from bind, after all lookups have returned non-null.
   */
  private ListItemDistributorTransferOrderListAprroveCancelBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnOrderDetails, @NonNull ImageView ivStatus,
      @NonNull LinearLayout llCancelReason, @NonNull LinearLayout llDealerName,
      @NonNull LinearLayout llOrder, @NonNull LinearLayout llOrderBy,
      @NonNull LinearLayout llOrderDate, @NonNull LinearLayout llRetailerName,
      @NonNull LinearLayout llTotalAmt, @NonNull LinearLayout llTotalQty,
      @NonNull TableRow trExpenseApproval, @NonNull ClassMyTextView tvApproved,
      @NonNull ClassMyTextView tvCancel, @NonNull TextView tvComplaint,
      @NonNull TextView tvDealerName, @NonNull TextView tvOrderBy, @NonNull TextView tvOrderDate,
      @NonNull TextView tvOrderNo, @NonNull TextView tvOrderStatus, @NonNull TextView tvProductQty,
      @NonNull TextView tvReason, @NonNull TextView tvRetailerName, @NonNull TextView tvTotalAmount,
      @NonNull View view) {
    this.rootView = rootView;
    this.btnOrderDetails = btnOrderDetails;
    this.ivStatus = ivStatus;
    this.llCancelReason = llCancelReason;
    this.llDealerName = llDealerName;
    this.llOrder = llOrder;
    this.llOrderBy = llOrderBy;
    this.llOrderDate = llOrderDate;
    this.llRetailerName = llRetailerName;
    this.llTotalAmt = llTotalAmt;
    this.llTotalQty = llTotalQty;
    this.trExpenseApproval = trExpenseApproval;
    this.tvApproved = tvApproved;
    this.tvCancel = tvCancel;
    this.tvComplaint = tvComplaint;
    this.tvDealerName = tvDealerName;
    this.tvOrderBy = tvOrderBy;
    this.tvOrderDate = tvOrderDate;
    this.tvOrderNo = tvOrderNo;
    this.tvOrderStatus = tvOrderStatus;
    this.tvProductQty = tvProductQty;
    this.tvReason = tvReason;
    this.tvRetailerName = tvRetailerName;
    this.tvTotalAmount = tvTotalAmount;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same object that was passed to bind, not a copy or a lookup result.
    return rootView;
  }

  @NonNull
  public static ListItemDistributorTransferOrderListAprroveCancelBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent with no attaching. The row therefore ignores any container-specific
    // layout parameters from the layout file until the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDistributorTransferOrderListAprroveCancelBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching. The inflater then only uses parent for layout
    // parameters and returns the row root itself; with true it would return parent, and bind would
    // search the wrong tree.
    View root = inflater.inflate(R.layout.list_item_distributor_transfer_order_list_aprrove_cancel, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true, because addView is called
      // on it without a check. The view is added before bind runs, so a failing lookup still
      // leaves the row attached.
      parent.addView(root);
    }
    // Inflated rows share bind with caller-supplied trees, so the required-view checks are
    // identical for both paths.
    return bind(root);
  }

  /**
   * Checks the IDs from btnOrderDetails through view in declaration order. The first absent one
   * ends the block with its ID left in id, and the lookups after it are skipped. For example, a
   * layout lacking llOrderDate stops after llOrderBy and reports llOrderDate, even if later IDs
   * are also missing.
   */
  @NonNull
  public static ListItemDistributorTransferOrderListAprroveCancelBinding bind(
      @NonNull View rootView) {
    // A missing view breaks out of the block with its ID left in id for the error message.
    int id;
    missingId: {
      id = R.id.btnOrderDetails;
      // findChildViewById yields null when no view under rootView carries this ID. The result is
      // assigned straight to the typed local, so a view of a different class with the same ID
      // throws ClassCastException here instead of breaking out.
      TextView btnOrderDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnOrderDetails == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.llCancelReason;
      LinearLayout llCancelReason = ViewBindings.findChildViewById(rootView, id);
      if (llCancelReason == null) {
        break missingId;
      }

      id = R.id.llDealerName;
      LinearLayout llDealerName = ViewBindings.findChildViewById(rootView, id);
      if (llDealerName == null) {
        break missingId;
      }

      id = R.id.llOrder;
      LinearLayout llOrder = ViewBindings.findChildViewById(rootView, id);
      if (llOrder == null) {
        break missingId;
      }

      id = R.id.llOrderBy;
      LinearLayout llOrderBy = ViewBindings.findChildViewById(rootView, id);
      if (llOrderBy == null) {
        break missingId;
      }

      id = R.id.llOrderDate;
      LinearLayout llOrderDate = ViewBindings.findChildViewById(rootView, id);
      if (llOrderDate == null) {
        break missingId;
      }

      id = R.id.llRetailerName;
      LinearLayout llRetailerName = ViewBindings.findChildViewById(rootView, id);
      if (llRetailerName == null) {
        break missingId;
      }

      id = R.id.llTotalAmt;
      LinearLayout llTotalAmt = ViewBindings.findChildViewById(rootView, id);
      if (llTotalAmt == null) {
        break missingId;
      }

      id = R.id.llTotalQty;
      LinearLayout llTotalQty = ViewBindings.findChildViewById(rootView, id);
      if (llTotalQty == null) {
        break missingId;
      }

      id = R.id.trExpenseApproval;
      // The lookup result must be a TableRow. Any other class with this ID fails the cast on
      // assignment rather than counting as missing.
      TableRow trExpenseApproval = ViewBindings.findChildViewById(rootView, id);
      if (trExpenseApproval == null) {
        break missingId;
      }

      id = R.id.tvApproved;
      ClassMyTextView tvApproved = ViewBindings.findChildViewById(rootView, id);
      if (tvApproved == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      ClassMyTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvComplaint;
      TextView tvComplaint = ViewBindings.findChildViewById(rootView, id);
      if (tvComplaint == null) {
        break missingId;
      }

      id = R.id.tvDealerName;
      TextView tvDealerName = ViewBindings.findChildViewById(rootView, id);
      if (tvDealerName == null) {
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

      id = R.id.tvProductQty;
      TextView tvProductQty = ViewBindings.findChildViewById(rootView, id);
      if (tvProductQty == null) {
        break missingId;
      }

      id = R.id.tvReason;
      TextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tvRetailerName;
      TextView tvRetailerName = ViewBindings.findChildViewById(rootView, id);
      if (tvRetailerName == null) {
        break missingId;
      }

      id = R.id.tvTotalAmount;
      TextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      id = R.id.view;
      // This is the last lookup. Once it passes, all twenty-four locals are definitely assigned
      // and non-null, which the constructor call below relies on.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root cast happens only here, after the lookups. A root of another class therefore
      // throws ClassCastException, not the missing-view exception.
      return new ListItemDistributorTransferOrderListAprroveCancelBinding((LinearLayout) rootView,
          btnOrderDetails, ivStatus, llCancelReason, llDealerName, llOrder, llOrderBy, llOrderDate,
          llRetailerName, llTotalAmt, llTotalQty, trExpenseApproval, tvApproved, tvCancel,
          tvComplaint, tvDealerName, tvOrderBy, tvOrderDate, tvOrderNo, tvOrderStatus,
          tvProductQty, tvReason, tvRetailerName, tvTotalAmount, view);
    }
    // Only reachable through a break, so id always holds the ID of the first view that was not
    // found. getResourceName maps it to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a layout that lacks a required view by throwing a NullPointerException whose message
    // ends with the resource name of that view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
