/*
 * Collects ten typed child views under the accepted-order details layout's FrameLayout root: six
 * AutoCompleteTextView fields, two TextViews, a RecyclerView and a NestedScrollView. Both inflate
 * overloads end in bind, which walks the ids in a fixed order. bind either builds the binding with
 * every field set or throws a NullPointerException carrying the resource name of the first id not
 * found. Adding a view means adding a field, a constructor parameter, a lookup before the return
 * and a matching argument in the constructor call.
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

public final class FragmentAcceptedOrerDeatilsBinding implements ViewBinding {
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
   * Declared as a TextView, so the layout view under this id must be a TextView or subclass.
   * Otherwise assigning the lookup result in bind throws ClassCastException.
   */
  @NonNull
  public final TextView ivAcceptedFarmerDetails;

  @NonNull
  public final RecyclerView rvExpectedOrderDetails;

  @NonNull
  public final AutoCompleteTextView spPacking;

  @NonNull
  public final AutoCompleteTextView spSeason;

  @NonNull
  public final NestedScrollView sv;

  @NonNull
  public final TextView tvBack;

  private FragmentAcceptedOrerDeatilsBinding(@NonNull FrameLayout rootView,
      @NonNull AutoCompleteTextView atvClass, @NonNull AutoCompleteTextView atvCrop,
      @NonNull AutoCompleteTextView atvQty, @NonNull AutoCompleteTextView atvVariety,
      @NonNull TextView ivAcceptedFarmerDetails,
      @NonNull RecyclerView rvExpectedOrderDetails, @NonNull AutoCompleteTextView spPacking,
      @NonNull AutoCompleteTextView spSeason, @NonNull NestedScrollView sv,
      @NonNull TextView tvBack) {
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
  public static FragmentAcceptedOrerDeatilsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAcceptedOrerDeatilsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the layout root for bind, and addView attaches it afterwards
    // only on request. That step requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_accepted_orer_deatils, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAcceptedOrerDeatilsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id kept for the error message.
    int id;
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

      // The ids sp_Packing and sp_Season differ from the fields spPacking and spSeason. The lookup
      // goes by the R.id name, so a rename in the layout must be matched here.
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

      // The root cast requires a FrameLayout at the top of the layout. The arguments must follow
      // the constructor's parameter order: six share the AutoCompleteTextView type, so swapping
      // two of them still compiles but binds the wrong view.
      return new FragmentAcceptedOrerDeatilsBinding((FrameLayout) rootView, atvClass, atvCrop,
          atvQty, atvVariety, ivAcceptedFarmerDetails, rvExpectedOrderDetails, spPacking, spSeason,
          sv, tvBack);
    }
    // If sv and tvBack were both missing, sv is named, since it is checked ninth and tvBack tenth.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
