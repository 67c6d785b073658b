/*
 * Binds the fragment_dispatch layout, holding four child views in final fields beside the
 * LinearLayout root. inflate creates the tree detached, adds it to the parent only on request, and
 * passes it to bind. bind looks up each child by ID in declaration order and throws
 * NullPointerException naming the first one absent; otherwise it builds the binding.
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

public final class FragmentDispatchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgNotificationForDispatch;

  @NonNull
  public final ProgressBar pbDispatch;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvNoRecordsDispatch;

  private FragmentDispatchBinding(@NonNull LinearLayout rootView,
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
  public static FragmentDispatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDispatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dispatch, parent, false);
    // attachToParent true assumes parent is non-null. Inflating with false above keeps the view
    // from being added twice.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDispatchBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    // Checks run imgNotificationForDispatch, pbDispatch, recyclerView, then tvNoRecordsDispatch. A
    // layout lacking the last two gets an error naming recyclerView only, since the block is left
    // at the first null.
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

      // Reached only when all four lookups succeeded. The cast requires the root itself to be a
      // LinearLayout.
      return new FragmentDispatchBinding((LinearLayout) rootView, imgNotificationForDispatch,
          pbDispatch, recyclerView, tvNoRecordsDispatch);
    }
    // getResourceName turns the failing numeric ID into its package:id/entry form. The exception
    // type is NullPointerException even though nothing was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
