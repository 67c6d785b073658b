/*
 * Binds the FAQ answer layout, a LinearLayout root holding question and answer text, yes and no
 * views, an input field with send and attachment images, and two lists. inflate creates the layout
 * from its resource and defers to bind. bind looks up twenty children in a fixed order and stops
 * at the first one that is absent, naming it in a NullPointerException. Only a complete tree
 * produces an instance, so every public field is non-null from then on. An instance never changes,
 * so rebinding means calling bind again on a new root.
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

public final class FragmentFAQAnswerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound as a LinearLayout despite its name; bind assigns the lookup result to this type, so a
   * view of another class with this id fails with ClassCastException.
   */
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
  public final ImageView ivFaqSendedMessage;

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
  public final TextView tvAttachment;

  @NonNull
  public final TextView tvFaqAnswer;

  @NonNull
  public final TextView tvFaqQuestion1;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvYes;

  /**
   * Typed as plain View, so any widget with this id satisfies bind; callers needing a subtype must
   * cast it themselves.
   */
  @NonNull
  public final View view;

  private FragmentFAQAnswerBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout cardview,
      @NonNull EditText etFaqChatting, @NonNull ImageView ivCancel,
      @NonNull ImageView ivFaqAttachment, @NonNull ImageView ivFaqSendMessage,
      @NonNull ImageView ivFaqSendedMessage, @NonNull ImageView ivfaqSetImage,
      @NonNull LinearLayout llCamera, @NonNull LinearLayout llIvTv, @NonNull LinearLayout llQue,
      @NonNull LinearLayout llTextSend, @NonNull LinearLayout llTypechat,
      @NonNull RecyclerView rcyclerView1, @NonNull RecyclerView rvFAQQue,
      @NonNull TextView tvAttachment, @NonNull TextView tvFaqAnswer,
      @NonNull TextView tvFaqQuestion1, @NonNull TextView tvNo, @NonNull TextView tvYes,
      @NonNull View view) {
    this.rootView = rootView;
    this.cardview = cardview;
    this.etFaqChatting = etFaqChatting;
    this.ivCancel = ivCancel;
    this.ivFaqAttachment = ivFaqAttachment;
    this.ivFaqSendMessage = ivFaqSendMessage;
    this.ivFaqSendedMessage = ivFaqSendedMessage;
    this.ivfaqSetImage = ivfaqSetImage;
    this.llCamera = llCamera;
    this.llIvTv = llIvTv;
    this.llQue = llQue;
    this.llTextSend = llTextSend;
    this.llTypechat = llTypechat;
    this.rcyclerView1 = rcyclerView1;
    this.rvFAQQue = rvFAQQue;
    this.tvAttachment = tvAttachment;
    this.tvFaqAnswer = tvFaqAnswer;
    this.tvFaqQuestion1 = tvFaqQuestion1;
    this.tvNo = tvNo;
    this.tvYes = tvYes;
    this.view = view;
  }

  /**
   * Hands back the LinearLayout that bind received, cast to that type.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFAQAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent; the caller places getRoot() in a hierarchy later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFAQAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false even when attaching is wanted keeps the parent's layout
    // params on the root; the view is then added manually. A null parent with attachToParent true
    // throws when addView is called.
    View root = inflater.inflate(R.layout.fragment_f_a_q_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path ends in bind, so an inflated layout missing a required view throws here,
    // not later when a field is used.
    return bind(root);
  }

  @NonNull
  public static FragmentFAQAnswerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cardview;
      // Each lookup below follows one pattern: set id first, so that a failed lookup leaves the
      // matching id for the error message after the block.
      LinearLayout cardview = ViewBindings.findChildViewById(rootView, id);
      if (cardview == null) {
        break missingId;
      }

      id = R.id.etFaqChatting;
      EditText etFaqChatting = ViewBindings.findChildViewById(rootView, id);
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

      // The resource ids here keep underscores, as in ll_que, while the fields use camelCase.
      // Renaming an id in the layout means changing the R.id reference on this line.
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

      id = R.id.tvAttachment;
      TextView tvAttachment = ViewBindings.findChildViewById(rootView, id);
      if (tvAttachment == null) {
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

      // No cast is needed for this lookup because the field is a plain View; it fails only when no
      // view carries this id.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root cast happens only after every child lookup succeeds, so a root that is not a
      // LinearLayout throws ClassCastException, and only when no child is missing.
      return new FragmentFAQAnswerBinding((LinearLayout) rootView, cardview, etFaqChatting,
          ivCancel, ivFaqAttachment, ivFaqSendMessage, ivFaqSendedMessage, ivfaqSetImage, llCamera,
          llIvTv, llQue, llTextSend, llTypechat, rcyclerView1, rvFAQQue, tvAttachment, tvFaqAnswer,
          tvFaqQuestion1, tvNo, tvYes, view);
    }
    // With etFaqChatting and tvYes both absent, the check on etFaqChatting breaks first, and the
    // message names that id alone; the later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
