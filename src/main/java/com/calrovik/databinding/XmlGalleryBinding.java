/*
 * Binds the xml_gallery layout: a FrameLayout root with nine required children, namely a
 * LinearLayout, a RecyclerView, four TextViews and three plain Views. Either inflate overload
 * inflates the layout and passes its root to bind. bind resolves the children in field order and
 * builds the binding only when all nine are present. The first absent child stops the search and
 * becomes a NullPointerException naming that child's resource, so later missing views are not
 * reported until it exists.
 */
package com.calrovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrovik.R;

public final class XmlGalleryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llTabview;

  /**
   * Only held here; no adapter or layout manager is set by this class.
   */
  @NonNull
  public final RecyclerView rvGallery;

  @NonNull
  public final TextView tvCertificate;

  @NonNull
  public final TextView tvImages;

  @NonNull
  public final TextView tvNoRecordsFound;

  @NonNull
  public final TextView tvVideo;

  /**
   * These three are typed as plain View, so any view class placed under their ids is accepted
   * without a cast failure.
   */
  @NonNull
  public final View viewCertificate;

  @NonNull
  public final View viewImages;

  @NonNull
  public final View viewVideo;

  /**
   * Private, so bind is the only way to get an instance, and every field receives a view that was
   * actually found.
   */
  private XmlGalleryBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout llTabview,
      @NonNull RecyclerView rvGallery, @NonNull TextView tvCertificate, @NonNull TextView tvImages,
      @NonNull TextView tvNoRecordsFound, @NonNull TextView tvVideo,
      @NonNull View viewCertificate, @NonNull View viewImages, @NonNull View viewVideo) {
    this.rootView = rootView;
    this.llTabview = llTabview;
    this.rvGallery = rvGallery;
    this.tvCertificate = tvCertificate;
    this.tvImages = tvImages;
    this.tvNoRecordsFound = tvNoRecordsFound;
    this.tvVideo = tvVideo;
    this.viewCertificate = viewCertificate;
    this.viewImages = viewImages;
    this.viewVideo = viewVideo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, root layout parameters declared in the XML have no container to be generated
   * for.
   */
  @NonNull
  public static XmlGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XmlGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot must stay false here. With true, inflate would return parent, and bind would
    // search and cast the wrong view.
    View root = inflater.inflate(R.layout.xml_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XmlGalleryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out and is reported.
    int id;
    missingId: {
      id = R.id.llTabview;
      LinearLayout llTabview = ViewBindings.findChildViewById(rootView, id);
      if (llTabview == null) {
        break missingId;
      }

      id = R.id.rvGallery;
      RecyclerView rvGallery = ViewBindings.findChildViewById(rootView, id);
      if (rvGallery == null) {
        break missingId;
      }

      id = R.id.tvCertificate;
      TextView tvCertificate = ViewBindings.findChildViewById(rootView, id);
      if (tvCertificate == null) {
        break missingId;
      }

      id = R.id.tvImages;
      TextView tvImages = ViewBindings.findChildViewById(rootView, id);
      if (tvImages == null) {
        break missingId;
      }

      id = R.id.tvNoRecordsFound;
      TextView tvNoRecordsFound = ViewBindings.findChildViewById(rootView, id);
      if (tvNoRecordsFound == null) {
        break missingId;
      }

      id = R.id.tvVideo;
      TextView tvVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvVideo == null) {
        break missingId;
      }

      id = R.id.viewCertificate;
      View viewCertificate = ViewBindings.findChildViewById(rootView, id);
      if (viewCertificate == null) {
        break missingId;
      }

      id = R.id.viewImages;
      View viewImages = ViewBindings.findChildViewById(rootView, id);
      if (viewImages == null) {
        break missingId;
      }

      id = R.id.viewVideo;
      View viewVideo = ViewBindings.findChildViewById(rootView, id);
      if (viewVideo == null) {
        break missingId;
      }

      // Runs only after all nine lookups succeed. The cast then throws ClassCastException if the
      // layout root is not a FrameLayout.
      return new XmlGalleryBinding((FrameLayout) rootView, llTabview, rvGallery, tvCertificate,
          tvImages, tvNoRecordsFound, tvVideo, viewCertificate, viewImages, viewVideo);
    }
    // The message carries the full resource name, e.g. "com.calrovik:id/tvVideo" when
    // tvVideo is the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
