/*
 * Wraps the custom_dialog_for_other_expense_remark layout in an object holding its LinearLayout
 * root, two Buttons and one EditText. inflate builds the tree and hands its root to bind. bind
 * looks up btnCancel, btnSubmit and etRemark in that order and constructs the instance only if all
 * three are found; otherwise it throws, naming the first one missing.
 */
package com.calrovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrovik.R;

public final class CustomDialogForOtherExpenseRemarkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSubmit;

  /**
   * Must be an EditText or a subclass of it. A view with this id of another class fails the typed
   * assignment in bind with ClassCastException.
   */
  @NonNull
  public final EditText etRemark;

  private CustomDialogForOtherExpenseRemarkBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnSubmit, @NonNull EditText etRemark) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.etRemark = etRemark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogForOtherExpenseRemarkBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogForOtherExpenseRemarkBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and attaches by hand below, so parent may be null only
    // when attachToParent is false.
    View root = inflater.inflate(R.layout.custom_dialog_for_other_expense_remark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogForOtherExpenseRemarkBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // For example, if only etRemark is absent, the first two checks pass, id is left at
    // R.id.etRemark, and the break sends control to the throw.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etRemark;
      EditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      return new CustomDialogForOtherExpenseRemarkBinding((LinearLayout) rootView, btnCancel,
          btnSubmit, etRemark);
    }
    // Reached only through a break. The message ends with the failing id's package:type/entry
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
