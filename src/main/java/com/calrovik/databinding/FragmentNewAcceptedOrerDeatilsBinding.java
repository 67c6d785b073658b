/*
 * Binds the fragment_new_accepted_orer_deatils layout, a FrameLayout root holding six
 * AutoCompleteTextViews, two TextViews, a RecyclerView and a NestedScrollView. inflate always
 * passes the inflated root to bind. bind looks up all ten children in order and hands them to the
 * private constructor, or throws NullPointerException naming the first id not found. The binding
 * holds no other state; every field is final and set once.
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

public final class FragmentNewAcceptedOrerDeatilsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AutoCompleteTextView atvClass;

  @NonNull
  public final AutoCompleteTextView atvCrop;

  @NonNull
  public final AutoCompleteTextView atvQty;

  @NonNull
  public final AutoCompleteTextView atvVariety;

  /**
   * Declared as TextView. bind assigns whatever view has this id, and a view that is not a
   * TextView fails there with ClassCastException.
   */
  @NonNull
  public final TextView ivAcceptedFarmerDetails;

  @NonNull
  public final RecyclerView rvExpectedOrderDetails;

  /**
   * spPacking and spSeason are AutoCompleteTextViews found under the ids sp_Packing and sp_Season.
   */
  @NonNull
  public final AutoCompleteTextView spPacking;

  @NonNull
  public final AutoCompleteTextView spSeason;

  /**
   * sv is looked up among the root's children like every other field, so it must sit below the
   * root FrameLayout rather than be the root.
   */
  @NonNull
  public final NestedScrollView sv;

  @NonNull
  public final TextView tvBack;

  private FragmentNewAcceptedOrerDeatilsBinding(@NonNull FrameLayout rootView,
      @NonNull AutoCompleteTextView atvClass, @NonNull AutoCompleteTextView atvCrop,
      @NonNull AutoCompleteTextView atvQty, @NonNull AutoCompleteTextView atvVariety,
      @NonNull TextView ivAcceptedFarmerDetails, @NonNull RecyclerView rvExpectedOrderDetails,
      @NonNull AutoCompleteTextView spPacking, @NonNull AutoCompleteTextView spSeason,
      @NonNull NestedScrollView sv, @NonNull TextView tvBack) {
    this.rootView = rootView;
    this.atvClass = atvClass;
    this.atvCrop = atvCrop;
    this.atvQty = atvQty;
    this.atvVariety = atvVariety;
    this.ivAcceptedFarmerDetails = ivAcceptedFarmerDetails;
    this.rvExpectedOrderDetails = rvExpectedOrderDetails;
    this.spPacking = spPacking;
    this.spSeason = spSeason;
    this.sv = sv;
    this.tvBack = tvBack;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewAcceptedOrerDeatilsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewAcceptedOrerDeatilsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false returns the FrameLayout root itself, which bind casts; attaching here would
    // return the parent instead.
    View root = inflater.inflate(R.layout.fragment_new_accepted_orer_deatils, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewAcceptedOrerDeatilsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // This is the first of ten checks; their order matters only for which id the exception
      // reports when several are missing.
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

      id = R.id.atvQty;
      AutoCompleteTextView atvQty = ViewBindings.findChildViewById(rootView, id);
      if (atvQty == null) {
        break missingId;
      }

      id = R.id.atvVariety;
      AutoCompleteTextView atvVariety = ViewBindings.findChildViewById(rootView, id);
      if (atvVariety == null) {
        break missingId;
      }

      id = R.id.ivAcceptedFarmerDetails;
      TextView ivAcceptedFarmerDetails = ViewBindings.findChildViewById(rootView, id);
      if (ivAcceptedFarmerDetails == null) {
        break missingId;
      }

      id = R.id.rvExpectedOrderDetails;
      RecyclerView rvExpectedOrderDetails = ViewBindings.findChildViewById(rootView, id);
      if (rvExpectedOrderDetails == null) {
        break missingId;
      }

      id = R.id.sp_Packing;
      AutoCompleteTextView spPacking = ViewBindings.findChildViewById(rootView, id);
      if (spPacking == null) {
        break missingId;
      }

      id = R.id.sp_Season;
      AutoCompleteTextView spSeason = ViewBindings.findChildViewById(rootView, id);
      if (spSeason == null) {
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

      // Every local is non-null here, so the FrameLayout cast is the one remaining failure point,
      // throwing ClassCastException for a root of another type.
      return new FragmentNewAcceptedOrerDeatilsBinding((FrameLayout) rootView, atvClass, atvCrop,
          atvQty, atvVariety, ivAcceptedFarmerDetails, rvExpectedOrderDetails, spPacking, spSeason,
          sv, tvBack);
    }
    // With only tvBack missing, all nine earlier checks pass, id ends as R.id.tvBack, and the
    // message gives its resource name in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
