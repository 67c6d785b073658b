/*
 * Binds the main FAQ layout, a LinearLayout root with a highlight button, two text inputs, send
 * images, several nested layouts and four lists, to final typed fields. The two inflate overloads
 * create the view from its layout resource and pass it to bind. bind can also be used alone on an
 * existing view. bind checks nineteen child ids in a fixed sequence and either returns a fully
 * populated instance or throws naming the first id not found, so no partially bound instance is
 * ever returned.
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

public final class FragmentFAQBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound as an ImageView; findChildViewById is generic, so its result takes the declared type at
   * assignment, and a view of another class under btn_highlight throws ClassCastException in bind.
   */
  @NonNull
  public final ImageView btnHighlight;

  @NonNull
  public final LinearLayout cardview;

  @NonNull
  public final EditText etFaqChatting;

  /**
   * A second EditText next to etFaqChatting; the two are distinct views with different ids,
   * et_text and etFaqChatting.
   */
  @NonNull
  public final EditText etText;

  @NonNull
  public final ImageView ivFaqSendMessage;

  @NonNull
  public final ImageView ivFaqSendedMessage;

  @NonNull
  public final ImageView ivfaqSetImage;

  @NonNull
  public final LinearLayout llSelfFAQ;

  @NonNull
  public final LinearLayout llSelfName;

  @NonNull
  public final LinearLayout llTextSend;

  @NonNull
  public final LinearLayout llTypechat;

  @NonNull
  public final RecyclerView rcyclerView1;

  @NonNull
  public final RecyclerView rvFAQQue;

  @NonNull
  public final RecyclerView rvFaq;

  @NonNull
  public final RecyclerView rvFaqDescRemark;

  @NonNull
  public final TextView tvFaqAns2;

  @NonNull
  public final TextView tvFaqQuestion2;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvYes;

  private FragmentFAQBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnHighlight,
      @NonNull LinearLayout cardview, @NonNull EditText etFaqChatting, @NonNull EditText etText,
      @NonNull ImageView ivFaqSendMessage, @NonNull ImageView ivFaqSendedMessage,
      @NonNull ImageView ivfaqSetImage, @NonNull LinearLayout llSelfFAQ,
      @NonNull LinearLayout llSelfName, @NonNull LinearLayout llTextSend,
      @NonNull LinearLayout llTypechat, @NonNull RecyclerView rcyclerView1,
      @NonNull RecyclerView rvFAQQue, @NonNull RecyclerView rvFaq,
      @NonNull RecyclerView rvFaqDescRemark, @NonNull TextView tvFaqAns2,
      @NonNull TextView tvFaqQuestion2, @NonNull TextView tvNo, @NonNull TextView tvYes) {
    this.rootView = rootView;
    this.btnHighlight = btnHighlight;
    this.cardview = cardview;
    this.etFaqChatting = etFaqChatting;
    this.etText = etText;
    this.ivFaqSendMessage = ivFaqSendMessage;
    this.ivFaqSendedMessage = ivFaqSendedMessage;
    this.ivfaqSetImage = ivfaqSetImage;
    this.llSelfFAQ = llSelfFAQ;
    this.llSelfName = llSelfName;
    this.llTextSend = llTextSend;
    this.llTypechat = llTypechat;
    this.rcyclerView1 = rcyclerView1;
    this.rvFAQQue = rvFAQQue;
    this.rvFaq = rvFaq;
    this.rvFaqDescRemark = rvFaqDescRemark;
    this.tvFaqAns2 = tvFaqAns2;
    this.tvFaqQuestion2 = tvFaqQuestion2;
    this.tvNo = tvNo;
    this.tvYes = tvYes;
  }

  /**
   * Returns the same LinearLayout passed to the constructor from bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFAQBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so no layout params come from a parent and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFAQBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The resource is inflated unattached so the parent only lends layout params. Attaching, if
    // asked for, is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_f_a_q, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind either returns a complete binding or throws, so the caller of inflate never sees a
    // half-filled one.
    return bind(root);
  }

  @NonNull
  public static FragmentFAQBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_highlight;
      // Lookups start here and run in field order. Setting id before each call means a break
      // leaves the id of the view that was not found.
      ImageView btnHighlight = ViewBindings.findChildViewById(rootView, id);
      if (btnHighlight == null) {
        break missingId;
      }

      id = R.id.cardview;
      LinearLayout cardview = ViewBindings.findChildViewById(rootView, id);
      if (cardview == null) {
        break missingId;
      }

      id = R.id.etFaqChatting;
      EditText etFaqChatting = ViewBindings.findChildViewById(rootView, id);
      if (etFaqChatting == null) {
        break missingId;
      }

      id = R.id.et_text;
      EditText etText = ViewBindings.findChildViewById(rootView, id);
      if (etText == null) {
        break missingId;
      }

      id = R.id.ivFaqSendMessage;
      ImageView ivFaqSendMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivFaqSendMessage == null) {
        break missingId;
      }

      id = R.id.ivFaqSendedMessage;
      ImageView ivFaqSendedMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivFaqSendedMessage == null) {
        break missingId;
      }

      id = R.id.ivfaqSetImage;
      ImageView ivfaqSetImage = ViewBindings.findChildViewById(rootView, id);
      if (ivfaqSetImage == null) {
        break missingId;
      }

      id = R.id.ll_selfFAQ;
      LinearLayout llSelfFAQ = ViewBindings.findChildViewById(rootView, id);
      if (llSelfFAQ == null) {
        break missingId;
      }

      id = R.id.ll_selfName;
      LinearLayout llSelfName = ViewBindings.findChildViewById(rootView, id);
      if (llSelfName == null) {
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

      // rv_faq, rv_faq_desc_remark, rvFAQ_Que and rcyclerView1 are four separate RecyclerView ids.
      // Each must exist, or bind throws on the first one missing in this order.
      id = R.id.rv_faq;
      RecyclerView rvFaq = ViewBindings.findChildViewById(rootView, id);
      if (rvFaq == null) {
        break missingId;
      }

      id = R.id.rv_faq_desc_remark;
      RecyclerView rvFaqDescRemark = ViewBindings.findChildViewById(rootView, id);
      if (rvFaqDescRemark == null) {
        break missingId;
      }

      id = R.id.tv_faq_ans2;
      TextView tvFaqAns2 = ViewBindings.findChildViewById(rootView, id);
      if (tvFaqAns2 == null) {
        break missingId;
      }

      id = R.id.tv_faq_Question2;
      TextView tvFaqQuestion2 = ViewBindings.findChildViewById(rootView, id);
      if (tvFaqQuestion2 == null) {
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

      // Reached only when all nineteen lookups return non-null. Casting the root here throws
      // ClassCastException if the layout's root is not a LinearLayout.
      return new FragmentFAQBinding((LinearLayout) rootView, btnHighlight, cardview, etFaqChatting,
          etText, ivFaqSendMessage, ivFaqSendedMessage, ivfaqSetImage, llSelfFAQ, llSelfName,
          llTextSend, llTypechat, rcyclerView1, rvFAQQue, rvFaq, rvFaqDescRemark, tvFaqAns2,
          tvFaqQuestion2, tvNo, tvYes);
    }
    // With, say, ll_selfName and rv_faq both missing, the search stops at ll_selfName, since it
    // comes earlier. getResourceName turns that id into its package:id/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
