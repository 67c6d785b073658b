/*
 * Binds the fragment_not_visited_dealer_report layout, whose root must be a RelativeLayout, to
 * three typed child references. inflate builds the tree and delegates to bind. bind looks up the
 * scroll view, the recycler view and the swipe-refresh layout in that order, and throws a
 * NullPointerException naming the first one it cannot find.
 */
package com.calrovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrovik.R;

public final class FragmentNotVisitedDealerReportBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NestedScrollView nvScroll;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout srlLeaveList;

  /**
   * Only bind calls this, after all three children are known to exist.
   */
  private FragmentNotVisitedDealerReportBinding(@NonNull RelativeLayout rootView,
      @NonNull NestedScrollView nvScroll, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout srlLeaveList) {
    this.rootView = rootView;
    this.nvScroll = nvScroll;
    this.recyclerView = recyclerView;
    this.srlLeaveList = srlLeaveList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotVisitedDealerReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotVisitedDealerReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while parent still supplies layout params
    // for the root.
    View root = inflater.inflate(R.layout.fragment_not_visited_dealer_report, parent, false);
    // A true flag with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotVisitedDealerReportBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each search, so after a break it identifies the absent view; for
    // example, a missing srlLeaveList leaves id equal to R.id.srlLeaveList, and the message ends
    // in its resource name.
    missingId: {
      id = R.id.nvScroll;
      NestedScrollView nvScroll = ViewBindings.findChildViewById(rootView, id);
      if (nvScroll == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.srlLeaveList;
      SwipeRefreshLayout srlLeaveList = ViewBindings.findChildViewById(rootView, id);
      if (srlLeaveList == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; the cast throws ClassCastException for a root
      // of another type.
      return new FragmentNotVisitedDealerReportBinding((RelativeLayout) rootView, nvScroll,
          recyclerView, srlLeaveList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
