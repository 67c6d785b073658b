/*
 * Binds the views of a report list row whose root is a LinearLayout. Inflate creates the root, and
 * bind finds each required child by id and builds the binding, or throws a NullPointerException
 * naming the first missing id. Unlike the other children, llDetails is not looked up. It is the
 * root itself, so llDetails and getRoot return the same object.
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

public final class ListItemEmpOutputReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDealerCall;

  @NonNull
  public final LinearLayout llDetails;

  @NonNull
  public final TableRow trEmp;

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

  /**
   * Stores the references unchecked, since bind has already made sure each one is present.
   */
  private ListItemEmpOutputReportBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDealerCall, @NonNull LinearLayout llDetails, @NonNull TableRow trEmp,
      @NonNull TextView tvDealerVisit, @NonNull TextView tvEmpName, @NonNull TextView tvFarmerVisit,
      @NonNull TextView tvLocation, @NonNull TextView tvTotalVisit) {
    this.rootView = rootView;
    this.ivDealerCall = ivDealerCall;
    this.llDetails = llDetails;
    this.trEmp = trEmp;
    this.tvDealerVisit = tvDealerVisit;
    this.tvEmpName = tvEmpName;
    this.tvFarmerVisit = tvFarmerVisit;
    this.tvLocation = tvLocation;
    this.tvTotalVisit = tvTotalVisit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemEmpOutputReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemEmpOutputReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false so the parent only supplies layout params. The optional addView below
    // does the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_emp_output_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The ids are checked in the order written, and id always holds the one being looked up, so the
   * exception names the first missing view. For example, a row lacking both trEmp and tvLocation
   * reports trEmp.
   */
  @NonNull
  public static ListItemEmpOutputReportBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ivDealerCall;
      ImageView ivDealerCall = ViewBindings.findChildViewById(rootView, id);
      if (ivDealerCall == null) {
        break missingId;
      }

      // llDetails needs no lookup because it is the root. This cast throws ClassCastException if
      // the root is not a LinearLayout. It runs after ivDealerCall is found, so a missing
      // ivDealerCall is reported first.
      LinearLayout llDetails = (LinearLayout) rootView;

      id = R.id.trEmp;
      TableRow trEmp = ViewBindings.findChildViewById(rootView, id);
      if (trEmp == null) {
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

      // rootView is cast again here, giving the constructor the same object as both root and
      // llDetails.
      return new ListItemEmpOutputReportBinding((LinearLayout) rootView, ivDealerCall, llDetails,
          trEmp, tvDealerVisit, tvEmpName, tvFarmerVisit, tvLocation, tvTotalVisit);
    }
    // Reached only through a break, with id set to the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
