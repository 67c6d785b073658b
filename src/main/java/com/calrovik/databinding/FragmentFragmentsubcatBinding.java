/*
 * Binds the fragment_fragmentsubcat layout, whose root is a FrameLayout, to typed fields for its
 * ProgressBar, RecyclerView and SwipeRefreshLayout. inflate always routes through bind. bind looks
 * up the three children in order and builds the binding only when all are found; otherwise it
 * throws NullPointerException naming the first missing id.
 */
package com.calrovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrovik.R;

public final class FragmentFragmentsubcatBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar pbCategory;

  @NonNull
  public final RecyclerView rvCategory;

  @NonNull
  public final SwipeRefreshLayout srlProductList;

  private FragmentFragmentsubcatBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar pbCategory, @NonNull RecyclerView rvCategory,
      @NonNull SwipeRefreshLayout srlProductList) {
    this.rootView = rootView;
    this.pbCategory = pbCategory;
    this.rvCategory = rvCategory;
    this.srlProductList = srlProductList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFragmentsubcatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFragmentsubcatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here and handled below, so bind gets the inflated FrameLayout itself, not
    // the parent that inflate would return when attaching.
    View root = inflater.inflate(R.layout.fragment_fragmentsubcat, parent, false);
    // A null parent with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFragmentsubcatBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.pbCategory;
      ProgressBar pbCategory = ViewBindings.findChildViewById(rootView, id);
      if (pbCategory == null) {
        break missingId;
      }

      // The id is rv_category while the field is rvCategory.
      id = R.id.rv_category;
      RecyclerView rvCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvCategory == null) {
        break missingId;
      }

      id = R.id.srlProductList;
      SwipeRefreshLayout srlProductList = ViewBindings.findChildViewById(rootView, id);
      if (srlProductList == null) {
        break missingId;
      }

      // Casting to FrameLayout throws ClassCastException if bind is handed a root of another type,
      // such as a view from a different layout.
      return new FragmentFragmentsubcatBinding((FrameLayout) rootView, pbCategory, rvCategory,
          srlProductList);
    }
    // Reached only by a break: for a layout lacking srlProductList, id is R.id.srlProductList here
    // and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
