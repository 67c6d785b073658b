/*
 * Wraps the fragment_distributor_add_product layout, whose binding exposes no child views, only
 * the FrameLayout root through getRoot. inflate builds the tree, and bind just checks and casts
 * the root.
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

public final class FragmentDistributorAddProductBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentDistributorAddProductBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDistributorAddProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDistributorAddProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_distributor_add_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDistributorAddProductBinding bind(@NonNull View rootView) {
    // This explicit check is needed because no child lookup would otherwise reject a null
    // rootView. The message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a FrameLayout, or the cast throws ClassCastException.
    return new FragmentDistributorAddProductBinding((FrameLayout) rootView);
  }
}
