/*
 * Holds typed references to the views of the xml_edit_farmer_row layout, whose root is a CardView,
 * so callers can skip repeated findViewById lookups. Both inflate overloads inflate that layout
 * and pass the root to bind. bind looks up each of the 27 required child views by id, then either
 * builds the binding through the private constructor or throws when any of them is absent. Every
 * field is final and set once, so a binding stays tied to the view tree it was built from, and a
 * new tree needs a new instance.
 */
package com.calrovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrovik.R;

public final class XmlEditFarmerRowBinding implements ViewBinding {
  /**
   * The row's root, kept private and exposed through getRoot. bind casts the view it receives to
   * CardView, so this is the exact view that was passed to bind.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgEdit;

  @NonNull
  public final ImageView imgPinLocation;

  @NonNull
  public final ImageView ivAddharCardNo;

  @NonNull
  public final ImageView ivAddress;

  @NonNull
  public final ImageView ivCall;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivFirm;

  @NonNull
  public final ImageView ivSetLocation;

  @NonNull
  public final ImageView ivWhatsappNo;

  /**
   * Separate from ivCall: this field is looked up by R.id.ivcall and ivCall by R.id.ivCall, so the
   * two refer to different ImageViews.
   */
  @NonNull
  public final ImageView ivcall;

  @NonNull
  public final ImageView ivlastDateTime;

  /**
   * Looked up by R.id.ll_add_call. The snake_case ids in this layout map to camelCase fields, as
   * with llAddRemark (ll_add_remark) and llEdit (ll_edit).
   */
  @NonNull
  public final LinearLayout llAddCall;

  @NonNull
  public final LinearLayout llAddRemark;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final LinearLayout lldata;

  @NonNull
  public final LinearLayout llimglay;

  @NonNull
  public final LinearLayout llmainlay;

  @NonNull
  public final RelativeLayout rlAadharCardNo;

  @NonNull
  public final RelativeLayout rlLastDate;

  /**
   * Looked up by R.id.tv_aadhar_card_no, which is a different id from the ImageView ivAddharCardNo
   * beside it. Both views are required.
   */
  @NonNull
  public final TextView tvAadharCardNo;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvForFarmerlastDateTime;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOwnerMobile;

  @NonNull
  public final TextView tvOwnerWhatsappMobileNo;

  @NonNull
  public final TextView tvSpace;

  /**
   * Typed as plain View, so only base View methods are available without a cast. It is still
   * required, and bind throws if R.id.view is missing.
   */
  @NonNull
  public final View view;

  /**
   * Private, so instances come only from bind, after every reference has been checked non-null.
   */
  private XmlEditFarmerRowBinding(@NonNull CardView rootView, @NonNull ImageView imgEdit,
      @NonNull ImageView imgPinLocation, @NonNull ImageView ivAddharCardNo,
      @NonNull ImageView ivAddress, @NonNull ImageView ivCall, @NonNull ImageView ivEdit,
      @NonNull ImageView ivFirm, @NonNull ImageView ivSetLocation, @NonNull ImageView ivWhatsappNo,
      @NonNull ImageView ivcall, @NonNull ImageView ivlastDateTime, @NonNull LinearLayout llAddCall,
      @NonNull LinearLayout llAddRemark, @NonNull LinearLayout llEdit, @NonNull LinearLayout lldata,
      @NonNull LinearLayout llimglay, @NonNull LinearLayout llmainlay,
      @NonNull RelativeLayout rlAadharCardNo, @NonNull RelativeLayout rlLastDate,
      @NonNull TextView tvAadharCardNo, @NonNull TextView tvAddress,
      @NonNull TextView tvForFarmerlastDateTime, @NonNull TextView tvName,
      @NonNull TextView tvOwnerMobile, @NonNull TextView tvOwnerWhatsappMobileNo,
      @NonNull TextView tvSpace, @NonNull View view) {
    this.rootView = rootView;
    this.imgEdit = imgEdit;
    this.imgPinLocation = imgPinLocation;
    this.ivAddharCardNo = ivAddharCardNo;
    this.ivAddress = ivAddress;
    this.ivCall = ivCall;
    this.ivEdit = ivEdit;
    this.ivFirm = ivFirm;
    this.ivSetLocation = ivSetLocation;
    this.ivWhatsappNo = ivWhatsappNo;
    this.ivcall = ivcall;
    this.ivlastDateTime = ivlastDateTime;
    this.llAddCall = llAddCall;
    this.llAddRemark = llAddRemark;
    this.llEdit = llEdit;
    this.lldata = lldata;
    this.llimglay = llimglay;
    this.llmainlay = llmainlay;
    this.rlAadharCardNo = rlAadharCardNo;
    this.rlLastDate = rlLastDate;
    this.tvAadharCardNo = tvAadharCardNo;
    this.tvAddress = tvAddress;
    this.tvForFarmerlastDateTime = tvForFarmerlastDateTime;
    this.tvName = tvName;
    this.tvOwnerMobile = tvOwnerMobile;
    this.tvOwnerWhatsappMobileNo = tvOwnerWhatsappMobileNo;
    this.tvSpace = tvSpace;
    this.view = view;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static XmlEditFarmerRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes get no parent to resolve against
    // and the root is left detached. The caller then adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XmlEditFarmerRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout_ attributes be resolved against it. Passing false
    // makes the inflater return this layout's own root rather than the parent. Attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.xml_edit_farmer_row, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException. The single-argument overload avoids this by passing null with false.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind only searches below the root it is given, so it works the same whether or not the root
    // was just attached.
    return bind(root);
  }

