/*
 * Binds the schemes layout: a LinearLayout root holding an autocomplete field, a TextView named
 * imgSearch, three spinners, a SwipeRefreshLayout and a RecyclerView. inflate loads the layout and
 * hands the root to bind, which resolves each of the eight child ids in turn and builds the holder
 * only after all are found. Callers then read the final public fields directly instead of
 * searching the tree.
 */
package com.calrovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrovik.R;

public final class XmlSchemesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoCompleteTextView atvStateSearch;

  @NonNull
  public final TextView imgSearch;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Spinner spMonth;

  @NonNull
  public final Spinner spStateList;

  @NonNull
  public final Spinner spYear;

  @NonNull
  public final SwipeRefreshLayout srlSchemeList;

  @NonNull
  public final TextView textStateName;

  /**
   * Private, so instances come only from bind, which has already checked that every field it
   * passes is non-null.
   */
  private XmlSchemesBinding(@NonNull LinearLayout rootView,
      @NonNull AutoCompleteTextView atvStateSearch, @NonNull TextView imgSearch,
      @NonNull RecyclerView recyclerView, @NonNull Spinner spMonth, @NonNull Spinner spStateList,
      @NonNull Spinner spYear, @NonNull SwipeRefreshLayout srlSchemeList,
      @NonNull TextView textStateName) {
    this.rootView = rootView;
    this.atvStateSearch = atvStateSearch;
    this.imgSearch = imgSearch;
    this.recyclerView = recyclerView;
    this.spMonth = spMonth;
    this.spStateList = spStateList;
    this.spYear = spYear;
    this.srlSchemeList = srlSchemeList;
    this.textStateName = textStateName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XmlSchemesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XmlSchemesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here while still giving the parent lets the inflater size the root with the
    // parent's layout params. addView below attaches it, and the returned binding wraps the layout
    // root rather than the parent. Calling with attachToParent true and a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.xml_schemes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XmlSchemesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // id is reassigned before each lookup so that, on a break, it holds the first id that was
      // not found. The lookups stop there, so a later missing view is reported only once this one
      // is present.
      id = R.id.atvStateSearch;
      AutoCompleteTextView atvStateSearch = ViewBindings.findChildViewById(rootView, id);
      if (atvStateSearch == null) {
        break missingId;
      }

      id = R.id.imgSearch;
      TextView imgSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.spMonth;
      Spinner spMonth = ViewBindings.findChildViewById(rootView, id);
      if (spMonth == null) {
        break missingId;
      }

      id = R.id.spStateList;
      Spinner spStateList = ViewBindings.findChildViewById(rootView, id);
      if (spStateList == null) {
        break missingId;
      }

      id = R.id.spYear;
      Spinner spYear = ViewBindings.findChildViewById(rootView, id);
      if (spYear == null) {
        break missingId;
      }

      id = R.id.srlSchemeList;
      SwipeRefreshLayout srlSchemeList = ViewBindings.findChildViewById(rootView, id);
      if (srlSchemeList == null) {
        break missingId;
      }

      id = R.id.textStateName;
      TextView textStateName = ViewBindings.findChildViewById(rootView, id);
      if (textStateName == null) {
        break missingId;
      }

      return new XmlSchemesBinding((LinearLayout) rootView, atvStateSearch, imgSearch, recyclerView,
          spMonth, spStateList, spYear, srlSchemeList, textStateName);
    }
    // getResourceName turns the int id into its full "package:type/entry" name for the exception
    // message, e.g. one ending in "id/spYear" when only the year spinner is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
