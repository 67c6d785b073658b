/*
 * Binds the demo distributor detail form, whose root is a FrameLayout rather than a LinearLayout.
 * The inflate overloads build the view tree and defer to bind. bind finds twenty-three child views
 * by id: seven auto-complete fields, nine text-input fields, a button, two image views, two
 * spinners, a text view and a TextInputLayout. Only when all are present does it call the private
 * constructor, so a returned binding never holds a null field. Adapters, listeners and validation
 * are left to whoever holds the binding.
 */
package com.calrovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrovik.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Fields, constructor parameters, assignments and lookup steps all follow the same alphabetical
 * order of ids; adding a view means adding it at all four places.
 */
public final class XmlDemoDistributorDetailBinding implements ViewBinding {
  /**
   * Typed as FrameLayout so getRoot can return that type; the cast in bind must agree with it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AutoCompleteTextView atvClass;

  @NonNull
  public final AutoCompleteTextView atvCropSearch;

  @NonNull
  public final AutoCompleteTextView atvCustomerName;

  @NonNull
  public final AutoCompleteTextView atvDistrict;

  @NonNull
  public final AutoCompleteTextView atvStateSearch;

  @NonNull
  public final AutoCompleteTextView atvTaluka;

  @NonNull
  public final AutoCompleteTextView atvVeriety;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final TextInputEditText etCK;

  @NonNull
  public final TextInputEditText etDateSowing;

  @NonNull
  public final TextInputEditText etFieldDay;

  @NonNull
  public final TextInputEditText etKMReading;

  @NonNull
  public final TextInputEditText etNoOfPkt;

  @NonNull
  public final TextInputEditText etPreviousYearProduct;

  @NonNull
  public final TextInputEditText etTPDate;

  @NonNull
  public final TextInputEditText etVillage;

  @NonNull
  public final TextInputEditText etWtKg;

  @NonNull
  public final ImageView ivSelectImageOfKMReading;

  @NonNull
  public final ImageView ivViewImageOfKMReading;

  @NonNull
  public final Spinner spCustomerType;

  @NonNull
  public final Spinner spIrrigation;

  @NonNull
  public final TextView tvSearchThreeChar;

  /**
   * A separate TextInputLayout found by its own id; it is not derived from atvCustomerName, and
   * each lookup can fail on its own.
   */
  @NonNull
  public final TextInputLayout txtCustomerName;

  /**
   * Takes twenty-four arguments, the root plus one per child view; the order of arguments must
   * match the call in bind, and since many share a type, a swapped pair still compiles but assigns
   * views to the wrong fields.
   */
  private XmlDemoDistributorDetailBinding(@NonNull FrameLayout rootView,
      @NonNull AutoCompleteTextView atvClass, @NonNull AutoCompleteTextView atvCropSearch,
      @NonNull AutoCompleteTextView atvCustomerName, @NonNull AutoCompleteTextView atvDistrict,
      @NonNull AutoCompleteTextView atvStateSearch, @NonNull AutoCompleteTextView atvTaluka,
      @NonNull AutoCompleteTextView atvVeriety, @NonNull Button btnSubmit,
      @NonNull TextInputEditText etCK, @NonNull TextInputEditText etDateSowing,
      @NonNull TextInputEditText etFieldDay, @NonNull TextInputEditText etKMReading,
      @NonNull TextInputEditText etNoOfPkt, @NonNull TextInputEditText etPreviousYearProduct,
      @NonNull TextInputEditText etTPDate, @NonNull TextInputEditText etVillage,
      @NonNull TextInputEditText etWtKg, @NonNull ImageView ivSelectImageOfKMReading,
      @NonNull ImageView ivViewImageOfKMReading, @NonNull Spinner spCustomerType,
      @NonNull Spinner spIrrigation, @NonNull TextView tvSearchThreeChar,
      @NonNull TextInputLayout txtCustomerName) {
    this.rootView = rootView;
    this.atvClass = atvClass;
    this.atvCropSearch = atvCropSearch;
    this.atvCustomerName = atvCustomerName;
    this.atvDistrict = atvDistrict;
    this.atvStateSearch = atvStateSearch;
    this.atvTaluka = atvTaluka;
    this.atvVeriety = atvVeriety;
    this.btnSubmit = btnSubmit;
    this.etCK = etCK;
    this.etDateSowing = etDateSowing;
    this.etFieldDay = etFieldDay;
    this.etKMReading = etKMReading;
    this.etNoOfPkt = etNoOfPkt;
    this.etPreviousYearProduct = etPreviousYearProduct;
    this.etTPDate = etTPDate;
    this.etVillage = etVillage;
    this.etWtKg = etWtKg;
    this.ivSelectImageOfKMReading = ivSelectImageOfKMReading;
    this.ivViewImageOfKMReading = ivViewImageOfKMReading;
    this.spCustomerType = spCustomerType;
    this.spIrrigation = spIrrigation;
    this.tvSearchThreeChar = tvSearchThreeChar;
    this.txtCustomerName = txtCustomerName;
  }

