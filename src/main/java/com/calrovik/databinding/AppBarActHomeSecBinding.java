/*
 * Wraps the app_bar_act_home_sec layout in an object that holds its LinearLayout root and eleven
 * typed child views. Callers either use inflate, which builds the view tree and hands its root to
 * bind, or call bind on a tree they already have. bind looks up each child by id in a fixed order
 * and constructs the instance only after every lookup succeeds, so all public fields are non-null
 * whenever an instance exists. If any child is absent, bind throws instead.
 */
package com.calrovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.calrovik.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.viewpagerindicator.CirclePageIndicator;

public final class AppBarActHomeSecBinding implements ViewBinding {
  /**
   * Exposed through getRoot. bind casts the view it is given to LinearLayout, so a layout whose
   * top view is another class fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The public child fields are final and set once in the constructor, so each keeps pointing at
   * the view found during bind for as long as this object lives.
   */
  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final FloatingActionButton btnPunchIn;

  @NonNull
  public final CirclePageIndicator circlePagerIndicator;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final FrameLayout flBottomNav;

  @NonNull
  public final ImageView ivPinLocation;

  @NonNull
  public final LinearLayout llBottomNavigationItems;

  @NonNull
  public final FrameLayout pinLayout;

  @NonNull
  public final RecyclerView rvHomeMenu;

  @NonNull
  public final ViewPager viewPagerSlider;

  @NonNull
  public final WebView wvHome;

  private AppBarActHomeSecBinding(@NonNull LinearLayout rootView,
      @NonNull BottomNavigationView bottomNavigation, @NonNull FloatingActionButton btnPunchIn,
      @NonNull CirclePageIndicator circlePagerIndicator, @NonNull FrameLayout contentFrame,
      @NonNull FrameLayout flBottomNav, @NonNull ImageView ivPinLocation,
      @NonNull LinearLayout llBottomNavigationItems, @NonNull FrameLayout pinLayout,
      @NonNull RecyclerView rvHomeMenu, @NonNull ViewPager viewPagerSlider, @NonNull WebView wvHome) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.btnPunchIn = btnPunchIn;
    this.circlePagerIndicator = circlePagerIndicator;
    this.contentFrame = contentFrame;
    this.flBottomNav = flBottomNav;
    this.ivPinLocation = ivPinLocation;
    this.llBottomNavigationItems = llBottomNavigationItems;
    this.pinLayout = pinLayout;
    this.rvHomeMenu = rvHomeMenu;
    this.viewPagerSlider = viewPagerSlider;
    this.wvHome = wvHome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarActHomeSecBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from one and is left detached, so the caller
    // must place getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarActHomeSecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false. Passing parent still lets the inflater build layout
    // params for the root that suit that parent, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.app_bar_act_home_sec, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if it throws, the root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static AppBarActHomeSecBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Any null lookup breaks out to the throw after the block. For example, if both btnPunchIn and
    // wvHome are absent, btnPunchIn is checked second, so id still holds R.id.btnPunchIn when the
    // block exits and the message names that view.
    missingId: {
      id = R.id.bottom_navigation;
      // findChildViewById searches the root's descendants rather than the root itself and returns
      // null when nothing matches. A match of another class fails this assignment with
      // ClassCastException instead of breaking.
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.btnPunchIn;
      FloatingActionButton btnPunchIn = ViewBindings.findChildViewById(rootView, id);
      if (btnPunchIn == null) {
        break missingId;
      }

      id = R.id.circlePagerIndicator;
      CirclePageIndicator circlePagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (circlePagerIndicator == null) {
        break missingId;
      }

      id = R.id.content_frame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.flBottomNav;
      FrameLayout flBottomNav = ViewBindings.findChildViewById(rootView, id);
      if (flBottomNav == null) {
        break missingId;
      }

      id = R.id.ivPinLocation;
      ImageView ivPinLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivPinLocation == null) {
        break missingId;
      }

      id = R.id.llBottomNavigationItems;
      LinearLayout llBottomNavigationItems = ViewBindings.findChildViewById(rootView, id);
      if (llBottomNavigationItems == null) {
        break missingId;
      }

      id = R.id.pinLayout;
      FrameLayout pinLayout = ViewBindings.findChildViewById(rootView, id);
      if (pinLayout == null) {
        break missingId;
      }

      id = R.id.rvHomeMenu;
      RecyclerView rvHomeMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvHomeMenu == null) {
        break missingId;
      }

      id = R.id.viewPagerSlider;
      ViewPager viewPagerSlider = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerSlider == null) {
        break missingId;
      }

      id = R.id.wvHome;
      WebView wvHome = ViewBindings.findChildViewById(rootView, id);
      if (wvHome == null) {
        break missingId;
      }

      return new AppBarActHomeSecBinding((LinearLayout) rootView, bottomNavigation, btnPunchIn,
          circlePagerIndicator, contentFrame, flBottomNav, ivPinLocation, llBottomNavigationItems,
          pinLayout, rvHomeMenu, viewPagerSlider, wvHome);
    }
    // getResourceName turns the numeric id back into a name of the form package:type/entry, for
    // example ending in id/wvHome, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
