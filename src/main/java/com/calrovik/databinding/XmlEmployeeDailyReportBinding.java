/*
 * Holds typed references to the views of the xml_employee_daily_report layout, whose root is a
 * LinearLayout. The children are a date text field, two LinearLayouts, a RecyclerView, a Spinner
 * and a TableRow. inflate builds the view tree and hands it to bind. bind finds the six required
 * children by id and builds the binding, or throws naming the first id it could not find.
 */
package com.calrovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableRow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrovik.R;
import com.google.android.material.textfield.TextInputEditText;

public final class XmlEmployeeDailyReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText etFromDate;

  @NonNull
  public final LinearLayout llBackgroundImage;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final RecyclerView rvDailyList;

  @NonNull
  public final Spinner spEmpSelect;

  /**
   * bind assigns whatever view carries R.id.trEmpSearch to this field, so that view must be a
   * TableRow for the assignment to succeed.
   */
  @NonNull
  public final TableRow trEmpSearch;

  private XmlEmployeeDailyReportBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText etFromDate, @NonNull LinearLayout llBackgroundImage,
      @NonNull LinearLayout llFilter, @NonNull RecyclerView rvDailyList,
      @NonNull Spinner spEmpSelect, @NonNull TableRow trEmpSearch) {
    this.rootView = rootView;
    this.etFromDate = etFromDate;
    this.llBackgroundImage = llBackgroundImage;
    this.llFilter = llFilter;
    this.rvDailyList = rvDailyList;
    this.spEmpSelect = spEmpSelect;
    this.trEmpSearch = trEmpSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XmlEmployeeDailyReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the root detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XmlEmployeeDailyReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the root's layout_ attributes be resolved against the parent
    // without attaching the root. addView below attaches only when asked, and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.xml_employee_daily_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XmlEmployeeDailyReportBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes id first, so after a break id holds the first missing view. If
    // etFromDate and spEmpSelect were both absent, only etFromDate's id would be reported.
    missingId: {
      id = R.id.etFromDate;
      TextInputEditText etFromDate = ViewBindings.findChildViewById(rootView, id);
      if (etFromDate == null) {
        break missingId;
      }

      id = R.id.llBackgroundImage;
      LinearLayout llBackgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (llBackgroundImage == null) {
        break missingId;
      }

      id = R.id.llFilter;
      LinearLayout llFilter = ViewBindings.findChildViewById(rootView, id);
      if (llFilter == null) {
        break missingId;
      }

      id = R.id.rvDailyList;
      RecyclerView rvDailyList = ViewBindings.findChildViewById(rootView, id);
      if (rvDailyList == null) {
        break missingId;
      }

      id = R.id.spEmpSelect;
      Spinner spEmpSelect = ViewBindings.findChildViewById(rootView, id);
      if (spEmpSelect == null) {
        break missingId;
      }

      id = R.id.trEmpSearch;
      TableRow trEmpSearch = ViewBindings.findChildViewById(rootView, id);
      if (trEmpSearch == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException when bind is handed a root of another
      // type, even if all six children were found.
      return new XmlEmployeeDailyReportBinding((LinearLayout) rootView, etFromDate,
          llBackgroundImage, llFilter, rvDailyList, spEmpSelect, trEmpSearch);
    }
    // Resolves the stored numeric id to its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
