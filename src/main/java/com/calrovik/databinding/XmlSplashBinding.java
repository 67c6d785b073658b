/*
 * Wraps the splash layout's LinearLayout root; no child views are exposed, so bind only checks and
 * casts the root.
 */
package com.calrovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calrovik.R;

public final class XmlSplashBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private XmlSplashBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XmlSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XmlSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and optionally added to the parent afterwards, so bind
    // receives the layout root itself; attaching requires a non-null parent.
    View root = inflater.inflate(R.layout.xml_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XmlSplashBinding bind(@NonNull View rootView) {
    // With no children to look up, a null root is caught here explicitly and throws with the
    // parameter name as the message, rather than failing at a later use.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new XmlSplashBinding((LinearLayout) rootView);
  }
}
