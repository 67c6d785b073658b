/*
 * Wraps the fragment_distributor_add_product_place_order layout, which has no child fields.
 * inflate creates the tree, attaches it only when asked, and passes it to bind, which rejects null
 * and casts the root to FrameLayout for getRoot.
 */
package com.calrovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calrovik.R;

public final class FragmentDistributorAddProductPlaceOrderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentDistributorAddProductPlaceOrderBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDistributorAddProductPlaceOrderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDistributorAddProductPlaceOrderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding below keeps both overloads on one path. A null
    // parent is acceptable only when attachToParent is false.
    View root = inflater.inflate(R.layout.fragment_distributor_add_product_place_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDistributorAddProductPlaceOrderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No children are checked, so any FrameLayout root is accepted even if the layout content
    // differs.
    return new FragmentDistributorAddProductPlaceOrderBinding((FrameLayout) rootView);
  }
}
