/*
 * Binds the views of layout xml_new_products, under a RelativeLayout root, to typed final fields:
 * a text view, an image, a progress bar, a RecyclerView, a ClassMyTextView and a WebView. inflate
 * builds the tree and passes its root to bind, which resolves each child by id in field order.
 * bind calls the private constructor only when all six exist, so every field is non-null on a
 * built binding.
 */
package com.calrovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrovik.R;
import com.calrovik.utils.ClassMyTextView;

public final class XmlNewProductsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * ivEnquiry is typed TextView, so the view with R.id.ivEnquiry must be a TextView or a subclass,
   * or bind throws ClassCastException.
   */
  @NonNull
  public final TextView ivEnquiry;

  @NonNull
  public final ImageView ivProducts;

  @NonNull
  public final ProgressBar progressBarForWebview;

  @NonNull
  public final RecyclerView rvLanguage;

  @NonNull
  public final ClassMyTextView tvProductName;

  @NonNull
  public final WebView webProductDescription;

  private XmlNewProductsBinding(@NonNull RelativeLayout rootView, @NonNull TextView ivEnquiry,
      @NonNull ImageView ivProducts, @NonNull ProgressBar progressBarForWebview,
      @NonNull RecyclerView rvLanguage, @NonNull ClassMyTextView tvProductName,
      @NonNull WebView webProductDescription) {
    this.rootView = rootView;
    this.ivEnquiry = ivEnquiry;
    this.ivProducts = ivProducts;
    this.progressBarForWebview = progressBarForWebview;
    this.rvLanguage = rvLanguage;
    this.tvProductName = tvProductName;
    this.webProductDescription = webProductDescription;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XmlNewProductsBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached root with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XmlNewProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root, not parent. Attaching,
    // when requested, happens through addView below and then needs a non-null parent.
    View root = inflater.inflate(R.layout.xml_new_products, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XmlNewProductsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.ivEnquiry;
      TextView ivEnquiry = ViewBindings.findChildViewById(rootView, id);
      if (ivEnquiry == null) {
        break missingId;
      }

      id = R.id.ivProducts;
      ImageView ivProducts = ViewBindings.findChildViewById(rootView, id);
      if (ivProducts == null) {
        break missingId;
      }

      id = R.id.progressBarForWebview;
      ProgressBar progressBarForWebview = ViewBindings.findChildViewById(rootView, id);
      if (progressBarForWebview == null) {
        break missingId;
      }

      id = R.id.rvLanguage;
      RecyclerView rvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (rvLanguage == null) {
        break missingId;
      }

      id = R.id.tvProductName;
      ClassMyTextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.webProductDescription;
      // WebView is the last lookup, so it is reached only after the five views above were all
      // found.
      WebView webProductDescription = ViewBindings.findChildViewById(rootView, id);
      if (webProductDescription == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new XmlNewProductsBinding((RelativeLayout) rootView, ivEnquiry, ivProducts,
          progressBarForWebview, rvLanguage, tvProductName, webProductDescription);
    }
    // If only rvLanguage were missing, the lookups for ivEnquiry, ivProducts and
    // progressBarForWebview succeed first and the message ends in id/rvLanguage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
