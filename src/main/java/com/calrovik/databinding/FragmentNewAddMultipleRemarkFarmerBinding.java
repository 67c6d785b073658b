/*
 * Holds typed references to the views of the fragment_new_add_multiple_remark_farmer layout, so
 * callers do not repeat id lookups. Either inflate overload builds the view tree and passes its
 * root to bind. Code that already has an inflated root calls bind directly. bind resolves each
 * required child by id and builds the instance through the private constructor. Every reference is
 * final and set once, and bind throws a NullPointerException rather than returning a partly filled
 * binding.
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

public final class FragmentNewAddMultipleRemarkFarmerBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind casts the given view to FrameLayout only
   * after every child lookup has succeeded.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AutoCompleteTextView atvClass;

  @NonNull
  public final AutoCompleteTextView atvCrop;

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
  public final AutoCompleteTextView spPacking;

  @NonNull
  public final AutoCompleteTextView spSeason;

  @NonNull
  public final NestedScrollView sv;

  @NonNull
  public final TextView tvBack;

  /**
   * Private, so bind is the only way to build an instance, and it calls this only after all eleven
   * children were found.
   */
  private FragmentNewAddMultipleRemarkFarmerBinding(@NonNull FrameLayout rootView,
      @NonNull AutoCompleteTextView atvClass, @NonNull AutoCompleteTextView atvCrop,
      @NonNull AutoCompleteTextView atvQty, @NonNull AutoCompleteTextView atvSeason,
      @NonNull AutoCompleteTextView atvVariety, @NonNull TextView ivAcceptedFarmerDetailsForRemark,
      @NonNull RecyclerView rvExpectedOrderDetailsForRemark,
      @NonNull AutoCompleteTextView spPacking, @NonNull AutoCompleteTextView spSeason,
      @NonNull NestedScrollView sv, @NonNull TextView tvBack) {
    this.rootView = rootView;
    this.atvClass = atvClass;
    this.atvCrop = atvCrop;
    this.atvQty = atvQty;
    this.atvSeason = atvSeason;
    this.atvVariety = atvVariety;
    this.ivAcceptedFarmerDetailsForRemark = ivAcceptedFarmerDetailsForRemark;
    this.rvExpectedOrderDetailsForRemark = rvExpectedOrderDetailsForRemark;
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

  /**
   * Inflates with no parent, so layout attributes on the root cannot become layout params of a
   * container; same as inflate(inflater, null, false).
   */
  @NonNull
  public static FragmentNewAddMultipleRemarkFarmerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewAddMultipleRemarkFarmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; passing parent only lets the root's layout attributes
    // become layout params for that parent, and attaching is done by hand on the next step.
    View root = inflater.inflate(R.layout.fragment_new_add_multiple_remark_farmer, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewAddMultipleRemarkFarmerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching, so id still names the first missing child when
    // control breaks out of this block, and later lookups are skipped.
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

      // Here and for sp_Season the resource id is spelled differently from the field it fills, so
      // searching for the field name alone will not find this id.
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

      // Reached only when every lookup returned non-null; the cast throws ClassCastException if
      // the root is not a FrameLayout.
      return new FragmentNewAddMultipleRemarkFarmerBinding((FrameLayout) rootView, atvClass, atvCrop,
          atvQty, atvSeason, atvVariety, ivAcceptedFarmerDetailsForRemark,
          rvExpectedOrderDetailsForRemark, spPacking, spSeason, sv, tvBack);
    }
    // Worked case: if the layout lacks atvQty, id holds R.id.atvQty and getResourceName gives a
    // name of the form package:id/atvQty, which ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
