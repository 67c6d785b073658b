/*
 * Wraps an inflated layout whose root is a FrameLayout and exposes its six TextInputEditText and
 * six ImageView children as typed final fields. Both inflate overloads inflate the layout and hand
 * its root to bind. bind looks up every child by id in a fixed order. It builds the binding
 * through the private constructor only when all twelve are found, and otherwise throws a
 * NullPointerException naming the failed id. getRoot returns the same root view that bind
 * received, typed as FrameLayout.
 */
package com.calrovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrovik.R;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Instances come only from bind, because the constructor is private. The fields keep pointing at
 * the views found at bind time, even if the hierarchy is later changed.
 */
public final class XmlFragmentHybridResearchPaddyReportBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, typed as FrameLayout to match the cast in bind.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public view field is the descendant found under the id of the same name, and is never
   * null once bind has returned.
   */
  @NonNull
  public final TextInputEditText etCropCondition;

  @NonNull
  public final TextInputEditText etCrossEndDate;

  @NonNull
  public final TextInputEditText etCrossStartDate;

  @NonNull
  public final TextInputEditText etExpectedYeild;

  @NonNull
  public final TextInputEditText etFarmerOpeningAbt;

  @NonNull
  public final TextInputEditText etRoughingPer;

  /**
   * The ImageView type is fixed at the local assignment in bind, so a layout that puts a view of
   * another class under one of these ids fails there with ClassCastException.
   */
  @NonNull
  public final ImageView ivSelectFarmerImg;

  @NonNull
  public final ImageView ivSelectPlotImg;

  @NonNull
  public final ImageView ivSelectRoughingImg;

  @NonNull
  public final ImageView ivViewFarmerImg;

  @NonNull
  public final ImageView ivViewPlotImg;

  @NonNull
  public final ImageView ivViewRoughingImg;

  /**
   * Only bind calls this, after every argument has been checked for null, so no checks are
   * repeated here.
   */
  private XmlFragmentHybridResearchPaddyReportBinding(@NonNull FrameLayout rootView,
      @NonNull TextInputEditText etCropCondition, @NonNull TextInputEditText etCrossEndDate,
      @NonNull TextInputEditText etCrossStartDate, @NonNull TextInputEditText etExpectedYeild,
      @NonNull TextInputEditText etFarmerOpeningAbt, @NonNull TextInputEditText etRoughingPer,
      @NonNull ImageView ivSelectFarmerImg, @NonNull ImageView ivSelectPlotImg,
      @NonNull ImageView ivSelectRoughingImg, @NonNull ImageView ivViewFarmerImg,
      @NonNull ImageView ivViewPlotImg, @NonNull ImageView ivViewRoughingImg) {
    this.rootView = rootView;
    this.etCropCondition = etCropCondition;
    this.etCrossEndDate = etCrossEndDate;
    this.etCrossStartDate = etCrossStartDate;
    this.etExpectedYeild = etExpectedYeild;
    this.etFarmerOpeningAbt = etFarmerOpeningAbt;
    this.etRoughingPer = etRoughingPer;
    this.ivSelectFarmerImg = ivSelectFarmerImg;
    this.ivSelectPlotImg = ivSelectPlotImg;
    this.ivSelectRoughingImg = ivSelectRoughingImg;
    this.ivViewFarmerImg = ivViewFarmerImg;
    this.ivViewPlotImg = ivViewPlotImg;
    this.ivViewRoughingImg = ivViewRoughingImg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout parameters from the XML are not generated for any container,
   * and nothing is attached.
   */
  @NonNull
  public static XmlFragmentHybridResearchPaddyReportBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XmlFragmentHybridResearchPaddyReportBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root itself rather than parent. The
    // parent still supplies matching LayoutParams, and attaching is done separately below, so bind
    // receives the same root either way.
    View root = inflater.inflate(R.layout.xml_fragment_hybrid_research_paddy_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a hierarchy inflated elsewhere. It searches beneath rootView for each id and
   * throws instead of returning null.
   */
  @NonNull
  public static XmlFragmentHybridResearchPaddyReportBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out and is reported.
    int id;
    // id is reassigned just before each lookup, so after a break it holds the id that failed. For
    // example, if etRoughingPer, the sixth, is absent, id equals R.id.etRoughingPer. The block
    // ends in return, so the code after it runs only on a break.
    missingId: {
      id = R.id.etCropCondition;
      TextInputEditText etCropCondition = ViewBindings.findChildViewById(rootView, id);
      if (etCropCondition == null) {
        break missingId;
      }

      id = R.id.etCrossEndDate;
      TextInputEditText etCrossEndDate = ViewBindings.findChildViewById(rootView, id);
      if (etCrossEndDate == null) {
        break missingId;
      }

      id = R.id.etCrossStartDate;
      TextInputEditText etCrossStartDate = ViewBindings.findChildViewById(rootView, id);
      if (etCrossStartDate == null) {
        break missingId;
      }

      id = R.id.etExpectedYeild;
      TextInputEditText etExpectedYeild = ViewBindings.findChildViewById(rootView, id);
      if (etExpectedYeild == null) {
        break missingId;
      }

      id = R.id.etFarmerOpeningAbt;
      TextInputEditText etFarmerOpeningAbt = ViewBindings.findChildViewById(rootView, id);
      if (etFarmerOpeningAbt == null) {
        break missingId;
      }

      id = R.id.etRoughingPer;
      TextInputEditText etRoughingPer = ViewBindings.findChildViewById(rootView, id);
      if (etRoughingPer == null) {
        break missingId;
      }

      id = R.id.ivSelectFarmerImg;
      ImageView ivSelectFarmerImg = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectFarmerImg == null) {
        break missingId;
      }

      id = R.id.ivSelectPlotImg;
      ImageView ivSelectPlotImg = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectPlotImg == null) {
        break missingId;
      }

      id = R.id.ivSelectRoughingImg;
      ImageView ivSelectRoughingImg = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectRoughingImg == null) {
        break missingId;
      }

      id = R.id.ivViewFarmerImg;
      ImageView ivViewFarmerImg = ViewBindings.findChildViewById(rootView, id);
      if (ivViewFarmerImg == null) {
        break missingId;
      }

      id = R.id.ivViewPlotImg;
      ImageView ivViewPlotImg = ViewBindings.findChildViewById(rootView, id);
      if (ivViewPlotImg == null) {
        break missingId;
      }

      id = R.id.ivViewRoughingImg;
      ImageView ivViewRoughingImg = ViewBindings.findChildViewById(rootView, id);
      if (ivViewRoughingImg == null) {
        break missingId;
      }

      // The unchecked cast throws ClassCastException if the layout root is not a FrameLayout.
      return new XmlFragmentHybridResearchPaddyReportBinding((FrameLayout) rootView, etCropCondition,
          etCrossEndDate, etCrossStartDate, etExpectedYeild, etFarmerOpeningAbt, etRoughingPer,
          ivSelectFarmerImg, ivSelectPlotImg, ivSelectRoughingImg, ivViewFarmerImg, ivViewPlotImg,
          ivViewRoughingImg);
    }
    // For example, a missing etCropCondition yields "Missing required view with ID:
    // com.calrovik:id/etCropCondition".
    String missingId = rootView.getResources().getResourceName(id);
    // The label and this String can both be named missingId because Java keeps label names apart
    // from variable names.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
