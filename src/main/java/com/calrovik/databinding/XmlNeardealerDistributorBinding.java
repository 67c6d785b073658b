/*
 * Binds the twenty-three views of layout xml_neardealer_distributor, under a FrameLayout root, to
 * typed final fields: four auto-complete fields, one button, nine text inputs, six image views and
 * three ClassMyTextView labels. Control runs from inflate to bind to the private constructor. bind
 * must find every id or no binding exists, so callers can read any field without null checks. Each
 * field keeps pointing at the same view for the binding's life.
 */
package com.calrovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrovik.R;
import com.calrovik.utils.ClassMyTextView;
import com.google.android.material.textfield.TextInputEditText;

public final class XmlNeardealerDistributorBinding implements ViewBinding {
  /**
   * Private so the root is reached only through getRoot, which returns it with its concrete
   * FrameLayout type.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The public view fields are final and assigned once in the constructor; replacing a view in the
   * tree later does not update them.
   */
  @NonNull
  public final AutoCompleteTextView atvDealerName;

  @NonNull
  public final AutoCompleteTextView atvDistrict;

  @NonNull
  public final AutoCompleteTextView atvStateSearch;

  @NonNull
  public final AutoCompleteTextView atvTaluka;

  /**
   * Held as android.widget.Button, so the view carrying R.id.btnAddFarmer must be a Button or a
   * subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final Button btnAddFarmer;

  @NonNull
  public final TextInputEditText etDiscussionAbout;

  /**
   * etKMReading, ivSelectKmReading, ivViewKmReading and tvKmReading are separate views with
   * distinct ids. The capitalisation in etKMReading matches its id R.id.etKMReading, which bind
   * uses as written.
   */
  @NonNull
  public final TextInputEditText etKMReading;

  @NonNull
  public final TextInputEditText etManualDistance;

  @NonNull
  public final TextInputEditText etMarketMandi;

  @NonNull
  public final TextInputEditText etMobileNumber;

  @NonNull
  public final TextInputEditText etOutput;

  @NonNull
  public final TextInputEditText etResponsiblePerson;

  @NonNull
  public final TextInputEditText etWorkDetails;

  @NonNull
  public final TextInputEditText etWorkDone;

  @NonNull
  public final ImageView ivImageForDealerDistributor;

  @NonNull
  public final ImageView ivSelectImageForDealerDistributor;

  @NonNull
  public final ImageView ivSelectKmReading;

  @NonNull
  public final ImageView ivSelectPacketPhoto;

  @NonNull
  public final ImageView ivViewKmReading;

  @NonNull
  public final ImageView ivViewPacketPhoto;

  /**
   * ClassMyTextView is a project view class; the view with this id must be that class or a
   * subclass of it.
   */
  @NonNull
  public final ClassMyTextView tvImageForDealerDistributor;

  @NonNull
  public final ClassMyTextView tvImageShopWithBoardName;

  @NonNull
  public final ClassMyTextView tvKmReading;

