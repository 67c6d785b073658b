/*
 * Binds the xml_pin_location layout: a FrameLayout root holding a dealer-name autocomplete field,
 * a refresh icon, a progress bar, a list, a swipe-refresh container, a coordinates label and a
 * floating action button. bind looks up the seven children one by one in a fixed order. It stops
 * at the first one missing, and only if all are present does it build the holder. xmlPinLocation
 * is not a child; it is the root FrameLayout exposed publicly.
 */
package com.calrovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrovik.R;
import com.calrovik.utils.MyAutoCompleteTextView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class XmlPinLocationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MyAutoCompleteTextView atvDealerName;

  @NonNull
  public final ImageView imgRefresh;

  @NonNull
  public final ProgressBar pbDealerReg;

  @NonNull
  public final RecyclerView rvPinLocation;

  @NonNull
  public final SwipeRefreshLayout simpleSwipeRefreshLayoutForDealer;

  @NonNull
  public final TextView tvCurrentLatlong;

  @NonNull
  public final FloatingActionButton tvPinLocation;

  /**
   * The same object that getRoot() returns.
   */
  @NonNull
  public final FrameLayout xmlPinLocation;

  private XmlPinLocationBinding(@NonNull FrameLayout rootView,
      @NonNull MyAutoCompleteTextView atvDealerName, @NonNull ImageView imgRefresh,
      @NonNull ProgressBar pbDealerReg, @NonNull RecyclerView rvPinLocation,
      @NonNull SwipeRefreshLayout simpleSwipeRefreshLayoutForDealer,
      @NonNull TextView tvCurrentLatlong, @NonNull FloatingActionButton tvPinLocation,
      @NonNull FrameLayout xmlPinLocation) {
    this.rootView = rootView;
    this.atvDealerName = atvDealerName;
    this.imgRefresh = imgRefresh;
    this.pbDealerReg = pbDealerReg;
    this.rvPinLocation = rvPinLocation;
    this.simpleSwipeRefreshLayoutForDealer = simpleSwipeRefreshLayoutForDealer;
    this.tvCurrentLatlong = tvCurrentLatlong;
    this.tvPinLocation = tvPinLocation;
    this.xmlPinLocation = xmlPinLocation;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XmlPinLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XmlPinLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only shapes the layout params; the root is attached below when asked, and a null
    // parent with attachToParent true fails in addView.
    View root = inflater.inflate(R.layout.xml_pin_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XmlPinLocationBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    // The lookup order decides which ID is reported. If both pbDealerReg and tv_pin_location are
    // missing, id holds pbDealerReg when the break fires, and the message names it.
    missingId: {
      id = R.id.atv_dealer_name;
      // findChildViewById returns a generic type, so if the view with this ID is not a
      // MyAutoCompleteTextView, the assignment throws ClassCastException instead of taking the
      // missing-view path.
      MyAutoCompleteTextView atvDealerName = ViewBindings.findChildViewById(rootView, id);
      if (atvDealerName == null) {
        break missingId;
      }

      id = R.id.imgRefresh;
      ImageView imgRefresh = ViewBindings.findChildViewById(rootView, id);
      if (imgRefresh == null) {
        break missingId;
      }

      id = R.id.pbDealerReg;
      ProgressBar pbDealerReg = ViewBindings.findChildViewById(rootView, id);
      if (pbDealerReg == null) {
        break missingId;
      }

      id = R.id.rv_pin_location;
      RecyclerView rvPinLocation = ViewBindings.findChildViewById(rootView, id);
      if (rvPinLocation == null) {
        break missingId;
      }

      id = R.id.simpleSwipeRefreshLayoutForDealer;
      // The swipe-refresh container is looked up like any other descendant. The list may sit
      // inside it, but both are still found from rootView.
      SwipeRefreshLayout simpleSwipeRefreshLayoutForDealer = ViewBindings.findChildViewById(rootView, id);
      if (simpleSwipeRefreshLayoutForDealer == null) {
        break missingId;
      }

      id = R.id.tv_CurrentLatlong;
      TextView tvCurrentLatlong = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentLatlong == null) {
        break missingId;
      }

      id = R.id.tv_pin_location;
      // The tv_pin_location ID names a FloatingActionButton, not a TextView; the field type
      // follows the view in the layout.
      FloatingActionButton tvPinLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvPinLocation == null) {
        break missingId;
      }

      // No lookup is needed here because this is the root, so it cannot be missing. The cast fails
      // with ClassCastException if the root is not a FrameLayout.
      FrameLayout xmlPinLocation = (FrameLayout) rootView;

      return new XmlPinLocationBinding((FrameLayout) rootView, atvDealerName, imgRefresh,
          pbDealerReg, rvPinLocation, simpleSwipeRefreshLayoutForDealer, tvCurrentLatlong,
          tvPinLocation, xmlPinLocation);
    }
    // Reached only through a break, with id set to the ID of the first missing view.
    // getResourceName gives a name such as package:id/imgRefresh for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
