/*
 * Binds the xml_hybrid_report layout, whose FrameLayout root must contain an AutoCompleteTextView,
 * seven TextInputEditText fields, a TableRow and a TextView. Callers either inflate it through one
 * of the inflate overloads or pass an existing hierarchy to bind, and both paths end in the same
 * lookup sequence. bind checks the ten ids in field order. It creates the binding through the
 * private constructor only after all are found, and otherwise throws a NullPointerException naming
 * the first missing id.
 */
package com.calrovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrovik.R;
import com.google.android.material.textfield.TextInputEditText;

public final class XmlHybridReportBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Only held here; this class sets no adapter or suggestions on it.
   */
  @NonNull
  public final AutoCompleteTextView atvFarmerFullName;

  /**
   * Each of the seven TextInputEditText fields is the view found under the id of the same name.
   * bind fails if any is missing, so none can be null.
   */
  @NonNull
  public final TextInputEditText etCropAreaAcre;

  @NonNull
  public final TextInputEditText etDateSowing;

  @NonNull
  public final TextInputEditText etDateTransplanting;

  @NonNull
  public final TextInputEditText etOrgName;

  @NonNull
  public final TextInputEditText etProductionIncharge;

  @NonNull
  public final TextInputEditText etStandingAreaAcre;

  @NonNull
  public final TextInputEditText etVisitWith;

  /**
   * Typed as TableRow, so a view of another class under this id fails with ClassCastException at
   * the assignment in bind.
   */
  @NonNull
  public final TableRow trCropDetails;

  @NonNull
  public final TextView tvSelectCrop;

  /**
   * Called only from bind, once every view argument is known to be non-null.
   */
  private XmlHybridReportBinding(@NonNull FrameLayout rootView,
      @NonNull AutoCompleteTextView atvFarmerFullName, @NonNull TextInputEditText etCropAreaAcre,
      @NonNull TextInputEditText etDateSowing, @NonNull TextInputEditText etDateTransplanting,
      @NonNull TextInputEditText etOrgName, @NonNull TextInputEditText etProductionIncharge,
      @NonNull TextInputEditText etStandingAreaAcre, @NonNull TextInputEditText etVisitWith,
      @NonNull TableRow trCropDetails, @NonNull TextView tvSelectCrop) {
    this.rootView = rootView;
    this.atvFarmerFullName = atvFarmerFullName;
    this.etCropAreaAcre = etCropAreaAcre;
    this.etDateSowing = etDateSowing;
    this.etDateTransplanting = etDateTransplanting;
    this.etOrgName = etOrgName;
    this.etProductionIncharge = etProductionIncharge;
    this.etStandingAreaAcre = etStandingAreaAcre;
    this.etVisitWith = etVisitWith;
    this.trCropDetails = trCropDetails;
    this.tvSelectCrop = tvSelectCrop;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the caller adds getRoot() to a container when
   * needed.
   */
  @NonNull
  public static XmlHybridReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XmlHybridReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root, not parent. Attaching is done
    // by the addView below, so bind gets the same root in both cases.
    View root = inflater.inflate(R.layout.xml_hybrid_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XmlHybridReportBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out and is reported.
    int id;
    // With ten lookups, a layout lacking both etOrgName and tvSelectCrop reports only etOrgName.
    // etOrgName is tried fifth and breaks out before tvSelectCrop, the tenth, is reached.
    missingId: {
      id = R.id.atvFarmerFullName;
      AutoCompleteTextView atvFarmerFullName = ViewBindings.findChildViewById(rootView, id);
      if (atvFarmerFullName == null) {
        break missingId;
      }

      id = R.id.etCropAreaAcre;
      TextInputEditText etCropAreaAcre = ViewBindings.findChildViewById(rootView, id);
      if (etCropAreaAcre == null) {
        break missingId;
      }

      id = R.id.etDateSowing;
      TextInputEditText etDateSowing = ViewBindings.findChildViewById(rootView, id);
      if (etDateSowing == null) {
        break missingId;
      }

      id = R.id.etDateTransplanting;
      TextInputEditText etDateTransplanting = ViewBindings.findChildViewById(rootView, id);
      if (etDateTransplanting == null) {
        break missingId;
      }

      id = R.id.etOrgName;
      TextInputEditText etOrgName = ViewBindings.findChildViewById(rootView, id);
      if (etOrgName == null) {
        break missingId;
      }

      id = R.id.etProductionIncharge;
      TextInputEditText etProductionIncharge = ViewBindings.findChildViewById(rootView, id);
      if (etProductionIncharge == null) {
        break missingId;
      }

      id = R.id.etStandingAreaAcre;
      TextInputEditText etStandingAreaAcre = ViewBindings.findChildViewById(rootView, id);
      if (etStandingAreaAcre == null) {
        break missingId;
      }

      id = R.id.etVisitWith;
      TextInputEditText etVisitWith = ViewBindings.findChildViewById(rootView, id);
      if (etVisitWith == null) {
        break missingId;
      }

      id = R.id.trCropDetails;
      TableRow trCropDetails = ViewBindings.findChildViewById(rootView, id);
      if (trCropDetails == null) {
        break missingId;
      }

      id = R.id.tvSelectCrop;
      TextView tvSelectCrop = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCrop == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed. The FrameLayout cast throws ClassCastException
      // for any other root type.
      return new XmlHybridReportBinding((FrameLayout) rootView, atvFarmerFullName, etCropAreaAcre,
          etDateSowing, etDateTransplanting, etOrgName, etProductionIncharge, etStandingAreaAcre,
          etVisitWith, trCropDetails, tvSelectCrop);
    }
    // For example, a missing tvSelectCrop gives "Missing required view with ID:
    // com.calrovik:id/tvSelectCrop".
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown, not returned, so callers of bind or inflate get either a complete
    // binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