  private XmlNeardealerDistributorBinding(@NonNull FrameLayout rootView,
      @NonNull AutoCompleteTextView atvDealerName, @NonNull AutoCompleteTextView atvDistrict,
      @NonNull AutoCompleteTextView atvStateSearch, @NonNull AutoCompleteTextView atvTaluka,
      @NonNull Button btnAddFarmer, @NonNull TextInputEditText etDiscussionAbout,
      @NonNull TextInputEditText etKMReading, @NonNull TextInputEditText etManualDistance,
      @NonNull TextInputEditText etMarketMandi, @NonNull TextInputEditText etMobileNumber,
      @NonNull TextInputEditText etOutput, @NonNull TextInputEditText etResponsiblePerson,
      @NonNull TextInputEditText etWorkDetails, @NonNull TextInputEditText etWorkDone,
      @NonNull ImageView ivImageForDealerDistributor,
      @NonNull ImageView ivSelectImageForDealerDistributor, @NonNull ImageView ivSelectKmReading,
      @NonNull ImageView ivSelectPacketPhoto, @NonNull ImageView ivViewKmReading,
      @NonNull ImageView ivViewPacketPhoto, @NonNull ClassMyTextView tvImageForDealerDistributor,
      @NonNull ClassMyTextView tvImageShopWithBoardName, @NonNull ClassMyTextView tvKmReading) {
    // Plain assignments with no checks; non-null values come only from bind, the sole caller of
    // this private constructor.
    this.rootView = rootView;
    this.atvDealerName = atvDealerName;
    this.atvDistrict = atvDistrict;
    this.atvStateSearch = atvStateSearch;
    this.atvTaluka = atvTaluka;
    this.btnAddFarmer = btnAddFarmer;
    this.etDiscussionAbout = etDiscussionAbout;
    this.etKMReading = etKMReading;
    this.etManualDistance = etManualDistance;
    this.etMarketMandi = etMarketMandi;
    this.etMobileNumber = etMobileNumber;
    this.etOutput = etOutput;
    this.etResponsiblePerson = etResponsiblePerson;
    this.etWorkDetails = etWorkDetails;
    this.etWorkDone = etWorkDone;
    this.ivImageForDealerDistributor = ivImageForDealerDistributor;
    this.ivSelectImageForDealerDistributor = ivSelectImageForDealerDistributor;
    this.ivSelectKmReading = ivSelectKmReading;
    this.ivSelectPacketPhoto = ivSelectPacketPhoto;
    this.ivViewKmReading = ivViewKmReading;
    this.ivViewPacketPhoto = ivViewPacketPhoto;
    this.tvImageForDealerDistributor = tvImageForDealerDistributor;
    this.tvImageShopWithBoardName = tvImageShopWithBoardName;
    this.tvKmReading = tvKmReading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Covariant override of ViewBinding.getRoot, giving callers the FrameLayout without a cast.
    return rootView;
  }

  @NonNull
  public static XmlNeardealerDistributorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XmlNeardealerDistributorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is given, it is used only to build the root's layout params. Attaching is done
    // by the addView below so that bind always receives the inflated root instead of parent.
    View root = inflater.inflate(R.layout.xml_neardealer_distributor, parent, false);
    // true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XmlNeardealerDistributorBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      // findChildViewById is generic, so the cast to each local's type happens at this assignment.
      // A view of the wrong class throws ClassCastException instead of reaching the missing-view
      // path.
      id = R.id.atvDealerName;
      AutoCompleteTextView atvDealerName = ViewBindings.findChildViewById(rootView, id);
      if (atvDealerName == null) {
        break missingId;
      }

      id = R.id.atvDistrict;
      AutoCompleteTextView atvDistrict = ViewBindings.findChildViewById(rootView, id);
      if (atvDistrict == null) {
        break missingId;
      }

      id = R.id.atvStateSearch;
      AutoCompleteTextView atvStateSearch = ViewBindings.findChildViewById(rootView, id);
      if (atvStateSearch == null) {
        break missingId;
      }

      id = R.id.atvTaluka;
      AutoCompleteTextView atvTaluka = ViewBindings.findChildViewById(rootView, id);
      if (atvTaluka == null) {
        break missingId;
      }

      id = R.id.btnAddFarmer;
      Button btnAddFarmer = ViewBindings.findChildViewById(rootView, id);
      if (btnAddFarmer == null) {
        break missingId;
      }

      id = R.id.etDiscussionAbout;
      TextInputEditText etDiscussionAbout = ViewBindings.findChildViewById(rootView, id);
      if (etDiscussionAbout == null) {
        break missingId;
      }

      id = R.id.etKMReading;
      TextInputEditText etKMReading = ViewBindings.findChildViewById(rootView, id);
      if (etKMReading == null) {
        break missingId;
      }

      id = R.id.etManualDistance;
      TextInputEditText etManualDistance = ViewBindings.findChildViewById(rootView, id);
      if (etManualDistance == null) {
        break missingId;
      }

