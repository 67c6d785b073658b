/*
 * Turns the complaint dialog layout into one object that holds typed references to its CardView
 * root, a submit Button, a remark EditText, a close ImageView and a LinearLayout. Both inflate
 * overloads end in bind, and callers that already hold the view tree can call bind directly. bind
 * either returns a binding with every field set or throws, so a returned binding never has a null
 * field.
 */
package com.calrovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrovik.R;

public final class DilogComplaintBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etComplaintRemark;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llCancel;

  private DilogComplaintBinding(@NonNull CardView rootView, @NonNull Button btnSubmit,
      @NonNull EditText etComplaintRemark, @NonNull ImageView ivClose,
      @NonNull LinearLayout llCancel) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etComplaintRemark = etComplaintRemark;
    this.ivClose = ivClose;
    this.llCancel = llCancel;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DilogComplaintBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false inflates the layout with no container to supply its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DilogComplaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return this layout's own root, not parent, which is what bind
    // needs. A non-null parent still supplies layout params. When attachToParent is true, parent
    // must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.dilog_complaint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DilogComplaintBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etComplaintRemark;
      EditText etComplaintRemark = ViewBindings.findChildViewById(rootView, id);
      if (etComplaintRemark == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llCancel;
      LinearLayout llCancel = ViewBindings.findChildViewById(rootView, id);
      if (llCancel == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a CardView. Any other root throws
      // ClassCastException here instead of the missing-view error.
      return new DilogComplaintBinding((CardView) rootView, btnSubmit, etComplaintRemark, ivClose,
          llCancel);
    }
    // Reached only after a break, with id holding the first failed lookup in the order above; if
    // btnSubmit and ivClose were both absent, the message names btnSubmit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
