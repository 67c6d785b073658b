/*
 * Holds typed references to the views of one inflated list-row layout whose root is a
 * LinearLayout. Either inflate overload inflates the layout and passes the new root to bind. Bind
 * looks up each required child by id in a fixed order, and builds the binding through the private
 * constructor only when every lookup succeeds. If any child is missing, bind throws a
 * NullPointerException naming the first missing id, so a caller never receives a binding with an
 * absent view. All fields are final and set once, so the binding stays tied to the view tree it
 * was bound to.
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

public final class ListItemDistributorTransferOrderListBinding implements ViewBinding {
  /**
   * Outermost view of the row, exposed only through getRoot. It is the same object passed to bind,
   * cast to LinearLayout.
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
   * Required child found under the id named view. It is typed as plain View, so any view class at
   * that id satisfies the lookup.
   */
  @NonNull
  public final View view;

  /**
   * Stores the references without checking them. The NonNull annotations are for tooling only, so
   * the non-null guarantee comes from bind rejecting any missing view before this runs.
   */
  private ListItemDistributorTransferOrderListBinding(@NonNull LinearLayout rootView,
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
    return rootView;
  }

  /**
   * Inflates with no parent, so root-level layout attributes get no container to build layout
   * params from, and the row is attached nowhere.
   */
  @NonNull
  public static ListItemDistributorTransferOrderListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDistributorTransferOrderListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can build layout params of the
    // parent's type without adding the view. Attaching is done explicitly below, so bind always
    // receives the inflated root itself.
    View root = inflater.inflate(R.layout.list_item_distributor_transfer_order_list, parent, false);
    // When attachToParent is true, parent must be non-null; otherwise addView is called on null
    // and throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Sets id before each lookup among the views under rootView, so when a lookup returns null the
   * break leaves id holding exactly that missing id. For example, if btnOrderDetails and ivStatus
   * are found but llCancelReason is not, the break happens with id equal to R.id.llCancelReason
   * and the exception names that resource; later ids are never checked.
   */
  @NonNull
  public static ListItemDistributorTransferOrderListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The labelled block ends in a return, so control reaches the code after it only through a
    // break, that is, only when a view is missing.
    missingId: {
      id = R.id.btnOrderDetails;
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
      TableRow trExpenseApproval = ViewBindings.findChildViewById(rootView, id);
      if (trExpenseApproval == null) {
        break missingId;
      }

      // The declared type is checked on assignment, so a view of another class at this id fails
      // with a ClassCastException rather than the missing-view error.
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
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast runs only after every child is found. If the root is not a LinearLayout, it
      // throws ClassCastException here.
      return new ListItemDistributorTransferOrderListBinding((LinearLayout) rootView,
          btnOrderDetails, ivStatus, llCancelReason, llDealerName, llOrder, llOrderBy, llOrderDate,
          llRetailerName, llTotalAmt, llTotalQty, trExpenseApproval, tvApproved, tvCancel,
          tvComplaint, tvDealerName, tvOrderBy, tvOrderDate, tvOrderNo, tvOrderStatus, tvProductQty,
          tvReason, tvRetailerName, tvTotalAmount, view);
    }
    // Turns the numeric id into its full resource name so the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is reported as a thrown exception carrying the name, not as a null return, so
    // results of inflate and bind need no null check.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
