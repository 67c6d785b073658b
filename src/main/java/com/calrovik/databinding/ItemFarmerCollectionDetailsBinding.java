/*
 * Wraps R.layout.item_farmer_collection_details in a binding with a delete ImageView and six
 * ClassMyTextView fields, tvClass through tvVeriety. The ids match the two accepted-order bindings
 * in this package, but this class inflates its own layout. Either inflate overload calls bind.
 * bind resolves the seven children in a fixed order and throws at the first absent one, so fields
 * of a returned binding are never null.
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

public final class ItemFarmerCollectionDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivListDelete;

  @NonNull
  public final ClassMyTextView tvClass;

  @NonNull
  public final ClassMyTextView tvCrop;

  @NonNull
  public final ClassMyTextView tvPacking;

  @NonNull
  public final ClassMyTextView tvQty;

  @NonNull
  public final ClassMyTextView tvSeason;

  @NonNull
  public final ClassMyTextView tvVeriety;

  /**
   * Only bind calls this, after each view passed in has been checked for null.
   */
  private ItemFarmerCollectionDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivListDelete, @NonNull ClassMyTextView tvClass,
      @NonNull ClassMyTextView tvCrop, @NonNull ClassMyTextView tvPacking,
      @NonNull ClassMyTextView tvQty, @NonNull ClassMyTextView tvSeason,
      @NonNull ClassMyTextView tvVeriety) {
    this.rootView = rootView;
    this.ivListDelete = ivListDelete;
    this.tvClass = tvClass;
    this.tvCrop = tvCrop;
    this.tvPacking = tvPacking;
    this.tvQty = tvQty;
    this.tvSeason = tvSeason;
    this.tvVeriety = tvVeriety;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFarmerCollectionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment: the root is returned detached, and the caller is responsible
    // for placing it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFarmerCollectionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, since the third argument is fixed to false. A true attachToParent
    // with a null parent fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.item_farmer_collection_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFarmerCollectionDetailsBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so when a break exits the block it still names the
    // failing view. For example, it holds R.id.tvPacking when ivListDelete, tvClass and tvCrop
    // were found but tvPacking was not.
    int id;
    missingId: {
      id = R.id.ivListDelete;
      ImageView ivListDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivListDelete == null) {
        break missingId;
      }

      id = R.id.tvClass;
      ClassMyTextView tvClass = ViewBindings.findChildViewById(rootView, id);
      if (tvClass == null) {
        break missingId;
      }

      id = R.id.tvCrop;
      ClassMyTextView tvCrop = ViewBindings.findChildViewById(rootView, id);
      if (tvCrop == null) {
        break missingId;
      }

      id = R.id.tvPacking;
      ClassMyTextView tvPacking = ViewBindings.findChildViewById(rootView, id);
      if (tvPacking == null) {
        break missingId;
      }

      id = R.id.tvQty;
      ClassMyTextView tvQty = ViewBindings.findChildViewById(rootView, id);
      if (tvQty == null) {
        break missingId;
      }

      id = R.id.tvSeason;
      ClassMyTextView tvSeason = ViewBindings.findChildViewById(rootView, id);
      if (tvSeason == null) {
        break missingId;
      }

      id = R.id.tvVeriety;
      ClassMyTextView tvVeriety = ViewBindings.findChildViewById(rootView, id);
      if (tvVeriety == null) {
        break missingId;
      }

      // All seven views were found. The root is cast to LinearLayout only now, so a wrong root
      // type raises ClassCastException.
      return new ItemFarmerCollectionDetailsBinding((LinearLayout) rootView, ivListDelete, tvClass,
          tvCrop, tvPacking, tvQty, tvSeason, tvVeriety);
    }
    // Only reached through a break. The resource name makes the message identify the missing view
    // rather than showing an int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
