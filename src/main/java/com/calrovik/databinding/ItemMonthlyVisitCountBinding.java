/*
 * Binds the item_monthly_visit_count layout, whose root must be a RelativeLayout, to a
 * LinearLayout container and two text views. inflate inflates the layout detached, optionally adds
 * it to a parent, then calls bind. bind finds the three children in order and either builds the
 * holder or throws naming the first missing id. The private constructor means bind is the only way
 * an instance is made.
 */
package com.calrovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrovik.R;

public final class ItemMonthlyVisitCountBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvVisitCount;

  private ItemMonthlyVisitCountBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout containerLayout, @NonNull TextView tvMonth,
      @NonNull TextView tvVisitCount) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.tvMonth = tvMonth;
    this.tvVisitCount = tvVisitCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMonthlyVisitCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMonthlyVisitCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind casts, not the
    // parent.
    View root = inflater.inflate(R.layout.item_monthly_visit_count, parent, false);
    // attachToParent true with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMonthlyVisitCountBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each id is stored before its lookup so a break leaves it naming the absent view; a missing
    // tvMonth exits with id = R.id.tvMonth and skips tvVisitCount.
    missingId: {
      // The resource id is container_layout while the field is containerLayout, so an error for
      // this view names container_layout.
      id = R.id.container_layout;
      LinearLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.tvMonth;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tvVisitCount;
      TextView tvVisitCount = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitCount == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails here with ClassCastException, after all lookups
      // have passed.
      return new ItemMonthlyVisitCountBinding((RelativeLayout) rootView, containerLayout, tvMonth,
          tvVisitCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