  @NonNull
  public static XmlEditFarmerRowBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so a break out of this labelled block leaves id
    // naming the first missing view in lookup order. For example, if both imgEdit and tvName are
    // absent, the error names imgEdit's id because imgEdit is checked first.
    missingId: {
      id = R.id.imgEdit;
      // findChildViewById searches only the descendants of rootView and returns null when the id
      // is not found below it. The null check turns that into a break.
      ImageView imgEdit = ViewBindings.findChildViewById(rootView, id);
      if (imgEdit == null) {
        break missingId;
      }

      id = R.id.imgPinLocation;
      ImageView imgPinLocation = ViewBindings.findChildViewById(rootView, id);
      if (imgPinLocation == null) {
        break missingId;
      }

      id = R.id.ivAddharCardNo;
      ImageView ivAddharCardNo = ViewBindings.findChildViewById(rootView, id);
      if (ivAddharCardNo == null) {
        break missingId;
      }

      id = R.id.ivAddress;
      ImageView ivAddress = ViewBindings.findChildViewById(rootView, id);
      if (ivAddress == null) {
        break missingId;
      }

      id = R.id.ivCall;
      ImageView ivCall = ViewBindings.findChildViewById(rootView, id);
      if (ivCall == null) {
        break missingId;
      }

      id = R.id.ivEdit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.ivFirm;
      ImageView ivFirm = ViewBindings.findChildViewById(rootView, id);
      if (ivFirm == null) {
        break missingId;
      }

      id = R.id.ivSetLocation;
      ImageView ivSetLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivSetLocation == null) {
        break missingId;
      }

      id = R.id.ivWhatsappNo;
      ImageView ivWhatsappNo = ViewBindings.findChildViewById(rootView, id);
      if (ivWhatsappNo == null) {
        break missingId;
      }

      id = R.id.ivcall;
      ImageView ivcall = ViewBindings.findChildViewById(rootView, id);
      if (ivcall == null) {
        break missingId;
      }

      id = R.id.ivlastDateTime;
      ImageView ivlastDateTime = ViewBindings.findChildViewById(rootView, id);
      if (ivlastDateTime == null) {
        break missingId;
      }

      id = R.id.ll_add_call;
      LinearLayout llAddCall = ViewBindings.findChildViewById(rootView, id);
      if (llAddCall == null) {
        break missingId;
      }

      id = R.id.ll_add_remark;
      LinearLayout llAddRemark = ViewBindings.findChildViewById(rootView, id);
      if (llAddRemark == null) {
        break missingId;
      }

      id = R.id.ll_edit;
      LinearLayout llEdit = ViewBindings.findChildViewById(rootView, id);
      if (llEdit == null) {
        break missingId;
      }

      id = R.id.lldata;
      LinearLayout lldata = ViewBindings.findChildViewById(rootView, id);
      if (lldata == null) {
        break missingId;
      }

      id = R.id.llimglay;
      LinearLayout llimglay = ViewBindings.findChildViewById(rootView, id);
      if (llimglay == null) {
        break missingId;
      }

      id = R.id.llmainlay;
      LinearLayout llmainlay = ViewBindings.findChildViewById(rootView, id);
      if (llmainlay == null) {
        break missingId;
      }

      id = R.id.rlAadharCardNo;
      RelativeLayout rlAadharCardNo = ViewBindings.findChildViewById(rootView, id);
      if (rlAadharCardNo == null) {
        break missingId;
      }

      id = R.id.rlLastDate;
      RelativeLayout rlLastDate = ViewBindings.findChildViewById(rootView, id);
      if (rlLastDate == null) {
        break missingId;
      }

      id = R.id.tv_aadhar_card_no;
      TextView tvAadharCardNo = ViewBindings.findChildViewById(rootView, id);
      if (tvAadharCardNo == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_ForFarmerlastDateTime;
      TextView tvForFarmerlastDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvForFarmerlastDateTime == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_owner_mobile;
      TextView tvOwnerMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvOwnerMobile == null) {
        break missingId;
      }

      id = R.id.tv_owner_Whatsapp_mobile_no;
      TextView tvOwnerWhatsappMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (tvOwnerWhatsappMobileNo == null) {
        break missingId;
      }

      id = R.id.tvSpace;
      TextView tvSpace = ViewBindings.findChildViewById(rootView, id);
      if (tvSpace == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all 27 lookups succeeded. The cast throws ClassCastException if the root
      // passed to bind is not a CardView, even when every child was found.
      return new XmlEditFarmerRowBinding((CardView) rootView, imgEdit, imgPinLocation, ivAddharCardNo,
          ivAddress, ivCall, ivEdit, ivFirm, ivSetLocation, ivWhatsappNo, ivcall, ivlastDateTime,
          llAddCall, llAddRemark, llEdit, lldata, llimglay, llmainlay, rlAadharCardNo, rlLastDate,
          tvAadharCardNo, tvAddress, tvForFarmerlastDateTime, tvName, tvOwnerMobile,
          tvOwnerWhatsappMobileNo, tvSpace, view);
    }
    // Turns the numeric id left by the break into its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, so no binding is returned for a view
    // tree that lacks any of these ids.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
