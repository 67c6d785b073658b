/*
 * Binds the views of the list_item_complaint layout, which shows one complaint entry: a status
 * image, thirteen container views and a set of text views for complaint number, date, name, type,
 * mobile number, product, crop, variety, lot number, status and a view link, plus one untyped
 * view. Instances are made only through bind, either directly or after inflate has built the
 * layout from its resource. bind checks twenty-seven IDs one after another and throws a
 * NullPointerException with the first missing ID's resource name. So a returned binding never
 * holds a null field. The root must be a LinearLayout, or the final cast fails.
 */
package com.calrovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ListItemComplaintBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is the same view object that was passed to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout aaa;

  @NonNull
  public final ImageView imgStatus;

  /**
   * Typed here as TableRow, while the collection-target binding types the same ID as LinearLayout.
   * Each binding checks the class against its own layout, so a view carrying this ID in this
   * layout must be a TableRow.
   */
  @NonNull
  public final TableRow llCollectionDate;

  @NonNull
  public final LinearLayout llComplaintAddress;

  @NonNull
  public final LinearLayout llComplaintBy;

  @NonNull
  public final LinearLayout llComplaintClass;

  @NonNull
  public final LinearLayout llComplaintCrop;

  @NonNull
  public final LinearLayout llComplaintDate;

  @NonNull
  public final LinearLayout llComplaintMobileNo;

  @NonNull
  public final LinearLayout llComplaintNo;

  @NonNull
  public final LinearLayout llComplaintProduct;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final LinearLayout llType;

  @NonNull
  public final TextView tvComplaintBy;

  @NonNull
  public final TextView tvComplaintCrop;

  @NonNull
  public final TextView tvComplaintDate;

  @NonNull
  public final TextView tvComplaintLotno;

  @NonNull
  public final TextView tvComplaintMobileNo;

  @NonNull
  public final TextView tvComplaintNo;

  @NonNull
  public final TextView tvComplaintProduct;

  @NonNull
  public final TextView tvComplaintVariety;

  /**
   * Must be a ClassMyTextView in the layout. A plain TextView with this ID would throw
   * ClassCastException during bind rather than be reported as missing.
   */
  @NonNull
  public final ClassMyTextView tvDate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final ClassMyTextView tvStatus;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvViewComplaint;

  /**
   * Declared as View, so no class check applies to it beyond being a view.
   */
  @NonNull
  public final View view;

  /**
   * Twenty-eight parameters in the same order as the argument list in bind. Reordering either side
   * without the other would assign views to the wrong fields wherever two adjacent parameters
   * share a type.
   */
  private ListItemComplaintBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout aaa,
      @NonNull ImageView imgStatus, @NonNull TableRow llCollectionDate,
      @NonNull LinearLayout llComplaintAddress, @NonNull LinearLayout llComplaintBy,
      @NonNull LinearLayout llComplaintClass, @NonNull LinearLayout llComplaintCrop,
      @NonNull LinearLayout llComplaintDate, @NonNull LinearLayout llComplaintMobileNo,
      @NonNull LinearLayout llComplaintNo, @NonNull LinearLayout llComplaintProduct,
      @NonNull LinearLayout llName, @NonNull LinearLayout llType, @NonNull TextView tvComplaintBy,
      @NonNull TextView tvComplaintCrop, @NonNull TextView tvComplaintDate,
      @NonNull TextView tvComplaintLotno, @NonNull TextView tvComplaintMobileNo,
      @NonNull TextView tvComplaintNo, @NonNull TextView tvComplaintProduct,
      @NonNull TextView tvComplaintVariety, @NonNull ClassMyTextView tvDate, @NonNull TextView tvName,
      @NonNull ClassMyTextView tvStatus, @NonNull TextView tvType,
      @NonNull TextView tvViewComplaint, @NonNull View view) {
    this.rootView = rootView;
    this.aaa = aaa;
    this.imgStatus = imgStatus;
    this.llCollectionDate = llCollectionDate;
    this.llComplaintAddress = llComplaintAddress;
    this.llComplaintBy = llComplaintBy;
    this.llComplaintClass = llComplaintClass;
    this.llComplaintCrop = llComplaintCrop;
    this.llComplaintDate = llComplaintDate;
    this.llComplaintMobileNo = llComplaintMobileNo;
    this.llComplaintNo = llComplaintNo;
    this.llComplaintProduct = llComplaintProduct;
    this.llName = llName;
    this.llType = llType;
    this.tvComplaintBy = tvComplaintBy;
    this.tvComplaintCrop = tvComplaintCrop;
    this.tvComplaintDate = tvComplaintDate;
    this.tvComplaintLotno = tvComplaintLotno;
    this.tvComplaintMobileNo = tvComplaintMobileNo;
    this.tvComplaintNo = tvComplaintNo;
    this.tvComplaintProduct = tvComplaintProduct;
    this.tvComplaintVariety = tvComplaintVariety;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
    this.tvType = tvType;
    this.tvViewComplaint = tvViewComplaint;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): nothing is attached, and the caller places
   * getRoot() in a container.
   */
  @NonNull
  public static ListItemComplaintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemComplaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root. With
    // false, the call returns the item root itself rather than the parent.
    View root = inflater.inflate(R.layout.list_item_complaint, parent, false);
    // A true flag with a null parent makes the addView call throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already-inflated view tree whose root is a LinearLayout containing all
   * twenty-seven IDs. A missing ID throws NullPointerException, and a view of the wrong class
   * throws ClassCastException.
   */
  @NonNull
  public static ListItemComplaintBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      // First lookup. If aaa is missing, the exception names aaa even if later views are absent
      // too.
      id = R.id.aaa;
      LinearLayout aaa = ViewBindings.findChildViewById(rootView, id);
      if (aaa == null) {
        break missingId;
      }

      id = R.id.imgStatus;
      ImageView imgStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgStatus == null) {
        break missingId;
      }

      // The result is cast to TableRow on assignment, matching the field type declared for this ID
      // in this binding.
      id = R.id.llCollectionDate;
      TableRow llCollectionDate = ViewBindings.findChildViewById(rootView, id);
      if (llCollectionDate == null) {
        break missingId;
      }

      id = R.id.llComplaintAddress;
      LinearLayout llComplaintAddress = ViewBindings.findChildViewById(rootView, id);
      if (llComplaintAddress == null) {
        break missingId;
      }

      id = R.id.llComplaintBy;
      LinearLayout llComplaintBy = ViewBindings.findChildViewById(rootView, id);
      if (llComplaintBy == null) {
        break missingId;
      }

      id = R.id.llComplaintClass;
      LinearLayout llComplaintClass = ViewBindings.findChildViewById(rootView, id);
      if (llComplaintClass == null) {
        break missingId;
      }

      id = R.id.llComplaintCrop;
      LinearLayout llComplaintCrop = ViewBindings.findChildViewById(rootView, id);
      if (llComplaintCrop == null) {
        break missingId;
      }

      id = R.id.llComplaintDate;
      LinearLayout llComplaintDate = ViewBindings.findChildViewById(rootView, id);
      if (llComplaintDate == null) {
        break missingId;
      }

      id = R.id.llComplaintMobileNo;
      LinearLayout llComplaintMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (llComplaintMobileNo == null) {
        break missingId;
      }

      id = R.id.llComplaintNo;
      LinearLayout llComplaintNo = ViewBindings.findChildViewById(rootView, id);
      if (llComplaintNo == null) {
        break missingId;
      }

      id = R.id.llComplaintProduct;
      LinearLayout llComplaintProduct = ViewBindings.findChildViewById(rootView, id);
      if (llComplaintProduct == null) {
        break missingId;
      }

      id = R.id.llName;
      LinearLayout llName = ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.llType;
      LinearLayout llType = ViewBindings.findChildViewById(rootView, id);
      if (llType == null) {
        break missingId;
      }

      id = R.id.tvComplaintBy;
      TextView tvComplaintBy = ViewBindings.findChildViewById(rootView, id);
      if (tvComplaintBy == null) {
        break missingId;
      }

      id = R.id.tvComplaintCrop;
      TextView tvComplaintCrop = ViewBindings.findChildViewById(rootView, id);
      if (tvComplaintCrop == null) {
        break missingId;
      }

      id = R.id.tvComplaintDate;
      TextView tvComplaintDate = ViewBindings.findChildViewById(rootView, id);
      if (tvComplaintDate == null) {
        break missingId;
      }

      id = R.id.tvComplaintLotno;
      TextView tvComplaintLotno = ViewBindings.findChildViewById(rootView, id);
      if (tvComplaintLotno == null) {
        break missingId;
      }

      id = R.id.tvComplaintMobileNo;
      TextView tvComplaintMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (tvComplaintMobileNo == null) {
        break missingId;
      }

      id = R.id.tvComplaintNo;
      TextView tvComplaintNo = ViewBindings.findChildViewById(rootView, id);
      if (tvComplaintNo == null) {
        break missingId;
      }

      id = R.id.tvComplaintProduct;
      TextView tvComplaintProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvComplaintProduct == null) {
        break missingId;
      }

      id = R.id.tvComplaintVariety;
      TextView tvComplaintVariety = ViewBindings.findChildViewById(rootView, id);
      if (tvComplaintVariety == null) {
        break missingId;
      }

      // Same check as for tvStatus below: the view found must be a ClassMyTextView, not merely a
      // TextView.
      id = R.id.tvDate;
      ClassMyTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      ClassMyTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tvViewComplaint;
      TextView tvViewComplaint = ViewBindings.findChildViewById(rootView, id);
      if (tvViewComplaint == null) {
        break missingId;
      }

      // Last lookup. Once it passes, every earlier one has passed too, since each failure leaves
      // the block at once.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Only reachable when no break ran, so every local passed in is non-null.
      return new ListItemComplaintBinding((LinearLayout) rootView, aaa, imgStatus, llCollectionDate,
          llComplaintAddress, llComplaintBy, llComplaintClass, llComplaintCrop, llComplaintDate,
          llComplaintMobileNo, llComplaintNo, llComplaintProduct, llName, llType, tvComplaintBy,
          tvComplaintCrop, tvComplaintDate, tvComplaintLotno, tvComplaintMobileNo, tvComplaintNo,
          tvComplaintProduct, tvComplaintVariety, tvDate, tvName, tvStatus, tvType, tvViewComplaint,
          view);
    }
    // Example: if every view through tvType is found but tvViewComplaint is not, id equals
    // R.id.tvViewComplaint here. The resource name built from it is what appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown rather than returning null, so inflate and bind never hand
    // back a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
