/*
 * Gives typed, non-null references to the views of the plot observation details list layout. An
 * instance comes from inflate, which builds the layout from its resource and can add it to a
 * parent before calling bind, or from bind on a view inflated elsewhere. bind finds each required
 * child by ID in a fixed order and stops at the first one absent, throwing with that ID's resource
 * name. Otherwise the private constructor sets every field once and they never change.
 */
package com.calrovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrovik.R;

public final class FragmentPlotObservationDetailsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNewObservation;

  @NonNull
  public final RecyclerView rvObservation;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvFarmerName;

  @NonNull
  public final TextView tvPlot;

  /**
   * Not found by ID: bind fills it with the root view itself, so it refers to the same
   * LinearLayout that getRoot() returns.
   */
  @NonNull
  public final LinearLayout xmlPinLocation;

  private FragmentPlotObservationDetailsListBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnNewObservation, @NonNull RecyclerView rvObservation,
      @NonNull TextView tvDate, @NonNull TextView tvFarmerName, @NonNull TextView tvPlot,
      @NonNull LinearLayout xmlPinLocation) {
    this.rootView = rootView;
    this.btnNewObservation = btnNewObservation;
    this.rvObservation = rvObservation;
    this.tvDate = tvDate;
    this.tvFarmerName = tvFarmerName;
    this.tvPlot = tvPlot;
    this.xmlPinLocation = xmlPinLocation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlotObservationDetailsListBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is detached and the caller must place getRoot() into
    // a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlotObservationDetailsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it, and attach is
    // forced to false. Adding happens below only when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.fragment_plot_observation_details_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlotObservationDetailsListBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its ID into id before checking, so breaking out leaves id on the first
    // missing view and later views are never searched.
    missingId: {
      id = R.id.btnNewObservation;
      Button btnNewObservation = ViewBindings.findChildViewById(rootView, id);
      if (btnNewObservation == null) {
        break missingId;
      }

      id = R.id.rvObservation;
      RecyclerView rvObservation = ViewBindings.findChildViewById(rootView, id);
      if (rvObservation == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvFarmerName;
      TextView tvFarmerName = ViewBindings.findChildViewById(rootView, id);
      if (tvFarmerName == null) {
        break missingId;
      }

      id = R.id.tvPlot;
      TextView tvPlot = ViewBindings.findChildViewById(rootView, id);
      if (tvPlot == null) {
        break missingId;
      }

      // Throws ClassCastException, not the missing-view error, if the layout root is not a
      // LinearLayout.
      LinearLayout xmlPinLocation = (LinearLayout) rootView;

      return new FragmentPlotObservationDetailsListBinding((LinearLayout) rootView,
          btnNewObservation, rvObservation, tvDate, tvFarmerName, tvPlot, xmlPinLocation);
    }
    // For example "com.calrovik:id/tvPlot".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
