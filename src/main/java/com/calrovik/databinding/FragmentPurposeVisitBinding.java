/*
 * Gives typed, non-null references to the views of the purpose-of-visit layout, whose root is a
 * FrameLayout. inflate builds the layout from its resource, optionally adds it to a parent, and
 * hands the root to bind; bind can also be called on a view inflated elsewhere. bind looks up all
 * ten child views by ID in the order the fields are declared and throws on the first absent one. A
 * binding therefore either has every field set or is never created.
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

public final class FragmentPurposeVisitBinding implements ViewBinding {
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

  /**
   * Typed and looked up as a TextView. If the layout declares a view of another type under this
   * ID, the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final TextView ivIndenCollection;

  @NonNull
  public final RecyclerView rvFarmerRemarkPurposeVisit;

  /**
   * Found by ID like the other children, so this NestedScrollView sits below the FrameLayout root
   * and is not the root itself.
   */
  @NonNull
  public final NestedScrollView sv;

  @NonNull
  public final TextView tvBack;

  private FragmentPurposeVisitBinding(@NonNull FrameLayout rootView,
      @NonNull AutoCompleteTextView atvClass, @NonNull AutoCompleteTextView atvCrop,
      @NonNull AutoCompleteTextView atvPacking, @NonNull AutoCompleteTextView atvQty,
      @NonNull AutoCompleteTextView atvSeason, @NonNull AutoCompleteTextView atvVariety,
      @NonNull TextView ivIndenCollection, @NonNull RecyclerView rvFarmerRemarkPurposeVisit,
      @NonNull NestedScrollView sv, @NonNull TextView tvBack) {
    this.rootView = rootView;
    this.atvClass = atvClass;
    this.atvCrop = atvCrop;
    this.atvPacking = atvPacking;
    this.atvQty = atvQty;
    this.atvSeason = atvSeason;
    this.atvVariety = atvVariety;
    this.ivIndenCollection = ivIndenCollection;
    this.rvFarmerRemarkPurposeVisit = rvFarmerRemarkPurposeVisit;
    this.sv = sv;
    this.tvBack = tvBack;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPurposeVisitBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached result: nothing is added to a parent, so the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPurposeVisitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach set to false gives the root layout params suited to
    // that parent without adding it. When attachToParent is true, parent must be non-null for the
    // addView call.
    View root = inflater.inflate(R.layout.fragment_purpose_visit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPurposeVisitBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block stands in for a chain of nested ifs. id is set to each ID just before its
    // lookup, so a break leaves it on the first view that was not found, and the lookups after it
    // are skipped.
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

      id = R.id.ivIndenCollection;
      TextView ivIndenCollection = ViewBindings.findChildViewById(rootView, id);
      if (ivIndenCollection == null) {
        break missingId;
      }

      id = R.id.rvFarmerRemarkPurposeVisit;
      RecyclerView rvFarmerRemarkPurposeVisit = ViewBindings.findChildViewById(rootView, id);
      if (rvFarmerRemarkPurposeVisit == null) {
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

      // Reached only when all ten lookups succeeded; the cast throws ClassCastException if the
      // root is not a FrameLayout.
      return new FragmentPurposeVisitBinding((FrameLayout) rootView, atvClass, atvCrop, atvPacking,
          atvQty, atvSeason, atvVariety, ivIndenCollection, rvFarmerRemarkPurposeVisit, sv, tvBack);
    }
    // Turns the integer ID into a readable name before throwing, for example
    // "com.calrovik:id/atvQty".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
