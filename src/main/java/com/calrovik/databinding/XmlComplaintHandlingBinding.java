/*
 * Connects the complaint-handling form layout to typed Java references so callers can use its 29
 * child views without looking them up one by one. A caller either inflates the layout through one
 * of the inflate methods or hands an already inflated view to bind, and both routes end in bind.
 * bind looks up each view by its id, in a fixed order, and builds an instance only when every
 * lookup succeeds. If any view is absent it throws instead, naming the first id it could not find.
 * After construction the object shares nothing else and just holds the views for the life of the
 * layout.
 */
package com.calrovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrovik.R;
import com.calrovik.utils.ClassMyTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Instances can only be made through bind, because the constructor is private, so every public
 * field of a returned object points at a view that was found in the layout.
 */
public final class XmlComplaintHandlingBinding implements ViewBinding {
  /**
   * The top view of the layout; bind casts it to FrameLayout before storing it here, and getRoot
   * hands back this same object on every call.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AutoCompleteTextView atvClass;

  @NonNull
  public final AutoCompleteTextView atvCropSearch;

  @NonNull
  public final AutoCompleteTextView atvCustomerName;

  /**
   * Typed as TextInputLayout even though it shares its prefix with the AutoCompleteTextView
   * fields, so casting it to AutoCompleteTextView would fail with a ClassCastException.
   */
  @NonNull
  public final TextInputLayout atvSeasion;

  @NonNull
  public final TextInputLayout atvSourceOfProductSupply;

  @NonNull
  public final AutoCompleteTextView atvSourceofSupplied;

  @NonNull
  public final AutoCompleteTextView atvVeriety;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final TextInputEditText etAddress;

  @NonNull
  public final TextInputEditText etComplaintsDetails;

  @NonNull
  public final TextInputEditText etDistributerName;

  @NonNull
  public final TextInputEditText etEmailId;

  @NonNull
  public final TextInputEditText etKMReading;

  @NonNull
  public final TextInputEditText etLotNo;

  @NonNull
  public final TextInputEditText etSeasion;

  @NonNull
  public final ImageView imgSignature;

  @NonNull
  public final ImageView ivSelectFieldImage;

  @NonNull
  public final ImageView ivSelectImageOfKMReading;

  @NonNull
  public final ImageView ivSelectSelfiWithCustomer;

  @NonNull
  public final ImageView ivViewImageOfKMReading;

  @NonNull
  public final ImageView ivViewSelfiWithCustomer;

  @NonNull
  public final LinearLayout llSourceofSupplied;

  @NonNull
  public final Spinner spCustomerType;

  @NonNull
  public final Spinner spSeason;

  @NonNull
  public final TableRow trAddPhoto;

  @NonNull
  public final TextView tvAttachment;

  @NonNull
  public final TextView tvSearchThreeChar;

  /**
   * Holds the app's own text view type, so the layout must declare this exact class or a subclass
   * of it under the tvSignature id.
   */
  @NonNull
  public final ClassMyTextView tvSignature;

  @NonNull
  public final TextInputLayout txtCustomerName;

  /**
   * Only stores the references it is given; the null checks were already made in bind before this
   * is reached.
   */
  private XmlComplaintHandlingBinding(@NonNull FrameLayout rootView,
      @NonNull AutoCompleteTextView atvClass, @NonNull AutoCompleteTextView atvCropSearch,
      @NonNull AutoCompleteTextView atvCustomerName, @NonNull TextInputLayout atvSeasion,
      @NonNull TextInputLayout atvSourceOfProductSupply,
      @NonNull AutoCompleteTextView atvSourceofSupplied, @NonNull AutoCompleteTextView atvVeriety,
      @NonNull Button btnSubmit, @NonNull TextInputEditText etAddress,
      @NonNull TextInputEditText etComplaintsDetails, @NonNull TextInputEditText etDistributerName,
      @NonNull TextInputEditText etEmailId, @NonNull TextInputEditText etKMReading,
      @NonNull TextInputEditText etLotNo, @NonNull TextInputEditText etSeasion,
      @NonNull ImageView imgSignature, @NonNull ImageView ivSelectFieldImage,
      @NonNull ImageView ivSelectImageOfKMReading, @NonNull ImageView ivSelectSelfiWithCustomer,
      @NonNull ImageView ivViewImageOfKMReading, @NonNull ImageView ivViewSelfiWithCustomer,
      @NonNull LinearLayout llSourceofSupplied, @NonNull Spinner spCustomerType,
      @NonNull Spinner spSeason, @NonNull TableRow trAddPhoto, @NonNull TextView tvAttachment,
      @NonNull TextView tvSearchThreeChar, @NonNull ClassMyTextView tvSignature,
      @NonNull TextInputLayout txtCustomerName) {
    this.rootView = rootView;
    this.atvClass = atvClass;
    this.atvCropSearch = atvCropSearch;
    this.atvCustomerName = atvCustomerName;
    this.atvSeasion = atvSeasion;
    this.atvSourceOfProductSupply = atvSourceOfProductSupply;
    this.atvSourceofSupplied = atvSourceofSupplied;
    this.atvVeriety = atvVeriety;
    this.btnSubmit = btnSubmit;
    this.etAddress = etAddress;
    this.etComplaintsDetails = etComplaintsDetails;
    this.etDistributerName = etDistributerName;
    this.etEmailId = etEmailId;
    this.etKMReading = etKMReading;
    this.etLotNo = etLotNo;
    this.etSeasion = etSeasion;
    this.imgSignature = imgSignature;
    this.ivSelectFieldImage = ivSelectFieldImage;
    this.ivSelectImageOfKMReading = ivSelectImageOfKMReading;
    this.ivSelectSelfiWithCustomer = ivSelectSelfiWithCustomer;
    this.ivViewImageOfKMReading = ivViewImageOfKMReading;
    this.ivViewSelfiWithCustomer = ivViewSelfiWithCustomer;
    this.llSourceofSupplied = llSourceofSupplied;
    this.spCustomerType = spCustomerType;
    this.spSeason = spSeason;
    this.trAddPhoto = trAddPhoto;
    this.tvAttachment = tvAttachment;
    this.tvSearchThreeChar = tvSearchThreeChar;
    this.tvSignature = tvSignature;
    this.txtCustomerName = txtCustomerName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // No lookup or inflation happens here; it returns the view stored at construction.
    return rootView;
  }