      id = R.id.etMarketMandi;
      TextInputEditText etMarketMandi = ViewBindings.findChildViewById(rootView, id);
      if (etMarketMandi == null) {
        break missingId;
      }

      id = R.id.etMobileNumber;
      TextInputEditText etMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (etMobileNumber == null) {
        break missingId;
      }

      id = R.id.etOutput;
      TextInputEditText etOutput = ViewBindings.findChildViewById(rootView, id);
      if (etOutput == null) {
        break missingId;
      }

      id = R.id.etResponsiblePerson;
      TextInputEditText etResponsiblePerson = ViewBindings.findChildViewById(rootView, id);
      if (etResponsiblePerson == null) {
        break missingId;
      }

      id = R.id.etWorkDetails;
      TextInputEditText etWorkDetails = ViewBindings.findChildViewById(rootView, id);
      if (etWorkDetails == null) {
        break missingId;
      }

      id = R.id.etWorkDone;
      TextInputEditText etWorkDone = ViewBindings.findChildViewById(rootView, id);
      if (etWorkDone == null) {
        break missingId;
      }

      id = R.id.ivImageForDealerDistributor;
      ImageView ivImageForDealerDistributor = ViewBindings.findChildViewById(rootView, id);
      if (ivImageForDealerDistributor == null) {
        break missingId;
      }

      id = R.id.ivSelectImageForDealerDistributor;
      ImageView ivSelectImageForDealerDistributor = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectImageForDealerDistributor == null) {
        break missingId;
      }

      // Suppose ivSelectKmReading is absent while the sixteen lookups before it succeeded. id
      // still holds R.id.ivSelectKmReading at the break, so the message names it and the remaining
      // six views are never searched.
      id = R.id.ivSelectKmReading;
      ImageView ivSelectKmReading = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectKmReading == null) {
        break missingId;
      }

      id = R.id.ivSelectPacketPhoto;
      ImageView ivSelectPacketPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectPacketPhoto == null) {
        break missingId;
      }

      id = R.id.ivViewKmReading;
      ImageView ivViewKmReading = ViewBindings.findChildViewById(rootView, id);
      if (ivViewKmReading == null) {
        break missingId;
      }

      // This is the last ImageView lookup; the three label lookups after it are reached only when
      // all twenty earlier views exist.
      id = R.id.ivViewPacketPhoto;
      ImageView ivViewPacketPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivViewPacketPhoto == null) {
        break missingId;
      }

      id = R.id.tvImageForDealerDistributor;
      ClassMyTextView tvImageForDealerDistributor = ViewBindings.findChildViewById(rootView, id);
      if (tvImageForDealerDistributor == null) {
        break missingId;
      }

      id = R.id.tvImageShopWithBoardName;
      ClassMyTextView tvImageShopWithBoardName = ViewBindings.findChildViewById(rootView, id);
      if (tvImageShopWithBoardName == null) {
        break missingId;
      }

      id = R.id.tvKmReading;
      ClassMyTextView tvKmReading = ViewBindings.findChildViewById(rootView, id);
      if (tvKmReading == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. With nine TextInputEditText and
      // six ImageView parameters in a row, swapping two of the same type still compiles but binds
      // fields to the wrong views. The FrameLayout cast throws ClassCastException for a root of
      // any other class.
      return new XmlNeardealerDistributorBinding((FrameLayout) rootView, atvDealerName, atvDistrict,
          atvStateSearch, atvTaluka, btnAddFarmer, etDiscussionAbout, etKMReading, etManualDistance,
          etMarketMandi, etMobileNumber, etOutput, etResponsiblePerson, etWorkDetails, etWorkDone,
          ivImageForDealerDistributor, ivSelectImageForDealerDistributor, ivSelectKmReading,
          ivSelectPacketPhoto, ivViewKmReading, ivViewPacketPhoto, tvImageForDealerDistributor,
          tvImageShopWithBoardName, tvKmReading);
    }
    // getResourceName returns the id as package:type/entry, so the message ends in id/ followed by
    // the entry name, such as id/etWorkDone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