  /**
   * Returns the same FrameLayout given to the constructor on every call; ViewBinding declares
   * View, and the narrower return type lets callers use it as a FrameLayout without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XmlDemoDistributorDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater drops the root's own layout_ attributes, so callers placing
    // the view in a container should use the three-argument overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XmlDemoDistributorDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is fixed at false so the inflater returns the FrameLayout root itself,
    // which bind needs; attaching is done by addView below.
    View root = inflater.inflate(R.layout.xml_demo_distributor_detail, parent, false);
    // A true value requires a non-null parent; otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XmlDemoDistributorDetailBinding bind(@NonNull View rootView) {
    // Carries the id of the current lookup out of the labeled block, so after a break it names the
    // missing view.
    int id;
    missingId: {
      id = R.id.atvClass;
      // Each step searches below rootView for one id and breaks on null; lookups run in
      // alphabetical order, so with etCK and spIrrigation both absent only etCK is reported.
      AutoCompleteTextView atvClass = ViewBindings.findChildViewById(rootView, id);
      if (atvClass == null) {
        break missingId;
      }

      id = R.id.atvCropSearch;
      AutoCompleteTextView atvCropSearch = ViewBindings.findChildViewById(rootView, id);
      if (atvCropSearch == null) {
        break missingId;
      }

      id = R.id.atvCustomerName;
      AutoCompleteTextView atvCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (atvCustomerName == null) {
        break missingId;
      }

      id = R.id.atvDistrict;
      AutoCompleteTextView atvDistrict = ViewBindings.findChildViewById(rootView, id);
      if (atvDistrict == null) {
        break missingId;
      }

      id = R.id.atvStateSearch;
      AutoCompleteTextView atvStateSearch = ViewBindings.findChildViewById(rootView, id);
      if (atvStateSearch == null) {
        break missingId;
      }

      id = R.id.atvTaluka;
      AutoCompleteTextView atvTaluka = ViewBindings.findChildViewById(rootView, id);
      if (atvTaluka == null) {
        break missingId;
      }

      id = R.id.atvVeriety;
      AutoCompleteTextView atvVeriety = ViewBindings.findChildViewById(rootView, id);
      if (atvVeriety == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etCK;
      TextInputEditText etCK = ViewBindings.findChildViewById(rootView, id);
      if (etCK == null) {
        break missingId;
      }

      id = R.id.etDateSowing;
      TextInputEditText etDateSowing = ViewBindings.findChildViewById(rootView, id);
      if (etDateSowing == null) {
        break missingId;
      }

      id = R.id.etFieldDay;
      TextInputEditText etFieldDay = ViewBindings.findChildViewById(rootView, id);
      if (etFieldDay == null) {
        break missingId;
      }

      id = R.id.etKMReading;
      TextInputEditText etKMReading = ViewBindings.findChildViewById(rootView, id);
      if (etKMReading == null) {
        break missingId;
      }

      id = R.id.etNoOfPkt;
      TextInputEditText etNoOfPkt = ViewBindings.findChildViewById(rootView, id);
      if (etNoOfPkt == null) {
        break missingId;
      }

      id = R.id.etPreviousYearProduct;
      TextInputEditText etPreviousYearProduct = ViewBindings.findChildViewById(rootView, id);
      if (etPreviousYearProduct == null) {
        break missingId;
      }

      id = R.id.etTPDate;
      TextInputEditText etTPDate = ViewBindings.findChildViewById(rootView, id);
      if (etTPDate == null) {
        break missingId;
      }

      id = R.id.etVillage;
      TextInputEditText etVillage = ViewBindings.findChildViewById(rootView, id);
      if (etVillage == null) {
        break missingId;
      }

      id = R.id.etWtKg;
      TextInputEditText etWtKg = ViewBindings.findChildViewById(rootView, id);
      if (etWtKg == null) {
        break missingId;
      }

      id = R.id.ivSelectImageOfKMReading;
      ImageView ivSelectImageOfKMReading = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectImageOfKMReading == null) {
        break missingId;
      }

      id = R.id.ivViewImageOfKMReading;
      ImageView ivViewImageOfKMReading = ViewBindings.findChildViewById(rootView, id);
      if (ivViewImageOfKMReading == null) {
        break missingId;
      }

      id = R.id.spCustomerType;
      Spinner spCustomerType = ViewBindings.findChildViewById(rootView, id);
      if (spCustomerType == null) {
        break missingId;
      }

      id = R.id.spIrrigation;
      Spinner spIrrigation = ViewBindings.findChildViewById(rootView, id);
      if (spIrrigation == null) {
        break missingId;
      }

      id = R.id.tvSearchThreeChar;
      TextView tvSearchThreeChar = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchThreeChar == null) {
        break missingId;
      }

      id = R.id.txtCustomerName;
      TextInputLayout txtCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (txtCustomerName == null) {
        break missingId;
      }

      // Runs only after all twenty-three lookups return non-null; the cast throws
      // ClassCastException if rootView is not a FrameLayout, for example when bind gets a view
      // inflated from another layout.
      return new XmlDemoDistributorDetailBinding((FrameLayout) rootView, atvClass, atvCropSearch,
          atvCustomerName, atvDistrict, atvStateSearch, atvTaluka, atvVeriety, btnSubmit, etCK,
          etDateSowing, etFieldDay, etKMReading, etNoOfPkt, etPreviousYearProduct, etTPDate,
          etVillage, etWtKg, ivSelectImageOfKMReading, ivViewImageOfKMReading, spCustomerType,
          spIrrigation, tvSearchThreeChar, txtCustomerName);
    }
    // getResourceName expands the int id into package:id/name form so the exception names the
    // view; callers that catch by type should expect a NullPointerException here, though no null
    // was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
