/*
 * Binds the fragment_dispatch_details_updated layout with the same four child IDs, view types and
 * field names as FragmentDispatchBinding in this package. inflate builds the tree and passes it to
 * bind, which verifies the children in order and throws on the first absent one. getRoot returns
 * the LinearLayout root.
 */
package com.calrovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrovik.R;

public final class FragmentDispatchDetailsUpdatedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The fields are final and set once in the private constructor, so the binding keeps pointing at
   * the views found when bind ran.
   */
  @NonNull
  public final ImageView imgNotificationForDispatch;

  @NonNull
  public final ProgressBar pbDispatch;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvNoRecordsDispatch;

  private FragmentDispatchDetailsUpdatedBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgNotificationForDispatch, @NonNull ProgressBar pbDispatch,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvNoRecordsDispatch) {
    this.rootView = rootView;
    this.imgNotificationForDispatch = imgNotificationForDispatch;
    this.pbDispatch = pbDispatch;
    this.recyclerView = recyclerView;
    this.tvNoRecordsDispatch = tvNoRecordsDispatch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDispatchDetailsUpdatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDispatchDetailsUpdatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dispatch_details_updated, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDispatchDetailsUpdatedBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    // A break skips the return below. If only tvNoRecordsDispatch is absent, the first three
    // lookups succeed, id becomes R.id.tvNoRecordsDispatch, and that ID appears in the exception.
    missingId: {
      id = R.id.imgNotificationForDispatch;
      ImageView imgNotificationForDispatch = ViewBindings.findChildViewById(rootView, id);
      if (imgNotificationForDispatch == null) {
        break missingId;
      }

      id = R.id.pbDispatch;
      ProgressBar pbDispatch = ViewBindings.findChildViewById(rootView, id);
      if (pbDispatch == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvNoRecordsDispatch;
      TextView tvNoRecordsDispatch = ViewBindings.findChildViewById(rootView, id);
      if (tvNoRecordsDispatch == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root view passed to bind is not a
      // LinearLayout.
      return new FragmentDispatchDetailsUpdatedBinding((LinearLayout) rootView,
          imgNotificationForDispatch, pbDispatch, recyclerView, tvNoRecordsDispatch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
