/*
 * Holds typed references to the twenty-five required child views of the
 * list_item_dispatch_list_updated layout, whose root is a CardView. Data flows one way: an inflate
 * overload creates the tree from the layout resource, then bind searches it for each id in
 * declaration order. bind either returns a complete binding or throws naming the first id it could
 * not find. The private constructor only copies the checked references. The binding keeps no state
 * beyond those final fields, so the same views are reached through it for as long as the caller
 * holds it.
 */
package com.calrovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrovik.R;

/**
 * Implements ViewBinding, whose getRoot here is narrowed to return CardView so callers can use
 * card methods without casting.
 */
public final class ListItemDispatchListUpdatedBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to CardView there; it is the only reference to the row's
   * top-level view kept here.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView btnDispatchDetails;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final LinearLayout llDriverMobileNo;

  @NonNull
  public final LinearLayout llDriverName;

  @NonNull
  public final LinearLayout llDriverVechileNo;

  @NonNull
  public final LinearLayout llOrder;

  @NonNull
  public final LinearLayout llOrderDate;

  @NonNull
  public final LinearLayout llPendingCaseQty;

  @NonNull
  public final LinearLayout llTotalQty;

  @NonNull
  public final LinearLayout llTotalQuantityAmount;

  @NonNull
  public final LinearLayout llTotalRemainingDispatch;

  @NonNull
  public final TextView tvApproved;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDispatchQty;

  @NonNull
  public final TextView tvDriverMobileNo;

  @NonNull
  public final TextView tvDriverName;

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
  public final TextView tvRemainingDispatchQty;

  @NonNull
  public final TextView tvVechileNo;

  /**
   * Declared as plain View, so bind accepts any view type under this id and callers must cast if
   * they need something more specific.
   */
  @NonNull
  public final View viewStatus;

  /**
   * Takes every reference in the same order bind finds them; the argument order must match the
   * parameter list exactly, since many neighbouring parameters share a type and a swap would still
   * compile.
   */
  private ListItemDispatchListUpdatedBinding(@NonNull CardView rootView,
      @NonNull TextView btnDispatchDetails, @NonNull ImageView ivStatus,
      @NonNull LinearLayout llDriverMobileNo, @NonNull LinearLayout llDriverName,
      @NonNull LinearLayout llDriverVechileNo, @NonNull LinearLayout llOrder,
      @NonNull LinearLayout llOrderDate, @NonNull LinearLayout llPendingCaseQty,
      @NonNull LinearLayout llTotalQty, @NonNull LinearLayout llTotalQuantityAmount,
      @NonNull LinearLayout llTotalRemainingDispatch, @NonNull TextView tvApproved,
      @NonNull TextView tvCancel, @NonNull TextView tvDispatchQty,
      @NonNull TextView tvDriverMobileNo, @NonNull TextView tvDriverName,
      @NonNull TextView tvOrderBy, @NonNull TextView tvOrderDate, @NonNull TextView tvOrderNo,
      @NonNull TextView tvOrderStatus, @NonNull TextView tvPendingCaseQty,
      @NonNull TextView tvProductQty, @NonNull TextView tvRemainingDispatchQty,
      @NonNull TextView tvVechileNo, @NonNull View viewStatus) {
    this.rootView = rootView;
    this.btnDispatchDetails = btnDispatchDetails;
    this.ivStatus = ivStatus;
    this.llDriverMobileNo = llDriverMobileNo;
    this.llDriverName = llDriverName;
    this.llDriverVechileNo = llDriverVechileNo;
    this.llOrder = llOrder;
    this.llOrderDate = llOrderDate;
    this.llPendingCaseQty = llPendingCaseQty;
    this.llTotalQty = llTotalQty;
    this.llTotalQuantityAmount = llTotalQuantityAmount;
    this.llTotalRemainingDispatch = llTotalRemainingDispatch;
    this.tvApproved = tvApproved;
    this.tvCancel = tvCancel;
    this.tvDispatchQty = tvDispatchQty;
    this.tvDriverMobileNo = tvDriverMobileNo;
    this.tvDriverName = tvDriverName;
    this.tvOrderBy = tvOrderBy;
    this.tvOrderDate = tvOrderDate;
    this.tvOrderNo = tvOrderNo;
    this.tvOrderStatus = tvOrderStatus;
    this.tvPendingCaseQty = tvPendingCaseQty;
    this.tvProductQty = tvProductQty;
    this.tvRemainingDispatchQty = tvRemainingDispatchQty;
    this.tvVechileNo = tvVechileNo;
    this.viewStatus = viewStatus;
  }

  /**
   * Returns the same CardView object on every call; nothing here re-inflates or replaces it.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the returned root has no layout params from
   * a container until someone adds it to one.
   */
  @NonNull
  public static ListItemDispatchListUpdatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, supplies layout params for the root; attachToParent only decides
   * whether the root is also added to it.
   */
  @NonNull
  public static ListItemDispatchListUpdatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so that inflate returns the new root itself rather
    // than the parent, which bind needs as its argument.
    View root = inflater.inflate(R.layout.list_item_dispatch_list_updated, parent, false);
    // Attaching is done by hand after inflation; a true flag with a null parent throws a
    // NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing child makes bind throw here, after the root may already have been added to the
    // parent.
    return bind(root);
  }

  /**
   * Works for a root inflated elsewhere as well, as long as it is a CardView holding all
   * twenty-five ids. The labeled block is left with break at the first null result, and id then
   * holds that view's id. For example, if tvCancel is missing, the eleven layouts and tvApproved
   * found before it are dropped, and the exception names tvCancel even if later views such as
   * tvVechileNo are missing too.
   */
  @NonNull
  public static ListItemDispatchListUpdatedBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.btnDispatchDetails;
      // findChildViewById searches below rootView, so a match on rootView itself does not count as
      // finding the child.
      TextView btnDispatchDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnDispatchDetails == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.llDriverMobileNo;
      LinearLayout llDriverMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (llDriverMobileNo == null) {
        break missingId;
      }

      id = R.id.llDriverName;
      LinearLayout llDriverName = ViewBindings.findChildViewById(rootView, id);
      if (llDriverName == null) {
        break missingId;
      }

      id = R.id.llDriverVechileNo;
      LinearLayout llDriverVechileNo = ViewBindings.findChildViewById(rootView, id);
      if (llDriverVechileNo == null) {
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

      id = R.id.llPendingCaseQty;
      LinearLayout llPendingCaseQty = ViewBindings.findChildViewById(rootView, id);
      if (llPendingCaseQty == null) {
        break missingId;
      }

      id = R.id.llTotalQty;
      LinearLayout llTotalQty = ViewBindings.findChildViewById(rootView, id);
      if (llTotalQty == null) {
        break missingId;
      }

      id = R.id.llTotalQuantityAmount;
      LinearLayout llTotalQuantityAmount = ViewBindings.findChildViewById(rootView, id);
      if (llTotalQuantityAmount == null) {
        break missingId;
      }

      id = R.id.llTotalRemainingDispatch;
      LinearLayout llTotalRemainingDispatch = ViewBindings.findChildViewById(rootView, id);
      if (llTotalRemainingDispatch == null) {
        break missingId;
      }

      id = R.id.tvApproved;
      TextView tvApproved = ViewBindings.findChildViewById(rootView, id);
      if (tvApproved == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvDispatchQty;
      TextView tvDispatchQty = ViewBindings.findChildViewById(rootView, id);
      if (tvDispatchQty == null) {
        break missingId;
      }

      id = R.id.tvDriverMobileNo;
      TextView tvDriverMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverMobileNo == null) {
        break missingId;
      }

      id = R.id.tvDriverName;
      TextView tvDriverName = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverName == null) {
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

      id = R.id.tvRemainingDispatchQty;
      TextView tvRemainingDispatchQty = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainingDispatchQty == null) {
        break missingId;
      }

      id = R.id.tvVechileNo;
      TextView tvVechileNo = ViewBindings.findChildViewById(rootView, id);
      if (tvVechileNo == null) {
        break missingId;
      }

      id = R.id.viewStatus;
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      // Reached only after all twenty-five lookups returned non-null; the cast throws
      // ClassCastException if rootView is not a CardView, even when every child was found.
      return new ListItemDispatchListUpdatedBinding((CardView) rootView, btnDispatchDetails,
          ivStatus, llDriverMobileNo, llDriverName, llDriverVechileNo, llOrder, llOrderDate,
          llPendingCaseQty, llTotalQty, llTotalQuantityAmount, llTotalRemainingDispatch, tvApproved,
          tvCancel, tvDispatchQty, tvDriverMobileNo, tvDriverName, tvOrderBy, tvOrderDate,
          tvOrderNo, tvOrderStatus, tvPendingCaseQty, tvProductQty, tvRemainingDispatchQty,
          tvVechileNo, viewStatus);
    }
    // Converts the id of the first missing view into its full resource name, so the error names a
    // layout entry rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so a binding that exists always has all of its fields set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
