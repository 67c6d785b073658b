/*
 * Exposes the views of the layout R.layout.layout_search_filter_place_sales_for_distributor,
 * rooted in a CardView, as final typed fields, including a MyAutoCompleteTextView in
 * atvDealerName. Both inflate overloads end in bind, and bind can also take a root inflated
 * elsewhere. bind checks eleven ids one at a time and breaks out at the first absent view;
 * otherwise it builds the instance, so every field of a returned binding is non-null. The root
 * itself fills cvSearchFilter.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrovik.R;
import com.calrovik.utils.MyAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class LayoutSearchFilterPlaceSalesForDistributorBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Found under R.id.atv_dealer_name, not an id spelled like the field. It is checked first, so
   * its absence is reported before any other.
   */
  @NonNull
  public final MyAutoCompleteTextView atvDealerName;

  @NonNull
  public final AutoCompleteTextView atvStatus;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final Button btnSearch;

  /**
   * Same object as getRoot(); bind assigns it from rootView without a lookup.
   */
  @NonNull
  public final CardView cvSearchFilter;

  @NonNull
  public final TextInputEditText etFromDate;

  @NonNull
  public final TextInputEditText etSearch;

  @NonNull
  public final TextInputEditText etToDate;

  @NonNull
  public final ImageView ivExpandStateArrow;

  @NonNull
  public final LinearLayout llSearchFilter;

  @NonNull
  public final LinearLayout llSearchFilterHeader;

  @NonNull
  public final TextInputLayout textInputLayout;

  /**
   * Reached only from bind once every lookup has succeeded; it copies the references into fields
   * and does no checks.
   */
  private LayoutSearchFilterPlaceSalesForDistributorBinding(@NonNull CardView rootView,
      @NonNull MyAutoCompleteTextView atvDealerName, @NonNull AutoCompleteTextView atvStatus,
      @NonNull Button btnReset, @NonNull Button btnSearch, @NonNull CardView cvSearchFilter,
      @NonNull TextInputEditText etFromDate, @NonNull TextInputEditText etSearch,
      @NonNull TextInputEditText etToDate, @NonNull ImageView ivExpandStateArrow,
      @NonNull LinearLayout llSearchFilter, @NonNull LinearLayout llSearchFilterHeader,
      @NonNull TextInputLayout textInputLayout) {
    this.rootView = rootView;
    this.atvDealerName = atvDealerName;
    this.atvStatus = atvStatus;
    this.btnReset = btnReset;
    this.btnSearch = btnSearch;
    this.cvSearchFilter = cvSearchFilter;
    this.etFromDate = etFromDate;
    this.etSearch = etSearch;
    this.etToDate = etToDate;
    this.ivExpandStateArrow = ivExpandStateArrow;
    this.llSearchFilter = llSearchFilter;
    this.llSearchFilterHeader = llSearchFilterHeader;
    this.textInputLayout = textInputLayout;
  }

  /**
   * Returns the card bind received; when inflate ran without attaching, adding it to a view
   * hierarchy is up to the caller.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root's layout params come from no container and nothing is
   * attached.
   */
  @NonNull
  public static LayoutSearchFilterPlaceSalesForDistributorBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent serves the inflater for layout params, while attachment is left to the explicit
   * addView. Passing attachToParent true with a null parent throws NullPointerException. Because
   * addView runs before bind, a missing child still leaves the root attached to parent when bind
   * throws.
   */
  @NonNull
  public static LayoutSearchFilterPlaceSalesForDistributorBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_search_filter_place_sales_for_distributor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A view whose id is present but whose class differs from the variable's type throws
   * ClassCastException on assignment, which the missing-id path does not cover.
   */
  @NonNull
  public static LayoutSearchFilterPlaceSalesForDistributorBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.atv_dealer_name;
      MyAutoCompleteTextView atvDealerName = ViewBindings.findChildViewById(rootView, id);
      if (atvDealerName == null) {
        break missingId;
      }

      id = R.id.atvStatus;
      AutoCompleteTextView atvStatus = ViewBindings.findChildViewById(rootView, id);
      if (atvStatus == null) {
        break missingId;
      }

      id = R.id.btnReset;
      Button btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      Button btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      // The root cast happens after four lookups, so a non-CardView root throws ClassCastException
      // only once those children were found.
      CardView cvSearchFilter = (CardView) rootView;

      id = R.id.etFromDate;
      TextInputEditText etFromDate = ViewBindings.findChildViewById(rootView, id);
      if (etFromDate == null) {
        break missingId;
      }

      id = R.id.etSearch;
      TextInputEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.etToDate;
      TextInputEditText etToDate = ViewBindings.findChildViewById(rootView, id);
      if (etToDate == null) {
        break missingId;
      }

      id = R.id.ivExpandStateArrow;
      ImageView ivExpandStateArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivExpandStateArrow == null) {
        break missingId;
      }

      id = R.id.llSearchFilter;
      LinearLayout llSearchFilter = ViewBindings.findChildViewById(rootView, id);
      if (llSearchFilter == null) {
        break missingId;
      }

      id = R.id.llSearchFilterHeader;
      LinearLayout llSearchFilterHeader = ViewBindings.findChildViewById(rootView, id);
      if (llSearchFilterHeader == null) {
        break missingId;
      }

      id = R.id.textInputLayout;
      TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      // All eleven ids resolved; casting rootView again gives the root parameter the same object
      // as cvSearchFilter.
      return new LayoutSearchFilterPlaceSalesForDistributorBinding((CardView) rootView, atvDealerName,
          atvStatus, btnReset, btnSearch, cvSearchFilter, etFromDate, etSearch, etToDate,
          ivExpandStateArrow, llSearchFilter, llSearchFilterHeader, textInputLayout);
    }
    // id still holds the failed lookup, e.g. "com.calrovik:id/atv_dealer_name" when the
    // dealer field is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views are reported as NullPointerException with the resource name as message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
