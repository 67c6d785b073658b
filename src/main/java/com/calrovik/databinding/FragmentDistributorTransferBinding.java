/*
 * Binds the transfer layout: a RelativeLayout root holding eighteen required views, each exposed
 * as a public final field. They include three AutoCompleteTextViews, four Spinners, two
 * RecyclerViews, a TabLayout and three TableRows. The inflate overloads create the view tree and
 * pass it to bind, which resolves each child by ID in declaration order. It then either calls the
 * private constructor with all of them or throws for the first absent one. Because the constructor
 * is private, bind is the only way to get an instance, so a binding never has a null field.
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

public final class FragmentDistributorTransferBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot with its concrete RelativeLayout type. bind casts the
   * passed view to RelativeLayout, so any other root class fails with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Public and final, like every view field below: assigned once by the constructor from a lookup
   * in bind that has already ruled out null.
   */
  @NonNull
  public final AutoCompleteTextView atvFromDealerName;

  @NonNull
  public final AutoCompleteTextView atvToDealerName;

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
  public final Spinner spDistributorsSelects;

  @NonNull
  public final Spinner spSeasonSelect;

  @NonNull
  public final Spinner spSubCategories;

  /**
   * Declared with the Material TabLayout class, so the view under this ID must be that widget or
   * the typed lookup in bind fails on the cast.
   */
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

  @NonNull
  public final TextView tvToDealerName;

  /**
   * Receives the views in the same order bind looks them up and only stores them; every check has
   * already happened in bind.
   */
  private FragmentDistributorTransferBinding(@NonNull RelativeLayout rootView,
      @NonNull AutoCompleteTextView atvFromDealerName,
      @NonNull AutoCompleteTextView atvToDealerName, @NonNull Button btnConfirmOrder,
      @NonNull LinearLayout llPlaceOrder, @NonNull AutoCompleteTextView productAutocomplete,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerViewCategories,
      @NonNull Spinner spDispatchSelect, @NonNull Spinner spDistributorsSelects,
      @NonNull Spinner spSeasonSelect, @NonNull Spinner spSubCategories,
      @NonNull TabLayout tabLayout, @NonNull TableRow trDispatchType, @NonNull TableRow trGoToCart,
      @NonNull TableRow trSubCategoryPlaceOrder, @NonNull TextView tvDealerName,
      @NonNull TextView tvQty, @NonNull TextView tvToDealerName) {
    this.rootView = rootView;
    this.atvFromDealerName = atvFromDealerName;
    this.atvToDealerName = atvToDealerName;
    this.btnConfirmOrder = btnConfirmOrder;
    this.llPlaceOrder = llPlaceOrder;
    this.productAutocomplete = productAutocomplete;
    this.recyclerView = recyclerView;
    this.recyclerViewCategories = recyclerViewCategories;
    this.spDispatchSelect = spDispatchSelect;
    this.spDistributorsSelects = spDistributorsSelects;
    this.spSeasonSelect = spSeasonSelect;
    this.spSubCategories = spSubCategories;
    this.tabLayout = tabLayout;
    this.trDispatchType = trDispatchType;
    this.trGoToCart = trGoToCart;
    this.trSubCategoryPlaceOrder = trSubCategoryPlaceOrder;
    this.tvDealerName = tvDealerName;
    this.tvQty = tvQty;
    this.tvToDealerName = tvToDealerName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDistributorTransferBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching; the returned root is detached and must be added to
    // a container by the caller if it is to be shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDistributorTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. The parent is
    // passed only so its layout params apply, and the addView below does the attaching. With
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_distributor_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDistributorTransferBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // Each failed check stores the ID and breaks out of this block, skipping the return and
    // falling through to the throw. The order decides what is reported: if both btnConfirmOrder
    // and tvQty are absent, btnConfirmOrder is checked third and wins, and tvQty is never looked
    // up.
    missingId: {
      // findChildViewById searches beneath rootView, not rootView itself, and returns null when
      // nothing has this ID; the generic result is cast to the declared type.
      AutoCompleteTextView atvFromDealerName = ViewBindings.findChildViewById(rootView, R.id.atvFromDealerName);
      if (atvFromDealerName == null) {
        id = R.id.atvFromDealerName;
        break missingId;
      }
      AutoCompleteTextView atvToDealerName = ViewBindings.findChildViewById(rootView, R.id.atvToDealerName);
      if (atvToDealerName == null) {
        id = R.id.atvToDealerName;
        break missingId;
      }
      Button btnConfirmOrder = ViewBindings.findChildViewById(rootView, R.id.btnConfirmOrder);
      if (btnConfirmOrder == null) {
        id = R.id.btnConfirmOrder;
        break missingId;
      }
      LinearLayout llPlaceOrder = ViewBindings.findChildViewById(rootView, R.id.llPlaceOrder);
      if (llPlaceOrder == null) {
        id = R.id.llPlaceOrder;
        break missingId;
      }
      AutoCompleteTextView productAutocomplete = ViewBindings.findChildViewById(rootView, R.id.productAutocomplete);
      if (productAutocomplete == null) {
        id = R.id.productAutocomplete;
        break missingId;
      }
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
      if (recyclerView == null) {
        id = R.id.recyclerView;
        break missingId;
      }
      RecyclerView recyclerViewCategories = ViewBindings.findChildViewById(rootView, R.id.recyclerViewCategories);
      if (recyclerViewCategories == null) {
        id = R.id.recyclerViewCategories;
        break missingId;
      }
      Spinner spDispatchSelect = ViewBindings.findChildViewById(rootView, R.id.spDispatchSelect);
      if (spDispatchSelect == null) {
        id = R.id.spDispatchSelect;
        break missingId;
      }
      Spinner spDistributorsSelects = ViewBindings.findChildViewById(rootView, R.id.spDistributorsSelects);
      if (spDistributorsSelects == null) {
        id = R.id.spDistributorsSelects;
        break missingId;
      }
      Spinner spSeasonSelect = ViewBindings.findChildViewById(rootView, R.id.spSeasonSelect);
      if (spSeasonSelect == null) {
        id = R.id.spSeasonSelect;
        break missingId;
      }
      Spinner spSubCategories = ViewBindings.findChildViewById(rootView, R.id.spSubCategories);
      if (spSubCategories == null) {
        id = R.id.spSubCategories;
        break missingId;
      }
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, R.id.tabLayout);
      if (tabLayout == null) {
        id = R.id.tabLayout;
        break missingId;
      }
      TableRow trDispatchType = ViewBindings.findChildViewById(rootView, R.id.trDispatchType);
      if (trDispatchType == null) {
        id = R.id.trDispatchType;
        break missingId;
      }
      TableRow trGoToCart = ViewBindings.findChildViewById(rootView, R.id.trGoToCart);
      if (trGoToCart == null) {
        id = R.id.trGoToCart;
        break missingId;
      }
      TableRow trSubCategoryPlaceOrder = ViewBindings.findChildViewById(rootView, R.id.trSubCategoryPlaceOrder);
      if (trSubCategoryPlaceOrder == null) {
        id = R.id.trSubCategoryPlaceOrder;
        break missingId;
      }
      TextView tvDealerName = ViewBindings.findChildViewById(rootView, R.id.tvDealerName);
      if (tvDealerName == null) {
        id = R.id.tvDealerName;
        break missingId;
      }
      TextView tvQty = ViewBindings.findChildViewById(rootView, R.id.tvQty);
      if (tvQty == null) {
        id = R.id.tvQty;
        break missingId;
      }
      TextView tvToDealerName = ViewBindings.findChildViewById(rootView, R.id.tvToDealerName);
      if (tvToDealerName == null) {
        id = R.id.tvToDealerName;
        break missingId;
      }
      // Reached only when all eighteen lookups returned views. The argument order must match the
      // constructor's parameter list, since several neighbours share a type, such as the Spinners,
      // and a swap would still compile.
      return new FragmentDistributorTransferBinding((RelativeLayout) rootView, atvFromDealerName,
          atvToDealerName, btnConfirmOrder, llPlaceOrder, productAutocomplete, recyclerView,
          recyclerViewCategories, spDispatchSelect, spDistributorsSelects, spSeasonSelect,
          spSubCategories, tabLayout, trDispatchType, trGoToCart, trSubCategoryPlaceOrder,
          tvDealerName, tvQty, tvToDealerName);
    }
    // getResourceName converts the stored int into the resource's full name, so the message names
    // the ID, for example ending in id/tvQty, rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException carrying that name, and no partial binding is
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
