/*
 * Binds the fragment_complaint_list layout. inflate builds the tree and passes it to bind, which
 * requires one RecyclerView child with ID complaintListrecyclerView and throws
 * NullPointerException naming that ID when it is absent. getRoot returns the LinearLayout root.
 */
package com.calrovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrovik.R;

public final class FragmentComplaintListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView complaintListrecyclerView;

  private FragmentComplaintListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView complaintListrecyclerView) {
    this.rootView = rootView;
    this.complaintListrecyclerView = complaintListrecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentComplaintListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentComplaintListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens in the next step.
    // attachToParent true with a null parent throws on addView.
    View root = inflater.inflate(R.layout.fragment_complaint_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentComplaintListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.complaintListrecyclerView;
      RecyclerView complaintListrecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (complaintListrecyclerView == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or the cast throws ClassCastException.
      // findChildViewById searches below the root, so the root cannot stand in for the
      // RecyclerView.
      return new FragmentComplaintListBinding((LinearLayout) rootView, complaintListrecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
