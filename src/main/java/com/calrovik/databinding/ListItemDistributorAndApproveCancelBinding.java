/*
 * Binds the distributor order list item layout, the one with approve and cancel states, to
 * twenty-one typed child-view fields and a LinearLayout root. The three-argument inflate inflates
 * without attaching, optionally adds the root to the parent, and then calls bind. bind resolves
 * each id in a fixed order and either builds the binding from all of them or throws with the
 * resource name of the first id it could not find. The one-argument inflate is the same call with
 * no parent and no attachment.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrovik.R;

/**
 * The only constructor is private, and bind calls it only after every lookup has returned a view.
 * So every field of a returned binding is non-null.
 */
public final class ListItemDistributorAndApproveCancelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Named like a button, but bind finds and casts it as a TextView, so this field exposes only
   * TextView methods.
   */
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
   * Stays a plain View because bind requests no narrower type for R.id.view.
   */
  @NonNull
  public final View view;

  /**
   * Stores the references exactly as given; the null checks live in bind, not here.
   */
  private ListItemDistributorAndApproveCancelBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnOrderDetails, @NonNull ImageView ivStatus,
      @NonNull LinearLayout llCancelReason, @NonNull LinearLayout llDealerName,
      @NonNull LinearLayout llOrder, @NonNull LinearLayout llOrderBy,
      @NonNull LinearLayout llOrderDate, @NonNull LinearLayout llRetailerName,
      @NonNull LinearLayout llTotalAmt, @NonNull LinearLayout llTotalQty,
      @NonNull TextView tvComplaint, @NonNull TextView tvDealerName, @NonNull TextView tvOrderBy,
      @NonNull TextView tvOrderDate, @NonNull TextView tvOrderNo, @NonNull TextView tvOrderStatus,
      @NonNull TextView tvProductQty, @NonNull TextView tvReason, @NonNull TextView tvRetailerName,
      @NonNull TextView tvTotalAmount, @NonNull View view) {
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
   * Equivalent to inflate(inflater, null, false): the root gets no parent-derived layout params
   * and is returned detached.
   */
  @NonNull
  public static ListItemDistributorAndApproveCancelBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDistributorAndApproveCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false yields the layout's own root, with layout params generated for that
    // parent. The manual addView that follows is the only attachment, so attachToParent true with
    // a null parent fails there.
    View root = inflater.inflate(R.layout.list_item_distributor_and_approve_cancel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDistributorAndApproveCancelBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Each failed check exits this block with id left at the id being searched. Falling out of the
    // block therefore always means some view was missing, and the code after it reports which one.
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

      // The last lookup; only when it also succeeds does control reach the constructor call below.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The unchecked cast means a root that is not a LinearLayout throws ClassCastException here,
      // even though every child was found.
      return new ListItemDistributorAndApproveCancelBinding((LinearLayout) rootView,
          btnOrderDetails, ivStatus, llCancelReason, llDealerName, llOrder, llOrderBy, llOrderDate,
          llRetailerName, llTotalAmt, llTotalQty, tvComplaint, tvDealerName, tvOrderBy, tvOrderDate,
          tvOrderNo, tvOrderStatus, tvProductQty, tvReason, tvRetailerName, tvTotalAmount, view);
    }
    // Resolves the numeric id to its resource name for the message. If only llOrderBy were absent,
    // the earlier lookups would pass and the exception text would end in id/llOrderBy.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
