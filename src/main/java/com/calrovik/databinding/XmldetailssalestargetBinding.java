/*
 * Binds the views of the xmldetailssalestarget layout to typed fields. inflate builds the view
 * tree and hands its root to bind, which finds the RecyclerView and the two TextViews under that
 * root. bind then wraps them, together with the root, in one immutable object.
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

public final class XmldetailssalestargetBinding implements ViewBinding {
  /**
   * Returned by getRoot. It has to be the LinearLayout at the top of the layout, because bind
   * casts the root view to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvDetailssalesTarget;

  @NonNull
  public final TextView tvSaleDealerAddress;

  @NonNull
  public final TextView tvSaleDealerName;

  private XmldetailssalestargetBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvDetailssalesTarget, @NonNull TextView tvSaleDealerAddress,
      @NonNull TextView tvSaleDealerName) {
    this.rootView = rootView;
    this.rvDetailssalesTarget = rvDetailssalesTarget;
    this.tvSaleDealerAddress = tvSaleDealerAddress;
    this.tvSaleDealerName = tvSaleDealerName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XmldetailssalestargetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not resolved against a container, and
    // attaching the view is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XmldetailssalestargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params, and attaching is done
    // separately. When attachToParent is true, parent must not be null, or addView fails.
    View root = inflater.inflate(R.layout.xmldetailssalestarget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XmldetailssalestargetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before the lookup. On a null result the break leaves id on
    // that view's ID, so only the first missing view of the three is named.
    missingId: {
      id = R.id.rvDetailssalesTarget;
      RecyclerView rvDetailssalesTarget = ViewBindings.findChildViewById(rootView, id);
      if (rvDetailssalesTarget == null) {
        break missingId;
      }

      id = R.id.tvSaleDealerAddress;
      TextView tvSaleDealerAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleDealerAddress == null) {
        break missingId;
      }

      id = R.id.tvSaleDealerName;
      TextView tvSaleDealerName = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleDealerName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a LinearLayout.
      return new XmldetailssalestargetBinding((LinearLayout) rootView, rvDetailssalesTarget,
          tvSaleDealerAddress, tvSaleDealerName);
    }
    // getResourceName turns the numeric ID into its "package:type/name" form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
