/*
 * Binds the variety dialog layout: a FrameLayout root containing an ImageView named ivClose, a
 * TextView named tvCropName and a RecyclerView. inflate builds the tree, and bind resolves the
 * three children in order. If any is absent it throws with that id's resource name, so callers
 * only ever get fully populated holders.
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

public final class XmlVarietyDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvCropName;

  @NonNull
  public final RecyclerView varietyRecyclerView;

  private XmlVarietyDialogBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivClose,
      @NonNull TextView tvCropName, @NonNull RecyclerView varietyRecyclerView) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvCropName = tvCropName;
    this.varietyRecyclerView = varietyRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XmlVarietyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XmlVarietyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout params; addView does the attaching, so the returned
    // binding wraps the layout's root FrameLayout rather than the parent. attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.xml_variety_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XmlVarietyDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // id is set before each lookup so the exception path, which reads it after the labeled
      // block, names the child that failed, e.g. the ivClose id when that image is missing.
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvCropName;
      TextView tvCropName = ViewBindings.findChildViewById(rootView, id);
      if (tvCropName == null) {
        break missingId;
      }

      id = R.id.varietyRecyclerView;
      RecyclerView varietyRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (varietyRecyclerView == null) {
        break missingId;
      }

      return new XmlVarietyDialogBinding((FrameLayout) rootView, ivClose, tvCropName,
          varietyRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
