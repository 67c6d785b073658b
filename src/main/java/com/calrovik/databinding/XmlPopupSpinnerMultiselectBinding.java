/*
 * Binds the xml_popup_spinner_multiselect layout, a LinearLayout root holding a total-acreage row
 * and its label, a RecyclerView, and Cancel, OK and title labels. It has the same flow as the
 * other popup bindings. inflate creates the tree and may attach it, then bind resolves six
 * children in order and fails on the first one absent. Here the Cancel, OK and title IDs carry
 * underscores, so this class cannot bind a layout that uses the plain tvCancel-style IDs.
 */
package com.calrovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrovik.R;

public final class XmlPopupSpinnerMultiselectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The row that holds tvTotalAcer. Both are required, so the total text can be shown or hidden
   * through either view.
   */
  @NonNull
  public final LinearLayout llTotalAcer;

  @NonNull
  public final RecyclerView rvCrop;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvPopupTitle;

  @NonNull
  public final TextView tvTotalAcer;

  private XmlPopupSpinnerMultiselectBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llTotalAcer, @NonNull RecyclerView rvCrop, @NonNull TextView tvCancel,
      @NonNull TextView tvOk, @NonNull TextView tvPopupTitle, @NonNull TextView tvTotalAcer) {
    this.rootView = rootView;
    this.llTotalAcer = llTotalAcer;
    this.rvCrop = rvCrop;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
    this.tvPopupTitle = tvPopupTitle;
    this.tvTotalAcer = tvTotalAcer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XmlPopupSpinnerMultiselectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XmlPopupSpinnerMultiselectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the new layout root, not parent, which is what bind expects;
    // attachment happens on the next lines.
    View root = inflater.inflate(R.layout.xml_popup_spinner_multiselect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XmlPopupSpinnerMultiselectBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    missingId: {
      // The container is checked before its own text label, so a layout missing both reports
      // llTotalAcer.
      id = R.id.llTotalAcer;
      LinearLayout llTotalAcer = ViewBindings.findChildViewById(rootView, id);
      if (llTotalAcer == null) {
        break missingId;
      }

      id = R.id.rv_crop;
      RecyclerView rvCrop = ViewBindings.findChildViewById(rootView, id);
      if (rvCrop == null) {
        break missingId;
      }

      // The ID is tv_cancel while the field is tvCancel; the same mapping holds for tv_ok and
      // tv_popupTitle below.
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_popupTitle;
      TextView tvPopupTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupTitle == null) {
        break missingId;
      }

      // The last lookup. Reaching past it means all six children exist, and only the root cast can
      // still fail.
      id = R.id.tvTotalAcer;
      TextView tvTotalAcer = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAcer == null) {
        break missingId;
      }

      // Argument order matches the constructor's parameter list; all but the root are TextViews,
      // LinearLayout or RecyclerView, and swapping two TextViews would compile but bind the wrong
      // labels.
      return new XmlPopupSpinnerMultiselectBinding((LinearLayout) rootView, llTotalAcer, rvCrop,
          tvCancel, tvOk, tvPopupTitle, tvTotalAcer);
    }
    // A failed lookup leaves id set to that child's ID, and getResourceName turns it into the
    // resource name quoted in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
