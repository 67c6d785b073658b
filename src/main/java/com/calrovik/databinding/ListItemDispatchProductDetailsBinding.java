/*
 * Binds the dispatch product-details list item layout to seven typed child-view fields plus its
 * LinearLayout root. The three-argument inflate inflates the layout and defers to bind. bind
 * checks each id in turn and throws naming the first one that is missing, so a returned binding
 * never has a null field.
 */
package com.calrovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrovik.R;
import com.calrovik.utils.ClassMyTextView;

public final class ListItemDispatchProductDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDispatchQty;

  @NonNull
  public final TextView tvLRNo;

  /**
   * Typed as the project's ClassMyTextView rather than TextView, so the layout must declare that
   * class under this id. Otherwise the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final ClassMyTextView tvProductName;

  @NonNull
  public final TextView tvProductQty;

  @NonNull
  public final TextView tvProductQtyKg;

  @NonNull
  public final TextView tvRemainingQty;

  @NonNull
  public final TextView tvRemark;

  /**
   * Private, so bind is the only way to build one, and it passes only views it has already
   * null-checked.
   */
  private ListItemDispatchProductDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDispatchQty, @NonNull TextView tvLRNo,
      @NonNull ClassMyTextView tvProductName, @NonNull TextView tvProductQty,
      @NonNull TextView tvProductQtyKg, @NonNull TextView tvRemainingQty,
      @NonNull TextView tvRemark) {
    this.rootView = rootView;
    this.tvDispatchQty = tvDispatchQty;
    this.tvLRNo = tvLRNo;
    this.tvProductName = tvProductName;
    this.tvProductQty = tvProductQty;
    this.tvProductQtyKg = tvProductQtyKg;
    this.tvRemainingQty = tvRemainingQty;
    this.tvRemark = tvRemark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDispatchProductDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDispatchProductDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout's own root comes back. With attachToParent true it
    // adds the root itself, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_dispatch_product_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDispatchProductDetailsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tvDispatchQty;
      TextView tvDispatchQty = ViewBindings.findChildViewById(rootView, id);
      if (tvDispatchQty == null) {
        break missingId;
      }

      id = R.id.tvLRNo;
      TextView tvLRNo = ViewBindings.findChildViewById(rootView, id);
      if (tvLRNo == null) {
        break missingId;
      }

      // The lookup's generic return type is inferred as ClassMyTextView here, so a view of another
      // class under this id fails at this assignment rather than at the null check.
      id = R.id.tvProductName;
      ClassMyTextView tvProductName = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.tvRemainingQty;
      TextView tvRemainingQty = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainingQty == null) {
        break missingId;
      }

      id = R.id.tvRemark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout; only the lookups above were checked.
      return new ListItemDispatchProductDetailsBinding((LinearLayout) rootView, tvDispatchQty,
          tvLRNo, tvProductName, tvProductQty, tvProductQtyKg, tvRemainingQty, tvRemark);
    }
    // id still holds whichever lookup failed first. With tvRemark absent, for example, the message
    // ends in id/tvRemark.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
