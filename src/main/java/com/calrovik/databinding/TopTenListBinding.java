/*
 * Wraps the top_ten_list view tree, exposing its root plus four child views as final fields. The
 * inflate overloads create the tree and pass its root to bind, which finds linearLayout, tvCount,
 * tvDealerName and tvDealeraddress by ID and throws a NullPointerException naming the first one
 * absent.
 */
package com.calrovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrovik.R;

public final class TopTenListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Same object as the root, not a separate child; this field and getRoot return one view.
   */
  @NonNull
  public final RelativeLayout rlTopTenList;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDealerName;

  @NonNull
  public final TextView tvDealeraddress;

  private TopTenListBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout linearLayout,
      @NonNull RelativeLayout rlTopTenList, @NonNull TextView tvCount,
      @NonNull TextView tvDealerName, @NonNull TextView tvDealeraddress) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.rlTopTenList = rlTopTenList;
    this.tvCount = tvCount;
    this.tvDealerName = tvDealerName;
    this.tvDealeraddress = tvDealeraddress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopTenListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopTenListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps inflate returning the layout root itself; attaching, when asked, is done below
    // by addView on parent, which then must not be null.
    View root = inflater.inflate(R.layout.top_ten_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopTenListBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the exception below, naming its ID.
    int id;
    missingId: {
      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      // Taken from the root by cast instead of a lookup, so no ID check applies; a root that is
      // not a RelativeLayout throws ClassCastException here, before the three TextView lookups
      // run.
      RelativeLayout rlTopTenList = (RelativeLayout) rootView;

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvDealerName;
      TextView tvDealerName = ViewBindings.findChildViewById(rootView, id);
      if (tvDealerName == null) {
        break missingId;
      }

      id = R.id.tvDealeraddress;
      TextView tvDealeraddress = ViewBindings.findChildViewById(rootView, id);
      if (tvDealeraddress == null) {
        break missingId;
      }

      return new TopTenListBinding((RelativeLayout) rootView, linearLayout, rlTopTenList, tvCount,
          tvDealerName, tvDealeraddress);
    }
    // id holds the last ID tried, which after a break is the missing one, for example R.id.tvCount
    // when linearLayout was found and tvCount was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
