/*
 * Binds an expenses list row whose root is a LinearLayout. Inflate creates the row and passes its
 * root to bind, which looks up nine required children by id, six of them typed as ClassMyTextView.
 * It builds the binding only if all are found. A missing child makes bind throw a
 * NullPointerException naming the first missing id, so a returned binding never holds a null view.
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
import com.calrovik.utils.ClassMyTextView;

public final class ListItemExpensesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as plain View, so any view class at this id satisfies the lookup.
   */
  @NonNull
  public final View bottomView;

  @NonNull
  public final ImageView imgStatus;

  @NonNull
  public final ClassMyTextView tvApproved;

  @NonNull
  public final ClassMyTextView tvDailyAmount;

  @NonNull
  public final ClassMyTextView tvDate;

  @NonNull
  public final ClassMyTextView tvMode;

  @NonNull
  public final ClassMyTextView tvPlaceVisited;

  @NonNull
  public final ClassMyTextView tvStatus;

  @NonNull
  public final TextView tvViewMore;

  /**
   * Private, so instances come only from bind after every reference has been found.
   */
  private ListItemExpensesBinding(@NonNull LinearLayout rootView, @NonNull View bottomView,
      @NonNull ImageView imgStatus, @NonNull ClassMyTextView tvApproved,
      @NonNull ClassMyTextView tvDailyAmount, @NonNull ClassMyTextView tvDate,
      @NonNull ClassMyTextView tvMode, @NonNull ClassMyTextView tvPlaceVisited,
      @NonNull ClassMyTextView tvStatus, @NonNull TextView tvViewMore) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.imgStatus = imgStatus;
    this.tvApproved = tvApproved;
    this.tvDailyAmount = tvDailyAmount;
    this.tvDate = tvDate;
    this.tvMode = tvMode;
    this.tvPlaceVisited = tvPlaceVisited;
    this.tvStatus = tvStatus;
    this.tvViewMore = tvViewMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemExpensesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemExpensesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent without attaching, so its layout params fit the parent. A true
    // attachToParent then requires a non-null parent.
    View root = inflater.inflate(R.layout.list_item_expenses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order of the checks decides which id is reported. With tvDate and tvViewMore both absent,
   * the break happens at tvDate and tvViewMore is never looked up.
   */
  @NonNull
  public static ListItemExpensesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bottomView;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.imgStatus;
      ImageView imgStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgStatus == null) {
        break missingId;
      }

      id = R.id.tvApproved;
      // Assignment checks the found view against ClassMyTextView, so a view of another class here
      // throws ClassCastException instead of the missing-view error.
      ClassMyTextView tvApproved = ViewBindings.findChildViewById(rootView, id);
      if (tvApproved == null) {
        break missingId;
      }

      id = R.id.tvDailyAmount;
      ClassMyTextView tvDailyAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvDailyAmount == null) {
        break missingId;
      }

      id = R.id.tvDate;
      ClassMyTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvMode;
      ClassMyTextView tvMode = ViewBindings.findChildViewById(rootView, id);
      if (tvMode == null) {
        break missingId;
      }

      id = R.id.tvPlaceVisited;
      ClassMyTextView tvPlaceVisited = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceVisited == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      ClassMyTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvViewMore;
      TextView tvViewMore = ViewBindings.findChildViewById(rootView, id);
      if (tvViewMore == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all nine lookups succeed.
      return new ListItemExpensesBinding((LinearLayout) rootView, bottomView, imgStatus, tvApproved,
          tvDailyAmount, tvDate, tvMode, tvPlaceVisited, tvStatus, tvViewMore);
    }
    // Reached only by a break, with id holding the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
