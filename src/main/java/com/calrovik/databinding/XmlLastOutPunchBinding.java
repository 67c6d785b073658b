/*
 * Binds the views of the xml_last_out_punch layout to typed fields, so callers get each widget
 * without their own lookups. inflate builds the view tree from that layout and hands its root to
 * bind, or a caller can pass an existing tree to bind directly. bind resolves eleven child ids in
 * a fixed order. Only when all eleven are found does it pass them, with the root, to the private
 * constructor. The first id not found ends the lookup and is reported by its resource name in a
 * NullPointerException. The binding holds references to the live views, so its fields and getRoot
 * point at the views on screen.
 */
package com.calrovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrovik.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class XmlLastOutPunchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final TextInputEditText etClosingKm;

  @NonNull
  public final EditText etDate;

  @NonNull
  public final EditText etLastTime;

  @NonNull
  public final TextInputEditText etOpeningKm;

  @NonNull
  public final TextInputEditText etPunchRemark;

  @NonNull
  public final EditText etTime;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final TextInputLayout textInputLayoutClosingKm;

  @NonNull
  public final TextInputLayout textInputLayoutOpeningKm;

  @NonNull
  public final TextView tvPopupTitle;

  private XmlLastOutPunchBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull TextInputEditText etClosingKm, @NonNull EditText etDate, @NonNull EditText etLastTime,
      @NonNull TextInputEditText etOpeningKm, @NonNull TextInputEditText etPunchRemark,
      @NonNull EditText etTime, @NonNull ImageView ivCancel,
      @NonNull TextInputLayout textInputLayoutClosingKm,
      @NonNull TextInputLayout textInputLayoutOpeningKm, @NonNull TextView tvPopupTitle) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etClosingKm = etClosingKm;
    this.etDate = etDate;
    this.etLastTime = etLastTime;
    this.etOpeningKm = etOpeningKm;
    this.etPunchRemark = etPunchRemark;
    this.etTime = etTime;
    this.ivCancel = ivCancel;
    this.textInputLayoutClosingKm = textInputLayoutClosingKm;
    this.textInputLayoutOpeningKm = textInputLayoutOpeningKm;
    this.tvPopupTitle = tvPopupTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XmlLastOutPunchBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attach false leaves the root detached and without layout params generated
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XmlLastOutPunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params from it while attach stays false.
    // The add below does the attaching, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.xml_last_out_punch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XmlLastOutPunchBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Lookup order decides which id is reported: if etDate and etTime are both absent, etDate is
    // checked first and is the one named.
    missingId: {
      id = R.id.btnSubmit;
      // findChildViewById searches only the root's descendants, never the root itself.
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etClosingKm;
      TextInputEditText etClosingKm = ViewBindings.findChildViewById(rootView, id);
      if (etClosingKm == null) {
        break missingId;
      }

      id = R.id.etDate;
      EditText etDate = ViewBindings.findChildViewById(rootView, id);
      if (etDate == null) {
        break missingId;
      }

      id = R.id.etLastTime;
      EditText etLastTime = ViewBindings.findChildViewById(rootView, id);
      if (etLastTime == null) {
        break missingId;
      }

      id = R.id.etOpeningKm;
      TextInputEditText etOpeningKm = ViewBindings.findChildViewById(rootView, id);
      if (etOpeningKm == null) {
        break missingId;
      }

      id = R.id.etPunchRemark;
      TextInputEditText etPunchRemark = ViewBindings.findChildViewById(rootView, id);
      if (etPunchRemark == null) {
        break missingId;
      }

      id = R.id.etTime;
      EditText etTime = ViewBindings.findChildViewById(rootView, id);
      if (etTime == null) {
        break missingId;
      }

      id = R.id.ivCancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.textInputLayoutClosingKm;
      TextInputLayout textInputLayoutClosingKm = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutClosingKm == null) {
        break missingId;
      }

      id = R.id.textInputLayoutOpeningKm;
      TextInputLayout textInputLayoutOpeningKm = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutOpeningKm == null) {
        break missingId;
      }

      id = R.id.tvPopupTitle;
      TextView tvPopupTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupTitle == null) {
        break missingId;
      }

      // The root is cast only after all eleven lookups, so a root of another type throws
      // ClassCastException rather than the missing-view error.
      return new XmlLastOutPunchBinding((LinearLayout) rootView, btnSubmit, etClosingKm, etDate,
          etLastTime, etOpeningKm, etPunchRemark, etTime, ivCancel, textInputLayoutClosingKm,
          textInputLayoutOpeningKm, tvPopupTitle);
    }
    // getResourceName turns the numeric id left at the break into a name of the form
    // package:id/entry, so the message gives the view's id name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
