/*
 * Binds the views of layout custom_gallery_camera_pick, a LinearLayout root with a close image,
 * three LinearLayout children and a text view, to final fields. Both inflate overloads end in
 * bind. bind searches for btnClose, linearCamera, linearGallery, linearVideos and tvGallary in
 * that order and builds the binding only if all five exist. Otherwise it throws
 * NullPointerException naming the first missing id.
 */
package com.calrovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrovik.R;

public final class CustomGalleryCameraPickBinding implements ViewBinding {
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

  @NonNull
  public final AppCompatTextView tvGallary;

  /**
   * Private, so bind is the only way in; it stores references without checks and relies on bind
   * having rejected nulls.
   */
  private CustomGalleryCameraPickBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView btnClose, @NonNull LinearLayout linearCamera,
      @NonNull LinearLayout linearGallery, @NonNull LinearLayout linearVideos,
      @NonNull AppCompatTextView tvGallary) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.linearCamera = linearCamera;
    this.linearGallery = linearGallery;
    this.linearVideos = linearVideos;
    this.tvGallary = tvGallary;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomGalleryCameraPickBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomGalleryCameraPickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the inflater can still derive layout params from parent. The manual
    // addView below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.custom_gallery_camera_pick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView is a LinearLayout that contains all five ids. Example: if linearGallery
   * is missing, id holds its constant at the break, linearVideos and tvGallary are skipped, and
   * the message names linearGallery.
   */
  @NonNull
  public static CustomGalleryCameraPickBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return and falling through
    // to the error path with id still set.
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

      id = R.id.tvGallary;
      AppCompatTextView tvGallary = ViewBindings.findChildViewById(rootView, id);
      if (tvGallary == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. Casting rootView throws ClassCastException if
      // the layout root is not a LinearLayout.
      return new CustomGalleryCameraPickBinding((LinearLayout) rootView, btnClose, linearCamera,
          linearGallery, linearVideos, tvGallary);
    }
    // getResourceName maps the numeric id back to its name, so the exception text identifies the
    // view, for example ending in id/tvGallary.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
