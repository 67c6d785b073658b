/*
 * Binds the target-achievement layout: a LinearLayout root with an MPAndroidChart PieChart, a
 * RecyclerView named rvCategory, a month spinner and four TextViews. inflate loads the layout and
 * passes the root to bind, which fetches the seven children one after another. The holder is built
 * only after all are found, so no field is ever null. Callers then fill the chart, list and labels
 * through the public fields.
 */
package com.calrovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrovik.R;
import com.github.mikephil.charting.charts.PieChart;

public final class XmlTargetAchievementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final RecyclerView rvCategory;

  @NonNull
  public final Spinner spMonth;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvSales;

  @NonNull
  public final TextView tvSalesPercentage;

  @NonNull
  public final TextView tvTarget;

  /**
   * Private; bind is the only caller, and it calls this only after every lookup has succeeded.
   */
  private XmlTargetAchievementBinding(@NonNull LinearLayout rootView, @NonNull PieChart pieChart,
      @NonNull RecyclerView rvCategory, @NonNull Spinner spMonth, @NonNull TextView tvBalance,
      @NonNull TextView tvSales, @NonNull TextView tvSalesPercentage, @NonNull TextView tvTarget) {
    this.rootView = rootView;
    this.pieChart = pieChart;
    this.rvCategory = rvCategory;
    this.spMonth = spMonth;
    this.tvBalance = tvBalance;
    this.tvSales = tvSales;
    this.tvSalesPercentage = tvSalesPercentage;
    this.tvTarget = tvTarget;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XmlTargetAchievementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XmlTargetAchievementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding afterwards means bind receives the layout root, never the
    // parent; with attachToParent true the parent must be non-null.
    View root = inflater.inflate(R.layout.xml_target_achievement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XmlTargetAchievementBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.pieChart;
      // findChildViewById searches rootView's descendants and returns a generically typed result.
      // If a view with this id has another class, the assignment to PieChart throws
      // ClassCastException.
      PieChart pieChart = ViewBindings.findChildViewById(rootView, id);
      if (pieChart == null) {
        break missingId;
      }

      id = R.id.rvCategory;
      RecyclerView rvCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvCategory == null) {
        break missingId;
      }

      id = R.id.spMonth;
      Spinner spMonth = ViewBindings.findChildViewById(rootView, id);
      if (spMonth == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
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

      return new XmlTargetAchievementBinding((LinearLayout) rootView, pieChart, rvCategory, spMonth,
          tvBalance, tvSales, tvSalesPercentage, tvTarget);
    }
    // Reached only through a break, with id naming the first absent view. For example, id is
    // tvSalesPercentage when pieChart through tvSales were all found but that view was not; its
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
