/*
 * Binds six TextViews of the xmlsalestargetachivementnew layout, whose root is a RelativeLayout.
 * inflate creates the view tree without attaching it and passes the root to bind. bind finds each
 * TextView by ID in a fixed order and either returns a complete immutable binding or throws,
 * naming the first missing ID.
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

public final class XmlsalestargetachivementnewBinding implements ViewBinding {
  /**
   * bind casts the root view to RelativeLayout, so the layout must start with one, or binding
   * throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvAchievedPercent;

  @NonNull
  public final TextView tvDealerName;

  @NonNull
  public final TextView tvSales;

  @NonNull
  public final TextView tvSalesPercentage;

  @NonNull
  public final TextView tvTarget;

  /**
   * The field name matches the resource ID tvview exactly. An ID with no underscores or case
   * changes maps to a field name unchanged.
   */
  @NonNull
  public final TextView tvview;

  private XmlsalestargetachivementnewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvAchievedPercent, @NonNull TextView tvDealerName,
      @NonNull TextView tvSales, @NonNull TextView tvSalesPercentage, @NonNull TextView tvTarget,
      @NonNull TextView tvview) {
    this.rootView = rootView;
    this.tvAchievedPercent = tvAchievedPercent;
    this.tvDealerName = tvDealerName;
    this.tvSales = tvSales;
    this.tvSalesPercentage = tvSalesPercentage;
    this.tvTarget = tvTarget;
    this.tvview = tvview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XmlsalestargetachivementnewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root keeps unresolved layout params until the caller adds it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XmlsalestargetachivementnewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params. Attaching happens through addView below, so
    // bind always receives the layout's own root. With attachToParent true, parent must not be
    // null.
    View root = inflater.inflate(R.layout.xmlsalestargetachivementnew, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XmlsalestargetachivementnewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup first records its ID in id. If any of the six TextViews is absent, the break
    // keeps that ID, and the constructor is skipped, so no half-filled binding exists.
    missingId: {
      id = R.id.tvAchievedPercent;
      TextView tvAchievedPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvAchievedPercent == null) {
        break missingId;
      }

      id = R.id.tvDealerName;
      TextView tvDealerName = ViewBindings.findChildViewById(rootView, id);
      if (tvDealerName == null) {
        break missingId;
      }

      id = R.id.tvSales;
      TextView tvSales = ViewBindings.findChildViewById(rootView, id);
      if (tvSales == null) {
        break missingId;
      }

      id = R.id.tvSalesPercentage;
      TextView tvSalesPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvSalesPercentage == null) {
        break missingId;
      }

      id = R.id.tvTarget;
      TextView tvTarget = ViewBindings.findChildViewById(rootView, id);
      if (tvTarget == null) {
        break missingId;
      }

      id = R.id.tvview;
      TextView tvview = ViewBindings.findChildViewById(rootView, id);
      if (tvview == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null. The fields are then final for the
      // object's lifetime.
      return new XmlsalestargetachivementnewBinding((RelativeLayout) rootView, tvAchievedPercent,
          tvDealerName, tvSales, tvSalesPercentage, tvTarget, tvview);
    }
    // getResourceName resolves the failing numeric ID to its readable "package:type/name" form for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
