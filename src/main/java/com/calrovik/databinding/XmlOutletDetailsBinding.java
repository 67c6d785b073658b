/*
 * Wraps one inflated outlet-details form layout and gives typed, non-null access to 65 of its
 * child views, plus the LinearLayout at its root. The inflate methods build the view tree from
 * R.layout.xml_outlet_details and may attach it to a parent. They then pass it to bind, which
 * looks up each child id in turn and, if every view is found, calls the private constructor. Once
 * built, an instance only holds references, so callers read the public fields to wire up spinners,
 * text fields, images and rows.
 */
package com.calrovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.androidbuts.multispinnerfilter.MultiSpinnerSearch;
import com.calrovik.R;
import com.calrovik.utils.ClassMyTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Instances come only from bind, through inflate or directly, because the constructor is private.
 * Every field is final and set once, so the object never changes which views it points to. The
 * views themselves stay mutable and belong to the tree under rootView.
 */
public final class XmlOutletDetailsBinding implements ViewBinding {
  /**
   * The inflated tree's root, kept private and exposed through getRoot. bind casts it to
   * LinearLayout, so a root of any other class fails there.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound to R.id.atvDistrict; like the two AutoCompleteTextView fields after it, it is the first
   * match below the root, found in bind.
   */
  @NonNull
  public final AutoCompleteTextView atvDistrict;

  @NonNull
  public final AutoCompleteTextView atvStateSearch;

  @NonNull
  public final AutoCompleteTextView atvTaluka;

  @NonNull
  public final Button btnAddFarmer;

  @NonNull
  public final TextView distributorNames;

  /**
   * Bound to R.id.et_address as a TextInputEditText; not the same view as etAddressa, which is a
   * plain EditText under R.id.et_addressa.
   */
  @NonNull
  public final TextInputEditText etAddress;

  /**
   * Bound to R.id.et_addressa; the trailing "a" is part of the id, so renaming either address
   * field means changing the matching lookup in bind.
   */
  @NonNull
  public final EditText etAddressa;

  @NonNull
  public final EditText etCommitment;

  @NonNull
  public final TextInputEditText etContactNo;

  @NonNull
  public final TextInputEditText etContactPerson;

  @NonNull
  public final TextInputEditText etDealerCode;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etFollowUpDate;

  @NonNull
  public final EditText etGstNo;

  @NonNull
  public final TextInputEditText etMarketplace;

  /**
   * Bound to R.id.et_mobile_no2; its underscores drop out of the field name, as with the other
   * snake_case ids in bind.
   */
  @NonNull
  public final EditText etMobileNo2;

  @NonNull
  public final TextInputEditText etOutletName;

  @NonNull
  public final TextInputEditText etRetailerAndDealer;

  @NonNull
  public final TextInputEditText etWhatsAppContactNo;

  /**
   * This and the five TextInputLayout fields that follow are containers, not editors; text is read
   * from the TextInputEditText fields declared above.
   */
  @NonNull
  public final TextInputLayout inputLayoutAddress;

  @NonNull
  public final TextInputLayout inputLayoutDealername;

  @NonNull
  public final TextInputLayout inputLayoutMarketMandi;

  @NonNull
  public final TextInputLayout inputLayoutMobileno;

  @NonNull
  public final TextInputLayout inputLayoutWhatsMobileno;

  @NonNull
  public final TextInputLayout inputResponsible;

  @NonNull
  public final ImageView ivSelectDealerImage;

  @NonNull
  public final ImageView ivSelectShopImage;

  @NonNull
  public final ImageView ivViewDealerImage;

  @NonNull
  public final ImageView ivViewShopImage;

  /**
   * The LinearLayout fields from here through llType are child groups, distinct from rootView even
   * though they share its class.
   */
  @NonNull
  public final LinearLayout llCommonType;

  @NonNull
  public final LinearLayout llDealerAnsRetailerType;

  @NonNull
  public final LinearLayout llDealerImage;

  @NonNull
  public final LinearLayout llDistributor;

  @NonNull
  public final LinearLayout llDistricty;

