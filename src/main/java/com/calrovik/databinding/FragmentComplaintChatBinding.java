/*
 * Binds the views of the fragment_complaint_chat layout to typed fields so callers reach them
 * without repeated lookups. Either inflate overload builds the view tree and hands it to bind.
 * bind looks up eleven child views by ID and throws at the first one that is absent; otherwise it
 * passes them, with the root, to the private constructor. getRoot returns the LinearLayout at the
 * top of the tree.
 */
package com.calrovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrovik.R;

public final class FragmentComplaintChatBinding implements ViewBinding {
  /**
   * Top of the tree. bind casts whatever view it receives to LinearLayout, so a layout whose
   * outermost element is of another type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etChattingText;

  @NonNull
  public final ImageView ivSendMessage;

  @NonNull
  public final ImageView ivSendedMessage;

  @NonNull
  public final ImageView ivSetImage;

  @NonNull
  public final LinearLayout llTextSend;

  @NonNull
  public final RecyclerView rvInsideChat;

  /**
   * Typed as TableRow. The view with ID spStatus must really be a TableRow, or the implicit cast
   * on assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TableRow spStatus;

  /**
   * Found under R.id.spinner_type_open_close, whose form differs from the field's name, so a text
   * search for one will not turn up the other.
   */
  @NonNull
  public final Spinner spinnerTypeOpenClose;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvComplaintToName;

  @NonNull
  public final TextView tvOpen;

  /**
   * Private, so instances come from bind, directly or through inflate, and each argument has
   * already been checked non-null there.
   */
  private FragmentComplaintChatBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etChattingText, @NonNull ImageView ivSendMessage,
      @NonNull ImageView ivSendedMessage, @NonNull ImageView ivSetImage,
      @NonNull LinearLayout llTextSend, @NonNull RecyclerView rvInsideChat,
      @NonNull TableRow spStatus, @NonNull Spinner spinnerTypeOpenClose, @NonNull TextView tvClose,
      @NonNull TextView tvComplaintToName, @NonNull TextView tvOpen) {
    this.rootView = rootView;
    this.etChattingText = etChattingText;
    this.ivSendMessage = ivSendMessage;
    this.ivSendedMessage = ivSendedMessage;
    this.ivSetImage = ivSetImage;
    this.llTextSend = llTextSend;
    this.rvInsideChat = rvInsideChat;
    this.spStatus = spStatus;
    this.spinnerTypeOpenClose = spinnerTypeOpenClose;
    this.tvClose = tvClose;
    this.tvComplaintToName = tvComplaintToName;
    this.tvOpen = tvOpen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentComplaintChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentComplaintChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater give the root layout params suited
    // to that parent. The attach is left to the addView below, so the view is added at most once.
    View root = inflater.inflate(R.layout.fragment_complaint_chat, parent, false);
    // attachToParent true requires a non-null parent. The one-argument overload passes null with
    // false, so it never reaches addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentComplaintChatBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    // Each lookup sets id first and breaks out of this block on null, skipping the return. If
    // etChattingText is found but ivSendMessage is not, id still holds R.id.ivSendMessage at the
    // throw below, so only the first absent view is reported.
    missingId: {
      id = R.id.etChattingText;
      EditText etChattingText = ViewBindings.findChildViewById(rootView, id);
      if (etChattingText == null) {
        break missingId;
      }

      id = R.id.ivSendMessage;
      ImageView ivSendMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivSendMessage == null) {
        break missingId;
      }

      id = R.id.ivSendedMessage;
      ImageView ivSendedMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivSendedMessage == null) {
        break missingId;
      }

      id = R.id.ivSetImage;
      ImageView ivSetImage = ViewBindings.findChildViewById(rootView, id);
      if (ivSetImage == null) {
        break missingId;
      }

      id = R.id.llTextSend;
      LinearLayout llTextSend = ViewBindings.findChildViewById(rootView, id);
      if (llTextSend == null) {
        break missingId;
      }

      id = R.id.rvInsideChat;
      RecyclerView rvInsideChat = ViewBindings.findChildViewById(rootView, id);
      if (rvInsideChat == null) {
        break missingId;
      }

      id = R.id.spStatus;
      TableRow spStatus = ViewBindings.findChildViewById(rootView, id);
      if (spStatus == null) {
        break missingId;
      }

      id = R.id.spinner_type_open_close;
      Spinner spinnerTypeOpenClose = ViewBindings.findChildViewById(rootView, id);
      if (spinnerTypeOpenClose == null) {
        break missingId;
      }

      id = R.id.tvClose;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tvComplaintToName;
      TextView tvComplaintToName = ViewBindings.findChildViewById(rootView, id);
      if (tvComplaintToName == null) {
        break missingId;
      }

      id = R.id.tvOpen;
      TextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      return new FragmentComplaintChatBinding((LinearLayout) rootView, etChattingText, ivSendMessage,
          ivSendedMessage, ivSetImage, llTextSend, rvInsideChat, spStatus, spinnerTypeOpenClose,
          tvClose, tvComplaintToName, tvOpen);
    }
    // Reached only through a break. getResourceName expands the numeric ID into its
    // package:id/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
