/*
 * Binds the fragment_image_display layout: a LinearLayout root with a RecyclerView and a TextView.
 * Both inflate overloads delegate to bind. bind requires both children, checking rvImagesList
 * before txtImageName, and throws NullPointerException naming the first one missing.
 */
package com.calrovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrovik.R;

public final class FragmentImageDisplayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvImagesList;

  @NonNull
  public final TextView txtImageName;

  private FragmentImageDisplayBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvImagesList, @NonNull TextView txtImageName) {
    this.rootView = rootView;
    this.rvImagesList = rvImagesList;
    this.txtImageName = txtImageName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImageDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImageDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to the addView below so that bind is given the layout root, which the
    // cast in bind depends on.
    View root = inflater.inflate(R.layout.fragment_image_display, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImageDisplayBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.rvImagesList;
      // The assignment to RecyclerView fails with ClassCastException if the view found under this
      // id is of another class.
      RecyclerView rvImagesList = ViewBindings.findChildViewById(rootView, id);
      if (rvImagesList == null) {
        break missingId;
      }

      id = R.id.txtImageName;
      TextView txtImageName = ViewBindings.findChildViewById(rootView, id);
      if (txtImageName == null) {
        break missingId;
      }

      return new FragmentImageDisplayBinding((LinearLayout) rootView, rvImagesList, txtImageName);
    }
    // Only reached by a break, so id holds the id of the first missing view; if both are missing,
    // the message names rvImagesList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
