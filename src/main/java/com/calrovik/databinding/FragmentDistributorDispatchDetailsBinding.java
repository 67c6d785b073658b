/*
 * Binds the fragment_distributor_dispatch_details layout, holding seven child views beside the
 * LinearLayout root, two of them TextInputEditText fields from the Material library. inflate
 * builds the tree detached, attaches it to the parent only on request and passes it to bind. bind
 * looks the children up in declaration order and throws NullPointerException naming the first
 * absent ID. Otherwise it hands every view to the private constructor, after which the fields
 * never change.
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

public final class FragmentDistributorDispatchDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSearch;

  /**
   * Declared as TextInputEditText rather than a plain EditText. The views with IDs etFromDate and
   * etToDate must be that Material type, or the cast in bind throws ClassCastException.
   */
  @NonNull
  public final TextInputEditText etFromDate;

  @NonNull
  public final TextInputEditText etToDate;

  @NonNull
  public final LinearLayout llFroDetailSearch;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Spinner spStatusType;

  @NonNull
  public final TableRow trStatusType;

  private FragmentDistributorDispatchDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSearch, @NonNull TextInputEditText etFromDate,
      @NonNull TextInputEditText etToDate, @NonNull LinearLayout llFroDetailSearch,
      @NonNull RecyclerView recyclerView, @NonNull Spinner spStatusType,
      @NonNull TableRow trStatusType) {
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
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDistributorDispatchDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDistributorDispatchDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here. The attach, if any, is the addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_distributor_dispatch_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDistributorDispatchDetailsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    // The seven lookups run in a fixed order. For a layout lacking both spStatusType and
    // trStatusType, the block is left at spStatusType, so that is the ID reported.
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

      // Reached only when all seven lookups returned views. The root must itself be a LinearLayout
      // for the cast to succeed.
      return new FragmentDistributorDispatchDetailsBinding((LinearLayout) rootView, btnSearch,
          etFromDate, etToDate, llFroDetailSearch, recyclerView, spStatusType, trStatusType);
    }
    // getResourceName expands the failing ID to its package:id/entry form, which makes the message
    // readable in a crash log.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
