/*
 * Wraps the flag screen layout's LinearLayout root with an exit Button, a try-again Button and a
 * TextView. bind checks btn_exit, btn_try_again and tv_flag in that order and stops at the first
 * one absent. It turns that id into a resource name for the thrown NullPointerException, and
 * otherwise returns a binding with all three set.
 */
package com.calrovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrovik.R;

public final class FlagScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnExit;

  @NonNull
  public final Button btnTryAgain;

  @NonNull
  public final TextView tvFlag;

  private FlagScreenBinding(@NonNull LinearLayout rootView, @NonNull Button btnExit,
      @NonNull Button btnTryAgain, @NonNull TextView tvFlag) {
    this.rootView = rootView;
    this.btnExit = btnExit;
    this.btnTryAgain = btnTryAgain;
    this.tvFlag = tvFlag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlagScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlagScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so inflate returns this layout's root. Attaching is done
    // separately with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.flag_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlagScreenBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Ids use underscores while fields are camel case, so btn_exit feeds btnExit. Renaming an id
      // in the layout changes the R.id name used here.
      id = R.id.btn_exit;
      Button btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.btn_try_again;
      Button btnTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnTryAgain == null) {
        break missingId;
      }

      id = R.id.tv_flag;
      TextView tvFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvFlag == null) {
        break missingId;
      }

      // The cast works only while the layout root is a LinearLayout.
      return new FlagScreenBinding((LinearLayout) rootView, btnExit, btnTryAgain, tvFlag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If only tv_flag were absent, the message would end with the package-qualified name of the
    // form ":id/tv_flag".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
