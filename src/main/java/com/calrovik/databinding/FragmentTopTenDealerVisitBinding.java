/*
 * Gives typed, non-null references to the views of the top-ten dealer visit layout: a
 * RecyclerView, six TextViews and the LinearLayout root. inflate builds the layout, optionally
 * attaches it to a parent and passes the root to bind, which can also wrap a view inflated
 * elsewhere. bind takes one field straight from the root and finds the rest by ID, throwing with
 * the resource name of the first one absent.
 */
package com.calrovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrovik.R;

public final class FragmentTopTenDealerVisitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not looked up by ID: bind sets it to the root, so it is the same LinearLayout as getRoot(),
   * and the constructor receives the root twice.
   */
  @NonNull
  public final LinearLayout rllTopten;

  @NonNull
  public final RecyclerView rvTopten;

  @NonNull
  public final TextView textViewColumn1;

  @NonNull
  public final TextView textViewColumn3;

  @NonNull
  public final TextView tv30days;

  @NonNull
  public final TextView tv45days;

  @NonNull
  public final TextView tv60days;

  @NonNull
  public final TextView tv90days;

  private FragmentTopTenDealerVisitBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rllTopten, @NonNull RecyclerView rvTopten,
      @NonNull TextView textViewColumn1, @NonNull TextView textViewColumn3,
      @NonNull TextView tv30days, @NonNull TextView tv45days, @NonNull TextView tv60days,
      @NonNull TextView tv90days) {
    this.rootView = rootView;
    this.rllTopten = rllTopten;
    this.rvTopten = rvTopten;
    this.textViewColumn1 = textViewColumn1;
    this.textViewColumn3 = textViewColumn3;
    this.tv30days = tv30days;
    this.tv45days = tv45days;
    this.tv60days = tv60days;
    this.tv90days = tv90days;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTopTenDealerVisitBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached binding; the caller must add getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTopTenDealerVisitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root layout params for that parent without adding
    // it. attachToParent true needs a non-null parent for the addView call below.
    View root = inflater.inflate(R.layout.fragment_top_ten_dealer_visit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTopTenDealerVisitBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout fails here with
      // ClassCastException rather than the missing-view NullPointerException.
      LinearLayout rllTopten = (LinearLayout) rootView;

      // The ID is rv_topten while the field is rvTopten. id is set before each lookup, so a break
      // leaves it on the first view not found.
      id = R.id.rv_topten;
      RecyclerView rvTopten = ViewBindings.findChildViewById(rootView, id);
      if (rvTopten == null) {
        break missingId;
      }

      id = R.id.textViewColumn1;
      TextView textViewColumn1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewColumn1 == null) {
        break missingId;
      }

      id = R.id.textViewColumn3;
      TextView textViewColumn3 = ViewBindings.findChildViewById(rootView, id);
      if (textViewColumn3 == null) {
        break missingId;
      }

      id = R.id.tv30days;
      TextView tv30days = ViewBindings.findChildViewById(rootView, id);
      if (tv30days == null) {
        break missingId;
      }

      id = R.id.tv45days;
      TextView tv45days = ViewBindings.findChildViewById(rootView, id);
      if (tv45days == null) {
        break missingId;
      }

      id = R.id.tv60days;
      TextView tv60days = ViewBindings.findChildViewById(rootView, id);
      if (tv60days == null) {
        break missingId;
      }

      id = R.id.tv90days;
      TextView tv90days = ViewBindings.findChildViewById(rootView, id);
      if (tv90days == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; rllTopten and the first argument are the
      // same object.
      return new FragmentTopTenDealerVisitBinding((LinearLayout) rootView, rllTopten, rvTopten,
          textViewColumn1, textViewColumn3, tv30days, tv45days, tv60days, tv90days);
    }
    // The message carries the resource name, for example "com.calrovik:id/tv90days".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
