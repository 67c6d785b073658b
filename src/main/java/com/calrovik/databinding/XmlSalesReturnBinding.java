/*
 * Inflates or wraps a sales-return screen layout rooted in a RelativeLayout and holds typed
 * references to thirteen children: a button, a product auto-complete field, two lists, three
 * spinners, a TabLayout, three table rows and two text views. inflate leads to bind. bind looks up
 * each child by id in the order of the fields and builds the holder only when all are found. If
 * any lookup returns null it throws, naming the first missing id.
 */
package com.calrovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrovik.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Instances exist only after bind has found every view, so none of the public fields can be null.
 */
public final class XmlSalesReturnBinding implements ViewBinding {
  /**
   * Typed RelativeLayout, so getRoot returns that type and the layout's top element must be a
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnConfirmOrder;

  @NonNull
  public final AutoCompleteTextView productAutocomplete;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewCategories;

  @NonNull
  public final Spinner spDispatchSelect;

  @NonNull
  public final Spinner spSeasonSelect;

  @NonNull
  public final Spinner spSubCategories;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TableRow trDealerType;

  @NonNull
  public final TableRow trGoToCart;

  @NonNull
  public final TableRow trSubCategory;

  @NonNull
  public final TextView tvQty;

  @NonNull
  public final TextView tvSalesReturnNo;

  private XmlSalesReturnBinding(@NonNull RelativeLayout rootView, @NonNull Button btnConfirmOrder,
      @NonNull AutoCompleteTextView productAutocomplete, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView recyclerViewCategories, @NonNull Spinner spDispatchSelect,
      @NonNull Spinner spSeasonSelect, @NonNull Spinner spSubCategories,
      @NonNull TabLayout tabLayout, @NonNull TableRow trDealerType, @NonNull TableRow trGoToCart,
      @NonNull TableRow trSubCategory, @NonNull TextView tvQty, @NonNull TextView tvSalesReturnNo) {
    this.rootView = rootView;
    this.btnConfirmOrder = btnConfirmOrder;
    this.productAutocomplete = productAutocomplete;
    this.recyclerView = recyclerView;
    this.recyclerViewCategories = recyclerViewCategories;
    this.spDispatchSelect = spDispatchSelect;
    this.spSeasonSelect = spSeasonSelect;
    this.spSubCategories = spSubCategories;
    this.tabLayout = tabLayout;
    this.trDealerType = trDealerType;
    this.trGoToCart = trGoToCart;
    this.trSubCategory = trSubCategory;
    this.tvQty = tvQty;
    this.tvSalesReturnNo = tvSalesReturnNo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root the holder was bound to, typed RelativeLayout rather than View.
    return rootView;
  }

  @NonNull
  public static XmlSalesReturnBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XmlSalesReturnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached and added to parent only when attachToParent is true,
    // which then requires a non-null parent, so bind receives the layout root itself.
    View root = inflater.inflate(R.layout.xml_sales_return, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XmlSalesReturnBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup that comes back null breaks out of this block and skips the return, with id
    // still set to that view's id, so which view gets reported depends on this order.
    missingId: {
      id = R.id.btnConfirmOrder;
      Button btnConfirmOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmOrder == null) {
        break missingId;
      }

      id = R.id.productAutocomplete;
      AutoCompleteTextView productAutocomplete = ViewBindings.findChildViewById(rootView, id);
      if (productAutocomplete == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerViewCategories;
      RecyclerView recyclerViewCategories = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCategories == null) {
        break missingId;
      }

      id = R.id.spDispatchSelect;
      Spinner spDispatchSelect = ViewBindings.findChildViewById(rootView, id);
      if (spDispatchSelect == null) {
        break missingId;
      }

      id = R.id.spSeasonSelect;
      Spinner spSeasonSelect = ViewBindings.findChildViewById(rootView, id);
      if (spSeasonSelect == null) {
        break missingId;
      }

      id = R.id.spSubCategories;
      Spinner spSubCategories = ViewBindings.findChildViewById(rootView, id);
      if (spSubCategories == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      // TabLayout comes from the Material components library, so the layout must place that widget
      // class under this id.
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.trDealerType;
      TableRow trDealerType = ViewBindings.findChildViewById(rootView, id);
      if (trDealerType == null) {
        break missingId;
      }

      id = R.id.trGoToCart;
      TableRow trGoToCart = ViewBindings.findChildViewById(rootView, id);
      if (trGoToCart == null) {
        break missingId;
      }

      id = R.id.trSubCategory;
      TableRow trSubCategory = ViewBindings.findChildViewById(rootView, id);
      if (trSubCategory == null) {
        break missingId;
      }

      id = R.id.tvQty;
      TextView tvQty = ViewBindings.findChildViewById(rootView, id);
      if (tvQty == null) {
        break missingId;
      }

      id = R.id.tvSalesReturnNo;
      TextView tvSalesReturnNo = ViewBindings.findChildViewById(rootView, id);
      if (tvSalesReturnNo == null) {
        break missingId;
      }

      // The cast to RelativeLayout succeeds only if the layout root is one; other root types throw
      // ClassCastException here.
      return new XmlSalesReturnBinding((RelativeLayout) rootView, btnConfirmOrder, productAutocomplete,
          recyclerView, recyclerViewCategories, spDispatchSelect, spSeasonSelect, spSubCategories,
          tabLayout, trDealerType, trGoToCart, trSubCategory, tvQty, tvSalesReturnNo);
    }
    // For example, if spSeasonSelect is the only missing view, id is R.id.spSeasonSelect and the
    // message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
