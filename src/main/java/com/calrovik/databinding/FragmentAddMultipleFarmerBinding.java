/*
 * Binds the add-multiple-farmer layout's FrameLayout root to seven children: three
 * AutoCompleteTextView fields, two TextViews, a RecyclerView and a NestedScrollView. Both inflate
 * overloads call bind on the unattached root. bind resolves the ids in field order and returns a
 * binding only when all seven are found. Otherwise it throws NullPointerException with the first
 * missing id's resource name.
 */
package com.calrovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrovik.R;

public final class FragmentAddMultipleFarmerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AutoCompleteTextView atvFarmerAddress;

  @NonNull
  public final AutoCompleteTextView atvFarmerMobile;

  @NonNull
  public final AutoCompleteTextView atvFarmerName;

  /**
   * Typed as TextView. bind casts the lookup result to this type, so the layout view under
   * ivFarmerAdd must be a TextView or a subclass.
   */
  @NonNull
  public final TextView ivFarmerAdd;

  @NonNull
  public final RecyclerView rvAddFarmer;

  @NonNull
  public final NestedScrollView sv;

  @NonNull
  public final TextView tvBack;

  private FragmentAddMultipleFarmerBinding(@NonNull FrameLayout rootView,
      @NonNull AutoCompleteTextView atvFarmerAddress,
      @NonNull AutoCompleteTextView atvFarmerMobile, @NonNull AutoCompleteTextView atvFarmerName,
      @NonNull TextView ivFarmerAdd, @NonNull RecyclerView rvAddFarmer,
      @NonNull NestedScrollView sv, @NonNull TextView tvBack) {
    this.rootView = rootView;
    this.atvFarmerAddress = atvFarmerAddress;
    this.atvFarmerMobile = atvFarmerMobile;
    this.atvFarmerName = atvFarmerName;
    this.ivFarmerAdd = ivFarmerAdd;
    this.rvAddFarmer = rvAddFarmer;
    this.sv = sv;
    this.tvBack = tvBack;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddMultipleFarmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddMultipleFarmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view as this layout's root for bind. Parent, when given, supplies
    // layout params, and it must be non-null if attachToParent is true because addView is then
    // called on it.
    View root = inflater.inflate(R.layout.fragment_add_multiple_farmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddMultipleFarmerBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.atvFarmerAddress;
      // The three text fields share a type, so each is matched to its view only by its id.
      // Swapping two ids here would still compile, and would bind, for example, atvFarmerMobile to
      // the address view.
      AutoCompleteTextView atvFarmerAddress = ViewBindings.findChildViewById(rootView, id);
      if (atvFarmerAddress == null) {
        break missingId;
      }

      id = R.id.atvFarmerMobile;
      AutoCompleteTextView atvFarmerMobile = ViewBindings.findChildViewById(rootView, id);
      if (atvFarmerMobile == null) {
        break missingId;
      }

      id = R.id.atvFarmerName;
      AutoCompleteTextView atvFarmerName = ViewBindings.findChildViewById(rootView, id);
      if (atvFarmerName == null) {
        break missingId;
      }

      id = R.id.ivFarmerAdd;
      TextView ivFarmerAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivFarmerAdd == null) {
        break missingId;
      }

      id = R.id.rvAddFarmer;
      RecyclerView rvAddFarmer = ViewBindings.findChildViewById(rootView, id);
      if (rvAddFarmer == null) {
        break missingId;
      }

      id = R.id.sv;
      NestedScrollView sv = ViewBindings.findChildViewById(rootView, id);
      if (sv == null) {
        break missingId;
      }

      id = R.id.tvBack;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      // The cast needs a FrameLayout root, and the arguments must stay in the constructor's
      // parameter order.
      return new FragmentAddMultipleFarmerBinding((FrameLayout) rootView, atvFarmerAddress,
          atvFarmerMobile, atvFarmerName, ivFarmerAdd, rvAddFarmer, sv, tvBack);
    }
    // If only rvAddFarmer is absent, the first four lookups succeed and the fifth breaks out. That
    // leaves id as R.id.rvAddFarmer, so the message ends in ":id/rvAddFarmer".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
