/*
 * Exposes the views of R.layout.item_add_accepted_order_for_farmer_details as final fields:
 * ivListDelete and six ClassMyTextView fields. These have the same ids and field names as
 * ItemAddAcceptedOrderDetailsBinding, but are bound to a different layout. Instances come only
 * through bind, reached directly or from either inflate overload. bind resolves each child by id
 * in declaration order and throws on the first miss, so no field of a returned binding is null.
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

public final class ItemAddAcceptedOrderForFarmerDetailsBinding implements ViewBinding {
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
   * Kept private so a binding cannot be built from views that bind has not checked.
   */
  private ItemAddAcceptedOrderForFarmerDetailsBinding(@NonNull LinearLayout rootView,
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
  public static ItemAddAcceptedOrderForFarmerDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving the caller to place getRoot in a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddAcceptedOrderForFarmerDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here whatever attachToParent says, so the inflater never attaches. Attaching
    // is done by the explicit addView, which needs a non-null parent when the flag is set.
    View root = inflater.inflate(R.layout.item_add_accepted_order_for_farmer_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddAcceptedOrderForFarmerDetailsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last assigned value survives a break and names the
    // view that was not found.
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

      // Reaching this line means all seven lookups returned non-null; only now is the root cast to
      // LinearLayout, so a root of another type raises ClassCastException here.
      return new ItemAddAcceptedOrderForFarmerDetailsBinding((LinearLayout) rootView, ivListDelete,
          tvClass, tvCrop, tvPacking, tvQty, tvSeason, tvVeriety);
    }
    // getResourceName turns the int id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
