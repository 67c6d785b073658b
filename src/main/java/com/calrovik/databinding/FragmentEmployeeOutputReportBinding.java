/*
 * Holds typed references to the views of the employee output report layout, so callers reach them
 * without repeated id lookups. Callers get an instance from an inflate overload, which inflates
 * the layout and passes the root to bind, or they call bind directly on a view that is already
 * inflated. bind resolves each required child by id and either builds the instance or throws when
 * one is absent. All fields are final, so the binding reflects the view tree as it stood when
 * bound.
 */
package com.calrovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrovik.R;

public final class FragmentEmployeeOutputReportBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NestedScrollView nvScroll;

  @NonNull
  public final ProgressBar pbLeaveList;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Same object as the root view: bind takes it by casting the root, not by an id lookup.
   */
  @NonNull
  public final RelativeLayout rlBaseParent;

  @NonNull
  public final SwipeRefreshLayout srlLeaveList;

  @NonNull
  public final TableRow trEmp;

  @NonNull
  public final TableRow trEmployee;

  @NonNull
  public final TextView tvDealerVisit;

  @NonNull
  public final TextView tvEmpName;

  @NonNull
  public final TextView tvFarmerVisit;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvTotalVisit;

  private FragmentEmployeeOutputReportBinding(@NonNull RelativeLayout rootView,
      @NonNull NestedScrollView nvScroll, @NonNull ProgressBar pbLeaveList,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlBaseParent,
      @NonNull SwipeRefreshLayout srlLeaveList, @NonNull TableRow trEmp,
      @NonNull TableRow trEmployee, @NonNull TextView tvDealerVisit, @NonNull TextView tvEmpName,
      @NonNull TextView tvFarmerVisit, @NonNull TextView tvLocation, @NonNull TextView tvTotalVisit) {
    this.rootView = rootView;
    this.nvScroll = nvScroll;
    this.pbLeaveList = pbLeaveList;
    this.recyclerView = recyclerView;
    this.rlBaseParent = rlBaseParent;
    this.srlLeaveList = srlLeaveList;
    this.trEmp = trEmp;
    this.trEmployee = trEmployee;
    this.tvDealerVisit = tvDealerVisit;
    this.tvEmpName = tvEmpName;
    this.tvFarmerVisit = tvFarmerVisit;
    this.tvLocation = tvLocation;
    this.tvTotalVisit = tvTotalVisit;
  }

  /**
   * Returns the root typed as RelativeLayout, which narrows the plain View return type of the
   * ViewBinding contract.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmployeeOutputReportBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root gets no layout params from a parent, and the
    // caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmployeeOutputReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here lets the parent supply layout params without joining the view to it; the
    // explicit addView below does the attaching. When attachToParent is true, parent must be
    // non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_employee_output_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmployeeOutputReportBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.nvScroll;
      // findChildViewById searches only below the root and returns null when no match exists. The
      // order of these checks decides which id is reported when several views are missing.
      NestedScrollView nvScroll = ViewBindings.findChildViewById(rootView, id);
      if (nvScroll == null) {
        break missingId;
      }

      id = R.id.pbLeaveList;
      ProgressBar pbLeaveList = ViewBindings.findChildViewById(rootView, id);
      if (pbLeaveList == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root cannot be found by a child search, so it is cast instead. A root that is not a
      // RelativeLayout fails here with ClassCastException, not with the missing-view error.
      RelativeLayout rlBaseParent = (RelativeLayout) rootView;

      id = R.id.srlLeaveList;
      SwipeRefreshLayout srlLeaveList = ViewBindings.findChildViewById(rootView, id);
      if (srlLeaveList == null) {
        break missingId;
      }

      id = R.id.trEmp;
      TableRow trEmp = ViewBindings.findChildViewById(rootView, id);
      if (trEmp == null) {
        break missingId;
      }

      id = R.id.trEmployee;
      TableRow trEmployee = ViewBindings.findChildViewById(rootView, id);
      if (trEmployee == null) {
        break missingId;
      }

      id = R.id.tvDealerVisit;
      TextView tvDealerVisit = ViewBindings.findChildViewById(rootView, id);
      if (tvDealerVisit == null) {
        break missingId;
      }

      id = R.id.tvEmpName;
      TextView tvEmpName = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpName == null) {
        break missingId;
      }

      id = R.id.tvFarmerVisit;
      TextView tvFarmerVisit = ViewBindings.findChildViewById(rootView, id);
      if (tvFarmerVisit == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvTotalVisit;
      TextView tvTotalVisit = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalVisit == null) {
        break missingId;
      }

      return new FragmentEmployeeOutputReportBinding((RelativeLayout) rootView, nvScroll,
          pbLeaveList, recyclerView, rlBaseParent, srlLeaveList, trEmp, trEmployee, tvDealerVisit,
          tvEmpName, tvFarmerVisit, tvLocation, tvTotalVisit);
    }
    // Only reached by a break, so id holds the first id that failed. For example, if both
    // tvDealerVisit and tvLocation are absent, the lookups stop at tvDealerVisit, and only that
    // name, in package:id/name form, is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
