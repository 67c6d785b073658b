/*
 * Binds the app_bar_act_home layout, a RelativeLayout root with fourteen required child views, to
 * typed public final fields. Callers get a binding either by inflate, which builds the layout and
 * may attach it to a parent, or by bind on a view that is already inflated. bind looks up the
 * children in a fixed order and exits at the first one that is absent. It then throws a
 * NullPointerException naming that view, so a built binding holds no null field. getRoot returns
 * the root, for example to use as content.
 */
package com.calrovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.calrovik.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.viewpagerindicator.CirclePageIndicator;

/**
 * Holds direct references so callers do not repeat view lookups; every field is final and assigned
 * once in the private constructor.
 */
public final class AppBarActHomeBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which returns it with its RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The non-null marking holds because bind never constructs the binding unless this view and
   * every other one was found.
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
  public final TableRow trInoutCount;

  @NonNull
  public final AppCompatTextView tvDateAndTime;

  @NonNull
  public final TextView tvInoutCount;

  @NonNull
  public final ViewPager viewPagerSlider;

  @NonNull
  public final WebView wvHome;

  /**
   * Private so instances come only from bind, which has already checked every argument against
   * null.
   */
  private AppBarActHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull BottomNavigationView bottomNavigation, @NonNull FloatingActionButton btnPunchIn,
      @NonNull CirclePageIndicator circlePagerIndicator, @NonNull FrameLayout contentFrame,
      @NonNull FrameLayout flBottomNav, @NonNull ImageView ivPinLocation,
      @NonNull LinearLayout llBottomNavigationItems, @NonNull FrameLayout pinLayout,
      @NonNull RecyclerView rvHomeMenu, @NonNull TableRow trInoutCount,
      @NonNull AppCompatTextView tvDateAndTime, @NonNull TextView tvInoutCount,
      @NonNull ViewPager viewPagerSlider, @NonNull WebView wvHome) {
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
    this.trInoutCount = trInoutCount;
    this.tvDateAndTime = tvDateAndTime;
    this.tvInoutCount = tvInoutCount;
    this.viewPagerSlider = viewPagerSlider;
    this.wvHome = wvHome;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarActHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach; the root's XML layout parameters are
    // then not resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarActHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, so it is added at most once, by addView below;
    // parent may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.app_bar_act_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarActHomeBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so when a result is null and the block is left, id
    // identifies that view; with several absent views only the first in this order is reported.
    missingId: {
      id = R.id.bottom_navigation;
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

      // Resource ids such as tr_InoutCount differ in spelling from their fields, so a renamed id
      // must be matched here and in the layout file.
      id = R.id.tr_InoutCount;
      TableRow trInoutCount = ViewBindings.findChildViewById(rootView, id);
      if (trInoutCount == null) {
        break missingId;
      }

      id = R.id.tv_DateAndTime;
      AppCompatTextView tvDateAndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateAndTime == null) {
        break missingId;
      }

      id = R.id.tv_InoutCount;
      TextView tvInoutCount = ViewBindings.findChildViewById(rootView, id);
      if (tvInoutCount == null) {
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

      // Reached only when all fourteen lookups succeeded; the cast throws ClassCastException if
      // the layout root is not a RelativeLayout.
      return new AppBarActHomeBinding((RelativeLayout) rootView, bottomNavigation, btnPunchIn,
          circlePagerIndicator, contentFrame, flBottomNav, ivPinLocation, llBottomNavigationItems,
          pinLayout, rvHomeMenu, trInoutCount, tvDateAndTime, tvInoutCount, viewPagerSlider, wvHome);
    }
    // Reached only through a break; getResourceName turns the id into a readable name so the
    // exception says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
