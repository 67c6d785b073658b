/*
 * Binds the activity_video_trim layout's ten required child views to public final fields,
 * alongside a RelativeLayout root. inflate builds the layout and passes its root to bind, the only
 * path to the private constructor. bind checks each view in a fixed order and gives up at the
 * first one absent, so a built binding never has a null field. A missing view throws a
 * NullPointerException naming its resource, and a root that is not a RelativeLayout fails the cast
 * in bind.
 */
package com.calrovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ahmedbadereldin.videotrimmer.customVideoViews.CustomRangeSeekBar;
import com.ahmedbadereldin.videotrimmer.customVideoViews.TileView;
import com.calrovik.R;

public final class ActivityVideoTrimBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgPlay;

  @NonNull
  public final RelativeLayout llVideoView;

  @NonNull
  public final SeekBar seekBarVideo;

  /**
   * Views of the types CustomRangeSeekBar and TileView are looked up and cast like every other
   * view, so the ids in the layout must belong to views of these types.
   */
  @NonNull
  public final CustomRangeSeekBar timeLineBar;

  @NonNull
  public final TileView timeLineView;

  @NonNull
  public final TextView txtVideoCancel;

  @NonNull
  public final TextView txtVideoLength;

  @NonNull
  public final TextView txtVideoTrimSeconds;

  @NonNull
  public final TextView txtVideoUpload;

  @NonNull
  public final VideoView videoView;

  private ActivityVideoTrimBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgPlay,
      @NonNull RelativeLayout llVideoView, @NonNull SeekBar seekBarVideo,
      @NonNull CustomRangeSeekBar timeLineBar, @NonNull TileView timeLineView,
      @NonNull TextView txtVideoCancel, @NonNull TextView txtVideoLength,
      @NonNull TextView txtVideoTrimSeconds, @NonNull TextView txtVideoUpload,
      @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.imgPlay = imgPlay;
    this.llVideoView = llVideoView;
    this.seekBarVideo = seekBarVideo;
    this.timeLineBar = timeLineBar;
    this.timeLineView = timeLineView;
    this.txtVideoCancel = txtVideoCancel;
    this.txtVideoLength = txtVideoLength;
    this.txtVideoTrimSeconds = txtVideoTrimSeconds;
    this.txtVideoUpload = txtVideoUpload;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoTrimBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: with no parent, the layout root's XML layout parameters have nothing
    // to be resolved against, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoTrimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is not forwarded to the inflater, so the view is added at most once, by
    // addView below; a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.activity_video_trim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoTrimBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block stands in for ten nested checks: any null lookup breaks out with id still
    // set to the view that was not found.
    missingId: {
      id = R.id.imgPlay;
      // findChildViewById searches the root's children, not the root itself, so the root view can
      // never satisfy one of these ids.
      ImageView imgPlay = ViewBindings.findChildViewById(rootView, id);
      if (imgPlay == null) {
        break missingId;
      }

      id = R.id.llVideoView;
      RelativeLayout llVideoView = ViewBindings.findChildViewById(rootView, id);
      if (llVideoView == null) {
        break missingId;
      }

      id = R.id.seekBarVideo;
      SeekBar seekBarVideo = ViewBindings.findChildViewById(rootView, id);
      if (seekBarVideo == null) {
        break missingId;
      }

      id = R.id.timeLineBar;
      CustomRangeSeekBar timeLineBar = ViewBindings.findChildViewById(rootView, id);
      if (timeLineBar == null) {
        break missingId;
      }

      id = R.id.timeLineView;
      TileView timeLineView = ViewBindings.findChildViewById(rootView, id);
      if (timeLineView == null) {
        break missingId;
      }

      id = R.id.txtVideoCancel;
      TextView txtVideoCancel = ViewBindings.findChildViewById(rootView, id);
      if (txtVideoCancel == null) {
        break missingId;
      }

      id = R.id.txtVideoLength;
      TextView txtVideoLength = ViewBindings.findChildViewById(rootView, id);
      if (txtVideoLength == null) {
        break missingId;
      }

      id = R.id.txtVideoTrimSeconds;
      TextView txtVideoTrimSeconds = ViewBindings.findChildViewById(rootView, id);
      if (txtVideoTrimSeconds == null) {
        break missingId;
      }

      id = R.id.txtVideoUpload;
      TextView txtVideoUpload = ViewBindings.findChildViewById(rootView, id);
      if (txtVideoUpload == null) {
        break missingId;
      }

      id = R.id.videoView;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Only reached when all ten lookups returned views.
      return new ActivityVideoTrimBinding((RelativeLayout) rootView, imgPlay, llVideoView,
          seekBarVideo, timeLineBar, timeLineView, txtVideoCancel, txtVideoLength,
          txtVideoTrimSeconds, txtVideoUpload, videoView);
    }
    // The id is turned into its resource name for the message; when several views are absent, only
    // the first in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
