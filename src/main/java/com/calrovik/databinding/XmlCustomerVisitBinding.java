/*
 * Wraps the customer-visit layout so callers can reach its views without looking them up one by
 * one. The two inflate methods build the view tree and pass it to bind. bind finds twelve child
 * views by id and hands them, with the LinearLayout root, to a private constructor. The twelve
 * views are three auto-complete fields, six text-input fields, a button and two image views.
 * Callers then use the views through public final fields and get the root through getRoot. bind
 * builds no instance when any view is missing, so every field of a returned binding is non-null.
 */
package com.calrovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrovik.R;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Holds only the references fixed at construction and stays tied to the one view tree it was bound
 * to; inflating again yields a separate instance with its own views.
 */
public final class XmlCustomerVisitBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as LinearLayout rather
   * than plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoCompleteTextView atvDistrict;

  @NonNull
  public final AutoCompleteTextView atvStateSearch;

  @NonNull
  public final AutoCompleteTextView atvTaluka;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final TextInputEditText etCustomerType;

  @NonNull
  public final TextInputEditText etDealerName;

  @NonNull
  public final TextInputEditText etMobileNo;

  @NonNull
  public final TextInputEditText etOutcome;

  @NonNull
  public final TextInputEditText etPlace;

  @NonNull
  public final TextInputEditText etWorkType;

  @NonNull
  public final ImageView ivSelectSelfiWithCustomer;

  @NonNull
  public final ImageView ivViewSelfiWithCustomer;

  /**
   * Private, so bind is the only way to get an instance, and every argument has already been
   * checked for null there.
   */
  private XmlCustomerVisitBinding(@NonNull LinearLayout rootView,
      @NonNull AutoCompleteTextView atvDistrict, @NonNull AutoCompleteTextView atvStateSearch,
      @NonNull AutoCompleteTextView atvTaluka, @NonNull Button btnSubmit,
      @NonNull TextInputEditText etCustomerType, @NonNull TextInputEditText etDealerName,
      @NonNull TextInputEditText etMobileNo, @NonNull TextInputEditText etOutcome,
      @NonNull TextInputEditText etPlace, @NonNull TextInputEditText etWorkType,
      @NonNull ImageView ivSelectSelfiWithCustomer, @NonNull ImageView ivViewSelfiWithCustomer) {
    this.rootView = rootView;
    this.atvDistrict = atvDistrict;
    this.atvStateSearch = atvStateSearch;
    this.atvTaluka = atvTaluka;
    this.btnSubmit = btnSubmit;
    this.etCustomerType = etCustomerType;
    this.etDealerName = etDealerName;
    this.etMobileNo = etMobileNo;
    this.etOutcome = etOutcome;
    this.etPlace = etPlace;
    this.etWorkType = etWorkType;
    this.ivSelectSelfiWithCustomer = ivSelectSelfiWithCustomer;
    this.ivViewSelfiWithCustomer = ivViewSelfiWithCustomer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XmlCustomerVisitBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so LayoutInflater drops the root's own layout_ attributes;
    // the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XmlCustomerVisitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when attachToParent is true, so that bind
    // gets the layout's own root and not the parent that an attaching inflate would return; the
    // parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.xml_customer_visit, parent, false);
    // Attaching is done here by hand; attachToParent set to true with a null parent fails with a
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XmlCustomerVisitBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // failed, which the error path turns into a name.
    int id;
    missingId: {
      id = R.id.atvDistrict;
      // findChildViewById searches the views below rootView and returns null when nothing has the
      // id, and that null triggers the break.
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

      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etCustomerType;
      TextInputEditText etCustomerType = ViewBindings.findChildViewById(rootView, id);
      if (etCustomerType == null) {
        break missingId;
      }

      id = R.id.etDealerName;
      TextInputEditText etDealerName = ViewBindings.findChildViewById(rootView, id);
      if (etDealerName == null) {
        break missingId;
      }

      id = R.id.etMobileNo;
      TextInputEditText etMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (etMobileNo == null) {
        break missingId;
      }

      id = R.id.etOutcome;
      TextInputEditText etOutcome = ViewBindings.findChildViewById(rootView, id);
      if (etOutcome == null) {
        break missingId;
      }

      id = R.id.etPlace;
      TextInputEditText etPlace = ViewBindings.findChildViewById(rootView, id);
      if (etPlace == null) {
        break missingId;
      }

      id = R.id.etWorkType;
      TextInputEditText etWorkType = ViewBindings.findChildViewById(rootView, id);
      if (etWorkType == null) {
        break missingId;
      }

      id = R.id.ivSelectSelfiWithCustomer;
      ImageView ivSelectSelfiWithCustomer = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectSelfiWithCustomer == null) {
        break missingId;
      }

      id = R.id.ivViewSelfiWithCustomer;
      ImageView ivViewSelfiWithCustomer = ViewBindings.findChildViewById(rootView, id);
      if (ivViewSelfiWithCustomer == null) {
        break missingId;
      }

      // Reached only if all twelve lookups succeeded; the cast throws ClassCastException if the
      // bound view is not a LinearLayout.
      return new XmlCustomerVisitBinding((LinearLayout) rootView, atvDistrict, atvStateSearch,
          atvTaluka, btnSubmit, etCustomerType, etDealerName, etMobileNo, etOutcome, etPlace,
          etWorkType, ivSelectSelfiWithCustomer, ivViewSelfiWithCustomer);
    }
    // Lookups run in a fixed order and stop at the first failure, so if etOutcome and etPlace are
    // both absent the message names only etOutcome; getResourceName gives the full
    // package:type/entry form of the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
