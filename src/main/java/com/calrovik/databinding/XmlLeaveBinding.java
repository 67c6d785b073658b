/*
 * Binds the views of the xml_leave layout to typed fields. inflate builds the tree from that
 * layout and passes its root to bind, which checks seven child ids in order and then builds the
 * binding through the private constructor. The root is exposed twice, through getRoot and as
 * coordinatorLayout, and both refer to the same LinearLayout object. A missing child stops the
 * lookup and is reported by resource name in a NullPointerException.
 */
package com.calrovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableRow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrovik.R;

public final class XmlLeaveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final LinearLayout coordinatorLayout;

  @NonNull
  public final EditText etFromDate;

  @NonNull
  public final EditText etReason;

  @NonNull
  public final EditText etToDate;

  @NonNull
  public final Spinner spLeaveReason;

  @NonNull
  public final Spinner spLeaveType;

  @NonNull
  public final TableRow trLeaveType;

  private XmlLeaveBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull LinearLayout coordinatorLayout, @NonNull EditText etFromDate,
      @NonNull EditText etReason, @NonNull EditText etToDate, @NonNull Spinner spLeaveReason,
      @NonNull Spinner spLeaveType, @NonNull TableRow trLeaveType) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.coordinatorLayout = coordinatorLayout;
    this.etFromDate = etFromDate;
    this.etReason = etReason;
    this.etToDate = etToDate;
    this.spLeaveReason = spLeaveReason;
    this.spLeaveType = spLeaveType;
    this.trLeaveType = trLeaveType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XmlLeaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XmlLeaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done by hand below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.xml_leave, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XmlLeaveBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Lookup order decides which id is reported: with etReason and spLeaveType both missing,
    // etReason is checked first and named.
    missingId: {
      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // The root is cast rather than looked up because findChildViewById searches only below the
      // root, so an id on the root itself would never be found. The cast runs after the btnSubmit
      // check. A root that is not a LinearLayout therefore throws ClassCastException only if
      // btnSubmit was found; otherwise the missing-id error comes first.
      LinearLayout coordinatorLayout = (LinearLayout) rootView;

      id = R.id.etFromDate;
      EditText etFromDate = ViewBindings.findChildViewById(rootView, id);
      if (etFromDate == null) {
        break missingId;
      }

      id = R.id.etReason;
      EditText etReason = ViewBindings.findChildViewById(rootView, id);
      if (etReason == null) {
        break missingId;
      }

      id = R.id.etToDate;
      EditText etToDate = ViewBindings.findChildViewById(rootView, id);
      if (etToDate == null) {
        break missingId;
      }

      id = R.id.spLeaveReason;
      Spinner spLeaveReason = ViewBindings.findChildViewById(rootView, id);
      if (spLeaveReason == null) {
        break missingId;
      }

      id = R.id.spLeaveType;
      Spinner spLeaveType = ViewBindings.findChildViewById(rootView, id);
      if (spLeaveType == null) {
        break missingId;
      }

      id = R.id.trLeaveType;
      TableRow trLeaveType = ViewBindings.findChildViewById(rootView, id);
      if (trLeaveType == null) {
        break missingId;
      }

      return new XmlLeaveBinding((LinearLayout) rootView, btnSubmit, coordinatorLayout, etFromDate,
          etReason, etToDate, spLeaveReason, spLeaveType, trLeaveType);
    }
    // The numeric id from the last assignment before the break becomes its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
