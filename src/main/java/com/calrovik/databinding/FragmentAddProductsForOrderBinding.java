/*
 * Binds the fragment_add_products_for_order layout, whose root is a RelativeLayout, to fourteen
 * typed fields covering a button, spinners, recycler views, a material TabLayout, table rows and
 * text views. The inflate overloads build the tree and call bind, which finds each child by id.
 * Only when all fourteen are present does bind call the private constructor. A missing child
 * aborts with a NullPointerException naming its id, so a returned binding always has every field
 * set.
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

public final class FragmentAddProductsForOrderBinding implements ViewBinding {
  /**
   * Kept private; getRoot returns it as RelativeLayout, the type this binding's root must have.
   */
  @NonNull
  private final RelativeLayout rootView;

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
  public final Spinner spSeasonSelect;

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

  /**
   * Only bind calls this, after checking every view for null, so each public field is non-null
   * and, being final, keeps pointing at the same view for the binding's life.
   */
  private FragmentAddProductsForOrderBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnConfirmOrder, @NonNull LinearLayout llPlaceOrder,
      @NonNull AutoCompleteTextView productAutocomplete, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView recyclerViewCategories, @NonNull Spinner spDispatchSelect,
      @NonNull Spinner spSeasonSelect, @NonNull Spinner spSubCategories,
      @NonNull TabLayout tabLayout, @NonNull TableRow trDispatchType, @NonNull TableRow trGoToCart,
      @NonNull TableRow trSubCategoryPlaceOrder, @NonNull TextView tvDealerName,
      @NonNull TextView tvQty) {
    this.rootView = rootView;
    this.btnConfirmOrder = btnConfirmOrder;
    this.llPlaceOrder = llPlaceOrder;
    this.productAutocomplete = productAutocomplete;
    this.recyclerView = recyclerView;
    this.recyclerViewCategories = recyclerViewCategories;
    this.spDispatchSelect = spDispatchSelect;
    this.spSeasonSelect = spSeasonSelect;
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
   * Shortcut for inflating with no parent and no attaching; the caller decides later where getRoot
   * goes.
   */
  @NonNull
  public static FragmentAddProductsForOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddProductsForOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. A non-null parent is used only so the root's layout params
    // match that parent's type, and the optional addView below does the attaching, leaving bind
    // with the layout's own root. A null parent with attachToParent true throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_add_products_for_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddProductsForOrderBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing id is reported.
    int id;
    // A failed lookup breaks out of the block with id still set, so the error names the first
    // missing view in lookup order. If tabLayout and tvQty were both absent, only tabLayout's id
    // is reported, since the search stops there.
    missingId: {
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

      // The cast to RelativeLayout comes after all lookups, so a root of another type passes every
      // child check and then fails with ClassCastException.
      return new FragmentAddProductsForOrderBinding((RelativeLayout) rootView, btnConfirmOrder,
          llPlaceOrder, productAutocomplete, recyclerView, recyclerViewCategories, spDispatchSelect,
          spSeasonSelect, spSubCategories, tabLayout, trDispatchType, trGoToCart,
          trSubCategoryPlaceOrder, tvDealerName, tvQty);
    }
    // getResourceName turns the int id into its full resource name for the message; it runs only
    // on this failure path, so successful binds never resolve names.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
