/*
 * Binds the fragment_inpunch_pending layout, a LinearLayout root holding an EditText, a
 * RecyclerView and three TextViews. bind resolves the children in declaration order and passes
 * them with the root to the private constructor. If it cannot find an id, it throws
 * NullPointerException with that id's resource name. Unlike the other fields, rllTopten is not a
 * child but the root itself.
 */
package com.calrovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrovik.R;

public final class FragmentInpunchPendingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editTextSearch;

  /**
   * Holds the same object as rootView and getRoot, so any change made through it changes the root.
   */
  @NonNull
  public final LinearLayout rllTopten;

  @NonNull
  public final RecyclerView rvInpunchpending;

  @NonNull
  public final TextView textViewColumn1;

  @NonNull
  public final TextView textViewColumn2;

  @NonNull
  public final TextView textViewColumn3;

  private FragmentInpunchPendingBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editTextSearch, @NonNull LinearLayout rllTopten,
      @NonNull RecyclerView rvInpunchpending, @NonNull TextView textViewColumn1,
      @NonNull TextView textViewColumn2, @NonNull TextView textViewColumn3) {
    this.rootView = rootView;
    this.editTextSearch = editTextSearch;
    this.rllTopten = rllTopten;
    this.rvInpunchpending = rvInpunchpending;
    this.textViewColumn1 = textViewColumn1;
    this.textViewColumn2 = textViewColumn2;
    this.textViewColumn3 = textViewColumn3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInpunchPendingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInpunchPendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the returned view as the layout root, the object later stored in both
    // rootView and rllTopten.
    View root = inflater.inflate(R.layout.fragment_inpunch_pending, parent, false);
    // A null parent with attachToParent true throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInpunchPendingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.editTextSearch;
      EditText editTextSearch = ViewBindings.findChildViewById(rootView, id);
      if (editTextSearch == null) {
        break missingId;
      }

      // Taken directly from the root rather than looked up, so it has no id check, leaves id
      // unchanged and cannot be the view named in the exception. A root that is not a LinearLayout
      // throws ClassCastException here.
      LinearLayout rllTopten = (LinearLayout) rootView;

      // The id is rv_Inpunchpending while the field is rvInpunchpending.
      id = R.id.rv_Inpunchpending;
      RecyclerView rvInpunchpending = ViewBindings.findChildViewById(rootView, id);
      if (rvInpunchpending == null) {
        break missingId;
      }

      id = R.id.textViewColumn1;
      TextView textViewColumn1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewColumn1 == null) {
        break missingId;
      }

      id = R.id.textViewColumn2;
      TextView textViewColumn2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewColumn2 == null) {
        break missingId;
      }

      id = R.id.textViewColumn3;
      TextView textViewColumn3 = ViewBindings.findChildViewById(rootView, id);
      if (textViewColumn3 == null) {
        break missingId;
      }

      return new FragmentInpunchPendingBinding((LinearLayout) rootView, editTextSearch, rllTopten,
          rvInpunchpending, textViewColumn1, textViewColumn2, textViewColumn3);
    }
    // id is whatever the last lookup set before the break. For example, with textViewColumn2
    // missing it is R.id.textViewColumn2, since textViewColumn3 was never reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
