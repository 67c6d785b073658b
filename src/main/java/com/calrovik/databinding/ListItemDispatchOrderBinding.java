/*
 * Wraps the views of the dispatch-order list item layout in one object whose fields are typed
 * references to its child views. The three-argument inflate inflates the layout and hands the new
 * root to bind. bind looks up every child view by id, in a fixed order, and builds the binding
 * only when all of them exist. Otherwise it throws with the name of the first id it could not
 * find. The one-argument inflate passes no parent and does not attach.
 */
package com.calrovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrovik.R;

/**
 * Instances exist only through bind, because the constructor is private, and bind checks every
 * lookup before it calls the constructor. So each public field holds a real view for as long as
 * the binding is kept.
 */
public final class ListItemDispatchOrderBinding implements ViewBinding {
  /**
   * The view bind received, stored after a cast to LinearLayout; getRoot returns it to satisfy
   * ViewBinding.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Despite its name, bind finds and casts this as a TextView, so callers only get TextView
   * methods on it.
   */
  @NonNull
  public final TextView btnDispatchDetails;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final LinearLayout llDispatchDate;

  @NonNull
  public final LinearLayout llDispatchMode;

  @NonNull
  public final LinearLayout llDispatchNo;

  @NonNull
  public final LinearLayout llDriverMobNo;

  @NonNull
  public final LinearLayout llDriverName;

  @NonNull
  public final LinearLayout llLrNo;

  @NonNull
  public final LinearLayout llTotalDispatchCaseQty;

  @NonNull
  public final LinearLayout llTransportDate;

  @NonNull
  public final LinearLayout llTransportName;

  @NonNull
  public final TextView tvDispatchDate;

  @NonNull
  public final TextView tvDispatchMode;

  @NonNull
  public final TextView tvDispatchNo;

  @NonNull
  public final TextView tvDispatchQty;

  @NonNull
  public final TextView tvDispatchTime;

  @NonNull
  public final TextView tvDriverMobNo;

  @NonNull
  public final TextView tvDriverName;

  @NonNull
  public final TextView tvLrNo;

  @NonNull
  public final TextView tvTransportDate;

  @NonNull
  public final TextView tvTransportName;

  /**
   * Kept as a plain View because bind asks findChildViewById for no narrower type under R.id.view.
   */
  @NonNull
  public final View view;

