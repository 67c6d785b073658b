/*
 * Binds the seventeen child views of the xml_location_routes layout to typed fields; they include
 * a map view, a list and several custom text views. inflate creates the tree and passes its root
 * to bind, which finds each id in a fixed order. bind builds the binding through the private
 * constructor only when all seventeen exist. The first id not found stops the lookup and is
 * reported by resource name in a NullPointerException; a root that is not a LinearLayout fails the
 * cast at the end instead. The binding only holds references and sets no listeners, text or data
 * on these views.
 */
package com.calrovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrovik.R;
import com.calrovik.utils.ClassMyTextView;
import com.calrovik.utils.MyAutoCompleteTextView;
import com.google.android.gms.maps.MapView;

/**
 * The fields typed as MyAutoCompleteTextView, ClassMyTextView and MapView receive the view found
 * for their id through an assignment in bind. That assignment casts to the declared type, so the
 * matching view in the layout must be of that class or a subclass, or bind throws
 * ClassCastException.
 */
public final class XmlLocationRoutesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyAutoCompleteTextView atvEmployeeName;

  @NonNull
  public final Button btnOnMap;

  @NonNull
  public final Button btnReport;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final Button btnTotalKm;

  @NonNull
  public final EditText etDate;

  @NonNull
  public final LinearLayout llLocationReport;

  @NonNull
  public final LinearLayout llTotalKm;

  @NonNull
  public final MapView mapViewRoute;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ClassMyTextView tvDateTime;

  @NonNull
  public final ClassMyTextView tvDistance;

  @NonNull
  public final ClassMyTextView tvFrom;

  @NonNull
  public final ClassMyTextView tvSrNo;

  @NonNull
  public final ClassMyTextView tvTo;

  @NonNull
  public final TextView tvTotalKm;

  private XmlLocationRoutesBinding(@NonNull LinearLayout rootView,
      @NonNull MyAutoCompleteTextView atvEmployeeName, @NonNull Button btnOnMap,
      @NonNull Button btnReport, @NonNull Button btnReset, @NonNull Button btnSearch,
      @NonNull Button btnTotalKm, @NonNull EditText etDate, @NonNull LinearLayout llLocationReport,
      @NonNull LinearLayout llTotalKm, @NonNull MapView mapViewRoute,
      @NonNull RecyclerView recyclerView, @NonNull ClassMyTextView tvDateTime,
      @NonNull ClassMyTextView tvDistance, @NonNull ClassMyTextView tvFrom,
      @NonNull ClassMyTextView tvSrNo, @NonNull ClassMyTextView tvTo,
      @NonNull TextView tvTotalKm) {
    this.rootView = rootView;
    this.atvEmployeeName = atvEmployeeName;
    this.btnOnMap = btnOnMap;
    this.btnReport = btnReport;
    this.btnReset = btnReset;
    this.btnSearch = btnSearch;
    this.btnTotalKm = btnTotalKm;
    this.etDate = etDate;
    this.llLocationReport = llLocationReport;
    this.llTotalKm = llTotalKm;
    this.mapViewRoute = mapViewRoute;
    this.recyclerView = recyclerView;
    this.tvDateTime = tvDateTime;
    this.tvDistance = tvDistance;
    this.tvFrom = tvFrom;
    this.tvSrNo = tvSrNo;
    this.tvTo = tvTo;
    this.tvTotalKm = tvTotalKm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XmlLocationRoutesBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attach leaves the root detached and without layout params taken from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XmlLocationRoutesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent for layout params but with attach false, then adds the root by
    // hand; with attachToParent true the parent must be non-null.
    View root = inflater.inflate(R.layout.xml_location_routes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XmlLocationRoutesBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Order sets which id is named when several are missing: with btnReport and tvTo both absent,
    // btnReport is checked first and is the one reported.
    missingId: {
      id = R.id.atvEmployeeName;
      MyAutoCompleteTextView atvEmployeeName = ViewBindings.findChildViewById(rootView, id);
      if (atvEmployeeName == null) {
        break missingId;
      }

      id = R.id.btnOnMap;
      Button btnOnMap = ViewBindings.findChildViewById(rootView, id);
      if (btnOnMap == null) {
        break missingId;
      }

      id = R.id.btnReport;
      Button btnReport = ViewBindings.findChildViewById(rootView, id);
      if (btnReport == null) {
        break missingId;
      }

      id = R.id.btnReset;
      Button btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      Button btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.btnTotalKm;
      Button btnTotalKm = ViewBindings.findChildViewById(rootView, id);
      if (btnTotalKm == null) {
        break missingId;
      }

      id = R.id.etDate;
      EditText etDate = ViewBindings.findChildViewById(rootView, id);
      if (etDate == null) {
        break missingId;
      }

      id = R.id.llLocationReport;
      LinearLayout llLocationReport = ViewBindings.findChildViewById(rootView, id);
      if (llLocationReport == null) {
        break missingId;
      }

      id = R.id.llTotalKm;
      LinearLayout llTotalKm = ViewBindings.findChildViewById(rootView, id);
      if (llTotalKm == null) {
        break missingId;
      }

      id = R.id.mapViewRoute;
      MapView mapViewRoute = ViewBindings.findChildViewById(rootView, id);
      if (mapViewRoute == null) {
        break missingId;
      }

      // R.id.recyclerView is an app-wide constant also usable by other layouts. The search is
      // limited to this root's descendants, so it returns this tree's list.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvDateTime;
      ClassMyTextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      ClassMyTextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvFrom;
      ClassMyTextView tvFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvFrom == null) {
        break missingId;
      }

      id = R.id.tvSrNo;
      ClassMyTextView tvSrNo = ViewBindings.findChildViewById(rootView, id);
      if (tvSrNo == null) {
        break missingId;
      }

      id = R.id.tvTo;
      ClassMyTextView tvTo = ViewBindings.findChildViewById(rootView, id);
      if (tvTo == null) {
        break missingId;
      }

      id = R.id.tvTotalKm;
      TextView tvTotalKm = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalKm == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all seventeen lookups, so a wrong root type
      // surfaces as ClassCastException rather than as a missing-view error.
      return new XmlLocationRoutesBinding((LinearLayout) rootView, atvEmployeeName, btnOnMap,
          btnReport, btnReset, btnSearch, btnTotalKm, etDate, llLocationReport, llTotalKm,
          mapViewRoute, recyclerView, tvDateTime, tvDistance, tvFrom, tvSrNo, tvTo, tvTotalKm);
    }
    // getResourceName maps the id held at the break to a name of the form package:id/entry, for
    // example one ending in id/tvSrNo if that view was the first missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
