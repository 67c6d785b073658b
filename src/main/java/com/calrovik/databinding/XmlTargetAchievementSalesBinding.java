/*
 * Binds the sales target-achievement layout: a LinearLayout root with a PieChart, a RecyclerView
 * named rvsalesTarget and a month spinner. Inflation passes the root to bind, which requires all
 * three children to exist before it builds the holder.
 */
package com.calrovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrovik.R;
import com.github.mikephil.charting.charts.PieChart;

public final class XmlTargetAchievementSalesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final RecyclerView rvsalesTarget;

  @NonNull
  public final Spinner spMonth;

  private XmlTargetAchievementSalesBinding(@NonNull LinearLayout rootView,
      @NonNull PieChart pieChart, @NonNull RecyclerView rvsalesTarget, @NonNull Spinner spMonth) {
    this.rootView = rootView;
    this.pieChart = pieChart;
    this.rvsalesTarget = rvsalesTarget;
    this.spMonth = spMonth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XmlTargetAchievementSalesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XmlTargetAchievementSalesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, so the parent only lends layout params; addView then attaches
    // it, and bind always gets the layout's own root. A true flag with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.xml_target_achievement_sales, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XmlTargetAchievementSalesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.pieChart;
      PieChart pieChart = ViewBindings.findChildViewById(rootView, id);
      if (pieChart == null) {
        break missingId;
      }

      // Each failed lookup leaves id at the value just tried. If pieChart is found but this list
      // is not, the message names rvsalesTarget's id and spMonth is never looked up.
      id = R.id.rvsalesTarget;
      RecyclerView rvsalesTarget = ViewBindings.findChildViewById(rootView, id);
      if (rvsalesTarget == null) {
        break missingId;
      }

      id = R.id.spMonth;
      Spinner spMonth = ViewBindings.findChildViewById(rootView, id);
      if (spMonth == null) {
        break missingId;
      }

      // The cast to LinearLayout matches getRoot's declared type; a layout whose root is another
      // class throws ClassCastException here.
      return new XmlTargetAchievementSalesBinding((LinearLayout) rootView, pieChart, rvsalesTarget,
          spMonth);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
