/*
 * Binds ten child views of the xml_login layout to typed fields on a RelativeLayout root; they
 * include the input fields, their TextInputLayout wrappers and a sign-up button. inflate builds
 * the tree and passes its root to bind, which finds each id in order. bind throws a
 * NullPointerException naming the first id it cannot find. Otherwise it casts the root to
 * RelativeLayout and calls the private constructor. The binding keeps references to the live views
 * and changes none of them.
 */
package com.calrovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrovik.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

public final class XmlLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnSignUp;

  @NonNull
  public final EditText etMobileNo;

  @NonNull
  public final EditText etUserName;

  @NonNull
  public final EditText etUserPassword;

  @NonNull
  public final FrameLayout frameback;

  @NonNull
  public final ImageView logo;

  /**
   * Found among the root's descendants, so this is a separate RelativeLayout nested inside
   * rootView, not the root itself.
   */
  @NonNull
  public final RelativeLayout rlmain;

  @NonNull
  public final TextInputLayout tilMobileNo;

  @NonNull
  public final TextInputLayout tilUserName;

  @NonNull
  public final TextInputLayout tilUserPassword;

  private XmlLoginBinding(@NonNull RelativeLayout rootView, @NonNull MaterialButton btnSignUp,
      @NonNull EditText etMobileNo, @NonNull EditText etUserName, @NonNull EditText etUserPassword,
      @NonNull FrameLayout frameback, @NonNull ImageView logo, @NonNull RelativeLayout rlmain,
      @NonNull TextInputLayout tilMobileNo, @NonNull TextInputLayout tilUserName,
      @NonNull TextInputLayout tilUserPassword) {
    this.rootView = rootView;
    this.btnSignUp = btnSignUp;
    this.etMobileNo = etMobileNo;
    this.etUserName = etUserName;
    this.etUserPassword = etUserPassword;
    this.frameback = frameback;
    this.logo = logo;
    this.rlmain = rlmain;
    this.tilMobileNo = tilMobileNo;
    this.tilUserName = tilUserName;
    this.tilUserPassword = tilUserPassword;
  }

  /**
   * Returns the same object bind received, typed as RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XmlLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XmlLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching happens by hand below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.xml_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XmlLoginBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Lookup order decides what is reported: if etUserName and tilUserName are both missing,
    // etUserName is checked first and is the one named.
    missingId: {
      // The field is bound to id btn_sign_up, so renaming that id in the layout means changing
      // this constant as well.
      id = R.id.btn_sign_up;
      MaterialButton btnSignUp = ViewBindings.findChildViewById(rootView, id);
      if (btnSignUp == null) {
        break missingId;
      }

      id = R.id.etMobileNo;
      EditText etMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (etMobileNo == null) {
        break missingId;
      }

      id = R.id.etUserName;
      EditText etUserName = ViewBindings.findChildViewById(rootView, id);
      if (etUserName == null) {
        break missingId;
      }

      id = R.id.etUserPassword;
      EditText etUserPassword = ViewBindings.findChildViewById(rootView, id);
      if (etUserPassword == null) {
        break missingId;
      }

      id = R.id.frameback;
      FrameLayout frameback = ViewBindings.findChildViewById(rootView, id);
      if (frameback == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.rlmain;
      RelativeLayout rlmain = ViewBindings.findChildViewById(rootView, id);
      if (rlmain == null) {
        break missingId;
      }

      id = R.id.tilMobileNo;
      TextInputLayout tilMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (tilMobileNo == null) {
        break missingId;
      }

      id = R.id.tilUserName;
      TextInputLayout tilUserName = ViewBindings.findChildViewById(rootView, id);
      if (tilUserName == null) {
        break missingId;
      }

      id = R.id.tilUserPassword;
      TextInputLayout tilUserPassword = ViewBindings.findChildViewById(rootView, id);
      if (tilUserPassword == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a RelativeLayout fails with
      // ClassCastException only after all ten children were found.
      return new XmlLoginBinding((RelativeLayout) rootView, btnSignUp, etMobileNo, etUserName,
          etUserPassword, frameback, logo, rlmain, tilMobileNo, tilUserName, tilUserPassword);
    }
    // The id kept at the break becomes a full resource name, for example one ending in id/logo, so
    // the message shows the view's name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
