/*
 * Holds references to the views of one inflated search-filter layout whose root is a CardView.
 * inflate builds the view tree and hands its root to bind, and bind can also be called directly on
 * a tree inflated elsewhere. bind finds ten children by id in a fixed order and reuses the root as
 * an eleventh field. It calls the private constructor only after all lookups succeed, so every
 * field of a returned instance is set. Callers read the public fields directly, and the class
 * keeps no other state.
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

public final class LayoutSearchFilterFirstBinding implements ViewBinding {
  /**
   * The card that getRoot returns; bind passes the same object here and as cvsearchFilter.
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
   * Not found by id: bind assigns the root itself, so this and getRoot() are one view.
   */
  @NonNull
  public final CardView cvsearchFilter;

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
   * Private, so instances come only from bind, which has already checked each reference; the
   * constructor just stores them.
   */
  private LayoutSearchFilterFirstBinding(@NonNull CardView rootView,
      @NonNull AutoCompleteTextView atvStatus, @NonNull Button btnReset, @NonNull Button btnSearch,
      @NonNull CardView cvsearchFilter, @NonNull TextInputEditText etFromDate,
      @NonNull TextInputEditText etSearch, @NonNull TextInputEditText etToDate,
      @NonNull ImageView ivExpandStateArrow, @NonNull LinearLayout llSearchFilter,
      @NonNull LinearLayout llSearchFilterHeader, @NonNull TextInputLayout textInputLayout) {
    this.rootView = rootView;
    this.atvStatus = atvStatus;
    this.btnReset = btnReset;
    this.btnSearch = btnSearch;
    this.cvsearchFilter = cvsearchFilter;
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

  @NonNull
  public static LayoutSearchFilterFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, and parent is used only to build the root's layout
   * params; attaching is done here by hand. If attachToParent is true, parent must not be null or
   * addView throws. Because the root is added before bind runs, a failed bind leaves it in parent.
   */
  @NonNull
  public static LayoutSearchFilterFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_search_filter_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A view found under an id but of a different class fails with ClassCastException at the
   * assignment, since the lookup's generic result is cast to the variable's type.
   */
  @NonNull
  public static LayoutSearchFilterFirstBinding bind(@NonNull View rootView) {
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

      // If rootView is not a CardView this cast throws ClassCastException, after the first three
      // lookups have passed.
      CardView cvsearchFilter = (CardView) rootView;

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

      // Only reached when all ten lookups found a view.
      return new LayoutSearchFilterFirstBinding((CardView) rootView, atvStatus, btnReset, btnSearch,
          cvsearchFilter, etFromDate, etSearch, etToDate, ivExpandStateArrow, llSearchFilter,
          llSearchFilterHeader, textInputLayout);
    }
    // Only a break reaches this line, so id still holds the view that was not found. The name has
    // the form package:type/entry, e.g. "com.calrovik:id/btnReset".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException, not as a resource or inflation exception,
    // so code catching it must use that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
