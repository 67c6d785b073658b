/*
 * Holds typed references to the views of the list_item_cart layout, so callers can reach the
 * quantity field, the add, minus and delete images and the name, rate, quantity and total text
 * views without repeated lookups. An instance comes either from inflate, which builds the layout
 * and hands its root to bind, or from bind called directly on a view that was already inflated.
 * bind resolves fourteen child IDs in a fixed order and throws a NullPointerException naming the
 * first one it cannot find. A binding that is returned therefore has every field set, and it keeps
 * no state beyond these final references.
 */
package com.calrovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrovik.R;
import com.calrovik.utils.ClassMyTextView;

public final class ListItemCartBinding implements ViewBinding {
  /**
   * The layout's top-level view. bind casts the given root to LinearLayout, so a root of any other
   * class fails with ClassCastException before a binding exists.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etQuantity;

  @NonNull
  public final ImageView imgAdd;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final ImageView imgMinus;

  @NonNull
  public final LinearLayout llTotalQuantityAmount;

  @NonNull
  public final TableRow trAddMinus;

  @NonNull
  public final TableRow trEditQuantity;

  @NonNull
  public final ClassMyTextView tvProductName;

  @NonNull
  public final TextView tvProductTotalAmount;

  @NonNull
  public final TextView tvQty;

  @NonNull
  public final ClassMyTextView tvRatePerProduct;

  @NonNull
  public final TextView tvTotalCaseQty;

  @NonNull
  public final TextView tvTotalQty;

  @NonNull
  public final TextView tvUnitCase;

  /**
   * Private, so bind is the only way to obtain an instance, and bind has already checked each
   * argument for null.
   */
  private ListItemCartBinding(@NonNull LinearLayout rootView, @NonNull EditText etQuantity,
      @NonNull ImageView imgAdd, @NonNull ImageView imgDelete, @NonNull ImageView imgMinus,
      @NonNull LinearLayout llTotalQuantityAmount, @NonNull TableRow trAddMinus,
      @NonNull TableRow trEditQuantity, @NonNull ClassMyTextView tvProductName,
      @NonNull TextView tvProductTotalAmount, @NonNull TextView tvQty,
      @NonNull ClassMyTextView tvRatePerProduct, @NonNull TextView tvTotalCaseQty,
      @NonNull TextView tvTotalQty, @NonNull TextView tvUnitCase) {
    this.rootView = rootView;
    this.etQuantity = etQuantity;
    this.imgAdd = imgAdd;
    this.imgDelete = imgDelete;
    this.imgMinus = imgMinus;
    this.llTotalQuantityAmount = llTotalQuantityAmount;
    this.trAddMinus = trAddMinus;
    this.trEditQuantity = trEditQuantity;
    this.tvProductName = tvProductName;
    this.tvProductTotalAmount = tvProductTotalAmount;
    this.tvQty = tvQty;
    this.tvRatePerProduct = tvRatePerProduct;
    this.tvTotalCaseQty = tvTotalCaseQty;
    this.tvTotalQty = tvTotalQty;
    this.tvUnitCase = tvUnitCase;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout parameters generated from a container and is not
   * attached anywhere; the caller must add getRoot() to a parent itself.
   */
  @NonNull
  public static ListItemCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view by hand still lets the inflater use parent to build the
    // root's layout parameters. Passing true would make inflate return the parent rather than the
    // layout root that bind needs.
    View root = inflater.inflate(R.layout.list_item_cart, parent, false);
    // When attachToParent is true, parent must be non-null, or the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCartBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      // Each step stores the ID before the lookup, so after a break id still names the view that
      // was not found.
      id = R.id.etQuantity;
      // The result type is inferred from the variable, so a view with this ID but of another class
      // throws ClassCastException here instead of leaving the block.
      EditText etQuantity = ViewBindings.findChildViewById(rootView, id);
      if (etQuantity == null) {
        break missingId;
      }

      id = R.id.imgAdd;
      ImageView imgAdd = ViewBindings.findChildViewById(rootView, id);
      if (imgAdd == null) {
        break missingId;
      }

      id = R.id.imgDelete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.imgMinus;
      ImageView imgMinus = ViewBindings.findChildViewById(rootView, id);
      if (imgMinus == null) {
        break missingId;
      }

      id = R.id.llTotalQuantityAmount;
      LinearLayout llTotalQuantityAmount = ViewBindings.findChildViewById(rootView, id);
      if (llTotalQuantityAmount == null) {
        break missingId;
      }

      id = R.id.trAddMinus;
      TableRow trAddMinus = ViewBindings.findChildViewById(rootView, id);
      if (trAddMinus == null) {
        break missingId;
      }

      id = R.id.trEditQuantity;
      TableRow trEditQuantity = ViewBindings.findChildViewById(rootView, id);
      if (trEditQuantity == null) {
        break missingId;
      }

      id = R.id.tvProductName;
      ClassMyTextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tvProductTotalAmount;
      TextView tvProductTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvProductTotalAmount == null) {
        break missingId;
      }

      id = R.id.tvQty;
      TextView tvQty = ViewBindings.findChildViewById(rootView, id);
      if (tvQty == null) {
        break missingId;
      }

      id = R.id.tvRatePerProduct;
      ClassMyTextView tvRatePerProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvRatePerProduct == null) {
        break missingId;
      }

      id = R.id.tvTotalCaseQty;
      TextView tvTotalCaseQty = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCaseQty == null) {
        break missingId;
      }

      id = R.id.tvTotalQty;
      TextView tvTotalQty = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalQty == null) {
        break missingId;
      }

      id = R.id.tvUnitCase;
      TextView tvUnitCase = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitCase == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned a view.
      return new ListItemCartBinding((LinearLayout) rootView, etQuantity, imgAdd, imgDelete,
          imgMinus, llTotalQuantityAmount, trAddMinus, trEditQuantity, tvProductName,
          tvProductTotalAmount, tvQty, tvRatePerProduct, tvTotalCaseQty, tvTotalQty, tvUnitCase);
    }
    // Example: if etQuantity is found but imgAdd is not, the block is left with id equal to
    // R.id.imgAdd and the message carries that ID's full resource name. Only the first absent view
    // is ever reported, even when several are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
