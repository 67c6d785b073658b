/*
 * Wraps an inflated xml_dispatch_request layout and exposes its confirm button, product
 * autocomplete field, two lists, tab bar and two text views as typed fields. inflate inflates the
 * layout without attaching it, adds it to the parent when asked, then hands the root to bind. bind
 * resolves the seven views by id in a fixed order and builds an instance only when all are
 * present, so every public field is non-null afterward.
 */
package com.calrovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.calrovik.R;
import com.google.android.material.tabs.TabLayout;

public final class XmlDispatchRequestBinding implements androidx.viewbinding.ViewBinding {
  /**
   * Returned by getRoot; holds the root passed to bind after the cast to LinearLayout.
   */
  @androidx.annotation.NonNull
  private final android.widget.LinearLayout rootView;

  @androidx.annotation.NonNull
  public final android.widget.Button btnConfirmOrder;

  @androidx.annotation.NonNull
  public final android.widget.AutoCompleteTextView productAutocomplete;

  @androidx.annotation.NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * A second list, looked up by R.id.recyclerViewCategories separately from recyclerView; both
   * must exist for bind to succeed.
   */
  @androidx.annotation.NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerViewCategories;

  @androidx.annotation.NonNull
  public final com.google.android.material.tabs.TabLayout tabLayout;

  @androidx.annotation.NonNull
  public final TextView tvDispatchNo;

  @androidx.annotation.NonNull
  public final TextView tvQty;

  /**
   * Private, so instances come only from bind with every view already resolved.
   */
  private XmlDispatchRequestBinding(@androidx.annotation.NonNull android.widget.LinearLayout rootView,
      @androidx.annotation.NonNull android.widget.Button btnConfirmOrder,
      @androidx.annotation.NonNull android.widget.AutoCompleteTextView productAutocomplete,
      @androidx.annotation.NonNull androidx.recyclerview.widget.RecyclerView recyclerView,
      @androidx.annotation.NonNull androidx.recyclerview.widget.RecyclerView recyclerViewCategories,
      @androidx.annotation.NonNull com.google.android.material.tabs.TabLayout tabLayout,
      @androidx.annotation.NonNull TextView tvDispatchNo, @androidx.annotation.NonNull TextView tvQty) {
    this.rootView = rootView;
    this.btnConfirmOrder = btnConfirmOrder;
    this.productAutocomplete = productAutocomplete;
    this.recyclerView = recyclerView;
    this.recyclerViewCategories = recyclerViewCategories;
    this.tabLayout = tabLayout;
    this.tvDispatchNo = tvDispatchNo;
    this.tvQty = tvQty;
  }

  @Override
  @androidx.annotation.NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static XmlDispatchRequestBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the result is detached and carries no parent layout params.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static XmlDispatchRequestBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here; attaching is left to the addView call so the root is added at
    // most once.
    View root = inflater.inflate(R.layout.xml_dispatch_request, parent, false);
    // A true flag needs a non-null parent; the Nullable annotation only fits the case where the
    // flag is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static XmlDispatchRequestBinding bind(@androidx.annotation.NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be named in the exception.
    int id;
    // Each lookup assigns id before searching, so on a break id names the view that was not found,
    // and the lookups after it are skipped.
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

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvDispatchNo;
      TextView tvDispatchNo = ViewBindings.findChildViewById(rootView, id);
      if (tvDispatchNo == null) {
        break missingId;
      }

      id = R.id.tvQty;
      TextView tvQty = ViewBindings.findChildViewById(rootView, id);
      if (tvQty == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast needs a LinearLayout root.
      return new XmlDispatchRequestBinding((LinearLayout) rootView, btnConfirmOrder,
          productAutocomplete, recyclerView, recyclerViewCategories, tabLayout, tvDispatchNo, tvQty
          );
    }
    // Example: if btnConfirmOrder and productAutocomplete are found but recyclerView is not, id is
    // R.id.recyclerView and the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
