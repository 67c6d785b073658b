/*
 * Wraps the custom_dialog_collection_receipt layout in an object holding its LinearLayout root and
 * twenty-two typed children: one ImageView, eight LinearLayouts and thirteen ClassMyTextView
 * fields. Callers reach an instance through inflate, which builds the tree and hands its root to
 * bind, or by calling bind on an existing tree. bind checks the children one at a time in a fixed
 * order and calls the private constructor only after all are found, so no public field is null on
 * a constructed instance. The first child that cannot be found ends binding with an exception
 * carrying its resource name.
 */
package com.calrovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrovik.R;
import com.calrovik.utils.ClassMyTextView;

public final class CustomDialogCollectionReceiptBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot. bind casts the given view to LinearLayout just before
   * constructing, so a root of another class throws ClassCastException only after all children
   * were found.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * The LinearLayout fields are looked up the same way as the text fields, and bind treats none of
   * them as optional.
   */
  @NonNull
  public final LinearLayout llCheque;

  @NonNull
  public final LinearLayout llDealer;

  @NonNull
  public final LinearLayout llNEFTNo;

  @NonNull
  public final LinearLayout llPaymentAmount;

  @NonNull
  public final LinearLayout llPaymentDate;

  @NonNull
  public final LinearLayout llPaymentMode;

  @NonNull
  public final LinearLayout llRTGSNo;

  @NonNull
  public final LinearLayout llRemark;

  /**
   * Each text field must be a ClassMyTextView or a subclass of it. A view with the right id but a
   * different class fails the typed assignment in bind with ClassCastException.
   */
  @NonNull
  public final ClassMyTextView remarkTitle;

  @NonNull
  public final ClassMyTextView tvBankName;

  @NonNull
  public final ClassMyTextView tvBranchName;

  @NonNull
  public final ClassMyTextView tvChequeDate;

  @NonNull
  public final ClassMyTextView tvChequeNo;

  @NonNull
  public final ClassMyTextView tvDepositBankName;

  @NonNull
  public final ClassMyTextView tvNEFTNo;

  @NonNull
  public final ClassMyTextView tvPaymentAmount;

  @NonNull
  public final ClassMyTextView tvPaymentDate;

  @NonNull
  public final ClassMyTextView tvPaymentMode;

  @NonNull
  public final ClassMyTextView tvRemark;

  @NonNull
  public final ClassMyTextView tvRtgsNo;

  @NonNull
  public final ClassMyTextView tvSalesReturnNo;

  /**
   * Private, so instances come only from bind, which passes all twenty-two children already
   * checked for null.
   */
  private CustomDialogCollectionReceiptBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivClose, @NonNull LinearLayout llCheque, @NonNull LinearLayout llDealer,
      @NonNull LinearLayout llNEFTNo, @NonNull LinearLayout llPaymentAmount,
      @NonNull LinearLayout llPaymentDate, @NonNull LinearLayout llPaymentMode,
      @NonNull LinearLayout llRTGSNo, @NonNull LinearLayout llRemark,
      @NonNull ClassMyTextView remarkTitle, @NonNull ClassMyTextView tvBankName,
      @NonNull ClassMyTextView tvBranchName, @NonNull ClassMyTextView tvChequeDate,
      @NonNull ClassMyTextView tvChequeNo, @NonNull ClassMyTextView tvDepositBankName,
      @NonNull ClassMyTextView tvNEFTNo, @NonNull ClassMyTextView tvPaymentAmount,
      @NonNull ClassMyTextView tvPaymentDate, @NonNull ClassMyTextView tvPaymentMode,
      @NonNull ClassMyTextView tvRemark, @NonNull ClassMyTextView tvRtgsNo,
      @NonNull ClassMyTextView tvSalesReturnNo) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llCheque = llCheque;
    this.llDealer = llDealer;
    this.llNEFTNo = llNEFTNo;
    this.llPaymentAmount = llPaymentAmount;
    this.llPaymentDate = llPaymentDate;
    this.llPaymentMode = llPaymentMode;
    this.llRTGSNo = llRTGSNo;
    this.llRemark = llRemark;
    this.remarkTitle = remarkTitle;
    this.tvBankName = tvBankName;
    this.tvBranchName = tvBranchName;
    this.tvChequeDate = tvChequeDate;
    this.tvChequeNo = tvChequeNo;
    this.tvDepositBankName = tvDepositBankName;
    this.tvNEFTNo = tvNEFTNo;
    this.tvPaymentAmount = tvPaymentAmount;
    this.tvPaymentDate = tvPaymentDate;
    this.tvPaymentMode = tvPaymentMode;
    this.tvRemark = tvRemark;
    this.tvRtgsNo = tvRtgsNo;
    this.tvSalesReturnNo = tvSalesReturnNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view object that bind received.
    return rootView;
  }

  @NonNull
  public static CustomDialogCollectionReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root gets no layout params from a parent
    // and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogCollectionReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, even when attachToParent is true. parent is still passed so the
    // inflater can give the root layout params that match that parent.
    View root = inflater.inflate(R.layout.custom_dialog_collection_receipt, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, the root has already been added to parent in the attaching case.
    return bind(root);
  }

  @NonNull
  public static CustomDialogCollectionReceiptBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Lookups run in field declaration order, from ivClose to tvSalesReturnNo. For example, if
    // llRemark and tvRemark are both absent, llRemark is the ninth check and tvRemark the
    // twentieth, so id holds R.id.llRemark when the block exits and only that name is reported.
    missingId: {
      id = R.id.ivClose;
      // findChildViewById searches the root's descendants but not the root, and returns null when
      // nothing matches; a null result is what sends control to the throw.
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llCheque;
      LinearLayout llCheque = ViewBindings.findChildViewById(rootView, id);
      if (llCheque == null) {
        break missingId;
      }

      id = R.id.llDealer;
      LinearLayout llDealer = ViewBindings.findChildViewById(rootView, id);
      if (llDealer == null) {
        break missingId;
      }

      id = R.id.llNEFTNo;
      LinearLayout llNEFTNo = ViewBindings.findChildViewById(rootView, id);
      if (llNEFTNo == null) {
        break missingId;
      }

      id = R.id.llPaymentAmount;
      LinearLayout llPaymentAmount = ViewBindings.findChildViewById(rootView, id);
      if (llPaymentAmount == null) {
        break missingId;
      }

      id = R.id.llPaymentDate;
      LinearLayout llPaymentDate = ViewBindings.findChildViewById(rootView, id);
      if (llPaymentDate == null) {
        break missingId;
      }

      id = R.id.llPaymentMode;
      LinearLayout llPaymentMode = ViewBindings.findChildViewById(rootView, id);
      if (llPaymentMode == null) {
        break missingId;
      }

      id = R.id.llRTGSNo;
      LinearLayout llRTGSNo = ViewBindings.findChildViewById(rootView, id);
      if (llRTGSNo == null) {
        break missingId;
      }

      id = R.id.llRemark;
      LinearLayout llRemark = ViewBindings.findChildViewById(rootView, id);
      if (llRemark == null) {
        break missingId;
      }

      id = R.id.remarkTitle;
      ClassMyTextView remarkTitle = ViewBindings.findChildViewById(rootView, id);
      if (remarkTitle == null) {
        break missingId;
      }

      id = R.id.tvBankName;
      ClassMyTextView tvBankName = ViewBindings.findChildViewById(rootView, id);
      if (tvBankName == null) {
        break missingId;
      }

      id = R.id.tvBranchName;
      ClassMyTextView tvBranchName = ViewBindings.findChildViewById(rootView, id);
      if (tvBranchName == null) {
        break missingId;
      }

      id = R.id.tvChequeDate;
      ClassMyTextView tvChequeDate = ViewBindings.findChildViewById(rootView, id);
      if (tvChequeDate == null) {
        break missingId;
      }

      id = R.id.tvChequeNo;
      ClassMyTextView tvChequeNo = ViewBindings.findChildViewById(rootView, id);
      if (tvChequeNo == null) {
        break missingId;
      }

      id = R.id.tvDepositBankName;
      ClassMyTextView tvDepositBankName = ViewBindings.findChildViewById(rootView, id);
      if (tvDepositBankName == null) {
        break missingId;
      }

      id = R.id.tvNEFTNo;
      ClassMyTextView tvNEFTNo = ViewBindings.findChildViewById(rootView, id);
      if (tvNEFTNo == null) {
        break missingId;
      }

      id = R.id.tvPaymentAmount;
      ClassMyTextView tvPaymentAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentAmount == null) {
        break missingId;
      }

      id = R.id.tvPaymentDate;
      ClassMyTextView tvPaymentDate = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentDate == null) {
        break missingId;
      }

      id = R.id.tvPaymentMode;
      ClassMyTextView tvPaymentMode = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentMode == null) {
        break missingId;
      }

      id = R.id.tvRemark;
      ClassMyTextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tvRtgsNo;
      ClassMyTextView tvRtgsNo = ViewBindings.findChildViewById(rootView, id);
      if (tvRtgsNo == null) {
        break missingId;
      }

      id = R.id.tvSalesReturnNo;
      ClassMyTextView tvSalesReturnNo = ViewBindings.findChildViewById(rootView, id);
      if (tvSalesReturnNo == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups returned non-null views.
      return new CustomDialogCollectionReceiptBinding((LinearLayout) rootView, ivClose, llCheque,
          llDealer, llNEFTNo, llPaymentAmount, llPaymentDate, llPaymentMode, llRTGSNo, llRemark,
          remarkTitle, tvBankName, tvBranchName, tvChequeDate, tvChequeNo, tvDepositBankName,
          tvNEFTNo, tvPaymentAmount, tvPaymentDate, tvPaymentMode, tvRemark, tvRtgsNo,
          tvSalesReturnNo);
    }
    // id here is whichever lookup failed. getResourceName gives its full name in
    // package:type/entry form, for example ending in id/tvRtgsNo.
    String missingId = rootView.getResources().getResourceName(id);
    // Signalled as a NullPointerException whose message is the prefix text followed by that name,
    // so a log shows which required child is absent from the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
