/*
 * Binds the five required children of a details list row with a LinearLayout root. Inflate creates
 * the root and passes it to bind, which returns a binding only when every child is found and
 * otherwise throws a NullPointerException naming the first missing id.
 */
package com.calrovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrovik.R;

public final class ListItemEmpOutputReportDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableRow trEmpDetails;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvPresentDay;

  @NonNull
  public final TextView tvTotalExpense;

  @NonNull
  public final TextView tvTotalKm;

  /**
   * Private, so every instance comes from bind with all references already checked.
   */
  private ListItemEmpOutputReportDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TableRow trEmpDetails, @NonNull TextView tvDate, @NonNull TextView tvPresentDay,
      @NonNull TextView tvTotalExpense, @NonNull TextView tvTotalKm) {
    this.rootView = rootView;
    this.trEmpDetails = trEmpDetails;
    this.tvDate = tvDate;
    this.tvPresentDay = tvPresentDay;
    this.tvTotalExpense = tvTotalExpense;
    this.tvTotalKm = tvTotalKm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemEmpOutputReportDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemEmpOutputReportDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so layout params match the parent. Attaching, if
    // requested, happens next and requires a non-null parent.
    View root = inflater.inflate(R.layout.list_item_emp_output_report_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup sets id first, so a null result breaks out with id still naming that view. If only
   * tvTotalKm is missing, the four earlier lookups succeed and the message names tvTotalKm.
   */
  @NonNull
  public static ListItemEmpOutputReportDetailsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.trEmpDetails;
      TableRow trEmpDetails = ViewBindings.findChildViewById(rootView, id);
      if (trEmpDetails == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvPresentDay;
      TextView tvPresentDay = ViewBindings.findChildViewById(rootView, id);
      if (tvPresentDay == null) {
        break missingId;
      }

      id = R.id.tvTotalExpense;
      TextView tvTotalExpense = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalExpense == null) {
        break missingId;
      }

      id = R.id.tvTotalKm;
      TextView tvTotalKm = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalKm == null) {
        break missingId;
      }

      // The root is cast only once all five children are found.
      return new ListItemEmpOutputReportDetailsBinding((LinearLayout) rootView, trEmpDetails, tvDate,
          tvPresentDay, tvTotalExpense, tvTotalKm);
    }
    // Only reached by a break from the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
