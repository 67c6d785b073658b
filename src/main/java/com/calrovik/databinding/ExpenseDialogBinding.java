/*
 * Binds the expense dialog layout's FrameLayout root to a close ImageView, a RecyclerView and a
 * title TextView. Both inflate overloads funnel into bind. bind resolves all three ids and either
 * returns a complete binding or throws NullPointerException naming the first id it could not find.
 */
package com.calrovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrovik.R;

public final class ExpenseDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvExpenseParameters;

  @NonNull
  public final TextView tvPopupTitle;

  private ExpenseDialogBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivClose,
      @NonNull RecyclerView rvExpenseParameters, @NonNull TextView tvPopupTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rvExpenseParameters = rvExpenseParameters;
    this.tvPopupTitle = tvPopupTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpenseDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpenseDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root comes back unattached so bind receives the layout root itself. Parent only
    // contributes layout params here, and addView below needs it non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.expense_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpenseDialogBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rvExpenseParameters;
      // The generic lookup result is cast on assignment, so any view under this id other than a
      // RecyclerView or subclass throws ClassCastException here.
      RecyclerView rvExpenseParameters = ViewBindings.findChildViewById(rootView, id);
      if (rvExpenseParameters == null) {
        break missingId;
      }

      id = R.id.tvPopupTitle;
      TextView tvPopupTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupTitle == null) {
        break missingId;
      }

      // Holds only while the layout's top-level view is a FrameLayout.
      return new ExpenseDialogBinding((FrameLayout) rootView, ivClose, rvExpenseParameters,
          tvPopupTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
