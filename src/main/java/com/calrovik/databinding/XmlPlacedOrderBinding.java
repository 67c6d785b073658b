/*
 * Binds the xml_placed_order layout, a RelativeLayout root with eleven required descendants. These
 * are three Buttons and one AppCompatButton, a RecyclerView, the bottom button bar, and five
 * TextViews for dealer name, quantities, total and weight. bind checks each ID in turn, in the
 * order the fields are declared, and throws on the first one missing. Only when every lookup
 * succeeds does it pass all eleven views, plus the root, to the private constructor. Callers use
 * the fields directly, since the holder keeps no other state.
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

public final class XmlPlacedOrderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAddDealerDetails;

  @NonNull
  public final Button btnAddMoreItems;

  @NonNull
  public final Button btnPlaceOrder;

  /**
   * A distinct ID from btnAddMoreItems, which differs only in case, and it is typed as
   * AppCompatButton; the two are separate views.
   */
  @NonNull
  public final AppCompatButton btnaddmoreitem;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A child container, not the root, and looked up like any other view.
   */
  @NonNull
  public final RelativeLayout rlBottomBtn;

  @NonNull
  public final TextView tvDealerName;

  @NonNull
  public final TextView tvGrandQty;

  /**
   * tvGrandQty and tvGrandQuantity come from two different IDs, and both must exist in the layout.
   */
  @NonNull
  public final TextView tvGrandQuantity;

  @NonNull
  public final TextView tvGrandTotal;

  @NonNull
  public final TextView tvWeightValue;

  private XmlPlacedOrderBinding(@NonNull RelativeLayout rootView,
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
  public static XmlPlacedOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XmlPlacedOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; when attachToParent is true, the view is added below, so
    // bind always gets the RelativeLayout itself.
    View root = inflater.inflate(R.layout.xml_placed_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XmlPlacedOrderBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    missingId: {
      // Checks run top to bottom, so the exception always names the earliest missing ID. If
      // btnPlaceOrder and tvGrandTotal are both absent, the break happens with id equal to
      // btnPlaceOrder.
      id = R.id.btnAddDealerDetails;
      Button btnAddDealerDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnAddDealerDetails == null) {
        break missingId;
      }

      id = R.id.btnAddMoreItems;
      Button btnAddMoreItems = ViewBindings.findChildViewById(rootView, id);
      if (btnAddMoreItems == null) {
        break missingId;
      }

      id = R.id.btnPlaceOrder;
      Button btnPlaceOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnPlaceOrder == null) {
        break missingId;
      }

      id = R.id.btnaddmoreitem;
      // Because of the generic return, a view with this ID that is not an AppCompatButton throws
      // ClassCastException here rather than being reported as missing.
      AppCompatButton btnaddmoreitem = ViewBindings.findChildViewById(rootView, id);
      if (btnaddmoreitem == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // Other layouts also use the recyclerView ID. The lookup only searches under this rootView,
      // so a list in another layout does not match.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rlBottomBtn;
      RelativeLayout rlBottomBtn = ViewBindings.findChildViewById(rootView, id);
      if (rlBottomBtn == null) {
        break missingId;
      }

      id = R.id.tvDealerName;
      TextView tvDealerName = ViewBindings.findChildViewById(rootView, id);
      if (tvDealerName == null) {
        break missingId;
      }

      id = R.id.tvGrandQty;
      TextView tvGrandQty = ViewBindings.findChildViewById(rootView, id);
      if (tvGrandQty == null) {
        break missingId;
      }

      id = R.id.tvGrandQuantity;
      TextView tvGrandQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvGrandQuantity == null) {
        break missingId;
      }

      id = R.id.tvGrandTotal;
      TextView tvGrandTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvGrandTotal == null) {
        break missingId;
      }

      id = R.id.tvWeightValue;
      TextView tvWeightValue = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightValue == null) {
        break missingId;
      }

      // The root cast is the last step. A root that is not a RelativeLayout throws
      // ClassCastException only after all eleven children have been found.
      return new XmlPlacedOrderBinding((RelativeLayout) rootView, btnAddDealerDetails,
          btnAddMoreItems, btnPlaceOrder, btnaddmoreitem, recyclerView, rlBottomBtn, tvDealerName,
          tvGrandQty, tvGrandQuantity, tvGrandTotal, tvWeightValue);
    }
    // id is still the value set just before the failed lookup, and it names the view in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
