/*
 * Binds the item_list_topten layout, whose root must be a RelativeLayout, to fields for a
 * LinearLayout and three text views. The root is also exposed as rlTopTenList. inflate inflates
 * the layout detached and may add it to a parent, then delegates to bind. bind checks each
 * required child in order and throws on the first one it cannot find.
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

public final class ItemListToptenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * This is the same object as rootView: bind takes it from the root rather than by an id lookup.
   */
  @NonNull
  public final RelativeLayout rlTopTenList;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDealerName;

  @NonNull
  public final TextView tvDealeraddress;

  private ItemListToptenBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout linearLayout, @NonNull RelativeLayout rlTopTenList,
      @NonNull TextView tvCount, @NonNull TextView tvDealerName,
      @NonNull TextView tvDealeraddress) {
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
  public static ItemListToptenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListToptenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root, not the parent. This
    // matters because bind casts that root to RelativeLayout.
    View root = inflater.inflate(R.layout.item_list_topten, parent, false);
    // A true attachToParent with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListToptenBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each lookup first stores its id, so a break leaves id naming the missing view. If
    // tvDealerName is absent, the message names id/tvDealerName, and tvDealeraddress is not
    // searched.
    missingId: {
      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      // Because the root doubles as rlTopTenList, its id is never checked; only linearLayout and
      // the three text views can trigger the missing-view error.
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

      // Both the rootView argument and rlTopTenList come from the same cast, so a root that is not
      // a RelativeLayout fails with ClassCastException.
      return new ItemListToptenBinding((RelativeLayout) rootView, linearLayout, rlTopTenList,
          tvCount, tvDealerName, tvDealeraddress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
