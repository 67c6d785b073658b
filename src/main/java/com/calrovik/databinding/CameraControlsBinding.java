/*
 * Wraps the camera_controls layout in an object holding its ConstraintLayout root and four typed
 * views: three found by id and one that is the root itself. inflate builds the tree and passes its
 * root to bind. bind creates the instance only when every lookup succeeds and otherwise throws,
 * naming the first id not found.
 */
package com.calrovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrovik.R;

public final class CameraControlsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton cameraCaptureButton;

  /**
   * Holds the same object as the root, not a separate child. bind assigns it from the root instead
   * of looking it up.
   */
  @NonNull
  public final ConstraintLayout cameraControlsContainer;

  @NonNull
  public final ImageButton cameraSwitchButton;

  @NonNull
  public final ImageView ivFlash;

  private CameraControlsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton cameraCaptureButton,
      @NonNull ConstraintLayout cameraControlsContainer, @NonNull ImageButton cameraSwitchButton,
      @NonNull ImageView ivFlash) {
    this.rootView = rootView;
    this.cameraCaptureButton = cameraCaptureButton;
    this.cameraControlsContainer = cameraControlsContainer;
    this.cameraSwitchButton = cameraSwitchButton;
    this.ivFlash = ivFlash;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraControlsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root by hand below, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.camera_controls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraControlsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.camera_capture_button;
      ImageButton cameraCaptureButton = ViewBindings.findChildViewById(rootView, id);
      if (cameraCaptureButton == null) {
        break missingId;
      }

      // There is no lookup here, so this field can never trigger the missing-view error. If the
      // root is not a ConstraintLayout, this cast throws ClassCastException before the remaining
      // lookups run.
      ConstraintLayout cameraControlsContainer = (ConstraintLayout) rootView;

      id = R.id.camera_switch_button;
      ImageButton cameraSwitchButton = ViewBindings.findChildViewById(rootView, id);
      if (cameraSwitchButton == null) {
        break missingId;
      }

      id = R.id.ivFlash;
      ImageView ivFlash = ViewBindings.findChildViewById(rootView, id);
      if (ivFlash == null) {
        break missingId;
      }

      return new CameraControlsBinding((ConstraintLayout) rootView, cameraCaptureButton,
          cameraControlsContainer, cameraSwitchButton, ivFlash);
    }
    // Reached only through a break, with id holding the last lookup tried, for example
    // R.id.ivFlash when only ivFlash is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
