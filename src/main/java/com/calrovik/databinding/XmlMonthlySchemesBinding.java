/*
 * Binds the views of layout xml_monthly_schemes to typed final fields: a LinearLayout root holding
 * a RecyclerView, three spinners and a table row. inflate produces the tree and defers to bind,
 * which resolves every child by id in field order. The binding is built only when all five are
 * present, so no field is null once construction succeeds.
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

public final class XmlMonthlySchemesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Spinner spMonth;

  @NonNull
  public final Spinner spScheme;

  @NonNull
  public final Spinner spYear;

  @NonNull
  public final TableRow trState;

  private XmlMonthlySchemesBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull Spinner spMonth, @NonNull Spinner spScheme,
      @NonNull Spinner spYear, @NonNull TableRow trState) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.spMonth = spMonth;
    this.spScheme = spScheme;
    this.spYear = spYear;
    this.trState = trState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returned as LinearLayout, the root's concrete type, so layout-specific calls need no cast.
    return rootView;
  }

  @NonNull
  public static XmlMonthlySchemesBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and stays detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XmlMonthlySchemesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.xml_monthly_schemes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XmlMonthlySchemesBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Lookups run in this fixed order. If both spMonth and trState were missing, id would still
      // hold R.id.spMonth when the block breaks, so only spMonth is reported.
      id = R.id.spMonth;
      Spinner spMonth = ViewBindings.findChildViewById(rootView, id);
      if (spMonth == null) {
        break missingId;
      }

      id = R.id.spScheme;
      Spinner spScheme = ViewBindings.findChildViewById(rootView, id);
      if (spScheme == null) {
        break missingId;
      }

      id = R.id.spYear;
      Spinner spYear = ViewBindings.findChildViewById(rootView, id);
      if (spYear == null) {
        break missingId;
      }

      id = R.id.trState;
      TableRow trState = ViewBindings.findChildViewById(rootView, id);
      if (trState == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all lookups have
      // succeeded.
      return new XmlMonthlySchemesBinding((LinearLayout) rootView, recyclerView, spMonth, spScheme,
          spYear, trState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
