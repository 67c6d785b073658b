/*
 * Binds the fragment_category_search layout, a LinearLayout root holding a RecyclerView and a
 * platform SearchView, to two fields. inflate builds the tree, and bind looks up both children,
 * throwing NullPointerException with the resource name of the first one missing.
 */
package com.calrovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SearchView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrovik.R;

public final class FragmentCategorySearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rlProductsearch;

  @NonNull
  public final SearchView searchView;

  private FragmentCategorySearchBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rlProductsearch, @NonNull SearchView searchView) {
    this.rootView = rootView;
    this.rlProductsearch = rlProductsearch;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategorySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategorySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_category_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Field names differ from the layout ids: rlProductsearch holds the view with id
   * rl_Productsearch and searchView the one with id search_view, so searching the code for either
   * spelling finds only one side.
   */
  @NonNull
  public static FragmentCategorySearchBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.rl_Productsearch;
      RecyclerView rlProductsearch = ViewBindings.findChildViewById(rootView, id);
      if (rlProductsearch == null) {
        break missingId;
      }

      id = R.id.search_view;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the root must be a LinearLayout or this cast
      // throws ClassCastException.
      return new FragmentCategorySearchBinding((LinearLayout) rootView, rlProductsearch,
          searchView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
