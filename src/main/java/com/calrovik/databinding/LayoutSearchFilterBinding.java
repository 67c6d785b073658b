/*
 * Binds the layout_search_filter layout, whose root must be a CardView, to fields for its search
 * and reset buttons, a status AutoCompleteTextView, three Material TextInputEditText fields, an
 * expand arrow, two LinearLayouts and a Spinner. The root is also exposed as cvSearchFilter.
 * inflate inflates the layout detached, may add it to a parent, then calls bind. bind looks up the
 * ten children in a fixed order and throws a NullPointerException naming the first one not found;
 * otherwise it returns a holder whose fields are all non-null.
 */
package com.calrovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrovik.R;
import com.google.android.material.textfield.TextInputEditText;

public final class LayoutSearchFilterBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AutoCompleteTextView atvStatus;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final Button btnSearch;

  /**
   * The same object as rootView, taken from the root by bind rather than looked up by id.
   */
  @NonNull
  public final CardView cvSearchFilter;

  @NonNull
  public final TextInputEditText etFromDate;

  @NonNull
  public final TextInputEditText etSearch;

  @NonNull
  public final TextInputEditText etToDate;

  @NonNull
  public final ImageView ivExpandStateArrow;

  @NonNull
  public final LinearLayout llSearchFilter;

  @NonNull
  public final LinearLayout llSearchFilterHeader;

  /**
   * Its resource id is spinner_type, not spinnerType, so a missing-view error for it names
   * spinner_type.
   */
  @NonNull
  public final Spinner spinnerType;

  private LayoutSearchFilterBinding(@NonNull CardView rootView,
      @NonNull AutoCompleteTextView atvStatus, @NonNull Button btnReset, @NonNull Button btnSearch,
      @NonNull CardView cvSearchFilter, @NonNull TextInputEditText etFromDate,
      @NonNull TextInputEditText etSearch, @NonNull TextInputEditText etToDate,
      @NonNull ImageView ivExpandStateArrow, @NonNull LinearLayout llSearchFilter,
      @NonNull LinearLayout llSearchFilterHeader, @NonNull Spinner spinnerType) {
    this.rootView = rootView;
    this.atvStatus = atvStatus;
    this.btnReset = btnReset;
    this.btnSearch = btnSearch;
    this.cvSearchFilter = cvSearchFilter;
    this.etFromDate = etFromDate;
    this.etSearch = etSearch;
    this.etToDate = etToDate;
    this.ivExpandStateArrow = ivExpandStateArrow;
    this.llSearchFilter = llSearchFilter;
    this.llSearchFilterHeader = llSearchFilterHeader;
    this.spinnerType = spinnerType;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false give a detached root whose XML layout params are not resolved
    // against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the CardView root rather than the parent; bind
    // casts that root and would fail on the parent.
    View root = inflater.inflate(R.layout.layout_search_filter, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchFilterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each id is stored before its lookup, so a break leaves id naming the first absent view. If
    // etSearch is missing, atvStatus, both buttons and etFromDate have been found, while etToDate
    // and every later view are skipped.
    missingId: {
      id = R.id.atvStatus;
      AutoCompleteTextView atvStatus = ViewBindings.findChildViewById(rootView, id);
      if (atvStatus == null) {
        break missingId;
      }

      id = R.id.btnReset;
      Button btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      Button btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      // The root doubles as cvSearchFilter, so the root's own id is never checked and cannot
      // produce the missing-view error. Its place among the lookups does not change which id is
      // reported.
      CardView cvSearchFilter = (CardView) rootView;

      id = R.id.etFromDate;
      TextInputEditText etFromDate = ViewBindings.findChildViewById(rootView, id);
      if (etFromDate == null) {
        break missingId;
      }

      id = R.id.etSearch;
      TextInputEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.etToDate;
      TextInputEditText etToDate = ViewBindings.findChildViewById(rootView, id);
      if (etToDate == null) {
        break missingId;
      }

      id = R.id.ivExpandStateArrow;
      ImageView ivExpandStateArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivExpandStateArrow == null) {
        break missingId;
      }

      id = R.id.llSearchFilter;
      LinearLayout llSearchFilter = ViewBindings.findChildViewById(rootView, id);
      if (llSearchFilter == null) {
        break missingId;
      }

      id = R.id.llSearchFilterHeader;
      LinearLayout llSearchFilterHeader = ViewBindings.findChildViewById(rootView, id);
      if (llSearchFilterHeader == null) {
        break missingId;
      }

      // The spinner is the last check; reaching the return below means all ten lookups succeeded.
      id = R.id.spinner_type;
      Spinner spinnerType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerType == null) {
        break missingId;
      }

      // rootView and cvSearchFilter both come from casting the root, so a root that is not a
      // CardView throws ClassCastException here or at the earlier cast.
      return new LayoutSearchFilterBinding((CardView) rootView, atvStatus, btnReset, btnSearch,
          cvSearchFilter, etFromDate, etSearch, etToDate, ivExpandStateArrow, llSearchFilter,
          llSearchFilterHeader, spinnerType);
    }
    // getResourceName converts the stored numeric id into its full resource name, e.g. ending in
    // id/spinner_type when the spinner is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
