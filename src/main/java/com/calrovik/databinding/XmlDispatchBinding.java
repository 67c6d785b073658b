/*
 * Wraps one inflated xml_dispatch layout and exposes its search button, two date fields, status
 * spinner and row, container and list as typed fields. Callers either call inflate, which inflates
 * the layout and hands the root to bind, or call bind on a root they already hold. bind resolves
 * the seven views by id in a fixed order and builds an instance only when every one is found, so
 * each public field is non-null for the life of the object.
 */
package com.calrovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableRow;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.calrovik.R;
import com.google.android.material.textfield.TextInputEditText;

public final class XmlDispatchBinding implements androidx.viewbinding.ViewBinding {
  /**
   * Returned by getRoot; holds the view passed to bind after it has been cast to LinearLayout.
   */
  @androidx.annotation.NonNull
  private final android.widget.LinearLayout rootView;

  @androidx.annotation.NonNull
  public final android.widget.Button btnSearch;

  @androidx.annotation.NonNull
  public final com.google.android.material.textfield.TextInputEditText etFromDate;

  @androidx.annotation.NonNull
  public final com.google.android.material.textfield.TextInputEditText etToDate;

  @androidx.annotation.NonNull
  public final android.widget.LinearLayout llFroDetailSearch;

  @androidx.annotation.NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @androidx.annotation.NonNull
  public final android.widget.Spinner spStatusType;

  @androidx.annotation.NonNull
  public final android.widget.TableRow trStatusType;

  /**
   * Private, so bind is the only way to obtain an instance, which keeps the guarantee that every
   * view was found.
   */
  private XmlDispatchBinding(@androidx.annotation.NonNull android.widget.LinearLayout rootView,
      @androidx.annotation.NonNull android.widget.Button btnSearch,
      @androidx.annotation.NonNull com.google.android.material.textfield.TextInputEditText etFromDate,
      @androidx.annotation.NonNull com.google.android.material.textfield.TextInputEditText etToDate,
      @androidx.annotation.NonNull android.widget.LinearLayout llFroDetailSearch,
      @androidx.annotation.NonNull androidx.recyclerview.widget.RecyclerView recyclerView,
      @androidx.annotation.NonNull android.widget.Spinner spStatusType,
      @androidx.annotation.NonNull android.widget.TableRow trStatusType) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.etFromDate = etFromDate;
    this.etToDate = etToDate;
    this.llFroDetailSearch = llFroDetailSearch;
    this.recyclerView = recyclerView;
    this.spStatusType = spStatusType;
    this.trStatusType = trStatusType;
  }

  @Override
  @androidx.annotation.NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static XmlDispatchBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the root is left detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static XmlDispatchBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; the parent here only supplies layout params, and
    // attaching is done once by the addView call below.
    View root = inflater.inflate(R.layout.xml_dispatch, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing view throws while the root is already inside the
    // parent.
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static XmlDispatchBinding bind(@androidx.annotation.NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding that lookup's id,
    // and later lookups are not tried; reaching the return means all seven were found.
    missingId: {
      id = R.id.btnSearch;
      Button btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.etFromDate;
      TextInputEditText etFromDate = ViewBindings.findChildViewById(rootView, id);
      if (etFromDate == null) {
        break missingId;
      }

      id = R.id.etToDate;
      TextInputEditText etToDate = ViewBindings.findChildViewById(rootView, id);
      if (etToDate == null) {
        break missingId;
      }

      id = R.id.llFroDetailSearch;
      LinearLayout llFroDetailSearch = ViewBindings.findChildViewById(rootView, id);
      if (llFroDetailSearch == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.spStatusType;
      Spinner spStatusType = ViewBindings.findChildViewById(rootView, id);
      if (spStatusType == null) {
        break missingId;
      }

      id = R.id.trStatusType;
      TableRow trStatusType = ViewBindings.findChildViewById(rootView, id);
      if (trStatusType == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a LinearLayout, or it throws
      // ClassCastException.
      return new XmlDispatchBinding((LinearLayout) rootView, btnSearch, etFromDate, etToDate,
          llFroDetailSearch, recyclerView, spStatusType, trStatusType);
    }
    // Reached only through a break. For example, if btnSearch is found but etFromDate is not, id
    // is R.id.etFromDate and getResourceName supplies its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
