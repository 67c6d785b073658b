/*
 * Binds one row layout by inflating or receiving a view tree, looking up thirteen child views by
 * ID and keeping them in public final fields. Both inflate overloads end in bind, so an existing
 * tree and a freshly inflated one go through the same checks. bind checks each ID in a fixed order
 * and throws on the first one it cannot find. Because the constructor is private and only bind
 * calls it, a returned binding always has every field filled. The root LinearLayout stays private
 * and is reached through getRoot.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrovik.R;

public final class ListItemDistributorTransferOrderDetailsBinding implements ViewBinding {
  /**
   * Holds the root of the bound tree. bind casts it to LinearLayout, so only trees whose root is a
   * LinearLayout can be bound.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llSubCategory;

  @NonNull
  public final ImageView productImg;

  @NonNull
  public final ProgressBar progressView;

  @NonNull
  public final TextView tvCategoryName;

  @NonNull
  public final TextView tvDealerName;

  @NonNull
  public final TextView tvOutletName;

  @NonNull
  public final TextView tvProductCaseQty;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductQty;

  @NonNull
  public final TextView tvProductQtyKg;

  @NonNull
  public final TextView tvSeason;

  @NonNull
  public final TextView tvSubCategoryName;

  @NonNull
  public final TextView tvTotalAmt;

  /**
   * Stores the views exactly as bind found them and does no checks of its own. Being private, it
   * is only ever reached after all thirteen lookups have succeeded.
   */
  private ListItemDistributorTransferOrderDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llSubCategory, @NonNull ImageView productImg,
      @NonNull ProgressBar progressView, @NonNull TextView tvCategoryName,
      @NonNull TextView tvDealerName, @NonNull TextView tvOutletName,
      @NonNull TextView tvProductCaseQty, @NonNull TextView tvProductName,
      @NonNull TextView tvProductQty, @NonNull TextView tvProductQtyKg, @NonNull TextView tvSeason,
      @NonNull TextView tvSubCategoryName, @NonNull TextView tvTotalAmt) {
    this.rootView = rootView;
    this.llSubCategory = llSubCategory;
    this.productImg = productImg;
    this.progressView = progressView;
    this.tvCategoryName = tvCategoryName;
    this.tvDealerName = tvDealerName;
    this.tvOutletName = tvOutletName;
    this.tvProductCaseQty = tvProductCaseQty;
    this.tvProductName = tvProductName;
    this.tvProductQty = tvProductQty;
    this.tvProductQtyKg = tvProductQtyKg;
    this.tvSeason = tvSeason;
    this.tvSubCategoryName = tvSubCategoryName;
    this.tvTotalAmt = tvTotalAmt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDistributorTransferOrderDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout parameters from a container and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDistributorTransferOrderDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The inflater then uses parent only to build the root's
    // layout parameters and returns the row root itself rather than parent, which bind needs.
    // Attaching is done by hand below.
    View root = inflater.inflate(R.layout.list_item_distributor_transfer_order_details, parent, false);
    if (attachToParent) {
      // attachToParent set to true needs a non-null parent, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the children in the order below and reaches the constructor only when all of them are
   * present. For example, if tvSeason is absent from the layout, the lookups for tvSubCategoryName
   * and tvTotalAmt never run, and tvSeason is the name reported.
   */
  @NonNull
  public static ListItemDistributorTransferOrderDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID left in id for the error message.
    int id;
    missingId: {
      id = R.id.llSubCategory;
      // findChildViewById returns null when nothing under rootView has this ID. A view with the ID
      // but of another class fails the implicit cast to the declared local type instead.
      LinearLayout llSubCategory = ViewBindings.findChildViewById(rootView, id);
      if (llSubCategory == null) {
        break missingId;
      }

      id = R.id.productImg;
      ImageView productImg = ViewBindings.findChildViewById(rootView, id);
      if (productImg == null) {
        break missingId;
      }

      id = R.id.progressView;
      ProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.tvCategoryName;
      TextView tvCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryName == null) {
        break missingId;
      }

      id = R.id.tvDealerName;
      TextView tvDealerName = ViewBindings.findChildViewById(rootView, id);
      if (tvDealerName == null) {
        break missingId;
      }

      id = R.id.tvOutletName;
      TextView tvOutletName = ViewBindings.findChildViewById(rootView, id);
      if (tvOutletName == null) {
        break missingId;
      }

      id = R.id.tvProductCaseQty;
      TextView tvProductCaseQty = ViewBindings.findChildViewById(rootView, id);
      if (tvProductCaseQty == null) {
        break missingId;
      }

      id = R.id.tvProductName;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tvProductQty;
      TextView tvProductQty = ViewBindings.findChildViewById(rootView, id);
      if (tvProductQty == null) {
        break missingId;
      }

      id = R.id.tvProductQtyKg;
      TextView tvProductQtyKg = ViewBindings.findChildViewById(rootView, id);
      if (tvProductQtyKg == null) {
        break missingId;
      }

      id = R.id.tvSeason;
      TextView tvSeason = ViewBindings.findChildViewById(rootView, id);
      if (tvSeason == null) {
        break missingId;
      }

      id = R.id.tvSubCategoryName;
      TextView tvSubCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvSubCategoryName == null) {
        break missingId;
      }

      id = R.id.tvTotalAmt;
      TextView tvTotalAmt = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmt == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after every lookup has passed. A root of any other
      // class therefore throws ClassCastException here, not the missing-view exception.
      return new ListItemDistributorTransferOrderDetailsBinding((LinearLayout) rootView,
          llSubCategory, productImg, progressView, tvCategoryName, tvDealerName, tvOutletName,
          tvProductCaseQty, tvProductName, tvProductQty, tvProductQtyKg, tvSeason,
          tvSubCategoryName, tvTotalAmt);
    }
    // Reached only through a break. getResourceName turns the integer held in id into its full
    // resource name, so the message shows a readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
