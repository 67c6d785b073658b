/*
 * Wraps the view_my_drop_down_expanded tree and exposes six of its child views as final fields on
 * a LinearLayout root. Both inflate overloads funnel into bind, which resolves each child by ID in
 * field order and either builds the binding with all six or throws a NullPointerException naming
 * the first missing ID. bind also works on a tree inflated by other code, provided its root is a
 * LinearLayout.
 */
package com.calrovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrovik.R;

public final class ViewMyDropDownExpandedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etBankName;

  @NonNull
  public final EditText etChequeAmt;

  @NonNull
  public final EditText etChequeNo;

  @NonNull
  public final EditText etDepositedBankBranch;

  @NonNull
  public final Spinner spinnerChequeDepositBank;

  @NonNull
  public final TextView tvChequeDate;

  /**
   * Private; bind, which has already rejected any null lookup, is the only caller.
   */
  private ViewMyDropDownExpandedBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etBankName, @NonNull EditText etChequeAmt, @NonNull EditText etChequeNo,
      @NonNull EditText etDepositedBankBranch, @NonNull Spinner spinnerChequeDepositBank,
      @NonNull TextView tvChequeDate) {
    this.rootView = rootView;
    this.etBankName = etBankName;
    this.etChequeAmt = etChequeAmt;
    this.etChequeNo = etChequeNo;
    this.etDepositedBankBranch = etDepositedBankBranch;
    this.spinnerChequeDepositBank = spinnerChequeDepositBank;
    this.tvChequeDate = tvChequeDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMyDropDownExpandedBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached tree with no parent; the caller attaches getRoot later if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMyDropDownExpandedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root; the parent, when given,
    // only supplies layout parameters here.
    View root = inflater.inflate(R.layout.view_my_drop_down_expanded, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMyDropDownExpandedBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the exception below, naming its ID.
    int id;
    missingId: {
      id = R.id.etBankName;
      // findChildViewById returns null when no view under the root has this ID, which is what
      // triggers the break.
      EditText etBankName = ViewBindings.findChildViewById(rootView, id);
      if (etBankName == null) {
        break missingId;
      }

      id = R.id.etChequeAmt;
      EditText etChequeAmt = ViewBindings.findChildViewById(rootView, id);
      if (etChequeAmt == null) {
        break missingId;
      }

      id = R.id.etChequeNo;
      EditText etChequeNo = ViewBindings.findChildViewById(rootView, id);
      if (etChequeNo == null) {
        break missingId;
      }

      id = R.id.etDepositedBankBranch;
      EditText etDepositedBankBranch = ViewBindings.findChildViewById(rootView, id);
      if (etDepositedBankBranch == null) {
        break missingId;
      }

      id = R.id.spinnerChequeDepositBank;
      Spinner spinnerChequeDepositBank = ViewBindings.findChildViewById(rootView, id);
      if (spinnerChequeDepositBank == null) {
        break missingId;
      }

      id = R.id.tvChequeDate;
      TextView tvChequeDate = ViewBindings.findChildViewById(rootView, id);
      if (tvChequeDate == null) {
        break missingId;
      }

      // The cast is the last check: all six children were found, but a root of another class still
      // fails here with ClassCastException.
      return new ViewMyDropDownExpandedBinding((LinearLayout) rootView, etBankName, etChequeAmt,
          etChequeNo, etDepositedBankBranch, spinnerChequeDepositBank, tvChequeDate);
    }
    // id still holds the ID assigned just before the failed lookup, so a missing tvChequeDate is
    // named here after the five earlier lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
