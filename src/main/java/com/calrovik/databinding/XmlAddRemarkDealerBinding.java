/*
 * Binds the views of the xml_add_remark_dealer layout to typed final fields, so callers reach them
 * without repeated id lookups. Both inflate overloads build the view tree and hand its root to
 * bind. Bind looks up fourteen child views by id in a fixed order and fails on the first one that
 * is absent. When all are found, bind passes them with the root to the private constructor, so
 * every field of a returned binding is non-null. The root itself is stored twice, as rootView and
 * as xmlAddRemark.
 */
package com.calrovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltalio.dropdownview.DropDownView;
import com.calrovik.R;
import com.google.android.material.textfield.TextInputEditText;

public final class XmlAddRemarkDealerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnAddFarmer;

  @NonNull
  public final DropDownView dropDownView;

  @NonNull
  public final TextInputEditText etCommitment;

  @NonNull
  public final TextInputEditText etOutcome;

  @NonNull
  public final ImageView ivVisitDetails;

  @NonNull
  public final RecyclerView rvRemark;

  @NonNull
  public final Spinner spFollowType;

  @NonNull
  public final Spinner spPurposeVisit;

  @NonNull
  public final TableRow tbFollowUpDate;

  @NonNull
  public final TableRow tbFollowUpType;

  @NonNull
  public final TableRow trPurposeVisitDetails;

  @NonNull
  public final TextView tvCountVisit;

  @NonNull
  public final TextView tvFollowUpDate;

  @NonNull
  public final AppCompatTextView tvNamme;

  /**
   * Same object as rootView, because bind casts its argument for both fields, so this refers to
   * the root and not to a child.
   */
  @NonNull
  public final FrameLayout xmlAddRemark;

  /**
   * Only bind calls this, and only after every lookup has returned a view, so no argument arrives
   * null; it stores the references without checking them.
   */
  private XmlAddRemarkDealerBinding(@NonNull FrameLayout rootView, @NonNull Button btnAddFarmer,
      @NonNull DropDownView dropDownView, @NonNull TextInputEditText etCommitment,
      @NonNull TextInputEditText etOutcome, @NonNull ImageView ivVisitDetails,
      @NonNull RecyclerView rvRemark, @NonNull Spinner spFollowType, @NonNull Spinner spPurposeVisit,
      @NonNull TableRow tbFollowUpDate, @NonNull TableRow tbFollowUpType,
      @NonNull TableRow trPurposeVisitDetails, @NonNull TextView tvCountVisit,
      @NonNull TextView tvFollowUpDate, @NonNull AppCompatTextView tvNamme,
      @NonNull FrameLayout xmlAddRemark) {
    this.rootView = rootView;
    this.btnAddFarmer = btnAddFarmer;
    this.dropDownView = dropDownView;
    this.etCommitment = etCommitment;
    this.etOutcome = etOutcome;
    this.ivVisitDetails = ivVisitDetails;
    this.rvRemark = rvRemark;
    this.spFollowType = spFollowType;
    this.spPurposeVisit = spPurposeVisit;
    this.tbFollowUpDate = tbFollowUpDate;
    this.tbFollowUpType = tbFollowUpType;
    this.trPurposeVisitDetails = trPurposeVisitDetails;
    this.tvCountVisit = tvCountVisit;
    this.tvFollowUpDate = tvFollowUpDate;
    this.tvNamme = tvNamme;
    this.xmlAddRemark = xmlAddRemark;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XmlAddRemarkDealerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root's layout
    // attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XmlAddRemarkDealerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params of the parent's type. Attaching is
    // left to the addView below, so a null parent works unless attachToParent is true, where
    // addView on null throws NullPointerException.
    View root = inflater.inflate(R.layout.xml_add_remark_dealer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before bind, so if bind throws for a missing view, the root stays in
    // parent.
    return bind(root);
  }

  @NonNull
  public static XmlAddRemarkDealerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in declaration order, so when several views are absent only the first in this
    // order is reported.
    missingId: {
      id = R.id.btnAddFarmer;
      Button btnAddFarmer = ViewBindings.findChildViewById(rootView, id);
      if (btnAddFarmer == null) {
        break missingId;
      }

      id = R.id.dropDownView;
      DropDownView dropDownView = ViewBindings.findChildViewById(rootView, id);
      if (dropDownView == null) {
        break missingId;
      }

      id = R.id.etCommitment;
      TextInputEditText etCommitment = ViewBindings.findChildViewById(rootView, id);
      if (etCommitment == null) {
        break missingId;
      }

      id = R.id.etOutcome;
      TextInputEditText etOutcome = ViewBindings.findChildViewById(rootView, id);
      if (etOutcome == null) {
        break missingId;
      }

      id = R.id.ivVisitDetails;
      ImageView ivVisitDetails = ViewBindings.findChildViewById(rootView, id);
      if (ivVisitDetails == null) {
        break missingId;
      }

      id = R.id.rv_remark;
      RecyclerView rvRemark = ViewBindings.findChildViewById(rootView, id);
      if (rvRemark == null) {
        break missingId;
      }

      id = R.id.spFollowType;
      Spinner spFollowType = ViewBindings.findChildViewById(rootView, id);
      if (spFollowType == null) {
        break missingId;
      }

      id = R.id.spPurposeVisit;
      Spinner spPurposeVisit = ViewBindings.findChildViewById(rootView, id);
      if (spPurposeVisit == null) {
        break missingId;
      }

      id = R.id.tbFollowUpDate;
      TableRow tbFollowUpDate = ViewBindings.findChildViewById(rootView, id);
      if (tbFollowUpDate == null) {
        break missingId;
      }

      id = R.id.tbFollowUpType;
      TableRow tbFollowUpType = ViewBindings.findChildViewById(rootView, id);
      if (tbFollowUpType == null) {
        break missingId;
      }

      id = R.id.trPurposeVisitDetails;
      TableRow trPurposeVisitDetails = ViewBindings.findChildViewById(rootView, id);
      if (trPurposeVisitDetails == null) {
        break missingId;
      }

      id = R.id.tvCountVisit;
      TextView tvCountVisit = ViewBindings.findChildViewById(rootView, id);
      if (tvCountVisit == null) {
        break missingId;
      }

      id = R.id.tvFollowUpDate;
      TextView tvFollowUpDate = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowUpDate == null) {
        break missingId;
      }

      id = R.id.tv_namme;
      AppCompatTextView tvNamme = ViewBindings.findChildViewById(rootView, id);
      if (tvNamme == null) {
        break missingId;
      }

      // The root fills this field, so no lookup runs for it and it cannot be missing; the cast
      // throws ClassCastException if the root is not a FrameLayout.
      FrameLayout xmlAddRemark = (FrameLayout) rootView;

      // Arguments follow the constructor's order. Swapping two of the same type, such as the two
      // Spinners or the three TableRows, would still compile but would bind fields to the wrong
      // views.
      return new XmlAddRemarkDealerBinding((FrameLayout) rootView, btnAddFarmer, dropDownView,
          etCommitment, etOutcome, ivVisitDetails, rvRemark, spFollowType, spPurposeVisit,
          tbFollowUpDate, tbFollowUpType, trPurposeVisitDetails, tvCountVisit, tvFollowUpDate,
          tvNamme, xmlAddRemark);
    }
    // Here id holds the id whose lookup failed. For example, if btnAddFarmer and dropDownView are
    // found but etCommitment is not, id is R.id.etCommitment and the message ends with that
    // entry's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
