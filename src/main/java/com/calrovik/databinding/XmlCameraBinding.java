/*
 * Binds the capture button and SurfaceView of the xml_camera layout to fields under a LinearLayout
 * root. Inflating goes through bind, which looks up btnCaptureImage first and surfaceView second
 * and throws on whichever is first absent, so a returned binding always has both views.
 */
package com.calrovik.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrovik.R;

public final class XmlCameraBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCaptureImage;

  @NonNull
  public final SurfaceView surfaceView;

  private XmlCameraBinding(@NonNull LinearLayout rootView, @NonNull Button btnCaptureImage,
      @NonNull SurfaceView surfaceView) {
    this.rootView = rootView;
    this.btnCaptureImage = btnCaptureImage;
    this.surfaceView = surfaceView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XmlCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XmlCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for its layout params but is attached only by the
    // addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.xml_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XmlCameraBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btnCaptureImage;
      Button btnCaptureImage = ViewBindings.findChildViewById(rootView, id);
      if (btnCaptureImage == null) {
        break missingId;
      }

      id = R.id.surfaceView;
      SurfaceView surfaceView = ViewBindings.findChildViewById(rootView, id);
      if (surfaceView == null) {
        break missingId;
      }

      // The cast to LinearLayout makes bind throw ClassCastException for a root that is not a
      // LinearLayout, even when both children exist.
      return new XmlCameraBinding((LinearLayout) rootView, btnCaptureImage, surfaceView);
    }
    // If the button is missing, the SurfaceView is never looked up and the message names only
    // btnCaptureImage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
