/*
 * Wraps the xml_add_remark layout, exposing fourteen child views looked up by id plus the
 * FrameLayout root, which also carries an id of its own. inflate builds the tree and passes it to
 * bind. bind checks the children in a fixed order and either builds the binding or throws
 * NullPointerException naming the first id it did not find. The root appears twice: getRoot and
 * the xmlAddRemark field return the same object. Two resource ids use underscores, rv_remark and
 * tv_names, while their fields use camelCase.
 */
package com.calrovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrovik.R;
import com.calrovik.utils.ClassMyTextView;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Holds one final, non-null reference per view; nothing changes after construction.
 */
public final class XmlAddRemarkBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnAddFarmer;

  @NonNull
  public final TextInputEditText etCommitment;

  @NonNull
  public final TextInputEditText etOutcome;

  @NonNull
  public final TextInputEditText etWorkType;

  @NonNull
  public final ImageView ivAddMultiplefarmer;

  @NonNull
  public final ImageView ivDataAddedOrderItemsDetails;

  @NonNull
  public final ImageView ivSelectPhotoWithFarmer;

  @NonNull
  public final ImageView ivViewPhotoWithFarmer;

  @NonNull
  public final LinearLayout llPhotoWithFarmer;

  @NonNull
  public final RecyclerView rvRemark;

  @NonNull
  public final TableRow trContactPersonDetails;

  @NonNull
  public final TextView tvCountVisitOrderItemsDetailsForFarmer;

  @NonNull
  public final AppCompatTextView tvNames;

  @NonNull
  public final ClassMyTextView tvPhotoWithFarmer;

  /**
   * The same FrameLayout as rootView, exposed under the root's own id; bind fills it from the
   * passed view, not from a lookup.
   */
  @NonNull
  public final FrameLayout xmlAddRemark;

  /**
   * Private, so bind is the only way to build an instance; it passes the root in both the first
   * and last parameters.
   */
  private XmlAddRemarkBinding(@NonNull FrameLayout rootView, @NonNull Button btnAddFarmer,
      @NonNull TextInputEditText etCommitment, @NonNull TextInputEditText etOutcome,
      @NonNull TextInputEditText etWorkType, @NonNull ImageView ivAddMultiplefarmer,
      @NonNull ImageView ivDataAddedOrderItemsDetails, @NonNull ImageView ivSelectPhotoWithFarmer,
      @NonNull ImageView ivViewPhotoWithFarmer, @NonNull LinearLayout llPhotoWithFarmer,
      @NonNull RecyclerView rvRemark, @NonNull TableRow trContactPersonDetails,
      @NonNull TextView tvCountVisitOrderItemsDetailsForFarmer, @NonNull AppCompatTextView tvNames,
      @NonNull ClassMyTextView tvPhotoWithFarmer, @NonNull FrameLayout xmlAddRemark) {
    this.rootView = rootView;
    this.btnAddFarmer = btnAddFarmer;
    this.etCommitment = etCommitment;
    this.etOutcome = etOutcome;
    this.etWorkType = etWorkType;
    this.ivAddMultiplefarmer = ivAddMultiplefarmer;
    this.ivDataAddedOrderItemsDetails = ivDataAddedOrderItemsDetails;
    this.ivSelectPhotoWithFarmer = ivSelectPhotoWithFarmer;
    this.ivViewPhotoWithFarmer = ivViewPhotoWithFarmer;
    this.llPhotoWithFarmer = llPhotoWithFarmer;
    this.rvRemark = rvRemark;
    this.trContactPersonDetails = trContactPersonDetails;
    this.tvCountVisitOrderItemsDetailsForFarmer = tvCountVisitOrderItemsDetailsForFarmer;
    this.tvNames = tvNames;
    this.tvPhotoWithFarmer = tvPhotoWithFarmer;
    this.xmlAddRemark = xmlAddRemark;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XmlAddRemarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XmlAddRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the FrameLayout itself; with attachToParent
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.xml_add_remark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XmlAddRemarkBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Worked case: if etOutcome is missing, btnAddFarmer and etCommitment are found, id becomes
    // R.id.etOutcome, and the break skips the remaining eleven lookups.
    missingId: {
      id = R.id.btnAddFarmer;
      Button btnAddFarmer = ViewBindings.findChildViewById(rootView, id);
      if (btnAddFarmer == null) {
        break missingId;
      }

      id = R.id.etCommitment;
      TextInputEditText etCommitment = ViewBindings.findChildViewById(rootView, id);
      if (etCommitment == null) {
        break missingId;
      }

      id = R.id.etOutcome;
      TextInputEditText etOutcome = ViewBindings.findChildViewById(rootView, id);
      if (etOutcome == null) {
        break missingId;
      }

      id = R.id.etWorkType;
      TextInputEditText etWorkType = ViewBindings.findChildViewById(rootView, id);
      if (etWorkType == null) {
        break missingId;
      }

      id = R.id.ivAddMultiplefarmer;
      ImageView ivAddMultiplefarmer = ViewBindings.findChildViewById(rootView, id);
      if (ivAddMultiplefarmer == null) {
        break missingId;
      }

      id = R.id.ivDataAddedOrderItemsDetails;
      ImageView ivDataAddedOrderItemsDetails = ViewBindings.findChildViewById(rootView, id);
      if (ivDataAddedOrderItemsDetails == null) {
        break missingId;
      }

      id = R.id.ivSelectPhotoWithFarmer;
      ImageView ivSelectPhotoWithFarmer = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectPhotoWithFarmer == null) {
        break missingId;
      }

      id = R.id.ivViewPhotoWithFarmer;
      ImageView ivViewPhotoWithFarmer = ViewBindings.findChildViewById(rootView, id);
      if (ivViewPhotoWithFarmer == null) {
        break missingId;
      }

      id = R.id.llPhotoWithFarmer;
      LinearLayout llPhotoWithFarmer = ViewBindings.findChildViewById(rootView, id);
      if (llPhotoWithFarmer == null) {
        break missingId;
      }

      // The id is rv_remark while the field is rvRemark; renaming the id in the layout means
      // changing this reference, not the field name.
      id = R.id.rv_remark;
      RecyclerView rvRemark = ViewBindings.findChildViewById(rootView, id);
      if (rvRemark == null) {
        break missingId;
      }

      id = R.id.trContactPersonDetails;
      TableRow trContactPersonDetails = ViewBindings.findChildViewById(rootView, id);
      if (trContactPersonDetails == null) {
        break missingId;
      }

      id = R.id.tvCountVisitOrderItemsDetailsForFarmer;
      TextView tvCountVisitOrderItemsDetailsForFarmer = ViewBindings.findChildViewById(rootView, id);
      if (tvCountVisitOrderItemsDetailsForFarmer == null) {
        break missingId;
      }

      // Same mapping as rv_remark: the layout id tv_names is held in the field tvNames, typed as
      // AppCompatTextView.
      id = R.id.tv_names;
      AppCompatTextView tvNames = ViewBindings.findChildViewById(rootView, id);
      if (tvNames == null) {
        break missingId;
      }

      id = R.id.tvPhotoWithFarmer;
      // The layout must declare a ClassMyTextView under this id; the generic lookup casts to that
      // type, so a plain TextView there would throw ClassCastException.
      ClassMyTextView tvPhotoWithFarmer = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoWithFarmer == null) {
        break missingId;
      }

      // The root is not searched by id, because findChildViewById looks only below rootView and
      // would not match the root's own id; the passed view is cast instead.
      FrameLayout xmlAddRemark = (FrameLayout) rootView;

      // The first and last arguments are the same object, so getRoot() and xmlAddRemark always
      // return one FrameLayout.
      return new XmlAddRemarkBinding((FrameLayout) rootView, btnAddFarmer, etCommitment, etOutcome,
          etWorkType, ivAddMultiplefarmer, ivDataAddedOrderItemsDetails, ivSelectPhotoWithFarmer,
          ivViewPhotoWithFarmer, llPhotoWithFarmer, rvRemark, trContactPersonDetails,
          tvCountVisitOrderItemsDetailsForFarmer, tvNames, tvPhotoWithFarmer, xmlAddRemark);
    }
    // Reached only through a break, with id set to the first absent view; its full resource name
    // goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
