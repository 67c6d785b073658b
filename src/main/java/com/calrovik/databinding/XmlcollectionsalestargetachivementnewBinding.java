/*
 * Binds a layout with a RelativeLayout root and five TextViews, tvAchivePercentage, tvAchiveSales,
 * tvCollectionDealerName, tvPendingTarget and tvTarget. inflate loads the layout and passes the
 * root to bind. bind looks up each text view in that order and builds the holder only once all
 * five are found. Callers then set text through the final public fields, and getRoot returns the
 * same RelativeLayout every time.
 */
package com.calrovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrovik.R;

public final class XmlcollectionsalestargetachivementnewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvAchivePercentage;

  @NonNull
  public final TextView tvAchiveSales;

  @NonNull
  public final TextView tvCollectionDealerName;

  @NonNull
  public final TextView tvPendingTarget;

  @NonNull
  public final TextView tvTarget;

  private XmlcollectionsalestargetachivementnewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvAchivePercentage, @NonNull TextView tvAchiveSales,
      @NonNull TextView tvCollectionDealerName, @NonNull TextView tvPendingTarget,
      @NonNull TextView tvTarget) {
    this.rootView = rootView;
    this.tvAchivePercentage = tvAchivePercentage;
    this.tvAchiveSales = tvAchiveSales;
    this.tvCollectionDealerName = tvCollectionDealerName;
    this.tvPendingTarget = tvPendingTarget;
    this.tvTarget = tvTarget;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XmlcollectionsalestargetachivementnewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XmlcollectionsalestargetachivementnewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, so a non-null parent lends layout params without becoming the
    // returned view. addView attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.xmlcollectionsalestargetachivementnew, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XmlcollectionsalestargetachivementnewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The first id not found ends the search with id left at that value. For example, if
      // tvCollectionDealerName is absent, tvPendingTarget and tvTarget are never looked up and the
      // message names tvCollectionDealerName's id.
      id = R.id.tvAchivePercentage;
      TextView tvAchivePercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvAchivePercentage == null) {
        break missingId;
      }

      id = R.id.tvAchiveSales;
      TextView tvAchiveSales = ViewBindings.findChildViewById(rootView, id);
      if (tvAchiveSales == null) {
        break missingId;
      }

      id = R.id.tvCollectionDealerName;
      TextView tvCollectionDealerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectionDealerName == null) {
        break missingId;
      }

      id = R.id.tvPendingTarget;
      TextView tvPendingTarget = ViewBindings.findChildViewById(rootView, id);
      if (tvPendingTarget == null) {
        break missingId;
      }

      id = R.id.tvTarget;
      TextView tvTarget = ViewBindings.findChildViewById(rootView, id);
      if (tvTarget == null) {
        break missingId;
      }

      return new XmlcollectionsalestargetachivementnewBinding((RelativeLayout) rootView,
          tvAchivePercentage, tvAchiveSales, tvCollectionDealerName, tvPendingTarget, tvTarget);
    }
    // The message joins the fixed prefix with the id's full resource name, so a failure reads like
    // "Missing required view with ID: …:id/tvTarget".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
