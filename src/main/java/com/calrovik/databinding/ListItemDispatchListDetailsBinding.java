/*
 * Holds typed references to the views of the list_item_dispatch_list_details layout, so code
 * filling one row does not repeat lookups. Both inflate overloads build the view tree from that
 * layout and pass its root to bind. bind looks up each required child by id in a fixed order and
 * builds the binding only when all eighteen are found. The root must be a LinearLayout because
 * bind casts it to one. Every field is final and points into the same tree that getRoot returns.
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
 * Implements ViewBinding so generic code can reach the row through getRoot; instances come only
 * from bind, because the constructor is private.
 */
public final class ListItemDispatchListDetailsBinding implements ViewBinding {
  /**
   * The view bind received as its argument, kept private and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnDispatchDetails;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final LinearLayout llOrder;

  @NonNull
  public final LinearLayout llOrderDate;

  @NonNull
  public final LinearLayout llOrderFor;

  @NonNull
  public final LinearLayout llPendingCaseQty;

  @NonNull
  public final LinearLayout llTotalDispatchCaseQty;

  @NonNull
  public final LinearLayout llTotalQty;

  @NonNull
  public final LinearLayout llTotalQtyKG;

  @NonNull
  public final TextView tvDispatchQty;

  @NonNull
  public final TextView tvOrderDate;

  @NonNull
  public final TextView tvOrderFor;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvPendingCaseQty;

  @NonNull
  public final TextView tvProductQty;

  @NonNull
  public final TextView tvProductQtyKg;

  /**
   * Typed only as View, so bind accepts any view class under this id; a caller needing a subclass
   * has to cast it.
   */
  @NonNull
  public final View view;

  /**
   * Only stores references that bind has already checked for null; it checks nothing itself, which
   * is why it stays private.
   */
  private ListItemDispatchListDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnDispatchDetails, @NonNull ImageView ivStatus,
      @NonNull LinearLayout llOrder, @NonNull LinearLayout llOrderDate,
      @NonNull LinearLayout llOrderFor, @NonNull LinearLayout llPendingCaseQty,
      @NonNull LinearLayout llTotalDispatchCaseQty, @NonNull LinearLayout llTotalQty,
      @NonNull LinearLayout llTotalQtyKG, @NonNull TextView tvDispatchQty,
      @NonNull TextView tvOrderDate, @NonNull TextView tvOrderFor, @NonNull TextView tvOrderNo,
      @NonNull TextView tvOrderStatus, @NonNull TextView tvPendingCaseQty,
      @NonNull TextView tvProductQty, @NonNull TextView tvProductQtyKg, @NonNull View view) {
    this.rootView = rootView;
    this.btnDispatchDetails = btnDispatchDetails;
    this.ivStatus = ivStatus;
    this.llOrder = llOrder;
    this.llOrderDate = llOrderDate;
    this.llOrderFor = llOrderFor;
    this.llPendingCaseQty = llPendingCaseQty;
    this.llTotalDispatchCaseQty = llTotalDispatchCaseQty;
    this.llTotalQty = llTotalQty;
    this.llTotalQtyKG = llTotalQtyKG;
    this.tvDispatchQty = tvDispatchQty;
    this.tvOrderDate = tvOrderDate;
    this.tvOrderFor = tvOrderFor;
    this.tvOrderNo = tvOrderNo;
    this.tvOrderStatus = tvOrderStatus;
    this.tvPendingCaseQty = tvPendingCaseQty;
    this.tvProductQty = tvProductQty;
    this.tvProductQtyKg = tvProductQtyKg;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere.
   */
  @NonNull
  public static ListItemDispatchListDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDispatchListDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes are resolved against it; attaching
    // is always false here and done separately below.
    View root = inflater.inflate(R.layout.list_item_dispatch_list_details, parent, false);
    // When attachToParent is true the parent must not be null, or the addView call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each id below must resolve to a view inside rootView; the checks run in field order and stop
   * at the first lookup that returns null. For example, if both llOrder and tvOrderNo are absent,
   * id still holds R.id.llOrder when the block is left, so only llOrder is named in the exception.
   */
  @NonNull
  public static ListItemDispatchListDetailsBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.btnDispatchDetails;
      TextView btnDispatchDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnDispatchDetails == null) {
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

      id = R.id.llTotalDispatchCaseQty;
      LinearLayout llTotalDispatchCaseQty = ViewBindings.findChildViewById(rootView, id);
      if (llTotalDispatchCaseQty == null) {
        break missingId;
      }

      id = R.id.llTotalQty;
      LinearLayout llTotalQty = ViewBindings.findChildViewById(rootView, id);
      if (llTotalQty == null) {
        break missingId;
      }

      id = R.id.llTotalQtyKG;
      LinearLayout llTotalQtyKG = ViewBindings.findChildViewById(rootView, id);
      if (llTotalQtyKG == null) {
        break missingId;
      }

      id = R.id.tvDispatchQty;
      TextView tvDispatchQty = ViewBindings.findChildViewById(rootView, id);
      if (tvDispatchQty == null) {
        break missingId;
      }

      id = R.id.tvOrderDate;
      TextView tvOrderDate = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDate == null) {
        break missingId;
      }

      id = R.id.tvOrderFor;
      TextView tvOrderFor = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderFor == null) {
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

      id = R.id.tvProductQtyKg;
      TextView tvProductQtyKg = ViewBindings.findChildViewById(rootView, id);
      if (tvProductQtyKg == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded; the cast throws ClassCastException if
      // rootView is not a LinearLayout, even when every child was found.
      return new ListItemDispatchListDetailsBinding((LinearLayout) rootView, btnDispatchDetails,
          ivStatus, llOrder, llOrderDate, llOrderFor, llPendingCaseQty, llTotalDispatchCaseQty,
          llTotalQty, llTotalQtyKG, tvDispatchQty, tvOrderDate, tvOrderFor, tvOrderNo, tvOrderStatus,
          tvPendingCaseQty, tvProductQty, tvProductQtyKg, view);
    }
    // Turns the numeric id into its full resource name in package:type/entry form, so the message
    // names the view instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning null, so callers never receive a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