  @NonNull
  public final LinearLayout llLocationProgress;

  @NonNull
  public final LinearLayout llNewRegistration;

  @NonNull
  public final LinearLayout llShopImage;

  @NonNull
  public final LinearLayout llState;

  @NonNull
  public final LinearLayout llTaluka;

  @NonNull
  public final LinearLayout llType;

  /**
   * Typed as the library's MultiSpinnerSearch, so the view under R.id.multipleItemSelectionSpinner
   * must be that class or a subclass for bind to succeed.
   */
  @NonNull
  public final MultiSpinnerSearch multipleItemSelectionSpinner;

  @NonNull
  public final ProgressBar pbDealer;

  @NonNull
  public final Spinner spCommonType;

  @NonNull
  public final Spinner spFollowType;

  @NonNull
  public final Spinner spWorkType;

  /**
   * Bound to R.id.spinner_Dealer_AndRetailer_Type, the id with capital letters and an extra
   * underscore.
   */
  @NonNull
  public final Spinner spinnerDealerAndRetailerType;

  /**
   * Bound to R.id.spinner_dealerAndRetailerType, a different view from
   * spinnerDealerAndRetailerType; the two ids differ only in case and underscores, so they are
   * easy to swap by mistake.
   */
  @NonNull
  public final Spinner spinnerDealerAndRetailerType1;

  @NonNull
  public final Spinner spinnerDistName;

  @NonNull
  public final Spinner spinnerRemark;

  @NonNull
  public final Spinner spinnerStateName;

  @NonNull
  public final Spinner spinnerTalukaName;

  /**
   * The six TableRow fields are found by id like any other view; bind does not check that they sit
   * inside a TableLayout.
   */
  @NonNull
  public final TableRow tbFollowUpDate;

  @NonNull
  public final TableRow tbFollowUpType;

  /**
   * A TextInputLayout listed among the TableRow fields; it is placed here only because the fields
   * are in name order.
   */
  @NonNull
  public final TextInputLayout textInputlayoutDealercode;

  @NonNull
  public final TableRow trDealerType;

  @NonNull
  public final TableRow trDist;

  @NonNull
  public final TableRow trState;

  @NonNull
  public final TableRow trTal;

  /**
   * Uses the app's ClassMyTextView type; bind requires the view under R.id.tvDealerImage to be
   * exactly that class or a subclass of it.
   */
  @NonNull
  public final ClassMyTextView tvDealerImage;

  @NonNull
  public final TextView tvDealerTypeheader;

  @NonNull
  public final TextView tvDistrict;

  @NonNull
  public final TextView tvSelectDist;

  /**
   * Also a ClassMyTextView, under R.id.tvShopName; the other tv* fields are plain TextViews.
   */
  @NonNull
  public final ClassMyTextView tvShopName;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTaluka;