  @NonNull
  public static XmlComplaintHandlingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no parent to build layout params from, so layout
    // attributes on the root of the XML are dropped and the caller must size the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XmlComplaintHandlingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when the caller asks to attach; passing the
    // parent still lets LayoutInflater build fitting layout params for the root.
    View root = inflater.inflate(R.layout.xml_complaint_handling, parent, false);
    if (attachToParent) {
      // Adds the view itself, so the inflated root is what gets bound below, and not the parent.
      // Passing true together with a null parent throws a NullPointerException on this line.
      parent.addView(root);
    }
    // Both inflate paths meet here, so the required-view checks and the FrameLayout cast apply to
    // them as well.
    return bind(root);
  }

  @NonNull
  public static XmlComplaintHandlingBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id still in "id".
    int id;
    // The labelled block can only be left by a break or by the return at its end, so any code
    // after the block runs only when a lookup has failed.
    missingId: {
      id = R.id.atvClass;
      // ViewBindings.findChildViewById looks through the descendants of rootView and not at
      // rootView itself, and returns null when rootView has no child with that id.
      AutoCompleteTextView atvClass = ViewBindings.findChildViewById(rootView, id);
      if (atvClass == null) {
        break missingId;
      }

      // The lookups run in a fixed order, and the first one that fails ends the search. If
      // atvClass is present but atvCropSearch and btnSubmit are both missing, the error names only
      // atvCropSearch and the other views are never checked.
      id = R.id.atvCropSearch;
      AutoCompleteTextView atvCropSearch = ViewBindings.findChildViewById(rootView, id);
      if (atvCropSearch == null) {
        break missingId;
      }

      id = R.id.atvCustomerName;
      AutoCompleteTextView atvCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (atvCustomerName == null) {
        break missingId;
      }

      // The generic lookup returns whatever view carries this id, and the assignment casts it to
      // TextInputLayout, so a view of another type under this id makes bind throw a
      // ClassCastException rather than the missing-view error.
      id = R.id.atvSeasion;
      TextInputLayout atvSeasion = ViewBindings.findChildViewById(rootView, id);
      if (atvSeasion == null) {
        break missingId;
      }

      id = R.id.atvSourceOfProductSupply;
      TextInputLayout atvSourceOfProductSupply = ViewBindings.findChildViewById(rootView, id);
      if (atvSourceOfProductSupply == null) {
        break missingId;
      }

      id = R.id.atvSourceofSupplied;
      AutoCompleteTextView atvSourceofSupplied = ViewBindings.findChildViewById(rootView, id);
      if (atvSourceofSupplied == null) {
        break missingId;
      }

      id = R.id.atvVeriety;
      AutoCompleteTextView atvVeriety = ViewBindings.findChildViewById(rootView, id);
      if (atvVeriety == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etAddress;
      TextInputEditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.etComplaintsDetails;
      TextInputEditText etComplaintsDetails = ViewBindings.findChildViewById(rootView, id);
      if (etComplaintsDetails == null) {
        break missingId;
      }

      id = R.id.etDistributerName;
      TextInputEditText etDistributerName = ViewBindings.findChildViewById(rootView, id);
      if (etDistributerName == null) {
        break missingId;
      }

      id = R.id.etEmailId;
      TextInputEditText etEmailId = ViewBindings.findChildViewById(rootView, id);
      if (etEmailId == null) {
        break missingId;
      }

      id = R.id.etKMReading;
      TextInputEditText etKMReading = ViewBindings.findChildViewById(rootView, id);
      if (etKMReading == null) {
        break missingId;
      }

      id = R.id.etLotNo;
      TextInputEditText etLotNo = ViewBindings.findChildViewById(rootView, id);
      if (etLotNo == null) {
        break missingId;
      }

      id = R.id.etSeasion;
      TextInputEditText etSeasion = ViewBindings.findChildViewById(rootView, id);
      if (etSeasion == null) {
        break missingId;
      }

      id = R.id.imgSignature;
      ImageView imgSignature = ViewBindings.findChildViewById(rootView, id);
      if (imgSignature == null) {
        break missingId;
      }

      id = R.id.ivSelectFieldImage;
      ImageView ivSelectFieldImage = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectFieldImage == null) {
        break missingId;
      }

      id = R.id.ivSelectImageOfKMReading;
      ImageView ivSelectImageOfKMReading = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectImageOfKMReading == null) {
        break missingId;
      }

      id = R.id.ivSelectSelfiWithCustomer;
      ImageView ivSelectSelfiWithCustomer = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectSelfiWithCustomer == null) {
        break missingId;
      }

      id = R.id.ivViewImageOfKMReading;
      ImageView ivViewImageOfKMReading = ViewBindings.findChildViewById(rootView, id);
      if (ivViewImageOfKMReading == null) {
        break missingId;
      }

      id = R.id.ivViewSelfiWithCustomer;
      ImageView ivViewSelfiWithCustomer = ViewBindings.findChildViewById(rootView, id);
      if (ivViewSelfiWithCustomer == null) {
        break missingId;
      }

      id = R.id.llSourceofSupplied;
      LinearLayout llSourceofSupplied = ViewBindings.findChildViewById(rootView, id);
      if (llSourceofSupplied == null) {
        break missingId;
      }

      // A Spinner is required here too; a layout that leaves out the season or customer type
      // spinner cannot be bound, even if the code using it never reads them.
      id = R.id.spCustomerType;
      Spinner spCustomerType = ViewBindings.findChildViewById(rootView, id);
      if (spCustomerType == null) {
        break missingId;
      }

      id = R.id.spSeason;
      Spinner spSeason = ViewBindings.findChildViewById(rootView, id);
      if (spSeason == null) {
        break missingId;
      }

      id = R.id.trAddPhoto;
      TableRow trAddPhoto = ViewBindings.findChildViewById(rootView, id);
      if (trAddPhoto == null) {
        break missingId;
      }

      id = R.id.tvAttachment;
      TextView tvAttachment = ViewBindings.findChildViewById(rootView, id);
      if (tvAttachment == null) {
        break missingId;
      }

      id = R.id.tvSearchThreeChar;
      TextView tvSearchThreeChar = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchThreeChar == null) {
        break missingId;
      }

      id = R.id.tvSignature;
      // If the view under this id is a plain TextView and not the custom class, the implicit cast
      // throws a ClassCastException at this point.
      ClassMyTextView tvSignature = ViewBindings.findChildViewById(rootView, id);
      if (tvSignature == null) {
        break missingId;
      }

      // This is the last of the 29 lookups; reaching the return below means every field will be
      // set.
      id = R.id.txtCustomerName;
      TextInputLayout txtCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (txtCustomerName == null) {
        break missingId;
      }

      // The FrameLayout cast on rootView is only attempted after all 29 lookups have succeeded. A
      // layout whose root is another kind of view fails here with a ClassCastException, not with
      // the missing-view message.
      return new XmlComplaintHandlingBinding((FrameLayout) rootView, atvClass, atvCropSearch,
          atvCustomerName, atvSeasion, atvSourceOfProductSupply, atvSourceofSupplied, atvVeriety,
          btnSubmit, etAddress, etComplaintsDetails, etDistributerName, etEmailId, etKMReading,
          etLotNo, etSeasion, imgSignature, ivSelectFieldImage, ivSelectImageOfKMReading,
          ivSelectSelfiWithCustomer, ivViewImageOfKMReading, ivViewSelfiWithCustomer,
          llSourceofSupplied, spCustomerType, spSeason, trAddPhoto, tvAttachment,
          tvSearchThreeChar, tvSignature, txtCustomerName);
    }
    // Turns the numeric id left by the break into its full resource name in package:type/entry
    // form, so the message names the view. Every id used above is a resource id, so this lookup
    // always has a name to find.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException and not an exception of its own, so a caller that wants to
    // recover from an incomplete layout has to catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
