/*
 * Gives typed access to the submit button, booking amount field, product RecyclerView and scheme
 * type label of the xml_booking_form layout. Both inflate overloads end in bind, which resolves
 * the four ids in that order under the LinearLayout root. Bind throws NullPointerException naming
 * the first id it does not find. A binding is built only once every lookup succeeds, so callers
 * can use the fields without null checks.
 */
package com.calrovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrovik.R;
import com.google.android.material.textfield.TextInputEditText;

public final class XmlBookingFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final TextInputEditText etBookingAmount;

  @NonNull
  public final RecyclerView mRecyclerProducts;

  @NonNull
  public final TextView tvSchemeType;

  private XmlBookingFormBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull TextInputEditText etBookingAmount, @NonNull RecyclerView mRecyclerProducts,
      @NonNull TextView tvSchemeType) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etBookingAmount = etBookingAmount;
    this.mRecyclerProducts = mRecyclerProducts;
    this.tvSchemeType = tvSchemeType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XmlBookingFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach, so the caller decides where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XmlBookingFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.xml_booking_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If attachToParent was true, the root is already in parent here, and it stays there even when
    // bind throws.
    return bind(root);
  }

  @NonNull
  public static XmlBookingFormBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etBookingAmount;
      TextInputEditText etBookingAmount = ViewBindings.findChildViewById(rootView, id);
      if (etBookingAmount == null) {
        break missingId;
      }

      id = R.id.mRecyclerProducts;
      RecyclerView mRecyclerProducts = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerProducts == null) {
        break missingId;
      }

      id = R.id.tvSchemeType;
      TextView tvSchemeType = ViewBindings.findChildViewById(rootView, id);
      if (tvSchemeType == null) {
        break missingId;
      }

      // Reached only when all four lookups have passed; the LinearLayout cast fails with
      // ClassCastException if the layout's root is another type.
      return new XmlBookingFormBinding((LinearLayout) rootView, btnSubmit, etBookingAmount,
          mRecyclerProducts, tvSchemeType);
    }
    // For example, with btnSubmit and etBookingAmount present but mRecyclerProducts absent, id
    // equals R.id.mRecyclerProducts and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
