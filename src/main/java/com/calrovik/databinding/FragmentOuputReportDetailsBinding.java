/*
 * Gives typed access to the fragment_ouput_report_details layout: a RelativeLayout root holding a
 * RecyclerView, a TableRow and five TextViews. inflate creates the tree and passes its root to
 * bind. bind searches for the seven children in declaration order. If all exist it builds the
 * instance through the private constructor; otherwise it throws a NullPointerException naming the
 * first absent id. The references never change after construction.
 */
package com.calrovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrovik.R;

public final class FragmentOuputReportDetailsBinding implements ViewBinding {
  /**
   * Kept for getRoot; it is the same view that was passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TableRow trEmp;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvEmpNameAndDate;

  /**
   * The field and the id keep the spelling tvToatalKM, and the constant used in bind must match
   * the layout's id for the view to be found.
   */
  @NonNull
  public final TextView tvToatalKM;

  @NonNull
  public final TextView tvTotalExp;

  @NonNull
  public final TextView tvTotalPresentDay;

  private FragmentOuputReportDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TableRow trEmp, @NonNull TextView tvDate,
      @NonNull TextView tvEmpNameAndDate, @NonNull TextView tvToatalKM,
      @NonNull TextView tvTotalExp, @NonNull TextView tvTotalPresentDay) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.trEmp = trEmp;
    this.tvDate = tvDate;
    this.tvEmpNameAndDate = tvEmpNameAndDate;
    this.tvToatalKM = tvToatalKM;
    this.tvTotalExp = tvTotalExp;
    this.tvTotalPresentDay = tvTotalPresentDay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOuputReportDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment, so the root gets no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOuputReportDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; it is done below only when requested, so bind
    // receives the inflated root itself in both cases.
    View root = inflater.inflate(R.layout.fragment_ouput_report_details, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOuputReportDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still set
    // to the view that was not found.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.trEmp;
      TableRow trEmp = ViewBindings.findChildViewById(rootView, id);
      if (trEmp == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvEmpNameAndDate;
      TextView tvEmpNameAndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpNameAndDate == null) {
        break missingId;
      }

      id = R.id.tvToatalKM;
      TextView tvToatalKM = ViewBindings.findChildViewById(rootView, id);
      if (tvToatalKM == null) {
        break missingId;
      }

      id = R.id.tvTotalExp;
      TextView tvTotalExp = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalExp == null) {
        break missingId;
      }

      id = R.id.tvTotalPresentDay;
      TextView tvTotalPresentDay = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPresentDay == null) {
        break missingId;
      }

      // All seven children exist at this point; the root must be a RelativeLayout or the cast
      // throws ClassCastException.
      return new FragmentOuputReportDetailsBinding((RelativeLayout) rootView, recyclerView, trEmp,
          tvDate, tvEmpNameAndDate, tvToatalKM, tvTotalExp, tvTotalPresentDay);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry; for
    // example, a missing tvTotalExp yields a message ending in id/tvTotalExp.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
