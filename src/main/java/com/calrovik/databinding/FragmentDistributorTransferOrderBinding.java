/*
 * Binds the transfer-order layout: a RelativeLayout root with eleven required views, exposed as
 * public final fields. These are four buttons, one RecyclerView, a nested RelativeLayout and five
 * TextViews. Both inflate overloads lead into bind, which looks each view up by ID in field order
 * and builds the binding through the private constructor once all are found. Any absent ID stops
 * the lookup at that point and raises a NullPointerException naming it, so callers get either a
 * complete binding or none.
 */
package com.calrovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrovik.R;

public final class FragmentDistributorTransferOrderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAddDealerDetails;

  @NonNull
  public final Button btnAddMoreItems;

  @NonNull
  public final Button btnPlaceOrder;

  /**
   * Typed as AppCompatButton rather than Button, so the view under this ID must be an
   * AppCompatButton or a subclass for the cast in bind to succeed.
   */
  @NonNull
  public final AppCompatButton btnaddmoreitem;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A RelativeLayout found inside the root, separate from rootView even though both have the same
   * class.
   */
  @NonNull
  public final RelativeLayout rlBottomBtn;

  @NonNull
  public final TextView tvDealerName;

  @NonNull
  public final TextView tvGrandQty;

  @NonNull
  public final TextView tvGrandQuantity;

  @NonNull
  public final TextView tvGrandTotal;

  @NonNull
  public final TextView tvWeightValue;

  /**
   * Parameters follow the lookup order in bind; the constructor stores them without checking.
   */
  private FragmentDistributorTransferOrderBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnAddDealerDetails, @NonNull Button btnAddMoreItems,
      @NonNull Button btnPlaceOrder, @NonNull AppCompatButton btnaddmoreitem,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlBottomBtn,
      @NonNull TextView tvDealerName, @NonNull TextView tvGrandQty,
      @NonNull TextView tvGrandQuantity, @NonNull TextView tvGrandTotal,
      @NonNull TextView tvWeightValue) {
    this.rootView = rootView;
    this.btnAddDealerDetails = btnAddDealerDetails;
    this.btnAddMoreItems = btnAddMoreItems;
    this.btnPlaceOrder = btnPlaceOrder;
    this.btnaddmoreitem = btnaddmoreitem;
    this.recyclerView = recyclerView;
    this.rlBottomBtn = rlBottomBtn;
    this.tvDealerName = tvDealerName;
    this.tvGrandQty = tvGrandQty;
    this.tvGrandQuantity = tvGrandQuantity;
    this.tvGrandTotal = tvGrandTotal;
    this.tvWeightValue = tvWeightValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDistributorTransferOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root carries no container layout params until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDistributorTransferOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the addView below attaches the view instead
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_distributor_transfer_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDistributorTransferOrderBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // A failed check sets id and breaks to the code after this block. For example, if rlBottomBtn
    // is the only absent view, the first five lookups succeed, the sixth breaks with
    // R.id.rlBottomBtn, and the last five are never made.
    missingId: {
      Button btnAddDealerDetails = ViewBindings.findChildViewById(rootView, R.id.btnAddDealerDetails);
      if (btnAddDealerDetails == null) {
        id = R.id.btnAddDealerDetails;
        break missingId;
      }
      Button btnAddMoreItems = ViewBindings.findChildViewById(rootView, R.id.btnAddMoreItems);
      if (btnAddMoreItems == null) {
        id = R.id.btnAddMoreItems;
        break missingId;
      }
      Button btnPlaceOrder = ViewBindings.findChildViewById(rootView, R.id.btnPlaceOrder);
      if (btnPlaceOrder == null) {
        id = R.id.btnPlaceOrder;
        break missingId;
      }
      AppCompatButton btnaddmoreitem = ViewBindings.findChildViewById(rootView, R.id.btnaddmoreitem);
      if (btnaddmoreitem == null) {
        id = R.id.btnaddmoreitem;
        break missingId;
      }
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
      if (recyclerView == null) {
        id = R.id.recyclerView;
        break missingId;
      }
      RelativeLayout rlBottomBtn = ViewBindings.findChildViewById(rootView, R.id.rlBottomBtn);
      if (rlBottomBtn == null) {
        id = R.id.rlBottomBtn;
        break missingId;
      }
      TextView tvDealerName = ViewBindings.findChildViewById(rootView, R.id.tvDealerName);
      if (tvDealerName == null) {
        id = R.id.tvDealerName;
        break missingId;
      }
      TextView tvGrandQty = ViewBindings.findChildViewById(rootView, R.id.tvGrandQty);
      if (tvGrandQty == null) {
        id = R.id.tvGrandQty;
        break missingId;
      }
      // tvGrandQty and tvGrandQuantity are separate IDs, each checked on its own, and both must
      // exist.
      TextView tvGrandQuantity = ViewBindings.findChildViewById(rootView, R.id.tvGrandQuantity);
      if (tvGrandQuantity == null) {
        id = R.id.tvGrandQuantity;
        break missingId;
      }
      TextView tvGrandTotal = ViewBindings.findChildViewById(rootView, R.id.tvGrandTotal);
      if (tvGrandTotal == null) {
        id = R.id.tvGrandTotal;
        break missingId;
      }
      TextView tvWeightValue = ViewBindings.findChildViewById(rootView, R.id.tvWeightValue);
      if (tvWeightValue == null) {
        id = R.id.tvWeightValue;
        break missingId;
      }
      // Eleven views plus the root cast to RelativeLayout. The order must match the constructor,
      // where neighbouring TextViews could be swapped without a compile error.
      return new FragmentDistributorTransferOrderBinding((RelativeLayout) rootView,
          btnAddDealerDetails, btnAddMoreItems, btnPlaceOrder, btnaddmoreitem, recyclerView,
          rlBottomBtn, tvDealerName, tvGrandQty, tvGrandQuantity, tvGrandTotal, tvWeightValue);
    }
    // Resolves the stored int to its resource name, so the error shows the ID's name and not its
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
