/*
 * Inflates or wraps a layout with a search button, from and to date fields, a filter container, a
 * list, a spinner and a table row under a LinearLayout root, and keeps typed references to them.
 * Both inflate overloads end in bind. bind fetches all seven children by id and only then builds
 * the holder. The first id that cannot be found is reported in an exception instead.
 */
package com.calrovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

/**
 * bind is the only way to build an instance, so every public field is set and non-null.
 */
public final class XmlSalesReturnDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final TextInputEditText etFromDate;

  @NonNull
  public final TextInputEditText etToDate;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Spinner spSchemeType;

  @NonNull
  public final TableRow trLeaveType;

  private XmlSalesReturnDetailsBinding(@NonNull LinearLayout rootView, @NonNull Button btnSearch,
      @NonNull TextInputEditText etFromDate, @NonNull TextInputEditText etToDate,
      @NonNull LinearLayout llFilter, @NonNull RecyclerView recyclerView,
      @NonNull Spinner spSchemeType, @NonNull TableRow trLeaveType) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.etFromDate = etFromDate;
    this.etToDate = etToDate;
    this.llFilter = llFilter;
    this.recyclerView = recyclerView;
    this.spSchemeType = spSchemeType;
    this.trLeaveType = trLeaveType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XmlSalesReturnDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XmlSalesReturnDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; the root is added to parent afterwards only when asked, and
    // attachToParent true then needs a non-null parent.
    View root = inflater.inflate(R.layout.xml_sales_return_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XmlSalesReturnDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null result at any step breaks to the error path below with id still holding that view's
    // id, so lookups after it are skipped.
    missingId: {
      id = R.id.btnSearch;
      Button btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.etFromDate;
      // The two date fields are TextInputEditText from the Material library, so the views under
      // these ids must be of that class.
      TextInputEditText etFromDate = ViewBindings.findChildViewById(rootView, id);
      if (etFromDate == null) {
        break missingId;
      }

      id = R.id.etToDate;
      TextInputEditText etToDate = ViewBindings.findChildViewById(rootView, id);
      if (etToDate == null) {
        break missingId;
      }

      id = R.id.llFilter;
      LinearLayout llFilter = ViewBindings.findChildViewById(rootView, id);
      if (llFilter == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.spSchemeType;
      Spinner spSchemeType = ViewBindings.findChildViewById(rootView, id);
      if (spSchemeType == null) {
        break missingId;
      }

      id = R.id.trLeaveType;
      TableRow trLeaveType = ViewBindings.findChildViewById(rootView, id);
      if (trLeaveType == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, or it throws ClassCastException.
      return new XmlSalesReturnDetailsBinding((LinearLayout) rootView, btnSearch, etFromDate,
          etToDate, llFilter, recyclerView, spSchemeType, trLeaveType);
    }
    // For example, if etToDate is missing, id is R.id.etToDate and the exception message ends with
    // that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
