/*
 * Wraps one inflated fragment__f_a_q__desc__remark layout in an object whose public final fields
 * point at its 22 child views, each typed to the widget class its field declares. Both inflate
 * overloads end in bind. bind finds every child by id, fails on the first one that is absent, and
 * only then passes the full set to the private constructor. A caller therefore gets either a
 * binding in which every field refers to a view in that one hierarchy, or a NullPointerException
 * and no binding at all.
 */
package com.calrovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrovik.R;

public final class FragmentFAQDescRemarkBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot. bind fills it by casting the view it was given, so
   * the layout's top element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cardview;

  @NonNull
  public final EditText etFaqChatting;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivFaqAttachment;

  @NonNull
  public final ImageView ivFaqSendMessage;

  @NonNull
  public final ImageView ivFaqSendedMessagess;

  @NonNull
  public final ImageView ivfaqSetImage;

  @NonNull
  public final LinearLayout llCamera;

  @NonNull
  public final LinearLayout llIvTv;

  @NonNull
  public final LinearLayout llQue;

  @NonNull
  public final LinearLayout llTextSend;

  @NonNull
  public final LinearLayout llTypechat;

  @NonNull
  public final RecyclerView rcyclerView1;

  @NonNull
  public final RecyclerView rvFAQQue;

  @NonNull
  public final TextView tvAnswerDate;

  @NonNull
  public final TextView tvAttachment;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvFaqAnswer;

  @NonNull
  public final TextView tvFaqQuestion1;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvYes;

  /**
   * Declared as plain View, so the element with id view may be any widget class without making
   * bind fail.
   */
  @NonNull
  public final View view;

  private FragmentFAQDescRemarkBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cardview, @NonNull EditText etFaqChatting, @NonNull ImageView ivCancel,
      @NonNull ImageView ivFaqAttachment, @NonNull ImageView ivFaqSendMessage,
      @NonNull ImageView ivFaqSendedMessagess, @NonNull ImageView ivfaqSetImage,
      @NonNull LinearLayout llCamera, @NonNull LinearLayout llIvTv, @NonNull LinearLayout llQue,
      @NonNull LinearLayout llTextSend, @NonNull LinearLayout llTypechat,
      @NonNull RecyclerView rcyclerView1, @NonNull RecyclerView rvFAQQue,
      @NonNull TextView tvAnswerDate, @NonNull TextView tvAttachment, @NonNull TextView tvDate,
      @NonNull TextView tvFaqAnswer, @NonNull TextView tvFaqQuestion1, @NonNull TextView tvNo,
      @NonNull TextView tvYes, @NonNull View view) {
    this.rootView = rootView;
    this.cardview = cardview;
    this.etFaqChatting = etFaqChatting;
    this.ivCancel = ivCancel;
    this.ivFaqAttachment = ivFaqAttachment;
    this.ivFaqSendMessage = ivFaqSendMessage;
    this.ivFaqSendedMessagess = ivFaqSendedMessagess;
    this.ivfaqSetImage = ivfaqSetImage;
    this.llCamera = llCamera;
    this.llIvTv = llIvTv;
    this.llQue = llQue;
    this.llTextSend = llTextSend;
    this.llTypechat = llTypechat;
    this.rcyclerView1 = rcyclerView1;
    this.rvFAQQue = rvFAQQue;
    this.tvAnswerDate = tvAnswerDate;
    this.tvAttachment = tvAttachment;
    this.tvDate = tvDate;
    this.tvFaqAnswer = tvFaqAnswer;
    this.tvFaqQuestion1 = tvFaqQuestion1;
    this.tvNo = tvNo;
    this.tvYes = tvYes;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's XML layout parameters get no container to resolve
   * against until the caller adds it somewhere.
   */
  @NonNull
  public static FragmentFAQDescRemarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFAQDescRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the view by hand below. This way a given parent
    // still supplies layout parameters, while bind receives the layout root itself rather than the
    // parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.fragment__f_a_q__desc__remark, parent, false);
    // attachToParent true needs a non-null parent; with null, this addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFAQDescRemarkBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Each successful lookup falls through toward the return inside this block. Any break leaves
    // the block with id still holding the id that failed, and a break is the only way execution
    // reaches the code after it.
    missingId: {
      id = R.id.cardview;
      LinearLayout cardview = ViewBindings.findChildViewById(rootView, id);
      if (cardview == null) {
        break missingId;
      }

      id = R.id.etFaqChatting;
      EditText etFaqChatting = ViewBindings.findChildViewById(rootView, id);
      // Lookups run in declaration order and stop at the first miss: if etFaqChatting and tvYes
      // were both absent, only etFaqChatting's id would be reported.
      if (etFaqChatting == null) {
        break missingId;
      }

      id = R.id.ivCancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.ivFaqAttachment;
      ImageView ivFaqAttachment = ViewBindings.findChildViewById(rootView, id);
      if (ivFaqAttachment == null) {
        break missingId;
      }

      id = R.id.ivFaqSendMessage;
      ImageView ivFaqSendMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivFaqSendMessage == null) {
        break missingId;
      }

      id = R.id.ivFaqSendedMessagess;
      ImageView ivFaqSendedMessagess = ViewBindings.findChildViewById(rootView, id);
      if (ivFaqSendedMessagess == null) {
        break missingId;
      }

      id = R.id.ivfaqSetImage;
      ImageView ivfaqSetImage = ViewBindings.findChildViewById(rootView, id);
      if (ivfaqSetImage == null) {
        break missingId;
      }

      id = R.id.llCamera;
      LinearLayout llCamera = ViewBindings.findChildViewById(rootView, id);
      if (llCamera == null) {
        break missingId;
      }

      id = R.id.llIvTv;
      LinearLayout llIvTv = ViewBindings.findChildViewById(rootView, id);
      if (llIvTv == null) {
        break missingId;
      }

      // The ids ll_que, ll_typechat, rvFAQ_Que, tv_faqAnswer and tv_faqQuestion1 are spelled
      // differently from their fields, so search the layout for the id form, not the field name.
      id = R.id.ll_que;
      LinearLayout llQue = ViewBindings.findChildViewById(rootView, id);
      if (llQue == null) {
        break missingId;
      }

      id = R.id.llTextSend;
      LinearLayout llTextSend = ViewBindings.findChildViewById(rootView, id);
      if (llTextSend == null) {
        break missingId;
      }

      id = R.id.ll_typechat;
      LinearLayout llTypechat = ViewBindings.findChildViewById(rootView, id);
      if (llTypechat == null) {
        break missingId;
      }

      id = R.id.rcyclerView1;
      RecyclerView rcyclerView1 = ViewBindings.findChildViewById(rootView, id);
      if (rcyclerView1 == null) {
        break missingId;
      }

      id = R.id.rvFAQ_Que;
      RecyclerView rvFAQQue = ViewBindings.findChildViewById(rootView, id);
      if (rvFAQQue == null) {
        break missingId;
      }

      id = R.id.tvAnswerDate;
      TextView tvAnswerDate = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerDate == null) {
        break missingId;
      }

      id = R.id.tvAttachment;
      TextView tvAttachment = ViewBindings.findChildViewById(rootView, id);
      if (tvAttachment == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_faqAnswer;
      TextView tvFaqAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvFaqAnswer == null) {
        break missingId;
      }

      id = R.id.tv_faqQuestion1;
      TextView tvFaqQuestion1 = ViewBindings.findChildViewById(rootView, id);
      if (tvFaqQuestion1 == null) {
        break missingId;
      }

      id = R.id.tvNo;
      TextView tvNo = ViewBindings.findChildViewById(rootView, id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tvYes;
      TextView tvYes = ViewBindings.findChildViewById(rootView, id);
      if (tvYes == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // This cast throws ClassCastException, not the missing-view error, if the root passed to
      // bind is not a LinearLayout.
      return new FragmentFAQDescRemarkBinding((LinearLayout) rootView, cardview, etFaqChatting,
          ivCancel, ivFaqAttachment, ivFaqSendMessage, ivFaqSendedMessagess, ivfaqSetImage,
          llCamera, llIvTv, llQue, llTextSend, llTypechat, rcyclerView1, rvFAQQue, tvAnswerDate,
          tvAttachment, tvDate, tvFaqAnswer, tvFaqQuestion1, tvNo, tvYes, view);
    }
    // getResourceName turns the stored int into a full name of the form package:id/entry, so the
    // message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
