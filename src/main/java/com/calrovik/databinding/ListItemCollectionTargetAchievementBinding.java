/*
 * Gives typed access to the views of the list_item_collection_target_achievement layout: a details
 * control, a status image, four container rows, the amount, date, status, payment mode and
 * dealer-name text views, and one plain view. inflate builds the layout and passes its root to
 * bind, which looks up twelve IDs in declaration order and stops at the first one missing. A
 * returned binding has all twelve fields non-null, and getRoot exposes the LinearLayout at the top
 * of the item.
 */
package com.calrovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrovik.R;

public final class ListItemCollectionTargetAchievementBinding implements ViewBinding {
  /**
   * bind must receive a LinearLayout, because it casts the root before calling the constructor.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as TextView, so the lookup accepts a TextView or any subclass of it carrying this ID.
   */
  @NonNull
  public final TextView btnCollectionDetails;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final LinearLayout llCollection;

  @NonNull
  public final LinearLayout llCollectionDate;

  @NonNull
  public final LinearLayout llPaymentType;

  @NonNull
  public final LinearLayout llTotalAmt;

  @NonNull
  public final TextView tvCollectionAmount;

  @NonNull
  public final TextView tvCollectionDate;

  @NonNull
  public final TextView tvCollectionStatus;

  @NonNull
  public final TextView tvPaymentMode;

  @NonNull
  public final TextView tvdealerName;

  /**
   * Typed as plain View, so any view class with this ID passes the lookup. Callers need a cast to
   * use anything beyond View methods.
   */
  @NonNull
  public final View view;

  private ListItemCollectionTargetAchievementBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnCollectionDetails, @NonNull ImageView ivStatus,
      @NonNull LinearLayout llCollection, @NonNull LinearLayout llCollectionDate,
      @NonNull LinearLayout llPaymentType, @NonNull LinearLayout llTotalAmt,
      @NonNull TextView tvCollectionAmount, @NonNull TextView tvCollectionDate,
      @NonNull TextView tvCollectionStatus, @NonNull TextView tvPaymentMode,
      @NonNull TextView tvdealerName, @NonNull View view) {
    this.rootView = rootView;
    this.btnCollectionDetails = btnCollectionDetails;
    this.ivStatus = ivStatus;
    this.llCollection = llCollection;
    this.llCollectionDate = llCollectionDate;
    this.llPaymentType = llPaymentType;
    this.llTotalAmt = llTotalAmt;
    this.tvCollectionAmount = tvCollectionAmount;
    this.tvCollectionDate = tvCollectionDate;
    this.tvCollectionStatus = tvCollectionStatus;
    this.tvPaymentMode = tvPaymentMode;
    this.tvdealerName = tvdealerName;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attaching. The root's layout_ attributes then
   * have no container to build parameters from.
   */
  @NonNull
  public static ListItemCollectionTargetAchievementBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCollectionTargetAchievementBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is deliberately not forwarded, so the inflater always returns the item root.
    // Attaching, when asked for, is done by the addView call below.
    View root = inflater.inflate(R.layout.list_item_collection_target_achievement, parent, false);
    // parent may be null only when attachToParent is false; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCollectionTargetAchievementBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      // The order of these lookups decides which ID is reported when several are absent:
      // btnCollectionDetails is checked first and view last.
      id = R.id.btnCollectionDetails;
      TextView btnCollectionDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnCollectionDetails == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.llCollection;
      LinearLayout llCollection = ViewBindings.findChildViewById(rootView, id);
      if (llCollection == null) {
        break missingId;
      }

      id = R.id.llCollectionDate;
      LinearLayout llCollectionDate = ViewBindings.findChildViewById(rootView, id);
      if (llCollectionDate == null) {
        break missingId;
      }

      id = R.id.llPaymentType;
      LinearLayout llPaymentType = ViewBindings.findChildViewById(rootView, id);
      if (llPaymentType == null) {
        break missingId;
      }

      id = R.id.llTotalAmt;
      LinearLayout llTotalAmt = ViewBindings.findChildViewById(rootView, id);
      if (llTotalAmt == null) {
        break missingId;
      }

      id = R.id.tvCollectionAmount;
      TextView tvCollectionAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectionAmount == null) {
        break missingId;
      }

      id = R.id.tvCollectionDate;
      TextView tvCollectionDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectionDate == null) {
        break missingId;
      }

      id = R.id.tvCollectionStatus;
      TextView tvCollectionStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectionStatus == null) {
        break missingId;
      }

      id = R.id.tvPaymentMode;
      TextView tvPaymentMode = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentMode == null) {
        break missingId;
      }

      id = R.id.tvdealerName;
      TextView tvdealerName = ViewBindings.findChildViewById(rootView, id);
      if (tvdealerName == null) {
        break missingId;
      }

      // R.id.view is a single shared ID constant, so whichever view in this layout carries it is
      // the one bound here.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast succeeds only if the root passed to bind is a LinearLayout; every child argument
      // is known non-null at this point.
      return new ListItemCollectionTargetAchievementBinding((LinearLayout) rootView,
          btnCollectionDetails, ivStatus, llCollection, llCollectionDate, llPaymentType, llTotalAmt,
          tvCollectionAmount, tvCollectionDate, tvCollectionStatus, tvPaymentMode, tvdealerName,
          view);
    }
    // id holds the ID from the last assignment before the break. getResourceName turns it into a
    // readable package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
