/*
 * Maps five child views of the xml_category_crop layout to typed fields under a LinearLayout root:
 * a search row, a progress bar, a RecyclerView, a search text view and a swipe-refresh container.
 * Inflating runs through bind, which looks them up in a fixed order. Bind throws
 * NullPointerException with the resource name of the first missing id. A binding exists only when
 * all five were found, so its fields are never null.
 */
package com.calrovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrovik.R;

public final class XmlCategoryCropBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the view with id ll_searchProducts, which is separate from the root even though both are
   * LinearLayouts.
   */
  @NonNull
  public final LinearLayout llSearchProducts;

  @NonNull
  public final ProgressBar pbCategory;

  @NonNull
  public final RecyclerView rvCategory;

  @NonNull
  public final AppCompatTextView searchView;

  @NonNull
  public final SwipeRefreshLayout srlProductList;

  private XmlCategoryCropBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llSearchProducts, @NonNull ProgressBar pbCategory,
      @NonNull RecyclerView rvCategory, @NonNull AppCompatTextView searchView,
      @NonNull SwipeRefreshLayout srlProductList) {
    this.rootView = rootView;
    this.llSearchProducts = llSearchProducts;
    this.pbCategory = pbCategory;
    this.rvCategory = rvCategory;
    this.searchView = searchView;
    this.srlProductList = srlProductList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XmlCategoryCropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XmlCategoryCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only, and the addView below does the attaching, so a
    // null parent must come with attachToParent false.
    View root = inflater.inflate(R.layout.xml_category_crop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XmlCategoryCropBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.ll_searchProducts;
      LinearLayout llSearchProducts = ViewBindings.findChildViewById(rootView, id);
      if (llSearchProducts == null) {
        break missingId;
      }

      id = R.id.pbCategory;
      ProgressBar pbCategory = ViewBindings.findChildViewById(rootView, id);
      if (pbCategory == null) {
        break missingId;
      }

      id = R.id.rv_category;
      RecyclerView rvCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvCategory == null) {
        break missingId;
      }

      id = R.id.search_view;
      // search_view is taken as an AppCompatTextView; if the layout declares a different view type
      // under this id, the assignment fails with ClassCastException instead of reporting the view
      // missing.
      AppCompatTextView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.srlProductList;
      SwipeRefreshLayout srlProductList = ViewBindings.findChildViewById(rootView, id);
      if (srlProductList == null) {
        break missingId;
      }

      // Arguments match the constructor order, so the two LinearLayouts, llSearchProducts and the
      // cast root, must not be swapped.
      return new XmlCategoryCropBinding((LinearLayout) rootView, llSearchProducts, pbCategory,
          rvCategory, searchView, srlProductList);
    }
    // For example, if only srlProductList is absent, the four earlier lookups pass and id ends as
    // R.id.srlProductList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
