/*
 * Wraps the views of R.layout.fragment_trial_plot_details in typed final fields, so callers reach
 * them without repeated findViewById calls. Both inflate overloads end in bind. bind looks up each
 * required child by id and throws when one is absent, so an instance only exists with every field
 * filled. The root LinearLayout is held twice: once as the value getRoot returns and once as
 * xmlPinLocation.
 */
package com.calrovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrovik.R;
import com.calrovik.utils.MyAutoCompleteTextView;

public final class FragmentTrialPlotDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyAutoCompleteTextView autocompleteFarmerName;

  @NonNull
  public final Button btnNewPlot;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final ImageView ivAddFarmer;

  @NonNull
  public final ProgressBar progressBarAjax;

  @NonNull
  public final RecyclerView rvPlot;

  @NonNull
  public final Spinner spCropSelection;

  /**
   * xmlPinLocation is never looked up by id. bind assigns it the root view itself, so it is the
   * same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout xmlPinLocation;

  /**
   * Private so that instances come only from bind, which has already checked each looked-up
   * argument for null.
   */
  private FragmentTrialPlotDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull MyAutoCompleteTextView autocompleteFarmerName, @NonNull Button btnNewPlot,
      @NonNull Button btnSearch, @NonNull ImageView ivAddFarmer,
      @NonNull ProgressBar progressBarAjax, @NonNull RecyclerView rvPlot,
      @NonNull Spinner spCropSelection, @NonNull LinearLayout xmlPinLocation) {
    this.rootView = rootView;
    this.autocompleteFarmerName = autocompleteFarmerName;
    this.btnNewPlot = btnNewPlot;
    this.btnSearch = btnSearch;
    this.ivAddFarmer = ivAddFarmer;
    this.progressBarAjax = progressBarAjax;
    this.rvPlot = rvPlot;
    this.spCropSelection = spCropSelection;
    this.xmlPinLocation = xmlPinLocation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrialPlotDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the root comes back detached and the caller must
    // place getRoot in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrialPlotDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params suited to it. Attachment is fixed
    // to false here and done by hand below, so when attachToParent is true, parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_trial_plot_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrialPlotDetailsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after any break it still holds the id whose
    // lookup failed, which the error path names. For example, if rvPlot is missing, the five
    // earlier lookups succeed, id is R.id.rvPlot, and the message carries its resource name.
    int id;
    missingId: {
      id = R.id.autocompleteFarmerName;
      MyAutoCompleteTextView autocompleteFarmerName = ViewBindings.findChildViewById(rootView, id);
      if (autocompleteFarmerName == null) {
        break missingId;
      }

      id = R.id.btnNewPlot;
      Button btnNewPlot = ViewBindings.findChildViewById(rootView, id);
      if (btnNewPlot == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      Button btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.ivAddFarmer;
      ImageView ivAddFarmer = ViewBindings.findChildViewById(rootView, id);
      if (ivAddFarmer == null) {
        break missingId;
      }

      id = R.id.progressBar_ajax;
      ProgressBar progressBarAjax = ViewBindings.findChildViewById(rootView, id);
      if (progressBarAjax == null) {
        break missingId;
      }

      id = R.id.rvPlot;
      RecyclerView rvPlot = ViewBindings.findChildViewById(rootView, id);
      if (rvPlot == null) {
        break missingId;
      }

      id = R.id.spCropSelection;
      Spinner spCropSelection = ViewBindings.findChildViewById(rootView, id);
      if (spCropSelection == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all seven lookups succeed, so a root of another type
      // surfaces as ClassCastException rather than the missing-view error.
      LinearLayout xmlPinLocation = (LinearLayout) rootView;

      return new FragmentTrialPlotDetailsBinding((LinearLayout) rootView, autocompleteFarmerName,
          btnNewPlot, btnSearch, ivAddFarmer, progressBarAjax, rvPlot, spCropSelection,
          xmlPinLocation);
    }
    // Reached only by a break. getResourceName turns the int id into its full package:type/entry
    // name, so the exception says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
