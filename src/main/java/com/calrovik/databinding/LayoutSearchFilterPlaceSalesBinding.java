/*
 * Ties the views of the search-filter layout R.layout.layout_search_filter_place_sales to final
 * fields, with a CardView as root. Control runs from either inflate overload into bind, which
 * resolves ten children by id in declaration order. bind hands them, with the root, to the private
 * constructor. Because the constructor is reached only when every lookup succeeded, a returned
 * instance has no null field, and a missing child ends in the exception at the end of bind
 * instead.
 */
package com.calrovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrovik.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class LayoutSearchFilterPlaceSalesBinding implements ViewBinding {
  /**
   * Held for getRoot and also exposed as cvSearchFilter; both name the same card.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AutoCompleteTextView atvStatus;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final Button btnSearch;

  /**
   * Assigned from rootView in bind rather than found by id.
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

  @NonNull
  public final TextInputLayout textInputLayout;

  /**
   * Stores what bind resolved; being private, it cannot be handed unchecked views from outside.
   */
  private LayoutSearchFilterPlaceSalesBinding(@NonNull CardView rootView,
      @NonNull AutoCompleteTextView atvStatus, @NonNull Button btnReset, @NonNull Button btnSearch,
      @NonNull CardView cvSearchFilter, @NonNull TextInputEditText etFromDate,
      @NonNull TextInputEditText etSearch, @NonNull TextInputEditText etToDate,
      @NonNull ImageView ivExpandStateArrow, @NonNull LinearLayout llSearchFilter,
      @NonNull LinearLayout llSearchFilterHeader, @NonNull TextInputLayout textInputLayout) {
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
    this.textInputLayout = textInputLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Delegates with parent null and attachToParent false, so nothing is attached and the root is
   * left for the caller to place.
   */
  @NonNull
  public static LayoutSearchFilterPlaceSalesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches; when parent is given, the inflater uses it for the root's layout
   * params, and attachToParent then adds the root with addView. A null parent with attachToParent
   * true throws NullPointerException. The add happens before bind, so the root stays in parent if
   * bind fails.
   */
  @NonNull
  public static LayoutSearchFilterPlaceSalesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_search_filter_place_sales, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The first null lookup ends the block. A view that exists under an id but has another class
   * throws ClassCastException at its assignment instead.
   */
  @NonNull
  public static LayoutSearchFilterPlaceSalesBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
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

      // A root that is not a CardView throws ClassCastException here, once atvStatus, btnReset and
      // btnSearch have been found.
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

      id = R.id.textInputLayout;
      TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      // Reached only with all ten children found; the root is cast again for the constructor's
      // first argument.
      return new LayoutSearchFilterPlaceSalesBinding((CardView) rootView, atvStatus, btnReset,
          btnSearch, cvSearchFilter, etFromDate, etSearch, etToDate, ivExpandStateArrow,
          llSearchFilter, llSearchFilterHeader, textInputLayout);
    }
    // Reached only through a break, so id names the first missing view, e.g.
    // "com.calrovik:id/etToDate".
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException carrying the resource name, not a resource-specific
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
