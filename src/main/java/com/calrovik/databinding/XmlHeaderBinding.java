/*
 * Binds the xml_header layout's LinearLayout root to three typed children: a CirclePageIndicator,
 * an ImageView and a ViewPager. bind finds them in that order beneath the root. It then wraps
 * them, or throws a NullPointerException naming the first id it cannot find.
 */
package com.calrovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.calrovik.R;
import com.viewpagerindicator.CirclePageIndicator;

public final class XmlHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The indicator and the pager are only held side by side here. Nothing in this class links them,
   * so any connection between them is made by callers.
   */
  @NonNull
  public final CirclePageIndicator circlePagerIndicator;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final ViewPager viewPagerSlider;

  private XmlHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull CirclePageIndicator circlePagerIndicator, @NonNull ImageView ivMenu,
      @NonNull ViewPager viewPagerSlider) {
    this.rootView = rootView;
    this.circlePagerIndicator = circlePagerIndicator;
    this.ivMenu = ivMenu;
    this.viewPagerSlider = viewPagerSlider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XmlHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XmlHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root LayoutParams suited to parent,
    // while bind still receives the LinearLayout root.
    View root = inflater.inflate(R.layout.xml_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XmlHeaderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out and is reported.
    int id;
    missingId: {
      id = R.id.circlePagerIndicator;
      CirclePageIndicator circlePagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (circlePagerIndicator == null) {
        break missingId;
      }

      id = R.id.ivMenu;
      ImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.viewPagerSlider;
      ViewPager viewPagerSlider = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerSlider == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, the type getRoot promises.
      return new XmlHeaderBinding((LinearLayout) rootView, circlePagerIndicator, ivMenu,
          viewPagerSlider);
    }
    // Reached only by a break, with id holding whichever of the three ids was tried last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
