/*
 * Holds typed references to the views of the xml_edti_farmer layout. Its FrameLayout root also
 * serves as xmlPinLocation, alongside an auto-complete field, a floating button, a refresh image
 * and a RecyclerView inside a SwipeRefreshLayout. The inflate overloads inflate the layout and
 * pass its root to bind. bind requires five child views by id and throws on the first one that is
 * missing.
 */
package com.calrovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrovik.R;
import com.calrovik.utils.MyAutoCompleteTextView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class XmlEdtiFarmerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MyAutoCompleteTextView atvDealerName;

  @NonNull
  public final FloatingActionButton btnAddFarmer;

  @NonNull
  public final ImageView imgRefresh;

  @NonNull
  public final RecyclerView recycleFarmer;

  @NonNull
  public final SwipeRefreshLayout simpleSwipeRefreshLayoutForFarmer;

  /**
   * Holds the same object as rootView, so changes made through either reference affect one view.
   */
  @NonNull
  public final FrameLayout xmlPinLocation;

  private XmlEdtiFarmerBinding(@NonNull FrameLayout rootView,
      @NonNull MyAutoCompleteTextView atvDealerName, @NonNull FloatingActionButton btnAddFarmer,
      @NonNull ImageView imgRefresh, @NonNull RecyclerView recycleFarmer,
      @NonNull SwipeRefreshLayout simpleSwipeRefreshLayoutForFarmer,
      @NonNull FrameLayout xmlPinLocation) {
    this.rootView = rootView;
    this.atvDealerName = atvDealerName;
    this.btnAddFarmer = btnAddFarmer;
    this.imgRefresh = imgRefresh;
    this.recycleFarmer = recycleFarmer;
    this.simpleSwipeRefreshLayoutForFarmer = simpleSwipeRefreshLayoutForFarmer;
    this.xmlPinLocation = xmlPinLocation;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XmlEdtiFarmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XmlEdtiFarmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root instead of the parent. Attaching, when
    // asked for, is done by addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.xml_edti_farmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XmlEdtiFarmerBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so on a break it still names the view that was not found. For
    // example, if only imgRefresh is missing, the error names imgRefresh's id.
    missingId: {
      id = R.id.atv_dealer_name;
      MyAutoCompleteTextView atvDealerName = ViewBindings.findChildViewById(rootView, id);
      if (atvDealerName == null) {
        break missingId;
      }

      id = R.id.btnAddFarmer;
      FloatingActionButton btnAddFarmer = ViewBindings.findChildViewById(rootView, id);
      if (btnAddFarmer == null) {
        break missingId;
      }

      id = R.id.imgRefresh;
      ImageView imgRefresh = ViewBindings.findChildViewById(rootView, id);
      if (imgRefresh == null) {
        break missingId;
      }

      id = R.id.recycleFarmer;
      RecyclerView recycleFarmer = ViewBindings.findChildViewById(rootView, id);
      if (recycleFarmer == null) {
        break missingId;
      }

      id = R.id.simpleSwipeRefreshLayoutForFarmer;
      SwipeRefreshLayout simpleSwipeRefreshLayoutForFarmer = ViewBindings.findChildViewById(rootView, id);
      if (simpleSwipeRefreshLayoutForFarmer == null) {
        break missingId;
      }

      // The root view itself carries the xmlPinLocation id
      FrameLayout xmlPinLocation = (FrameLayout) rootView;

      // The root is not looked up like the others because findChildViewById only searches below
      // rootView. A root that is not a FrameLayout fails these casts with ClassCastException.
      return new XmlEdtiFarmerBinding((FrameLayout) rootView, atvDealerName, btnAddFarmer,
          imgRefresh, recycleFarmer, simpleSwipeRefreshLayoutForFarmer, xmlPinLocation);
    }
    // Reached only through a break; converts the stored id to its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
