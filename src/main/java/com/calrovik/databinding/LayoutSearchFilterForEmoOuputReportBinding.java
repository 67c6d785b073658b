/*
 * Gives typed, final access to the views of one search-filter layout whose root is a CardView.
 * Either inflate creates the tree from R.layout.layout_search_filter_for_emo_ouput_report and
 * forwards its root, or a caller passes an existing root to bind directly. bind resolves eleven
 * children by id, one after another, and stops at the first that is absent. It builds the instance
 * only when none is absent, so a returned binding never holds a null view. The root doubles as the
 * cvSearchFilter field.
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
import com.calrovik.utils.MyAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class LayoutSearchFilterForEmoOuputReportBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Looked up first in bind, so when several views are absent the exception names this one.
   */
  @NonNull
  public final MyAutoCompleteTextView atvEmployeeName;

  @NonNull
  public final AutoCompleteTextView atvStatus;

  @NonNull
  public final Button btnReset;

  /**
   * Field name and id differ in spelling: bind finds it under R.id.btn_search_OfLeaveList, which
   * is the name to search for in the layout.
   */
  @NonNull
  public final Button btnSearchOfLeaveList;

  /**
   * Set from the root itself, not by lookup; it is the same CardView getRoot returns.
   */
  @NonNull
  public final CardView cvSearchFilter;

  @NonNull
  public final TextInputEditText etFromDateOfLeaveList;

  @NonNull
  public final TextInputEditText etSearch;

  @NonNull
  public final TextInputEditText etToDateOfLeaveList;

  @NonNull
  public final ImageView ivExpandStateArrow;

  @NonNull
  public final LinearLayout llSearchFilter;

  @NonNull
  public final LinearLayout llSearchFilterHeader;

  @NonNull
  public final TextInputLayout textInputLayout;

  /**
   * Only bind calls this, after every lookup has returned a view.
   */
  private LayoutSearchFilterForEmoOuputReportBinding(@NonNull CardView rootView,
      @NonNull MyAutoCompleteTextView atvEmployeeName, @NonNull AutoCompleteTextView atvStatus,
      @NonNull Button btnReset, @NonNull Button btnSearchOfLeaveList,
      @NonNull CardView cvSearchFilter, @NonNull TextInputEditText etFromDateOfLeaveList,
      @NonNull TextInputEditText etSearch, @NonNull TextInputEditText etToDateOfLeaveList,
      @NonNull ImageView ivExpandStateArrow, @NonNull LinearLayout llSearchFilter,
      @NonNull LinearLayout llSearchFilterHeader, @NonNull TextInputLayout textInputLayout) {
    this.rootView = rootView;
    this.atvEmployeeName = atvEmployeeName;
    this.atvStatus = atvStatus;
    this.btnReset = btnReset;
    this.btnSearchOfLeaveList = btnSearchOfLeaveList;
    this.cvSearchFilter = cvSearchFilter;
    this.etFromDateOfLeaveList = etFromDateOfLeaveList;
    this.etSearch = etSearch;
    this.etToDateOfLeaveList = etToDateOfLeaveList;
    this.ivExpandStateArrow = ivExpandStateArrow;
    this.llSearchFilter = llSearchFilter;
    this.llSearchFilterHeader = llSearchFilterHeader;
    this.textInputLayout = textInputLayout;
  }

  /**
   * Returns the root, which the caller must add to a hierarchy itself when inflate was called
   * without attaching.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from one until a caller adds it somewhere.
   */
  @NonNull
  public static LayoutSearchFilterForEmoOuputReportBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent feeds layout params to the inflater, which is never asked to attach; attachment is a
   * separate addView call. Passing attachToParent true with a null parent throws
   * NullPointerException. Since addView precedes bind, a bind failure still leaves the root
   * attached.
   */
  @NonNull
  public static LayoutSearchFilterForEmoOuputReportBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_search_filter_for_emo_ouput_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, with R.id.btn_search_OfLeaveList in the fourth slot. Any view of
   * the wrong class fails with ClassCastException where the result is assigned.
   */
  @NonNull
  public static LayoutSearchFilterForEmoOuputReportBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.atvEmployeeName;
      MyAutoCompleteTextView atvEmployeeName = ViewBindings.findChildViewById(rootView, id);
      if (atvEmployeeName == null) {
        break missingId;
      }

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

      id = R.id.btn_search_OfLeaveList;
      Button btnSearchOfLeaveList = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchOfLeaveList == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a CardView; this happens after four lookups
      // and before the date fields are checked.
      CardView cvSearchFilter = (CardView) rootView;

      id = R.id.etFromDateOfLeaveList;
      TextInputEditText etFromDateOfLeaveList = ViewBindings.findChildViewById(rootView, id);
      if (etFromDateOfLeaveList == null) {
        break missingId;
      }

      id = R.id.etSearch;
      TextInputEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.etToDateOfLeaveList;
      TextInputEditText etToDateOfLeaveList = ViewBindings.findChildViewById(rootView, id);
      if (etToDateOfLeaveList == null) {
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

      // rootView is cast again for the root parameter, so root and cvSearchFilter are one object.
      return new LayoutSearchFilterForEmoOuputReportBinding((CardView) rootView, atvEmployeeName,
          atvStatus, btnReset, btnSearchOfLeaveList, cvSearchFilter, etFromDateOfLeaveList,
          etSearch, etToDateOfLeaveList, ivExpandStateArrow, llSearchFilter, llSearchFilterHeader,
          textInputLayout);
    }
    // id holds the first id not found, e.g. "com.calrovik:id/etSearch" when that field
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure type is NullPointerException even though nothing was dereferenced, and that is
    // the type callers must catch.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
