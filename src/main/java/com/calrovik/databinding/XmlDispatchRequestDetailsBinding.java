/*
 * Wraps an inflated xml_dispatch_request_details layout and exposes its place-order button, three
 * image views, list, photo row and four text views as typed fields. inflate inflates without
 * attaching, adds the root to the parent when asked, and passes it to bind. bind checks ten ids in
 * a fixed order and returns an instance only when each is found, so no public field is null on a
 * returned object; otherwise it throws, naming the first id that failed.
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

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.calrovik.R;

public final class XmlDispatchRequestDetailsBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final android.widget.LinearLayout rootView;

  @androidx.annotation.NonNull
  public final android.widget.Button btnPlaceOrder;

  @androidx.annotation.NonNull
  public final ImageView imgSignature;

  @androidx.annotation.NonNull
  public final ImageView ivDealerImage;

  @androidx.annotation.NonNull
  public final ImageView ivOrderImage;

  @androidx.annotation.NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @androidx.annotation.NonNull
  public final android.widget.TableRow trAddPhoto;

  @androidx.annotation.NonNull
  public final TextView tvAttachment;

  @androidx.annotation.NonNull
  public final TextView tvGrandTotal;

  @androidx.annotation.NonNull
  public final TextView tvSalesReturnNo;

  /**
   * Filled from the view with id R.id.tv_upload_image, so that id, not the field name, appears in
   * the error when it is missing.
   */
  @androidx.annotation.NonNull
  public final TextView tvUploadImage;

  /**
   * Private; bind is the sole caller and passes only views it has already found.
   */
  private XmlDispatchRequestDetailsBinding(@androidx.annotation.NonNull android.widget.LinearLayout rootView,
      @androidx.annotation.NonNull android.widget.Button btnPlaceOrder,
      @androidx.annotation.NonNull ImageView imgSignature,
      @androidx.annotation.NonNull ImageView ivDealerImage,
      @androidx.annotation.NonNull ImageView ivOrderImage,
      @androidx.annotation.NonNull androidx.recyclerview.widget.RecyclerView recyclerView,
      @androidx.annotation.NonNull android.widget.TableRow trAddPhoto,
      @androidx.annotation.NonNull TextView tvAttachment,
      @androidx.annotation.NonNull TextView tvGrandTotal,
      @androidx.annotation.NonNull TextView tvSalesReturnNo,
      @androidx.annotation.NonNull TextView tvUploadImage) {
    this.rootView = rootView;
    this.btnPlaceOrder = btnPlaceOrder;
    this.imgSignature = imgSignature;
    this.ivDealerImage = ivDealerImage;
    this.ivOrderImage = ivOrderImage;
    this.recyclerView = recyclerView;
    this.trAddPhoto = trAddPhoto;
    this.tvAttachment = tvAttachment;
    this.tvGrandTotal = tvGrandTotal;
    this.tvSalesReturnNo = tvSalesReturnNo;
    this.tvUploadImage = tvUploadImage;
  }

  @Override
  @androidx.annotation.NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static XmlDispatchRequestDetailsBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    // Detached inflation with no parent layout params.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static XmlDispatchRequestDetailsBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches through the inflater; the explicit addView below does it, so the root is
    // added at most once.
    View root = inflater.inflate(R.layout.xml_dispatch_request_details, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static XmlDispatchRequestDetailsBinding bind(@androidx.annotation.NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be named in the exception.
    int id;
    // A failed lookup breaks to the code after this block with id left at that lookup's id; the
    // ten checks run in field order, so an earlier missing view hides any later ones.
    missingId: {
      id = R.id.btnPlaceOrder;
      Button btnPlaceOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnPlaceOrder == null) {
        break missingId;
      }

      id = R.id.imgSignature;
      ImageView imgSignature = ViewBindings.findChildViewById(rootView, id);
      if (imgSignature == null) {
        break missingId;
      }

      id = R.id.ivDealerImage;
      ImageView ivDealerImage = ViewBindings.findChildViewById(rootView, id);
      if (ivDealerImage == null) {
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

      // The only lookup whose id is spelled differently from the field it fills.
      id = R.id.tv_upload_image;
      TextView tvUploadImage = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadImage == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root passed to bind is not a LinearLayout.
      return new XmlDispatchRequestDetailsBinding((LinearLayout) rootView, btnPlaceOrder, imgSignature,
          ivDealerImage, ivOrderImage, recyclerView, trAddPhoto, tvAttachment, tvGrandTotal,
          tvSalesReturnNo, tvUploadImage);
    }
    // Example: if the first nine views are found but tv_upload_image is not, id is
    // R.id.tv_upload_image and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
