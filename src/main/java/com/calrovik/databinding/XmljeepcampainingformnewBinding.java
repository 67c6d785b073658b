/*
 * Binds the 22 widgets of the xmljeepcampainingformnew layout to public final fields under a
 * FrameLayout root. Callers obtain an instance only through inflate or bind, because the
 * constructor is private. inflate creates the view tree and passes its root to bind. bind looks up
 * every widget by ID in a fixed order and builds the object only when all of them are found;
 * otherwise it throws, naming the first ID it could not find. After construction the fields never
 * change, so one instance stays tied to one inflated tree.
 */
package com.calrovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrovik.R;
import com.calrovik.utils.ClassMyTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class XmljeepcampainingformnewBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root view to FrameLayout, so the layout's top element must
   * be of that type.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Like every field below, this one is filled by bind from a view found by ID under the root, and
   * it is never null once the object exists.
   */
  @NonNull
  public final AutoCompleteTextView atvProduct;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final TextInputEditText etPromotionArea;

  @NonNull
  public final TextInputEditText etRentPerDay;

  /**
   * The seven ivAttached views A, B, C and D1 to D4 are looked up by separate IDs. Removing any
   * one of them from the layout makes bind throw.
   */
  @NonNull
  public final ImageView ivAttachedA;

  @NonNull
  public final ImageView ivAttachedB;

  @NonNull
  public final ImageView ivAttachedC;

  @NonNull
  public final ImageView ivAttachedD1;

  @NonNull
  public final ImageView ivAttachedD2;

  @NonNull
  public final ImageView ivAttachedD3;

  @NonNull
  public final ImageView ivAttachedD4;

  /**
   * There are four ivSelectImage views but seven ivAttached views. D has one select view while D1
   * to D4 are four separate views, and A's select field is named ivSelectImageForAttachedA.
   */
  @NonNull
  public final ImageView ivSelectImageAttachedB;

  @NonNull
  public final ImageView ivSelectImageAttachedC;

  @NonNull
  public final ImageView ivSelectImageAttachedD;

  @NonNull
  public final ImageView ivSelectImageForAttachedA;

  /**
   * The two spinners are bound as plain Spinner. Adapters and selection listeners must be set by
   * the code using this binding.
   */
  @NonNull
  public final Spinner spSeason;

  @NonNull
  public final Spinner spTravelingMode;

  @NonNull
  public final TextInputEditText tietTotalBillAmt;

  @NonNull
  public final TextInputEditText tietTotalWorkingDay;

  /**
   * tilBillAmount and tietTotalBillAmt are bound independently. bind does not check that one sits
   * inside the other.
   */
  @NonNull
  public final TextInputLayout tilBillAmount;

  /**
   * Typed as the app's own ClassMyTextView. The lookup result is assigned to this type in bind, so
   * a layout that uses a different view class under this ID fails with ClassCastException.
   */
  @NonNull
  public final ClassMyTextView tvImageForFuelBill;

  /**
   * The field name comes from the resource ID tx_layout with the underscore removed and the next
   * letter upper-cased. Renaming the ID in the layout changes this name and every caller's
   * reference to it.
   */
  @NonNull
  public final TextInputLayout txLayout;

  /**
   * Takes the root plus 22 widgets in the same order in which bind looks them up. Each argument is
   * stored unchanged, with no checks, because bind has already rejected nulls.
   */
  private XmljeepcampainingformnewBinding(@NonNull FrameLayout rootView,
      @NonNull AutoCompleteTextView atvProduct, @NonNull Button btnSubmit,
      @NonNull TextInputEditText etPromotionArea, @NonNull TextInputEditText etRentPerDay,
      @NonNull ImageView ivAttachedA, @NonNull ImageView ivAttachedB,
      @NonNull ImageView ivAttachedC, @NonNull ImageView ivAttachedD1,
      @NonNull ImageView ivAttachedD2, @NonNull ImageView ivAttachedD3,
      @NonNull ImageView ivAttachedD4, @NonNull ImageView ivSelectImageAttachedB,
      @NonNull ImageView ivSelectImageAttachedC, @NonNull ImageView ivSelectImageAttachedD,
      @NonNull ImageView ivSelectImageForAttachedA, @NonNull Spinner spSeason,
      @NonNull Spinner spTravelingMode, @NonNull TextInputEditText tietTotalBillAmt,
      @NonNull TextInputEditText tietTotalWorkingDay, @NonNull TextInputLayout tilBillAmount,
      @NonNull ClassMyTextView tvImageForFuelBill, @NonNull TextInputLayout txLayout) {
    this.rootView = rootView;
    this.atvProduct = atvProduct;
    this.btnSubmit = btnSubmit;
    this.etPromotionArea = etPromotionArea;
    this.etRentPerDay = etRentPerDay;
    this.ivAttachedA = ivAttachedA;
    this.ivAttachedB = ivAttachedB;
    this.ivAttachedC = ivAttachedC;
    this.ivAttachedD1 = ivAttachedD1;
    this.ivAttachedD2 = ivAttachedD2;
    this.ivAttachedD3 = ivAttachedD3;
    this.ivAttachedD4 = ivAttachedD4;
    this.ivSelectImageAttachedB = ivSelectImageAttachedB;
    this.ivSelectImageAttachedC = ivSelectImageAttachedC;
    this.ivSelectImageAttachedD = ivSelectImageAttachedD;
    this.ivSelectImageForAttachedA = ivSelectImageForAttachedA;
    this.spSeason = spSeason;
    this.spTravelingMode = spTravelingMode;
    this.tietTotalBillAmt = tietTotalBillAmt;
    this.tietTotalWorkingDay = tietTotalWorkingDay;
    this.tilBillAmount = tilBillAmount;
    this.tvImageForFuelBill = tvImageForFuelBill;
    this.txLayout = txLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XmljeepcampainingformnewBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attaching. The caller must add getRoot()
    // to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XmljeepcampainingformnewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent. That lets bind run on the same view in both cases. If attachToParent is true, parent
    // must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.xmljeepcampainingformnew, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XmljeepcampainingformnewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block holds all 22 lookups. Any null result breaks out to the throw below,
    // skipping the constructor, so a partly bound object is never created.
    missingId: {
      // id is reassigned before each lookup, so after a break it holds the ID that failed. For
      // example, if atvProduct and btnSubmit are found but etPromotionArea is not, id is
      // R.id.etPromotionArea and the message names that resource.
      id = R.id.atvProduct;
      // ViewBindings.findChildViewById searches the views under rootView. Its generic return type
      // takes the type of the variable it is assigned to, so a wrong view class surfaces as
      // ClassCastException rather than null.
      AutoCompleteTextView atvProduct = ViewBindings.findChildViewById(rootView, id);
      if (atvProduct == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etPromotionArea;
      TextInputEditText etPromotionArea = ViewBindings.findChildViewById(rootView, id);
      if (etPromotionArea == null) {
        break missingId;
      }

      id = R.id.etRentPerDay;
      TextInputEditText etRentPerDay = ViewBindings.findChildViewById(rootView, id);
      if (etRentPerDay == null) {
        break missingId;
      }

      id = R.id.ivAttachedA;
      ImageView ivAttachedA = ViewBindings.findChildViewById(rootView, id);
      if (ivAttachedA == null) {
        break missingId;
      }

      id = R.id.ivAttachedB;
      ImageView ivAttachedB = ViewBindings.findChildViewById(rootView, id);
      if (ivAttachedB == null) {
        break missingId;
      }

      id = R.id.ivAttachedC;
      ImageView ivAttachedC = ViewBindings.findChildViewById(rootView, id);
      if (ivAttachedC == null) {
        break missingId;
      }

      id = R.id.ivAttachedD1;
      ImageView ivAttachedD1 = ViewBindings.findChildViewById(rootView, id);
      if (ivAttachedD1 == null) {
        break missingId;
      }

      id = R.id.ivAttachedD2;
      ImageView ivAttachedD2 = ViewBindings.findChildViewById(rootView, id);
      if (ivAttachedD2 == null) {
        break missingId;
      }

      id = R.id.ivAttachedD3;
      ImageView ivAttachedD3 = ViewBindings.findChildViewById(rootView, id);
      if (ivAttachedD3 == null) {
        break missingId;
      }

      id = R.id.ivAttachedD4;
      ImageView ivAttachedD4 = ViewBindings.findChildViewById(rootView, id);
      if (ivAttachedD4 == null) {
        break missingId;
      }

      id = R.id.ivSelectImageAttachedB;
      ImageView ivSelectImageAttachedB = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectImageAttachedB == null) {
        break missingId;
      }

      id = R.id.ivSelectImageAttachedC;
      ImageView ivSelectImageAttachedC = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectImageAttachedC == null) {
        break missingId;
      }

      id = R.id.ivSelectImageAttachedD;
      ImageView ivSelectImageAttachedD = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectImageAttachedD == null) {
        break missingId;
      }

      id = R.id.ivSelectImageForAttachedA;
      ImageView ivSelectImageForAttachedA = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectImageForAttachedA == null) {
        break missingId;
      }

      id = R.id.spSeason;
      Spinner spSeason = ViewBindings.findChildViewById(rootView, id);
      if (spSeason == null) {
        break missingId;
      }

      id = R.id.spTravelingMode;
      Spinner spTravelingMode = ViewBindings.findChildViewById(rootView, id);
      if (spTravelingMode == null) {
        break missingId;
      }

      id = R.id.tietTotalBillAmt;
      TextInputEditText tietTotalBillAmt = ViewBindings.findChildViewById(rootView, id);
      if (tietTotalBillAmt == null) {
        break missingId;
      }

      id = R.id.tietTotalWorkingDay;
      TextInputEditText tietTotalWorkingDay = ViewBindings.findChildViewById(rootView, id);
      if (tietTotalWorkingDay == null) {
        break missingId;
      }

      id = R.id.tilBillAmount;
      TextInputLayout tilBillAmount = ViewBindings.findChildViewById(rootView, id);
      if (tilBillAmount == null) {
        break missingId;
      }

      // Besides the null check, this assignment is also where a view whose class is not
      // ClassMyTextView would fail.
      id = R.id.tvImageForFuelBill;
      ClassMyTextView tvImageForFuelBill = ViewBindings.findChildViewById(rootView, id);
      if (tvImageForFuelBill == null) {
        break missingId;
      }

      // This is the only ID in the list written with an underscore. The check order matters only
      // for which missing ID gets reported.
      id = R.id.tx_layout;
      TextInputLayout txLayout = ViewBindings.findChildViewById(rootView, id);
      if (txLayout == null) {
        break missingId;
      }

      // Reached only after all 22 checks pass. The cast is the last point of failure, if the root
      // is not a FrameLayout.
      return new XmljeepcampainingformnewBinding((FrameLayout) rootView, atvProduct, btnSubmit,
          etPromotionArea, etRentPerDay, ivAttachedA, ivAttachedB, ivAttachedC, ivAttachedD1,
          ivAttachedD2, ivAttachedD3, ivAttachedD4, ivSelectImageAttachedB, ivSelectImageAttachedC,
          ivSelectImageAttachedD, ivSelectImageForAttachedA, spSeason, spTravelingMode,
          tietTotalBillAmt, tietTotalWorkingDay, tilBillAmount, tvImageForFuelBill, txLayout);
    }
    // getResourceName turns the stored numeric ID into its full "package:type/name" form. That
    // makes the message point to the exact entry that must be added to, or renamed in, the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is used to report a layout that lacks a required view, not a null
    // argument. Callers cannot recover a partial binding from it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
