/*
 * Wraps the temp_layout view tree so callers reach its thirteen named child views through final
 * fields instead of repeated lookups. Either inflate overload builds the tree and hands its root
 * to bind, which looks up each child by ID in a fixed order and passes them all to the private
 * constructor; bind can also be called directly on a tree inflated elsewhere. A finished binding
 * holds fixed references, so it can be kept and read for as long as the view tree lives. An absent
 * child stops construction with a NullPointerException naming that ID, so no partly filled binding
 * is returned.
 */
package com.calrovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableRow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrovik.R;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Implements ViewBinding, whose getRoot lets generic code take the top view without knowing this
 * layout's fields.
 */
public final class TempLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final TextInputEditText etEmployeeName;

  @NonNull
  public final TextInputEditText etFromDate;

  @NonNull
  public final TextInputEditText etLeaveReasion;

  @NonNull
  public final TextInputEditText etToDate;

  @NonNull
  public final LinearLayout llCommonType;

  @NonNull
  public final LinearLayout llLeaveFor;

  @NonNull
  public final LinearLayout llLocationProgress;

  @NonNull
  public final LinearLayout llNewRegistration;

  @NonNull
  public final Spinner spCommonType;

  @NonNull
  public final Spinner spLeaveFor;

  @NonNull
  public final TableRow trDealerType;

  /**
   * Private, so bind is the only path in, and bind has already rejected every null lookup before
   * calling it.
   */
  private TempLayoutBinding(@NonNull LinearLayout rootView, @NonNull Button btnReset,
      @NonNull Button btnSubmit, @NonNull TextInputEditText etEmployeeName,
      @NonNull TextInputEditText etFromDate, @NonNull TextInputEditText etLeaveReasion,
      @NonNull TextInputEditText etToDate, @NonNull LinearLayout llCommonType,
      @NonNull LinearLayout llLeaveFor, @NonNull LinearLayout llLocationProgress,
      @NonNull LinearLayout llNewRegistration, @NonNull Spinner spCommonType,
      @NonNull Spinner spLeaveFor, @NonNull TableRow trDealerType) {
    this.rootView = rootView;
    this.btnReset = btnReset;
    this.btnSubmit = btnSubmit;
    this.etEmployeeName = etEmployeeName;
    this.etFromDate = etFromDate;
    this.etLeaveReasion = etLeaveReasion;
    this.etToDate = etToDate;
    this.llCommonType = llCommonType;
    this.llLeaveFor = llLeaveFor;
    this.llLocationProgress = llLocationProgress;
    this.llNewRegistration = llNewRegistration;
    this.spCommonType = spCommonType;
    this.spLeaveFor = spLeaveFor;
    this.trDealerType = trDealerType;
  }

  /**
   * Returns the same object that was given to bind, already typed as LinearLayout, so callers need
   * no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TempLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the tree is created detached and its root gets no layout
    // parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TempLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, so inflate returns the layout's own root rather than
    // the parent; a non-null parent still supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.temp_layout, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TempLayoutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the exception below, naming its ID.
    int id;
    // Each step stores the ID in id before searching, so after a break id still holds the missing
    // view's ID; if btnReset and btnSubmit are found but etEmployeeName is not, id is
    // R.id.etEmployeeName when control reaches the message below.
    missingId: {
      id = R.id.btnReset;
      // A view with this ID but of another class fails the generic cast on assignment with
      // ClassCastException, not through the break.
      Button btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etEmployeeName;
      TextInputEditText etEmployeeName = ViewBindings.findChildViewById(rootView, id);
      if (etEmployeeName == null) {
        break missingId;
      }

      id = R.id.etFromDate;
      TextInputEditText etFromDate = ViewBindings.findChildViewById(rootView, id);
      if (etFromDate == null) {
        break missingId;
      }

      id = R.id.etLeaveReasion;
      TextInputEditText etLeaveReasion = ViewBindings.findChildViewById(rootView, id);
      if (etLeaveReasion == null) {
        break missingId;
      }

      id = R.id.etToDate;
      TextInputEditText etToDate = ViewBindings.findChildViewById(rootView, id);
      if (etToDate == null) {
        break missingId;
      }

      id = R.id.llCommonType;
      LinearLayout llCommonType = ViewBindings.findChildViewById(rootView, id);
      if (llCommonType == null) {
        break missingId;
      }

      id = R.id.llLeaveFor;
      LinearLayout llLeaveFor = ViewBindings.findChildViewById(rootView, id);
      if (llLeaveFor == null) {
        break missingId;
      }

      id = R.id.llLocationProgress;
      LinearLayout llLocationProgress = ViewBindings.findChildViewById(rootView, id);
      if (llLocationProgress == null) {
        break missingId;
      }

      id = R.id.llNewRegistration;
      LinearLayout llNewRegistration = ViewBindings.findChildViewById(rootView, id);
      if (llNewRegistration == null) {
        break missingId;
      }

      id = R.id.spCommonType;
      Spinner spCommonType = ViewBindings.findChildViewById(rootView, id);
      if (spCommonType == null) {
        break missingId;
      }

      id = R.id.spLeaveFor;
      Spinner spLeaveFor = ViewBindings.findChildViewById(rootView, id);
      if (spLeaveFor == null) {
        break missingId;
      }

      id = R.id.trDealerType;
      TableRow trDealerType = ViewBindings.findChildViewById(rootView, id);
      if (trDealerType == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the cast further requires the root view
      // itself to be a LinearLayout.
      return new TempLayoutBinding((LinearLayout) rootView, btnReset, btnSubmit, etEmployeeName,
          etFromDate, etLeaveReasion, etToDate, llCommonType, llLeaveFor, llLocationProgress,
          llNewRegistration, spCommonType, spLeaveFor, trDealerType);
    }
    // getResourceName gives the full package:type/entry name, so a missing etToDate is reported
    // ending in id/etToDate rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
