/*
 * Wraps the xml_add_products_place_order layout, exposing its seven required child views as typed
 * fields under a LinearLayout root. inflate builds the tree and passes it to bind, which looks the
 * children up in order and either constructs the binding or throws NullPointerException with the
 * first missing id.
 */
package com.calrovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrovik.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Fields are final and filled only by bind through the private constructor, so each one is
 * non-null once an instance exists.
 */
public final class XmlAddProductsPlaceOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirmOrder;

  @NonNull
  public final AutoCompleteTextView productAutocomplete;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewCategories;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvDealerName;

  @NonNull
  public final TextView tvQty;

  private XmlAddProductsPlaceOrderBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnConfirmOrder, @NonNull AutoCompleteTextView productAutocomplete,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerViewCategories,
      @NonNull TabLayout tabLayout, @NonNull TextView tvDealerName, @NonNull TextView tvQty) {
    this.rootView = rootView;
    this.btnConfirmOrder = btnConfirmOrder;
    this.productAutocomplete = productAutocomplete;
    this.recyclerView = recyclerView;
    this.recyclerViewCategories = recyclerViewCategories;
    this.tabLayout = tabLayout;
    this.tvDealerName = tvDealerName;
    this.tvQty = tvQty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XmlAddProductsPlaceOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XmlAddProductsPlaceOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for the root's layout parameters; attachToRoot stays false so bind
    // receives the inflated view, and attaching happens below. attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.xml_add_products_place_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XmlAddProductsPlaceOrderBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Seven lookups in fixed order; the first one that returns null leaves the block with id still
    // holding its value.
    missingId: {
      // btnConfirmOrder, productAutocomplete and the other ids here are also used by
      // xml_add_products; each search stays under this rootView, so the two layouts do not clash.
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

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvDealerName;
      TextView tvDealerName = ViewBindings.findChildViewById(rootView, id);
      if (tvDealerName == null) {
        break missingId;
      }

      id = R.id.tvQty;
      TextView tvQty = ViewBindings.findChildViewById(rootView, id);
      if (tvQty == null) {
        break missingId;
      }

      // The cast needs the layout's top element to be a LinearLayout; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new XmlAddProductsPlaceOrderBinding((LinearLayout) rootView, btnConfirmOrder,
          productAutocomplete, recyclerView, recyclerViewCategories, tabLayout, tvDealerName,
          tvQty);
    }
    // Builds the error text from the full resource name of the last id set before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
