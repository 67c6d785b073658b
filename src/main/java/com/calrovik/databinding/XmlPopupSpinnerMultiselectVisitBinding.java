/*
 * Inflates or wraps a popup layout and keeps typed references to its LinearLayout root, a
 * total-acer row and its text view, a RecyclerView, and cancel, OK and title text views. inflate
 * always funnels into bind, which resolves all six children by id before constructing the holder.
 * A layout missing any of them yields an exception instead of a partly filled holder.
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

/**
 * Built only by bind, so all public view fields are non-null once a caller has an instance.
 */
public final class XmlPopupSpinnerMultiselectVisitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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

  private XmlPopupSpinnerMultiselectVisitBinding(@NonNull LinearLayout rootView,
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
  public static XmlPopupSpinnerMultiselectVisitBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the inflated root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XmlPopupSpinnerMultiselectVisitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, and the root is added to the parent separately so bind
    // always sees the layout root itself; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.xml_popup_spinner__multiselect_visit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XmlPopupSpinnerMultiselectVisitBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup jumps past the return below with id left on the failing view, so the check
    // order decides which missing view is named.
    missingId: {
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

      // The tvCancel, tvOk and tvPopupTitle fields are found under snake-case ids here, so the
      // layout must use tv_cancel, tv_ok and tv_popupTitle for these lookups to succeed.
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

      id = R.id.tvTotalAcer;
      TextView tvTotalAcer = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAcer == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout with a different root type fails here with
      // ClassCastException.
      return new XmlPopupSpinnerMultiselectVisitBinding((LinearLayout) rootView, llTotalAcer, rvCrop,
          tvCancel, tvOk, tvPopupTitle, tvTotalAcer);
    }
    // For example, if llTotalAcer and tv_ok were both absent, only llTotalAcer's resource name
    // appears, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
