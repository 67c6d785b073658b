/*
 * Binds R.layout.item_add_farmer, whose LinearLayout root holds a delete ImageView and three
 * ClassMyTextView fields: tvAddress, tvMobile and tvName. Both inflate overloads end in bind. bind
 * looks up the four children in that order and throws NullPointerException naming the first one
 * missing, so a returned binding has every field set.
 */
package com.calrovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrovik.R;
import com.calrovik.utils.ClassMyTextView;

public final class ItemAddFarmerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivListDelete;

  @NonNull
  public final ClassMyTextView tvAddress;

  @NonNull
  public final ClassMyTextView tvMobile;

  @NonNull
  public final ClassMyTextView tvName;

  private ItemAddFarmerBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivListDelete,
      @NonNull ClassMyTextView tvAddress, @NonNull ClassMyTextView tvMobile,
      @NonNull ClassMyTextView tvName) {
    this.rootView = rootView;
    this.ivListDelete = ivListDelete;
    this.tvAddress = tvAddress;
    this.tvMobile = tvMobile;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddFarmerBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment: the root is returned detached, and the caller must add it to
    // a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddFarmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params. Attaching happens below through addView, so
    // parent may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.item_add_farmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddFarmerBinding bind(@NonNull View rootView) {
    // Updated before each lookup. If tvMobile is absent, for example, ivListDelete and tvAddress
    // were found, id equals R.id.tvMobile, and that name goes into the message.
    int id;
    missingId: {
      id = R.id.ivListDelete;
      ImageView ivListDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivListDelete == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      ClassMyTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvMobile;
      ClassMyTextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tvName;
      ClassMyTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The LinearLayout cast happens last, so a root of a different type fails with
      // ClassCastException instead of the missing-view exception.
      return new ItemAddFarmerBinding((LinearLayout) rootView, ivListDelete, tvAddress, tvMobile,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
