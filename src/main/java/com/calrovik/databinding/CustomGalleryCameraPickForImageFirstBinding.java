/*
 * Binds the views of layout custom_gallery_camera_pick_for_image_first, a LinearLayout root with a
 * close image and three LinearLayout children, to final fields. inflate creates the tree and
 * passes it to bind. bind looks up btnClose, linearCamera, linearGallery and linearVideos in turn
 * and returns a binding only if every one is found, otherwise it throws NullPointerException
 * naming the first missing id.
 */
package com.calrovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrovik.R;

public final class CustomGalleryCameraPickForImageFirstBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final LinearLayout linearCamera;

  @NonNull
  public final LinearLayout linearGallery;

  @NonNull
  public final LinearLayout linearVideos;

  /**
   * Only bind calls this private constructor, so every stored view has already been checked for
   * null.
   */
  private CustomGalleryCameraPickForImageFirstBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView btnClose, @NonNull LinearLayout linearCamera,
      @NonNull LinearLayout linearGallery, @NonNull LinearLayout linearVideos) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.linearCamera = linearCamera;
    this.linearGallery = linearGallery;
    this.linearVideos = linearVideos;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomGalleryCameraPickForImageFirstBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and carries no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomGalleryCameraPickForImageFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here lets parent supply layout params without attaching the view. If attachToParent is
    // true, parent must not be null, or the addView below throws.
    View root = inflater.inflate(R.layout.custom_gallery_camera_pick_for_image_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout holding all four ids. Example: a missing linearCamera leaves
   * id at its constant when the break runs, so linearGallery and linearVideos are never searched
   * and the message names linearCamera.
   */
  @NonNull
  public static CustomGalleryCameraPickForImageFirstBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // The labeled block is the exit for any null lookup. Breaking skips the return and reaches the
    // error code with id still naming the failed view.
    missingId: {
      id = R.id.btnClose;
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.linearCamera;
      LinearLayout linearCamera = ViewBindings.findChildViewById(rootView, id);
      if (linearCamera == null) {
        break missingId;
      }

      id = R.id.linearGallery;
      LinearLayout linearGallery = ViewBindings.findChildViewById(rootView, id);
      if (linearGallery == null) {
        break missingId;
      }

      id = R.id.linearVideos;
      LinearLayout linearVideos = ViewBindings.findChildViewById(rootView, id);
      if (linearVideos == null) {
        break missingId;
      }

      // Runs only when all four lookups found views. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new CustomGalleryCameraPickForImageFirstBinding((LinearLayout) rootView, btnClose,
          linearCamera, linearGallery, linearVideos);
    }
    // Converts id to its resource name so the exception text says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
