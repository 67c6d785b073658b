/*
 * Binds the views of layout custom_farmer_meeting_dialog, a FrameLayout root holding an
 * AutoCompleteTextView and two buttons, to final fields. inflate builds the tree and hands it to
 * bind. bind checks atvDealerSearch, btnAdd and btnCancel in that order and throws
 * NullPointerException naming the first one that is absent, so a returned binding holds no null
 * view.
 */
package com.calrovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrovik.R;

public final class CustomFarmerMeetingDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AutoCompleteTextView atvDealerSearch;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final Button btnCancel;

  private CustomFarmerMeetingDialogBinding(@NonNull FrameLayout rootView,
      @NonNull AutoCompleteTextView atvDealerSearch, @NonNull Button btnAdd,
      @NonNull Button btnCancel) {
    this.rootView = rootView;
    this.atvDealerSearch = atvDealerSearch;
    this.btnAdd = btnAdd;
    this.btnCancel = btnCancel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomFarmerMeetingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root is not attached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomFarmerMeetingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so it uses parent only for layout params. parent must be non-null
    // when attachToParent is true, or addView below throws NullPointerException.
    View root = inflater.inflate(R.layout.custom_farmer_meeting_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomFarmerMeetingDialogBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // Example: if btnAdd is missing, the break leaves id set to its constant, btnCancel is never
    // searched, and the error names btnAdd.
    missingId: {
      id = R.id.atvDealerSearch;
      AutoCompleteTextView atvDealerSearch = ViewBindings.findChildViewById(rootView, id);
      if (atvDealerSearch == null) {
        break missingId;
      }

      id = R.id.btnAdd;
      Button btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; otherwise it throws
      // ClassCastException here, after all three lookups succeeded.
      return new CustomFarmerMeetingDialogBinding((FrameLayout) rootView, atvDealerSearch, btnAdd,
          btnCancel);
    }
    // Turns the failing id into its resource name so the exception message says which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
