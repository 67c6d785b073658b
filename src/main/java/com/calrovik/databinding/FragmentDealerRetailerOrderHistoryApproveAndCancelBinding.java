/*
 * Binds the fragment_dealer_retailer_order_history_approve_and_cancel layout, holding five child
 * views beside its LinearLayout root. inflate builds the tree without attaching it, adds it to the
 * parent only on request, and hands it to bind. bind checks the children in a fixed order and
 * throws on the first absent one; otherwise it builds the binding around the root.
 */
package com.calrovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrovik.R;
import com.calrovik.utils.MyAutoCompleteTextView;

public final class FragmentDealerRetailerOrderHistoryApproveAndCancelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up under R.id.atv_dealer_name. The view there must be a MyAutoCompleteTextView, since
   * the assignment in bind casts to that type.
   */
  @NonNull
  public final MyAutoCompleteTextView atvDealerName;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final EditText etFromDate;

  @NonNull
  public final EditText etToDate;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentDealerRetailerOrderHistoryApproveAndCancelBinding(@NonNull LinearLayout rootView,
      @NonNull MyAutoCompleteTextView atvDealerName, @NonNull Button btnSearch,
      @NonNull EditText etFromDate, @NonNull EditText etToDate, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.atvDealerName = atvDealerName;
    this.btnSearch = btnSearch;
    this.etFromDate = etFromDate;
    this.etToDate = etToDate;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDealerRetailerOrderHistoryApproveAndCancelBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent and false, the tree is built detached, and the caller must add getRoot to
    // a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDealerRetailerOrderHistoryApproveAndCancelBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dealer_retailer_order_history_approve_and_cancel, parent, false);
    // A null parent with attachToParent true throws NullPointerException here, before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDealerRetailerOrderHistoryApproveAndCancelBinding bind(
      @NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    // The order of checks decides which ID the error names. With btnSearch and etFromDate both
    // absent, the break happens at btnSearch and the message names only that one.
    missingId: {
      id = R.id.atv_dealer_name;
      MyAutoCompleteTextView atvDealerName = ViewBindings.findChildViewById(rootView, id);
      if (atvDealerName == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      Button btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.etFromDate;
      EditText etFromDate = ViewBindings.findChildViewById(rootView, id);
      if (etFromDate == null) {
        break missingId;
      }

      id = R.id.etToDate;
      EditText etToDate = ViewBindings.findChildViewById(rootView, id);
      if (etToDate == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentDealerRetailerOrderHistoryApproveAndCancelBinding((LinearLayout) rootView, atvDealerName,
          btnSearch, etFromDate, etToDate, recyclerView);
    }
    // getResourceName gives the full package:id/entry name, so the message identifies the view
    // even though id is only a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
