/*
 * Binds the fragment_add_multiple_remark_farmer layout to typed fields so callers read views
 * directly instead of searching the tree. Either inflate overload builds the tree and passes its
 * root to bind. bind looks up ten required children by id and hands them, with the root, to the
 * private constructor. If any child is absent, binding ends with a NullPointerException naming
 * that id, so a half-filled binding is never returned.
 */
package com.calrovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrovik.R;

public final class FragmentAddMultipleRemarkFarmerBinding implements ViewBinding {
  /**
   * Root of the inflated tree, reachable only through getRoot, which returns it typed as
   * FrameLayout so callers need no cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AutoCompleteTextView atvClass;

  @NonNull
  public final AutoCompleteTextView atvCrop;

  @NonNull
  public final AutoCompleteTextView atvPacking;

  @NonNull
  public final AutoCompleteTextView atvQty;

  @NonNull
  public final AutoCompleteTextView atvSeason;

  @NonNull
  public final AutoCompleteTextView atvVariety;

  @NonNull
  public final TextView ivAcceptedFarmerDetailsForRemark;

  @NonNull
  public final RecyclerView rvExpectedOrderDetailsForRemark;

  @NonNull
  public final NestedScrollView sv;

  @NonNull
  public final TextView tvBack;

  private FragmentAddMultipleRemarkFarmerBinding(@NonNull FrameLayout rootView,
      @NonNull AutoCompleteTextView atvClass, @NonNull AutoCompleteTextView atvCrop,
      @NonNull AutoCompleteTextView atvPacking, @NonNull AutoCompleteTextView atvQty,
      @NonNull AutoCompleteTextView atvSeason, @NonNull AutoCompleteTextView atvVariety,
      @NonNull TextView ivAcceptedFarmerDetailsForRemark,
      @NonNull RecyclerView rvExpectedOrderDetailsForRemark, @NonNull NestedScrollView sv,
      @NonNull TextView tvBack) {
    this.rootView = rootView;
    this.atvClass = atvClass;
    this.atvCrop = atvCrop;
    this.atvPacking = atvPacking;
    this.atvQty = atvQty;
    this.atvSeason = atvSeason;
    this.atvVariety = atvVariety;
    this.ivAcceptedFarmerDetailsForRemark = ivAcceptedFarmerDetailsForRemark;
    this.rvExpectedOrderDetailsForRemark = rvExpectedOrderDetailsForRemark;
    this.sv = sv;
    this.tvBack = tvBack;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout params written on the layout's root are not applied and
   * nothing is attached.
   */
  @NonNull
  public static FragmentAddMultipleRemarkFarmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddMultipleRemarkFarmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, because attaching here would make the inflater
    // return the parent rather than the layout's root, which bind needs; the parent still supplies
    // layout params. When attachToParent is true the parent must be non-null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_add_multiple_remark_farmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddMultipleRemarkFarmerBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing id is reported.
    int id;
    // Each failed lookup breaks out of this labeled block past the return, leaving id at the id
    // just tried; for example, with atvClass and atvCrop found but atvPacking absent, id is
    // R.id.atvPacking when control reaches the throw below.
    missingId: {
      id = R.id.atvClass;
      AutoCompleteTextView atvClass = ViewBindings.findChildViewById(rootView, id);
      if (atvClass == null) {
        break missingId;
      }

      id = R.id.atvCrop;
      AutoCompleteTextView atvCrop = ViewBindings.findChildViewById(rootView, id);
      if (atvCrop == null) {
        break missingId;
      }

      id = R.id.atvPacking;
      AutoCompleteTextView atvPacking = ViewBindings.findChildViewById(rootView, id);
      if (atvPacking == null) {
        break missingId;
      }

      id = R.id.atvQty;
      AutoCompleteTextView atvQty = ViewBindings.findChildViewById(rootView, id);
      if (atvQty == null) {
        break missingId;
      }

      id = R.id.atvSeason;
      AutoCompleteTextView atvSeason = ViewBindings.findChildViewById(rootView, id);
      if (atvSeason == null) {
        break missingId;
      }

      id = R.id.atvVariety;
      AutoCompleteTextView atvVariety = ViewBindings.findChildViewById(rootView, id);
      if (atvVariety == null) {
        break missingId;
      }

      id = R.id.ivAcceptedFarmerDetailsForRemark;
      TextView ivAcceptedFarmerDetailsForRemark = ViewBindings.findChildViewById(rootView, id);
      if (ivAcceptedFarmerDetailsForRemark == null) {
        break missingId;
      }

      id = R.id.rvExpectedOrderDetailsForRemark;
      RecyclerView rvExpectedOrderDetailsForRemark = ViewBindings.findChildViewById(rootView, id);
      if (rvExpectedOrderDetailsForRemark == null) {
        break missingId;
      }

      id = R.id.sv;
      NestedScrollView sv = ViewBindings.findChildViewById(rootView, id);
      if (sv == null) {
        break missingId;
      }

      id = R.id.tvBack;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      // The cast runs only after all ten lookups succeed, so a root that is not a FrameLayout
      // fails with ClassCastException rather than the missing-view error.
      return new FragmentAddMultipleRemarkFarmerBinding((FrameLayout) rootView, atvClass, atvCrop,
          atvPacking, atvQty, atvSeason, atvVariety, ivAcceptedFarmerDetailsForRemark,
          rvExpectedOrderDetailsForRemark, sv, tvBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
