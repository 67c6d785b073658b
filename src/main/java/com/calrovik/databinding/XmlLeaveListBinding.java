/*
 * Binds the search button, the two date fields and the list of the xml_leave_list layout to typed
 * fields. inflate builds that layout and hands the root to bind, which looks up four child ids in
 * order. The first missing id ends the lookup with a NullPointerException naming it. On success,
 * bind passes all four views, with the root cast to LinearLayout, to the private constructor.
 */
package com.calrovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrovik.R;

public final class XmlLeaveListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSearchOfLeaveList;

  @NonNull
  public final EditText etFromDateOfLeaveList;

  @NonNull
  public final EditText etToDateOfLeaveList;

  @NonNull
  public final RecyclerView recyclerView;

  private XmlLeaveListBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSearchOfLeaveList, @NonNull EditText etFromDateOfLeaveList,
      @NonNull EditText etToDateOfLeaveList, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btnSearchOfLeaveList = btnSearchOfLeaveList;
    this.etFromDateOfLeaveList = etFromDateOfLeaveList;
    this.etToDateOfLeaveList = etToDateOfLeaveList;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XmlLeaveListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XmlLeaveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The add below is the one place the root is
    // attached, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.xml_leave_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XmlLeaveListBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // The field is bound to id btn_search_OfLeaveList, so renaming that id in the layout means
      // changing this constant too.
      id = R.id.btn_search_OfLeaveList;
      Button btnSearchOfLeaveList = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchOfLeaveList == null) {
        break missingId;
      }

      id = R.id.etFromDateOfLeaveList;
      EditText etFromDateOfLeaveList = ViewBindings.findChildViewById(rootView, id);
      if (etFromDateOfLeaveList == null) {
        break missingId;
      }

      id = R.id.etToDateOfLeaveList;
      EditText etToDateOfLeaveList = ViewBindings.findChildViewById(rootView, id);
      if (etToDateOfLeaveList == null) {
        break missingId;
      }

      // R.id.recyclerView is one app-wide constant that other layouts can reuse. This search
      // covers only this root's descendants, so it returns the list in this tree.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new XmlLeaveListBinding((LinearLayout) rootView, btnSearchOfLeaveList,
          etFromDateOfLeaveList, etToDateOfLeaveList, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
