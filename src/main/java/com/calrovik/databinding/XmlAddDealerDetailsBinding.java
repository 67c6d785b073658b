/*
 * Wraps the xml_add_dealer_details tree and holds fourteen of its child views as final fields on a
 * LinearLayout root. The inflate overloads build the tree and pass its root to bind, which looks
 * up each child by ID in the same order as the fields and calls the private constructor only after
 * all are found. The first absent ID ends bind with a NullPointerException naming it, so callers
 * never receive a binding with a null field.
 */
package com.calrovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrovik.R;
import com.google.android.material.textfield.TextInputLayout;

public final class XmlAddDealerDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoCompleteTextView atvRetailerSearch;

  @NonNull
  public final EditText etDestination;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final ImageView imgSignature;

  @NonNull
  public final ImageView ivDealerImage;

  @NonNull
  public final LinearLayout llDealerDetails;

  @NonNull
  public final Spinner spSeasonSelect;

  @NonNull
  public final TextInputLayout tilRetailername;

  @NonNull
  public final TableRow trEmpSearch;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvPopupTitle;

  /**
   * Bound from the ID tv_upload_image, whose spelling differs from this field's name, so layout
   * edits and error messages use that ID.
   */
  @NonNull
  public final TextView tvUploadImage;

  /**
   * Takes the root and all fourteen children in field order; bind is its only caller.
   */
  private XmlAddDealerDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull AutoCompleteTextView atvRetailerSearch, @NonNull EditText etDestination,
      @NonNull EditText etRemark, @NonNull ImageView imgSignature,
      @NonNull ImageView ivDealerImage, @NonNull LinearLayout llDealerDetails,
      @NonNull Spinner spSeasonSelect, @NonNull TextInputLayout tilRetailername,
      @NonNull TableRow trEmpSearch, @NonNull TextView tvCancel, @NonNull TextView tvHint,
      @NonNull TextView tvOk, @NonNull TextView tvPopupTitle, @NonNull TextView tvUploadImage) {
    this.rootView = rootView;
    this.atvRetailerSearch = atvRetailerSearch;
    this.etDestination = etDestination;
    this.etRemark = etRemark;
    this.imgSignature = imgSignature;
    this.ivDealerImage = ivDealerImage;
    this.llDealerDetails = llDealerDetails;
    this.spSeasonSelect = spSeasonSelect;
    this.tilRetailername = tilRetailername;
    this.trEmpSearch = trEmpSearch;
    this.tvCancel = tvCancel;
    this.tvHint = tvHint;
    this.tvOk = tvOk;
    this.tvPopupTitle = tvPopupTitle;
    this.tvUploadImage = tvUploadImage;
  }

  /**
   * Returns the view bind received, already cast to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XmlAddDealerDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): a detached tree with no parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XmlAddDealerDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes inflate return the layout root rather than parent; with a non-null parent, the
    // root still gets layout parameters from it.
    View root = inflater.inflate(R.layout.xml_add_dealer_details, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XmlAddDealerDetailsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the exception below, naming its ID.
    int id;
    // Lookups run in field order and stop at the first gap, so with atvRetailerSearch,
    // etDestination and etRemark present but imgSignature absent, the later ten views are never
    // searched and the message names imgSignature.
    missingId: {
      id = R.id.atvRetailerSearch;
      AutoCompleteTextView atvRetailerSearch = ViewBindings.findChildViewById(rootView, id);
      if (atvRetailerSearch == null) {
        break missingId;
      }

      id = R.id.etDestination;
      EditText etDestination = ViewBindings.findChildViewById(rootView, id);
      if (etDestination == null) {
        break missingId;
      }

      id = R.id.etRemark;
      EditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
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

      id = R.id.llDealerDetails;
      LinearLayout llDealerDetails = ViewBindings.findChildViewById(rootView, id);
      if (llDealerDetails == null) {
        break missingId;
      }

      id = R.id.spSeasonSelect;
      Spinner spSeasonSelect = ViewBindings.findChildViewById(rootView, id);
      if (spSeasonSelect == null) {
        break missingId;
      }

      id = R.id.tilRetailername;
      // The declared type comes from the Material Components library, so the view with this ID
      // must be a TextInputLayout or the assignment throws ClassCastException.
      TextInputLayout tilRetailername = ViewBindings.findChildViewById(rootView, id);
      if (tilRetailername == null) {
        break missingId;
      }

      id = R.id.trEmpSearch;
      TableRow trEmpSearch = ViewBindings.findChildViewById(rootView, id);
      if (trEmpSearch == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tvOk;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tvPopupTitle;
      TextView tvPopupTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupTitle == null) {
        break missingId;
      }

      // A failure here names tv_upload_image in the message, not the field name tvUploadImage.
      id = R.id.tv_upload_image;
      TextView tvUploadImage = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadImage == null) {
        break missingId;
      }

      return new XmlAddDealerDetailsBinding((LinearLayout) rootView, atvRetailerSearch,
          etDestination, etRemark, imgSignature, ivDealerImage, llDealerDetails, spSeasonSelect,
          tilRetailername, trEmpSearch, tvCancel, tvHint, tvOk, tvPopupTitle, tvUploadImage);
    }
    // getResourceName turns the stored int into a package:type/entry string, so the exception text
    // ends in id/ and the layout ID instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
