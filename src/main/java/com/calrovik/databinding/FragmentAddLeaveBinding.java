/*
 * Exposes the add-leave form layout's LinearLayout root with eleven typed children. These are a
 * submit Button, three TextInputEditText date fields, two EditTexts, a TextInputLayout, two
 * Spinners and two TableRows. Both inflate overloads pass the unattached root to bind, which
 * resolves each id in turn. The first id not found is converted to its resource name and thrown in
 * a NullPointerException; otherwise every field is set.
 */
package com.calrovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableRow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrovik.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentAddLeaveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final TextInputEditText etApplicationDate;

  @NonNull
  public final TextInputEditText etEndDate;

  @NonNull
  public final TextInputEditText etFromDate;

  @NonNull
  public final EditText etLeaveNoOfDays;

  @NonNull
  public final EditText etReason;

  /**
   * Holds the TextInputLayout itself, not an edit field inside it. The view under llDayCount must
   * be a TextInputLayout, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextInputLayout llDayCount;

  @NonNull
  public final Spinner spEndDateLeaveType;

  @NonNull
  public final Spinner spLeaveType;

  @NonNull
  public final TableRow trEndDateLeaveType;

  @NonNull
  public final TableRow trLeaveType;

  /**
   * Parameters follow the same order bind resolves the views. The three TextInputEditText
   * parameters, and the Spinner and TableRow pairs, share types, so a swapped argument compiles
   * and binds the wrong view.
   */
  private FragmentAddLeaveBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull TextInputEditText etApplicationDate, @NonNull TextInputEditText etEndDate,
      @NonNull TextInputEditText etFromDate, @NonNull EditText etLeaveNoOfDays,
      @NonNull EditText etReason, @NonNull TextInputLayout llDayCount,
      @NonNull Spinner spEndDateLeaveType, @NonNull Spinner spLeaveType,
      @NonNull TableRow trEndDateLeaveType, @NonNull TableRow trLeaveType) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etApplicationDate = etApplicationDate;
    this.etEndDate = etEndDate;
    this.etFromDate = etFromDate;
    this.etLeaveNoOfDays = etLeaveNoOfDays;
    this.etReason = etReason;
    this.llDayCount = llDayCount;
    this.spEndDateLeaveType = spEndDateLeaveType;
    this.spLeaveType = spLeaveType;
    this.trEndDateLeaveType = trEndDateLeaveType;
    this.trLeaveType = trLeaveType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddLeaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddLeaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the form's root for bind rather than parent. The optional
    // addView afterwards needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_add_leave, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddLeaveBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etApplicationDate;
      TextInputEditText etApplicationDate = ViewBindings.findChildViewById(rootView, id);
      if (etApplicationDate == null) {
        break missingId;
      }

      id = R.id.etEndDate;
      TextInputEditText etEndDate = ViewBindings.findChildViewById(rootView, id);
      if (etEndDate == null) {
        break missingId;
      }

      id = R.id.etFromDate;
      TextInputEditText etFromDate = ViewBindings.findChildViewById(rootView, id);
      if (etFromDate == null) {
        break missingId;
      }

      id = R.id.etLeaveNoOfDays;
      EditText etLeaveNoOfDays = ViewBindings.findChildViewById(rootView, id);
      if (etLeaveNoOfDays == null) {
        break missingId;
      }

      id = R.id.etReason;
      EditText etReason = ViewBindings.findChildViewById(rootView, id);
      if (etReason == null) {
        break missingId;
      }

      id = R.id.llDayCount;
      TextInputLayout llDayCount = ViewBindings.findChildViewById(rootView, id);
      if (llDayCount == null) {
        break missingId;
      }

      id = R.id.spEndDateLeaveType;
      // Each Spinner and each TableRow is looked up by its own id, so all four ids must exist in
      // the layout. A row whose visibility is GONE is still in the tree and is still found.
      Spinner spEndDateLeaveType = ViewBindings.findChildViewById(rootView, id);
      if (spEndDateLeaveType == null) {
        break missingId;
      }

      id = R.id.spLeaveType;
      Spinner spLeaveType = ViewBindings.findChildViewById(rootView, id);
      if (spLeaveType == null) {
        break missingId;
      }

      id = R.id.trEndDateLeaveType;
      TableRow trEndDateLeaveType = ViewBindings.findChildViewById(rootView, id);
      if (trEndDateLeaveType == null) {
        break missingId;
      }

      id = R.id.trLeaveType;
      TableRow trLeaveType = ViewBindings.findChildViewById(rootView, id);
      if (trLeaveType == null) {
        break missingId;
      }

      // Requires the layout's top-level view to be a LinearLayout.
      return new FragmentAddLeaveBinding((LinearLayout) rootView, btnSubmit, etApplicationDate,
          etEndDate, etFromDate, etLeaveNoOfDays, etReason, llDayCount, spEndDateLeaveType,
          spLeaveType, trEndDateLeaveType, trLeaveType);
    }
    // A layout missing only etReason and spLeaveType reports etReason, because it is checked sixth
    // and spLeaveType ninth.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