  /**
   * Only bind calls this. Its parameters are in the same order as the fields, and many share a
   * type (nine Spinners, eight TextInputEditTexts, six EditTexts, eleven LinearLayouts besides the
   * root). Swapping two arguments in bind would therefore still compile but bind the wrong view.
   */
  private XmlOutletDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull AutoCompleteTextView atvDistrict, @NonNull AutoCompleteTextView atvStateSearch,
      @NonNull AutoCompleteTextView atvTaluka, @NonNull Button btnAddFarmer,
      @NonNull TextView distributorNames, @NonNull TextInputEditText etAddress,
      @NonNull EditText etAddressa, @NonNull EditText etCommitment,
      @NonNull TextInputEditText etContactNo, @NonNull TextInputEditText etContactPerson,
      @NonNull TextInputEditText etDealerCode, @NonNull EditText etEmail,
      @NonNull EditText etFollowUpDate, @NonNull EditText etGstNo,
      @NonNull TextInputEditText etMarketplace, @NonNull EditText etMobileNo2,
      @NonNull TextInputEditText etOutletName, @NonNull TextInputEditText etRetailerAndDealer,
      @NonNull TextInputEditText etWhatsAppContactNo, @NonNull TextInputLayout inputLayoutAddress,
      @NonNull TextInputLayout inputLayoutDealername,
      @NonNull TextInputLayout inputLayoutMarketMandi,
      @NonNull TextInputLayout inputLayoutMobileno,
      @NonNull TextInputLayout inputLayoutWhatsMobileno, @NonNull TextInputLayout inputResponsible,
      @NonNull ImageView ivSelectDealerImage, @NonNull ImageView ivSelectShopImage,
      @NonNull ImageView ivViewDealerImage, @NonNull ImageView ivViewShopImage,
      @NonNull LinearLayout llCommonType, @NonNull LinearLayout llDealerAnsRetailerType,
      @NonNull LinearLayout llDealerImage, @NonNull LinearLayout llDistributor,
      @NonNull LinearLayout llDistricty, @NonNull LinearLayout llLocationProgress,
      @NonNull LinearLayout llNewRegistration, @NonNull LinearLayout llShopImage,
      @NonNull LinearLayout llState, @NonNull LinearLayout llTaluka, @NonNull LinearLayout llType,
      @NonNull MultiSpinnerSearch multipleItemSelectionSpinner, @NonNull ProgressBar pbDealer,
      @NonNull Spinner spCommonType, @NonNull Spinner spFollowType, @NonNull Spinner spWorkType,
      @NonNull Spinner spinnerDealerAndRetailerType,
      @NonNull Spinner spinnerDealerAndRetailerType1, @NonNull Spinner spinnerDistName,
      @NonNull Spinner spinnerRemark, @NonNull Spinner spinnerStateName,
      @NonNull Spinner spinnerTalukaName, @NonNull TableRow tbFollowUpDate,
      @NonNull TableRow tbFollowUpType, @NonNull TextInputLayout textInputlayoutDealercode,
      @NonNull TableRow trDealerType, @NonNull TableRow trDist, @NonNull TableRow trState,
      @NonNull TableRow trTal, @NonNull ClassMyTextView tvDealerImage,
      @NonNull TextView tvDealerTypeheader, @NonNull TextView tvDistrict,
      @NonNull TextView tvSelectDist, @NonNull ClassMyTextView tvShopName,
      @NonNull TextView tvState, @NonNull TextView tvTaluka) {
    // These are plain assignments with no checks; the @NonNull promise on every field rests on
    // bind having rejected every null before this call.
    this.rootView = rootView;
    this.atvDistrict = atvDistrict;
    this.atvStateSearch = atvStateSearch;
    this.atvTaluka = atvTaluka;
    this.btnAddFarmer = btnAddFarmer;
    this.distributorNames = distributorNames;
    this.etAddress = etAddress;
    this.etAddressa = etAddressa;
    this.etCommitment = etCommitment;
    this.etContactNo = etContactNo;
    this.etContactPerson = etContactPerson;
    this.etDealerCode = etDealerCode;
    this.etEmail = etEmail;
    this.etFollowUpDate = etFollowUpDate;
    this.etGstNo = etGstNo;
    this.etMarketplace = etMarketplace;
    this.etMobileNo2 = etMobileNo2;
    this.etOutletName = etOutletName;
    this.etRetailerAndDealer = etRetailerAndDealer;
    this.etWhatsAppContactNo = etWhatsAppContactNo;
    this.inputLayoutAddress = inputLayoutAddress;
    this.inputLayoutDealername = inputLayoutDealername;
    this.inputLayoutMarketMandi = inputLayoutMarketMandi;
    this.inputLayoutMobileno = inputLayoutMobileno;
    this.inputLayoutWhatsMobileno = inputLayoutWhatsMobileno;
    this.inputResponsible = inputResponsible;
    this.ivSelectDealerImage = ivSelectDealerImage;
    this.ivSelectShopImage = ivSelectShopImage;
    this.ivViewDealerImage = ivViewDealerImage;
    this.ivViewShopImage = ivViewShopImage;
    this.llCommonType = llCommonType;
    this.llDealerAnsRetailerType = llDealerAnsRetailerType;
    this.llDealerImage = llDealerImage;
    this.llDistributor = llDistributor;
    this.llDistricty = llDistricty;
    this.llLocationProgress = llLocationProgress;
    this.llNewRegistration = llNewRegistration;
    this.llShopImage = llShopImage;
    this.llState = llState;
    this.llTaluka = llTaluka;
    this.llType = llType;
    this.multipleItemSelectionSpinner = multipleItemSelectionSpinner;
    this.pbDealer = pbDealer;
    this.spCommonType = spCommonType;
    this.spFollowType = spFollowType;
    this.spWorkType = spWorkType;
    this.spinnerDealerAndRetailerType = spinnerDealerAndRetailerType;
    this.spinnerDealerAndRetailerType1 = spinnerDealerAndRetailerType1;
    this.spinnerDistName = spinnerDistName;
    this.spinnerRemark = spinnerRemark;
    this.spinnerStateName = spinnerStateName;
    this.spinnerTalukaName = spinnerTalukaName;
    this.tbFollowUpDate = tbFollowUpDate;
    this.tbFollowUpType = tbFollowUpType;
    this.textInputlayoutDealercode = textInputlayoutDealercode;
    this.trDealerType = trDealerType;
    this.trDist = trDist;
    this.trState = trState;
    this.trTal = trTal;
    this.tvDealerImage = tvDealerImage;
    this.tvDealerTypeheader = tvDealerTypeheader;
    this.tvDistrict = tvDistrict;
    this.tvSelectDist = tvSelectDist;
    this.tvShopName = tvShopName;
    this.tvState = tvState;
    this.tvTaluka = tvTaluka;
  }

  /**
   * Overrides ViewBinding.getRoot with a narrower return type, so callers get the LinearLayout
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same object passed to bind, so a caller can hand it to setContentView or a
    // parent ViewGroup.
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent; the returned root is detached, and layout parameters
   * on the root element get no parent to resolve against.
   */
  @NonNull
  public static XmlOutletDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null with false takes the two-argument branch below without attaching, so parent is
    // never touched here.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static XmlOutletDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to LayoutInflater. If it passed the caller's flag, inflate would return
    // the parent instead of the layout root, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.xml_outlet_details, parent, false);
    // Attaching after inflation still gives the caller the effect of attachToParent. parent is
    // also used above to build layout params for the root.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any addView, so a missing view throws from bind with the root already
    // in the parent's hierarchy.
    return bind(root);
  }

  /**
   * Takes a root whose tree already holds the form's views, as from inflate or from a layout
   * inflated elsewhere. It either returns a fully populated binding or throws; it never returns a
   * partial object.
   */
  @NonNull
  public static XmlOutletDetailsBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one missing is reported by its resource name.
    int id;
    // A labelled block, not a loop. Each "break missingId" leaves it right away and skips the
    // return, so control reaches the exception code with id still holding the id that was last
    // looked up. The label shares its name with the String below, which Java allows because labels
    // and variables use separate namespaces.
    missingId: {
      // Storing the id before each lookup is what lets the failure path report it. Without these
      // assignments, the exception would name whatever id was set last, or none.
      id = R.id.atvDistrict;
      // findChildViewById returns null when no view with this id is found under rootView. The
      // result is cast to the declared type, so a view of another class under this id throws
      // ClassCastException instead of reaching the null check.
      AutoCompleteTextView atvDistrict = ViewBindings.findChildViewById(rootView, id);
      // Lookups stop at the first miss. For example, if R.id.etGstNo and R.id.pbDealer were both
      // absent, the exception would name only the etGstNo id, because those checks come first in
      // name order.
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

      id = R.id.distributorNames;
      TextView distributorNames = ViewBindings.findChildViewById(rootView, id);
      if (distributorNames == null) {
        break missingId;
      }

      // The resource id keeps its underscore form, et_address, while the local and the field use
      // camelCase; the name reported on failure is the resource name, not the field name.
      id = R.id.et_address;
      TextInputEditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.et_addressa;
      EditText etAddressa = ViewBindings.findChildViewById(rootView, id);
      if (etAddressa == null) {
        break missingId;
      }

      id = R.id.etCommitment;
      EditText etCommitment = ViewBindings.findChildViewById(rootView, id);
      if (etCommitment == null) {
        break missingId;
      }

      id = R.id.etContactNo;
      TextInputEditText etContactNo = ViewBindings.findChildViewById(rootView, id);
      if (etContactNo == null) {
        break missingId;
      }

      id = R.id.etContactPerson;
      TextInputEditText etContactPerson = ViewBindings.findChildViewById(rootView, id);
      if (etContactPerson == null) {
        break missingId;
      }

      id = R.id.etDealerCode;
      TextInputEditText etDealerCode = ViewBindings.findChildViewById(rootView, id);
      if (etDealerCode == null) {
        break missingId;
      }

      id = R.id.et_email;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etFollowUpDate;
      EditText etFollowUpDate = ViewBindings.findChildViewById(rootView, id);
      if (etFollowUpDate == null) {
        break missingId;
      }

      id = R.id.etGstNo;
      EditText etGstNo = ViewBindings.findChildViewById(rootView, id);
      if (etGstNo == null) {
        break missingId;
      }

      id = R.id.etMarketplace;
      TextInputEditText etMarketplace = ViewBindings.findChildViewById(rootView, id);
      if (etMarketplace == null) {
        break missingId;
      }

      // Another snake_case id, et_mobile_no2. A failure here reports a name ending in
      // et_mobile_no2, which would not match a search for the field name etMobileNo2.
      id = R.id.et_mobile_no2;
      EditText etMobileNo2 = ViewBindings.findChildViewById(rootView, id);
      if (etMobileNo2 == null) {
        break missingId;
      }

      id = R.id.etOutletName;
      TextInputEditText etOutletName = ViewBindings.findChildViewById(rootView, id);
      if (etOutletName == null) {
        break missingId;
      }

      id = R.id.etRetailerAndDealer;
      TextInputEditText etRetailerAndDealer = ViewBindings.findChildViewById(rootView, id);
      if (etRetailerAndDealer == null) {
        break missingId;
      }

      id = R.id.etWhatsAppContactNo;
      TextInputEditText etWhatsAppContactNo = ViewBindings.findChildViewById(rootView, id);
      if (etWhatsAppContactNo == null) {
        break missingId;
      }

      id = R.id.inputLayoutAddress;
      TextInputLayout inputLayoutAddress = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutAddress == null) {
        break missingId;
      }

      id = R.id.inputLayoutDealername;
      TextInputLayout inputLayoutDealername = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutDealername == null) {
        break missingId;
      }

      id = R.id.inputLayoutMarketMandi;
      TextInputLayout inputLayoutMarketMandi = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutMarketMandi == null) {
        break missingId;
      }

      id = R.id.inputLayoutMobileno;
      TextInputLayout inputLayoutMobileno = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutMobileno == null) {
        break missingId;
      }

      id = R.id.inputLayoutWhatsMobileno;
      TextInputLayout inputLayoutWhatsMobileno = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutWhatsMobileno == null) {
        break missingId;
      }

      id = R.id.inputResponsible;
      TextInputLayout inputResponsible = ViewBindings.findChildViewById(rootView, id);
      if (inputResponsible == null) {
        break missingId;
      }

      id = R.id.ivSelectDealerImage;
      ImageView ivSelectDealerImage = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectDealerImage == null) {
        break missingId;
      }

      id = R.id.ivSelectShopImage;
      ImageView ivSelectShopImage = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectShopImage == null) {
        break missingId;
      }

      id = R.id.ivViewDealerImage;
      ImageView ivViewDealerImage = ViewBindings.findChildViewById(rootView, id);
      if (ivViewDealerImage == null) {
        break missingId;
      }

      id = R.id.ivViewShopImage;
      ImageView ivViewShopImage = ViewBindings.findChildViewById(rootView, id);
      if (ivViewShopImage == null) {
        break missingId;
      }

      id = R.id.llCommonType;
      LinearLayout llCommonType = ViewBindings.findChildViewById(rootView, id);
      if (llCommonType == null) {
        break missingId;
      }

      id = R.id.llDealerAnsRetailerType;
      LinearLayout llDealerAnsRetailerType = ViewBindings.findChildViewById(rootView, id);
      if (llDealerAnsRetailerType == null) {
        break missingId;
      }

      id = R.id.llDealerImage;
      LinearLayout llDealerImage = ViewBindings.findChildViewById(rootView, id);
      if (llDealerImage == null) {
        break missingId;
      }

      id = R.id.llDistributor;
      LinearLayout llDistributor = ViewBindings.findChildViewById(rootView, id);
      if (llDistributor == null) {
        break missingId;
      }

      id = R.id.llDistricty;
      LinearLayout llDistricty = ViewBindings.findChildViewById(rootView, id);
      if (llDistricty == null) {
        break missingId;
      }

      id = R.id.llLocationProgress;
      LinearLayout llLocationProgress = ViewBindings.findChildViewById(rootView, id);
      if (llLocationProgress == null) {
        break missingId;
      }

      id = R.id.llNewRegistration;
      LinearLayout llNewRegistration = ViewBindings.findChildViewById(rootView, id);
      if (llNewRegistration == null) {
        break missingId;
      }

      id = R.id.llShopImage;
      LinearLayout llShopImage = ViewBindings.findChildViewById(rootView, id);
      if (llShopImage == null) {
        break missingId;
      }

      id = R.id.llState;
      LinearLayout llState = ViewBindings.findChildViewById(rootView, id);
      if (llState == null) {
        break missingId;
      }

      id = R.id.llTaluka;
      LinearLayout llTaluka = ViewBindings.findChildViewById(rootView, id);
      if (llTaluka == null) {
        break missingId;
      }

      id = R.id.llType;
      LinearLayout llType = ViewBindings.findChildViewById(rootView, id);
      if (llType == null) {
        break missingId;
      }

      // If the library class is missing from the inflated tree under this id, the miss is reported
      // here even though the fields above were all found.
      id = R.id.multipleItemSelectionSpinner;
      MultiSpinnerSearch multipleItemSelectionSpinner = ViewBindings.findChildViewById(rootView, id);
      if (multipleItemSelectionSpinner == null) {
        break missingId;
      }

      id = R.id.pbDealer;
      ProgressBar pbDealer = ViewBindings.findChildViewById(rootView, id);
      if (pbDealer == null) {
        break missingId;
      }

      id = R.id.spCommonType;
      Spinner spCommonType = ViewBindings.findChildViewById(rootView, id);
      if (spCommonType == null) {
        break missingId;
      }

      id = R.id.spFollowType;
      Spinner spFollowType = ViewBindings.findChildViewById(rootView, id);
      if (spFollowType == null) {
        break missingId;
      }

      id = R.id.spWorkType;
      Spinner spWorkType = ViewBindings.findChildViewById(rootView, id);
      if (spWorkType == null) {
        break missingId;
      }

      // Looks up the capitalised id first; the lookups follow field names, not resource ids, so
      // this one comes before spinner_dealerAndRetailerType.
      id = R.id.spinner_Dealer_AndRetailer_Type;
      Spinner spinnerDealerAndRetailerType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerDealerAndRetailerType == null) {
        break missingId;
      }

      // Its result goes into the field with the "1" suffix; each of the two spinner fields must
      // keep its own id.
      id = R.id.spinner_dealerAndRetailerType;
      Spinner spinnerDealerAndRetailerType1 = ViewBindings.findChildViewById(rootView, id);
      if (spinnerDealerAndRetailerType1 == null) {
        break missingId;
      }

      id = R.id.spinner_dist_name;
      Spinner spinnerDistName = ViewBindings.findChildViewById(rootView, id);
      if (spinnerDistName == null) {
        break missingId;
      }

      id = R.id.spinnerRemark;
      Spinner spinnerRemark = ViewBindings.findChildViewById(rootView, id);
      if (spinnerRemark == null) {
        break missingId;
      }

      id = R.id.spinner_state_name;
      Spinner spinnerStateName = ViewBindings.findChildViewById(rootView, id);
      if (spinnerStateName == null) {
        break missingId;
      }

      id = R.id.spinner_taluka_name;
      Spinner spinnerTalukaName = ViewBindings.findChildViewById(rootView, id);
      if (spinnerTalukaName == null) {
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

      id = R.id.textInputlayoutDealercode;
      TextInputLayout textInputlayoutDealercode = ViewBindings.findChildViewById(rootView, id);
      if (textInputlayoutDealercode == null) {
        break missingId;
      }

      id = R.id.trDealerType;
      TableRow trDealerType = ViewBindings.findChildViewById(rootView, id);
      if (trDealerType == null) {
        break missingId;
      }

      id = R.id.trDist;
      TableRow trDist = ViewBindings.findChildViewById(rootView, id);
      if (trDist == null) {
        break missingId;
      }

      id = R.id.trState;
      TableRow trState = ViewBindings.findChildViewById(rootView, id);
      if (trState == null) {
        break missingId;
      }

      id = R.id.trTal;
      TableRow trTal = ViewBindings.findChildViewById(rootView, id);
      if (trTal == null) {
        break missingId;
      }

      // The declared type must match the layout; a plain TextView under this id would fail on the
      // cast, not the null test.
      id = R.id.tvDealerImage;
      ClassMyTextView tvDealerImage = ViewBindings.findChildViewById(rootView, id);
      if (tvDealerImage == null) {
        break missingId;
      }

      id = R.id.tv_dealerTypeheader;
      TextView tvDealerTypeheader = ViewBindings.findChildViewById(rootView, id);
      if (tvDealerTypeheader == null) {
        break missingId;
      }

      id = R.id.tv_district;
      TextView tvDistrict = ViewBindings.findChildViewById(rootView, id);
      if (tvDistrict == null) {
        break missingId;
      }

      id = R.id.tvSelectDist;
      TextView tvSelectDist = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectDist == null) {
        break missingId;
      }

      id = R.id.tvShopName;
      ClassMyTextView tvShopName = ViewBindings.findChildViewById(rootView, id);
      if (tvShopName == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      // Last of the 65 lookups. Only when this succeeds can control reach the constructor call.
      id = R.id.tv_taluka;
      TextView tvTaluka = ViewBindings.findChildViewById(rootView, id);
      if (tvTaluka == null) {
        break missingId;
      }

      // The cast to LinearLayout comes after all lookups. A root of another class therefore throws
      // ClassCastException only when every child view is present; if any is missing, the
      // NullPointerException below is thrown first.
      return new XmlOutletDetailsBinding((LinearLayout) rootView, atvDistrict, atvStateSearch,
          atvTaluka, btnAddFarmer, distributorNames, etAddress, etAddressa, etCommitment, etContactNo,
          etContactPerson, etDealerCode, etEmail, etFollowUpDate, etGstNo, etMarketplace,
          etMobileNo2, etOutletName, etRetailerAndDealer, etWhatsAppContactNo, inputLayoutAddress,
          inputLayoutDealername, inputLayoutMarketMandi, inputLayoutMobileno,
          inputLayoutWhatsMobileno, inputResponsible, ivSelectDealerImage, ivSelectShopImage,
          ivViewDealerImage, ivViewShopImage, llCommonType, llDealerAnsRetailerType, llDealerImage,
          llDistributor, llDistricty, llLocationProgress, llNewRegistration, llShopImage, llState,
          llTaluka, llType, multipleItemSelectionSpinner, pbDealer, spCommonType, spFollowType,
          spWorkType, spinnerDealerAndRetailerType, spinnerDealerAndRetailerType1, spinnerDistName,
          spinnerRemark, spinnerStateName, spinnerTalukaName, tbFollowUpDate, tbFollowUpType,
          textInputlayoutDealercode, trDealerType, trDist, trState, trTal, tvDealerImage,
          tvDealerTypeheader, tvDistrict, tvSelectDist, tvShopName, tvState, tvTaluka);
    }
    // Reached only through a break, so id is the id whose lookup came back null. getResourceName
    // turns it into its full resource name, with package and type, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // It throws NullPointerException, not an IllegalStateException, so callers catching the latter
    // will not see a failed bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
