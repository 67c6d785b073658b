/*
 * Binds the submit-stock layout: a FrameLayout root holding a button, an ImageView named
 * imgSignature and a RecyclerView. inflate creates the view tree and passes its root to bind,
 * which finds all three children in a fixed order and fails fast with the missing id's name if any
 * is absent. The returned holder exposes them as final fields for the life of the binding.
 */
package com.calrovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrovik.R;

public final class XmlSubmitStockBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnSubmitStock;

  @NonNull
  public final ImageView imgSignature;

  @NonNull
  public final RecyclerView recyclerView;

  private XmlSubmitStockBinding(@NonNull FrameLayout rootView, @NonNull Button btnSubmitStock,
      @NonNull ImageView imgSignature, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btnSubmitStock = btnSubmitStock;
    this.imgSignature = imgSignature;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XmlSubmitStockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XmlSubmitStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here, and the later addView attaches the
    // root. bind therefore gets the layout's root, which must be a FrameLayout or the cast in bind
    // fails.
    View root = inflater.inflate(R.layout.xml_submit_stock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XmlSubmitStockBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Lookups run in declaration order, and the first null breaks out with id still set. For
      // example, a missing imgSignature is reported even if recyclerView is also absent.
      id = R.id.btnSubmitStock;
      Button btnSubmitStock = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitStock == null) {
        break missingId;
      }

      id = R.id.imgSignature;
      ImageView imgSignature = ViewBindings.findChildViewById(rootView, id);
      if (imgSignature == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new XmlSubmitStockBinding((FrameLayout) rootView, btnSubmitStock, imgSignature,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
