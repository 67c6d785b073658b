/*
 * Wraps the custom_dialog_expense_popup layout in an object holding its LinearLayout root and two
 * ClassMyTextView children. inflate builds the tree and passes its root to bind. bind constructs
 * the instance only when both children are found and otherwise throws, naming the missing one.
 */
package com.calrovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrovik.R;
import com.calrovik.utils.ClassMyTextView;

public final class CustomDialogExpensePopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClassMyTextView tvFuelLimit;

  @NonNull
  public final ClassMyTextView tvOk;

  private CustomDialogExpensePopupBinding(@NonNull LinearLayout rootView,
      @NonNull ClassMyTextView tvFuelLimit, @NonNull ClassMyTextView tvOk) {
    this.rootView = rootView;
    this.tvFuelLimit = tvFuelLimit;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogExpensePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogExpensePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root by hand below, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.custom_dialog_expense_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogExpensePopupBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // tvFuelLimit is checked before tvOk, so when both are absent the message names tvFuelLimit.
    missingId: {
      id = R.id.tvFuelLimit;
      ClassMyTextView tvFuelLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvFuelLimit == null) {
        break missingId;
      }

      id = R.id.tvOk;
      ClassMyTextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the root is of another class.
      return new CustomDialogExpensePopupBinding((LinearLayout) rootView, tvFuelLimit, tvOk);
    }
    // id holds the failing lookup's id, and the message is the prefix text plus its
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
