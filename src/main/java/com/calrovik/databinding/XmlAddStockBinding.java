/*
 * Holds typed references to the four child views of the xml_add_stock layout and to its
 * LinearLayout root. An inflate overload builds the tree and calls bind. Bind finds btnNext,
 * etStockDate, spCategory and tvSalesReturnNo by id in that order and throws on the first one
 * missing. Only a fully resolved set reaches the private constructor, so the public fields are
 * never null.
 */
package com.calrovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrovik.R;
import com.google.android.material.textfield.TextInputEditText;

public final class XmlAddStockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final TextInputEditText etStockDate;

  @NonNull
  public final Spinner spCategory;

  @NonNull
  public final TextView tvSalesReturnNo;

  private XmlAddStockBinding(@NonNull LinearLayout rootView, @NonNull Button btnNext,
      @NonNull TextInputEditText etStockDate, @NonNull Spinner spCategory,
      @NonNull TextView tvSalesReturnNo) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.etStockDate = etStockDate;
    this.spCategory = spCategory;
    this.tvSalesReturnNo = tvSalesReturnNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XmlAddStockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XmlAddStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and addView does the attaching, so bind sees the
    // same root either way; attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.xml_add_stock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XmlAddStockBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btnNext;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.etStockDate;
      TextInputEditText etStockDate = ViewBindings.findChildViewById(rootView, id);
      if (etStockDate == null) {
        break missingId;
      }

      id = R.id.spCategory;
      Spinner spCategory = ViewBindings.findChildViewById(rootView, id);
      if (spCategory == null) {
        break missingId;
      }

      id = R.id.tvSalesReturnNo;
      TextView tvSalesReturnNo = ViewBindings.findChildViewById(rootView, id);
      if (tvSalesReturnNo == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException after all four lookups have passed.
      return new XmlAddStockBinding((LinearLayout) rootView, btnNext, etStockDate, spCategory,
          tvSalesReturnNo);
    }
    // id still names the lookup that failed, for example R.id.spCategory when btnNext and
    // etStockDate were found but the spinner was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