  /**
   * Only copies references; it checks nothing itself and relies on bind having already confirmed
   * that each argument is non-null.
   */
  private ListItemDispatchOrderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnDispatchDetails, @NonNull ImageView ivStatus,
      @NonNull LinearLayout llDispatchDate, @NonNull LinearLayout llDispatchMode,
      @NonNull LinearLayout llDispatchNo, @NonNull LinearLayout llDriverMobNo,
      @NonNull LinearLayout llDriverName, @NonNull LinearLayout llLrNo,
      @NonNull LinearLayout llTotalDispatchCaseQty, @NonNull LinearLayout llTransportDate,
      @NonNull LinearLayout llTransportName, @NonNull TextView tvDispatchDate,
      @NonNull TextView tvDispatchMode, @NonNull TextView tvDispatchNo,
      @NonNull TextView tvDispatchQty, @NonNull TextView tvDispatchTime,
      @NonNull TextView tvDriverMobNo, @NonNull TextView tvDriverName, @NonNull TextView tvLrNo,
      @NonNull TextView tvTransportDate, @NonNull TextView tvTransportName, @NonNull View view) {
    this.rootView = rootView;
    this.btnDispatchDetails = btnDispatchDetails;
    this.ivStatus = ivStatus;
    this.llDispatchDate = llDispatchDate;
    this.llDispatchMode = llDispatchMode;
    this.llDispatchNo = llDispatchNo;
    this.llDriverMobNo = llDriverMobNo;
    this.llDriverName = llDriverName;
    this.llLrNo = llLrNo;
    this.llTotalDispatchCaseQty = llTotalDispatchCaseQty;
    this.llTransportDate = llTransportDate;
    this.llTransportName = llTransportName;
    this.tvDispatchDate = tvDispatchDate;
    this.tvDispatchMode = tvDispatchMode;
    this.tvDispatchNo = tvDispatchNo;
    this.tvDispatchQty = tvDispatchQty;
    this.tvDispatchTime = tvDispatchTime;
    this.tvDriverMobNo = tvDriverMobNo;
    this.tvDriverName = tvDriverName;
    this.tvLrNo = tvLrNo;
    this.tvTransportDate = tvTransportDate;
    this.tvTransportName = tvTransportName;
    this.view = view;
  }

  /**
   * Returns the same LinearLayout every time, which is the view to add to a list row or container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): no parent supplies layout params, and the root stays
   * detached until the caller adds it somewhere.
   */
  @NonNull
  public static ListItemDispatchOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDispatchOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater returns the layout's own root rather than the parent.
    // Passing parent still lets the root get layout params that suit it. The root is attached by
    // hand afterwards, so an attachToParent of true needs a non-null parent or addView fails.
    View root = inflater.inflate(R.layout.list_item_dispatch_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds the expected ids, such as one recycled from a list. The root
   * itself must be a LinearLayout, or the cast before construction throws ClassCastException.
   */
  @NonNull
  public static ListItemDispatchOrderBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Every failed lookup leaves the block early with id still set to the id it was looking for.
    // Only a run in which all twenty-two lookups succeed reaches the return inside the block.
    missingId: {
      id = R.id.btnDispatchDetails;
      TextView btnDispatchDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnDispatchDetails == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.llDispatchDate;
      LinearLayout llDispatchDate = ViewBindings.findChildViewById(rootView, id);
      if (llDispatchDate == null) {
        break missingId;
      }

      id = R.id.llDispatchMode;
      LinearLayout llDispatchMode = ViewBindings.findChildViewById(rootView, id);
      if (llDispatchMode == null) {
        break missingId;
      }

      id = R.id.llDispatchNo;
      LinearLayout llDispatchNo = ViewBindings.findChildViewById(rootView, id);
      if (llDispatchNo == null) {
        break missingId;
      }

      id = R.id.llDriverMobNo;
      LinearLayout llDriverMobNo = ViewBindings.findChildViewById(rootView, id);
      if (llDriverMobNo == null) {
        break missingId;
      }

      id = R.id.llDriverName;
      LinearLayout llDriverName = ViewBindings.findChildViewById(rootView, id);
      if (llDriverName == null) {
        break missingId;
      }

      id = R.id.llLrNo;
      LinearLayout llLrNo = ViewBindings.findChildViewById(rootView, id);
      if (llLrNo == null) {
        break missingId;
      }

      id = R.id.llTotalDispatchCaseQty;
      LinearLayout llTotalDispatchCaseQty = ViewBindings.findChildViewById(rootView, id);
      if (llTotalDispatchCaseQty == null) {
        break missingId;
      }

      id = R.id.llTransportDate;
      LinearLayout llTransportDate = ViewBindings.findChildViewById(rootView, id);
      if (llTransportDate == null) {
        break missingId;
      }

      id = R.id.llTransportName;
      LinearLayout llTransportName = ViewBindings.findChildViewById(rootView, id);
      if (llTransportName == null) {
        break missingId;
      }

      id = R.id.tvDispatchDate;
      TextView tvDispatchDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDispatchDate == null) {
        break missingId;
      }

      id = R.id.tvDispatchMode;
      TextView tvDispatchMode = ViewBindings.findChildViewById(rootView, id);
      if (tvDispatchMode == null) {
        break missingId;
      }

      id = R.id.tvDispatchNo;
      TextView tvDispatchNo = ViewBindings.findChildViewById(rootView, id);
      if (tvDispatchNo == null) {
        break missingId;
      }

      id = R.id.tvDispatchQty;
      TextView tvDispatchQty = ViewBindings.findChildViewById(rootView, id);
      if (tvDispatchQty == null) {
        break missingId;
      }

      id = R.id.tvDispatchTime;
      TextView tvDispatchTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDispatchTime == null) {
        break missingId;
      }

      id = R.id.tvDriverMobNo;
      TextView tvDriverMobNo = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverMobNo == null) {
        break missingId;
      }

      id = R.id.tvDriverName;
      TextView tvDriverName = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverName == null) {
        break missingId;
      }

      id = R.id.tvLrNo;
      TextView tvLrNo = ViewBindings.findChildViewById(rootView, id);
      if (tvLrNo == null) {
        break missingId;
      }

      id = R.id.tvTransportDate;
      TextView tvTransportDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTransportDate == null) {
        break missingId;
      }

      id = R.id.tvTransportName;
      TextView tvTransportName = ViewBindings.findChildViewById(rootView, id);
      if (tvTransportName == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when every local is non-null. The unchecked cast is where a root of another
      // type fails.
      return new ListItemDispatchOrderBinding((LinearLayout) rootView, btnDispatchDetails, ivStatus,
          llDispatchDate, llDispatchMode, llDispatchNo, llDriverMobNo, llDriverName, llLrNo,
          llTotalDispatchCaseQty, llTransportDate, llTransportName, tvDispatchDate, tvDispatchMode,
          tvDispatchNo, tvDispatchQty, tvDispatchTime, tvDriverMobNo, tvDriverName, tvLrNo,
          tvTransportDate, tvTransportName, view);
    }
    // Turns the numeric id into a readable resource name, of the form package:id/entry. If the
    // layout lacked tvDispatchMode, the earlier lookups would pass and the message would end in
    // id/tvDispatchMode.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
