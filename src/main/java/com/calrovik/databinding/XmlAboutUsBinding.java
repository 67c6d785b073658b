/*
 * Wraps the xml_about_us tree, giving a LinearLayout root and a single WebView field. inflate
 * builds the tree and calls bind, which looks up webview by ID and throws a NullPointerException
 * naming that ID when it is absent.
 */
package com.calrovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrovik.R;

public final class XmlAboutUsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView webview;

  private XmlAboutUsBinding(@NonNull LinearLayout rootView, @NonNull WebView webview) {
    this.rootView = rootView;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XmlAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the tree stays detached and its root gets no parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XmlAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.xml_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XmlAboutUsBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the exception below, naming its ID.
    int id;
    missingId: {
      id = R.id.webview;
      // A view with this ID that is not a WebView fails the cast on assignment with
      // ClassCastException.
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      return new XmlAboutUsBinding((LinearLayout) rootView, webview);
    }
    // Only one lookup exists, so id here is always R.id.webview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
