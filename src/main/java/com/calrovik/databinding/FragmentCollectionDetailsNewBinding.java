/*
 * Binds the fragment_collection_details_new layout, a ScrollView root, to nineteen typed fields:
 * two AutoCompleteTextViews, seven text inputs, an ImageView, three LinearLayouts, a Spinner, two
 * TableRows, two TextViews and a Button. Inflation goes through inflate to bind, which looks up
 * every child by id before the private constructor stores them. Any absent child ends binding with
 * a NullPointerException naming the first id that failed, so callers never see a partly filled
 * binding.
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
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrovik.R;
import com.google.android.material.textfield.TextInputEditText;

public final class FragmentCollectionDetailsNewBinding implements ViewBinding {
  /**
   * The scrolling root; only getRoot exposes it, returned as ScrollView so callers can use it
   * without a cast.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AutoCompleteTextView atvBankAccountNo;

  @NonNull
  public final AutoCompleteTextView atvBankName;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final TextInputEditText eChequeBankName;

  @NonNull
  public final TextInputEditText etAccountType;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final TextInputEditText etChequeDate;

  @NonNull
  public final TextInputEditText etChequeNo;

  @NonNull
  public final TextInputEditText etDepositedBankBranch;

  @NonNull
  public final TextInputEditText etTransactionNo;

  @NonNull
  public final ImageView ivChequeImage;

  @NonNull
  public final LinearLayout llCheque;

  @NonNull
  public final LinearLayout llPayType;

  @NonNull
  public final LinearLayout llTransactionNo;

  @NonNull
  public final Spinner spinnerPaymentType;

  @NonNull
  public final TableRow trAddPhoto;

  @NonNull
  public final TableRow trPayType;

  @NonNull
  public final TextView tvAttachment;

  @NonNull
  public final TextView tvDealerName;

  /**
   * Reachable only from bind, which supplies each view after a null check; the fields are final,
   * so a binding can't be pointed at a different tree after it is built.
   */
  private FragmentCollectionDetailsNewBinding(@NonNull ScrollView rootView,
      @NonNull AutoCompleteTextView atvBankAccountNo, @NonNull AutoCompleteTextView atvBankName,
      @NonNull Button btnSubmit, @NonNull TextInputEditText eChequeBankName,
      @NonNull TextInputEditText etAccountType, @NonNull EditText etAmount,
      @NonNull TextInputEditText etChequeDate, @NonNull TextInputEditText etChequeNo,
      @NonNull TextInputEditText etDepositedBankBranch, @NonNull TextInputEditText etTransactionNo,
      @NonNull ImageView ivChequeImage, @NonNull LinearLayout llCheque,
      @NonNull LinearLayout llPayType, @NonNull LinearLayout llTransactionNo,
      @NonNull Spinner spinnerPaymentType, @NonNull TableRow trAddPhoto,
      @NonNull TableRow trPayType, @NonNull TextView tvAttachment, @NonNull TextView tvDealerName) {
    this.rootView = rootView;
    this.atvBankAccountNo = atvBankAccountNo;
    this.atvBankName = atvBankName;
    this.btnSubmit = btnSubmit;
    this.eChequeBankName = eChequeBankName;
    this.etAccountType = etAccountType;
    this.etAmount = etAmount;
    this.etChequeDate = etChequeDate;
    this.etChequeNo = etChequeNo;
    this.etDepositedBankBranch = etDepositedBankBranch;
    this.etTransactionNo = etTransactionNo;
    this.ivChequeImage = ivChequeImage;
    this.llCheque = llCheque;
    this.llPayType = llPayType;
    this.llTransactionNo = llTransactionNo;
    this.spinnerPaymentType = spinnerPaymentType;
    this.trAddPhoto = trAddPhoto;
    this.trPayType = trPayType;
    this.tvAttachment = tvAttachment;
    this.tvDealerName = tvDealerName;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates detached with no parent, so the root's own layout params from the layout are not
   * applied.
   */
  @NonNull
  public static FragmentCollectionDetailsNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCollectionDetailsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, since an attached inflate returns the parent instead of the
    // layout's root, and bind would then search and cast the wrong view; the parent, when given,
    // only sets the root's layout params. attachToParent true needs a non-null parent, otherwise
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_collection_details_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose children hold these ids, such as a tree the caller inflated some other
   * way; the lookups search the children of rootView, and the root itself must be a ScrollView for
   * the final cast.
   */
  @NonNull
  public static FragmentCollectionDetailsNewBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing id is reported.
    int id;
    // Every lookup assigns id before it runs, so a break leaves id naming the view that failed.
    // For example, if the first eleven views are found and llCheque is absent, id is R.id.llCheque
    // and that twelfth check is the one reported.
    missingId: {
      id = R.id.atvBankAccountNo;
      AutoCompleteTextView atvBankAccountNo = ViewBindings.findChildViewById(rootView, id);
      if (atvBankAccountNo == null) {
        break missingId;
      }

      id = R.id.atvBankName;
      AutoCompleteTextView atvBankName = ViewBindings.findChildViewById(rootView, id);
      if (atvBankName == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.eChequeBankName;
      TextInputEditText eChequeBankName = ViewBindings.findChildViewById(rootView, id);
      if (eChequeBankName == null) {
        break missingId;
      }

      id = R.id.etAccountType;
      TextInputEditText etAccountType = ViewBindings.findChildViewById(rootView, id);
      if (etAccountType == null) {
        break missingId;
      }

      // etAmount is looked up as a plain EditText while its neighbours use TextInputEditText; the
      // layout's view must be an EditText or a subclass, or this assignment fails with
      // ClassCastException.
      id = R.id.etAmount;
      EditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.etChequeDate;
      TextInputEditText etChequeDate = ViewBindings.findChildViewById(rootView, id);
      if (etChequeDate == null) {
        break missingId;
      }

      id = R.id.etChequeNo;
      TextInputEditText etChequeNo = ViewBindings.findChildViewById(rootView, id);
      if (etChequeNo == null) {
        break missingId;
      }

      id = R.id.etDepositedBankBranch;
      TextInputEditText etDepositedBankBranch = ViewBindings.findChildViewById(rootView, id);
      if (etDepositedBankBranch == null) {
        break missingId;
      }

      id = R.id.etTransactionNo;
      TextInputEditText etTransactionNo = ViewBindings.findChildViewById(rootView, id);
      if (etTransactionNo == null) {
        break missingId;
      }

      id = R.id.ivChequeImage;
      ImageView ivChequeImage = ViewBindings.findChildViewById(rootView, id);
      if (ivChequeImage == null) {
        break missingId;
      }

      id = R.id.llCheque;
      LinearLayout llCheque = ViewBindings.findChildViewById(rootView, id);
      if (llCheque == null) {
        break missingId;
      }

      id = R.id.llPayType;
      LinearLayout llPayType = ViewBindings.findChildViewById(rootView, id);
      if (llPayType == null) {
        break missingId;
      }

      id = R.id.llTransactionNo;
      LinearLayout llTransactionNo = ViewBindings.findChildViewById(rootView, id);
      if (llTransactionNo == null) {
        break missingId;
      }

      id = R.id.spinnerPaymentType;
      Spinner spinnerPaymentType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPaymentType == null) {
        break missingId;
      }

      id = R.id.trAddPhoto;
      TableRow trAddPhoto = ViewBindings.findChildViewById(rootView, id);
      if (trAddPhoto == null) {
        break missingId;
      }

      id = R.id.trPayType;
      TableRow trPayType = ViewBindings.findChildViewById(rootView, id);
      if (trPayType == null) {
        break missingId;
      }

      id = R.id.tvAttachment;
      TextView tvAttachment = ViewBindings.findChildViewById(rootView, id);
      if (tvAttachment == null) {
        break missingId;
      }

      id = R.id.tvDealerName;
      TextView tvDealerName = ViewBindings.findChildViewById(rootView, id);
      if (tvDealerName == null) {
        break missingId;
      }

      // Runs only after all nineteen lookups pass; a root that is not a ScrollView then fails here
      // with ClassCastException instead of the missing-view message.
      return new FragmentCollectionDetailsNewBinding((ScrollView) rootView, atvBankAccountNo,
          atvBankName, btnSubmit, eChequeBankName, etAccountType, etAmount, etChequeDate,
          etChequeNo, etDepositedBankBranch, etTransactionNo, ivChequeImage, llCheque, llPayType,
          llTransactionNo, spinnerPaymentType, trAddPhoto, trPayType, tvAttachment, tvDealerName);
    }
    // Resolves the failed id to its full resource name only on this error path, so the message
    // names the view and a successful bind pays nothing for it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
