/*
 * Wraps the xml_add_products layout so callers get each of its fourteen child views as a typed,
 * final field instead of looking them up themselves. Either inflate overload builds the view tree
 * and hands its root to bind. bind looks up every child by id in a fixed order, then calls the
 * private constructor or throws NullPointerException naming the first id it could not find.
 * getRoot returns the RelativeLayout at the top, which a caller attaches or shows. An instance
 * holds only these view references and does nothing after construction.
 */
package com.calrovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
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
 * Every field is assigned once in the constructor and is non-null, because bind reaches the
 * constructor only after each lookup has returned a view.
 */
public final class XmlAddProductsBinding implements ViewBinding {
  /**
   * The inflated top view itself; bind casts the passed view to RelativeLayout, so the layout's
   * top element must be that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AutoCompleteTextView atvToDistributorName;

  @NonNull
  public final Button btnConfirmOrder;

  @NonNull
  public final LinearLayout llPlaceOrder;

  @NonNull
  public final AutoCompleteTextView productAutocomplete;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewCategories;

  @NonNull
  public final Spinner spDispatchSelect;

  @NonNull
  public final Spinner spSubCategories;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TableRow trDispatchType;

  @NonNull
  public final TableRow trGoToCart;

  @NonNull
  public final TableRow trSubCategoryPlaceOrder;

  @NonNull
  public final TextView tvDealerName;

  @NonNull
  public final TextView tvQty;

  private XmlAddProductsBinding(@NonNull RelativeLayout rootView,
      @NonNull AutoCompleteTextView atvToDistributorName, @NonNull Button btnConfirmOrder,
      @NonNull LinearLayout llPlaceOrder, @NonNull AutoCompleteTextView productAutocomplete,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerViewCategories,
      @NonNull Spinner spDispatchSelect, @NonNull Spinner spSubCategories,
      @NonNull TabLayout tabLayout, @NonNull TableRow trDispatchType, @NonNull TableRow trGoToCart,
      @NonNull TableRow trSubCategoryPlaceOrder, @NonNull TextView tvDealerName,
      @NonNull TextView tvQty) {
    this.rootView = rootView;
    this.atvToDistributorName = atvToDistributorName;
    this.btnConfirmOrder = btnConfirmOrder;
    this.llPlaceOrder = llPlaceOrder;
    this.productAutocomplete = productAutocomplete;
    this.recyclerView = recyclerView;
    this.recyclerViewCategories = recyclerViewCategories;
    this.spDispatchSelect = spDispatchSelect;
    this.spSubCategories = spSubCategories;
    this.tabLayout = tabLayout;
    this.trDispatchType = trDispatchType;
    this.trGoToCart = trGoToCart;
    this.trSubCategoryPlaceOrder = trSubCategoryPlaceOrder;
    this.tvDealerName = tvDealerName;
    this.tvQty = tvQty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout parameters from a container, and the caller must
   * attach it, for example with setContentView(binding.getRoot()).
   */
  @NonNull
  public static XmlAddProductsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XmlAddProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the inflated view rather than parent; parent
    // is still passed so its layout parameters are made for the root. Attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.xml_add_products, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XmlAddProductsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // id is set before each lookup, so after a break it holds the first view in this order that
    // was absent, and later views are not checked. For example, if only tvQty is missing, the
    // thirteen earlier lookups succeed and id ends as R.id.tvQty.
    missingId: {
      id = R.id.atvToDistributorName;
      // The generic lookup returns the type of the variable, so a view with this id but of another
      // class fails with ClassCastException here rather than returning null.
      AutoCompleteTextView atvToDistributorName = ViewBindings.findChildViewById(rootView, id);
      if (atvToDistributorName == null) {
        break missingId;
      }

      id = R.id.btnConfirmOrder;
      Button btnConfirmOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmOrder == null) {
        break missingId;
      }

      id = R.id.llPlaceOrder;
      LinearLayout llPlaceOrder = ViewBindings.findChildViewById(rootView, id);
      if (llPlaceOrder == null) {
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

      id = R.id.spSubCategories;
      Spinner spSubCategories = ViewBindings.findChildViewById(rootView, id);
      if (spSubCategories == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.trDispatchType;
      TableRow trDispatchType = ViewBindings.findChildViewById(rootView, id);
      if (trDispatchType == null) {
        break missingId;
      }

      id = R.id.trGoToCart;
      TableRow trGoToCart = ViewBindings.findChildViewById(rootView, id);
      if (trGoToCart == null) {
        break missingId;
      }

      id = R.id.trSubCategoryPlaceOrder;
      TableRow trSubCategoryPlaceOrder = ViewBindings.findChildViewById(rootView, id);
      if (trSubCategoryPlaceOrder == null) {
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

      // Reached only when all fourteen lookups succeeded; the cast throws ClassCastException if
      // the root is not a RelativeLayout.
      return new XmlAddProductsBinding((RelativeLayout) rootView, atvToDistributorName,
          btnConfirmOrder, llPlaceOrder, productAutocomplete, recyclerView, recyclerViewCategories,
          spDispatchSelect, spSubCategories, tabLayout, trDispatchType, trGoToCart,
          trSubCategoryPlaceOrder, tvDealerName, tvQty);
    }
    // getResourceName gives the full package:type/entry name, so the message names the id that was
    // absent, e.g. the full resource name of tvQty in the case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
