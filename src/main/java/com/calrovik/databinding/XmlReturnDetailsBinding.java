/*
 * Inflates or wraps a return-details layout and keeps typed references to its LinearLayout root
 * and ten children: three buttons, an image, a list, a table row and four text views. inflate
 * always hands the root to bind. bind resolves every child by id in a fixed order and returns a
 * holder only when all ten are present, throwing otherwise. Callers then reach the views through
 * the public fields and getRoot.
 */
package com.calrovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrovik.R;

/**
 * Created only through bind, so every field below is non-null once an instance exists.
 */
public final class XmlReturnDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAddDealerDetails;

  @NonNull
  public final Button btnPlaceOrder;

  /**
   * Typed AppCompatButton, unlike the two plain Button fields, so the view under btnaddmoreitem in
   * the layout must be an AppCompatButton or a subclass for the lookup's result to be assigned.
   */
  @NonNull
  public final AppCompatButton btnaddmoreitem;

  @NonNull
  public final ImageView ivOrderImage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TableRow trAddPhoto;

  @NonNull
  public final TextView tvAttachment;

  @NonNull
  public final TextView tvFinalAmount;

  @NonNull
  public final TextView tvGrandTotal;

  @NonNull
  public final TextView tvSalesReturnNo;

  private XmlReturnDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAddDealerDetails, @NonNull Button btnPlaceOrder,
      @NonNull AppCompatButton btnaddmoreitem, @NonNull ImageView ivOrderImage,
      @NonNull RecyclerView recyclerView, @NonNull TableRow trAddPhoto,
      @NonNull TextView tvAttachment, @NonNull TextView tvFinalAmount,
      @NonNull TextView tvGrandTotal, @NonNull TextView tvSalesReturnNo) {
    this.rootView = rootView;
    this.btnAddDealerDetails = btnAddDealerDetails;
    this.btnPlaceOrder = btnPlaceOrder;
    this.btnaddmoreitem = btnaddmoreitem;
    this.ivOrderImage = ivOrderImage;
    this.recyclerView = recyclerView;
    this.trAddPhoto = trAddPhoto;
    this.tvAttachment = tvAttachment;
    this.tvFinalAmount = tvFinalAmount;
    this.tvGrandTotal = tvGrandTotal;
    this.tvSalesReturnNo = tvSalesReturnNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XmlReturnDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent, so it stays detached and has no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XmlReturnDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root to parent only afterwards, so bind always gets the
    // layout root; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.xml_return_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XmlReturnDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup breaks out of this labelled block, skipping the return, with id still naming
    // the view that was not found; views checked later are not looked up at all.
    missingId: {
      id = R.id.btnAddDealerDetails;
      Button btnAddDealerDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnAddDealerDetails == null) {
        break missingId;
      }

      id = R.id.btnPlaceOrder;
      Button btnPlaceOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnPlaceOrder == null) {
        break missingId;
      }

      id = R.id.btnaddmoreitem;
      // The lookup's return type follows the variable it is assigned to, so a view of an
      // incompatible class under this id fails with ClassCastException, not with the missing-view
      // error.
      AppCompatButton btnaddmoreitem = ViewBindings.findChildViewById(rootView, id);
      if (btnaddmoreitem == null) {
        break missingId;
      }

      id = R.id.ivOrderImage;
      ImageView ivOrderImage = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderImage == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.trAddPhoto;
      TableRow trAddPhoto = ViewBindings.findChildViewById(rootView, id);
      if (trAddPhoto == null) {
        break missingId;
      }

      id = R.id.tvAttachment;
      TextView tvAttachment = ViewBindings.findChildViewById(rootView, id);
      if (tvAttachment == null) {
        break missingId;
      }

      id = R.id.tvFinalAmount;
      TextView tvFinalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvFinalAmount == null) {
        break missingId;
      }

      id = R.id.tvGrandTotal;
      TextView tvGrandTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvGrandTotal == null) {
        break missingId;
      }

      id = R.id.tvSalesReturnNo;
      TextView tvSalesReturnNo = ViewBindings.findChildViewById(rootView, id);
      if (tvSalesReturnNo == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so the layout's top element must be one; otherwise
      // this throws ClassCastException.
      return new XmlReturnDetailsBinding((LinearLayout) rootView, btnAddDealerDetails, btnPlaceOrder,
          btnaddmoreitem, ivOrderImage, recyclerView, trAddPhoto, tvAttachment, tvFinalAmount,
          tvGrandTotal, tvSalesReturnNo);
    }
    // For example, if trAddPhoto and tvGrandTotal are both missing, id stops at R.id.trAddPhoto,
    // because it comes earlier, and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
