/*
 * Holds direct references to the delete icon and six text views of the
 * item_inden_collection_details layout, whose root must be a LinearLayout. Both inflate overloads
 * inflate the layout detached, optionally add it to a parent, then pass the root to bind. bind
 * looks up each child in a fixed order and either builds the holder or throws naming the first
 * missing id. The constructor is private, so bind is the only way an instance is made.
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

public final class ItemIndenCollectionDetailsBinding implements ViewBinding {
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

  private ItemIndenCollectionDetailsBinding(@NonNull LinearLayout rootView,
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
  public static ItemIndenCollectionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's XML layout params are not resolved against any
    // parent, and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIndenCollectionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false so that inflate returns the layout root rather than the
    // parent, which is what bind expects; attaching happens separately below.
    View root = inflater.inflate(R.layout.item_inden_collection_details, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIndenCollectionDetailsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is reassigned before each lookup, so after a break it still names the view that failed.
    // For example, if ivListDelete and tvClass are found but tvCrop is not, the block exits with
    // id = R.id.tvCrop and the later views are never searched.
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

      // This line is reached only when all seven lookups succeed; the cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new ItemIndenCollectionDetailsBinding((LinearLayout) rootView, ivListDelete, tvClass,
          tvCrop, tvPacking, tvQty, tvSeason, tvVeriety);
    }
    // getResourceName turns the numeric id into its full resource name, so in the example above
    // the message ends in id/tvCrop instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
