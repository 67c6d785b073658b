/*
 * Binds the views of layout custom_dialogue_selfie_sec to typed final fields so callers can reach
 * them without looking them up again. Either inflate overload builds the view tree and passes it
 * to bind. bind looks up every required child by id in a fixed order and calls the private
 * constructor only when all of them are found. The first lookup that returns null stops the search
 * and is rethrown as a NullPointerException naming that id, so a returned binding never holds a
 * null view.
 */
package com.calrovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrovik.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class CustomDialogueSelfieSecBinding implements ViewBinding {
  /**
   * Root of the inflated tree and the value of getRoot(). bind stores the same view object here
   * and in home.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnCancelForInPunchOutPunchCancel;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final TextInputEditText etClosingKm;

  @NonNull
  public final TextInputEditText etOpeningKm;

  @NonNull
  public final TextInputEditText etRoute;

  /**
   * Not found by id. bind casts the root view itself, so home and getRoot() return one and the
   * same view.
   */
  @NonNull
  public final RelativeLayout home;

  @NonNull
  public final ImageView ivSelfieImage;

  @NonNull
  public final ImageView ivSelfieImageduplicatee;

  @NonNull
  public final LinearLayout llOpeningClosing;

  @NonNull
  public final Spinner spTravelingMode;

  @NonNull
  public final TextInputLayout textInputLayoutClosingKm;

  @NonNull
  public final TextInputLayout textInputLayoutOpeningKm;

  @NonNull
  public final TextInputLayout textInputLayoutRoute;

  @NonNull
  public final TextView tvInpuchOutpunch;

  /**
   * Only bind calls this, and only after every lookup succeeded. It stores the references without
   * checking them, so the non-null guarantee comes from bind.
   */
  private CustomDialogueSelfieSecBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnCancelForInPunchOutPunchCancel, @NonNull Button btnSubmit,
      @NonNull TextInputEditText etClosingKm, @NonNull TextInputEditText etOpeningKm,
      @NonNull TextInputEditText etRoute, @NonNull RelativeLayout home,
      @NonNull ImageView ivSelfieImage, @NonNull ImageView ivSelfieImageduplicatee,
      @NonNull LinearLayout llOpeningClosing, @NonNull Spinner spTravelingMode,
      @NonNull TextInputLayout textInputLayoutClosingKm,
      @NonNull TextInputLayout textInputLayoutOpeningKm,
      @NonNull TextInputLayout textInputLayoutRoute, @NonNull TextView tvInpuchOutpunch) {
    this.rootView = rootView;
    this.btnCancelForInPunchOutPunchCancel = btnCancelForInPunchOutPunchCancel;
    this.btnSubmit = btnSubmit;
    this.etClosingKm = etClosingKm;
    this.etOpeningKm = etOpeningKm;
    this.etRoute = etRoute;
    this.home = home;
    this.ivSelfieImage = ivSelfieImage;
    this.ivSelfieImageduplicatee = ivSelfieImageduplicatee;
    this.llOpeningClosing = llOpeningClosing;
    this.spTravelingMode = spTravelingMode;
    this.textInputLayoutClosingKm = textInputLayoutClosingKm;
    this.textInputLayoutOpeningKm = textInputLayoutOpeningKm;
    this.textInputLayoutRoute = textInputLayoutRoute;
    this.tvInpuchOutpunch = tvInpuchOutpunch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is not attached;
   * the caller must place getRoot() into a hierarchy itself.
   */
  @NonNull
  public static CustomDialogueSelfieSecBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogueSelfieSecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent without
    // attaching the view. Attaching happens just below, and only when asked.
    View root = inflater.inflate(R.layout.custom_dialogue_selfie_sec, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView is a RelativeLayout with every listed id below it. Example: if
   * etOpeningKm is absent, id holds its constant when the break runs, the lookups from etRoute
   * onward never run, and the message names etOpeningKm.
   */
  @NonNull
  public static CustomDialogueSelfieSecBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // The labeled block lets any failed lookup jump past the return to the error code, with id
    // still holding the constant that failed.
    missingId: {
      id = R.id.btnCancelForInPunchOutPunchCancel;
      ImageView btnCancelForInPunchOutPunchCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelForInPunchOutPunchCancel == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etClosingKm;
      TextInputEditText etClosingKm = ViewBindings.findChildViewById(rootView, id);
      if (etClosingKm == null) {
        break missingId;
      }

      id = R.id.etOpeningKm;
      TextInputEditText etOpeningKm = ViewBindings.findChildViewById(rootView, id);
      if (etOpeningKm == null) {
        break missingId;
      }

      id = R.id.etRoute;
      TextInputEditText etRoute = ViewBindings.findChildViewById(rootView, id);
      if (etRoute == null) {
        break missingId;
      }

      // This is the root itself, so there is no lookup and no null check. If the root is not a
      // RelativeLayout, the cast throws ClassCastException instead of the missing-view error, and
      // it runs only after the first five lookups have passed.
      RelativeLayout home = (RelativeLayout) rootView;

      id = R.id.ivSelfieImage;
      ImageView ivSelfieImage = ViewBindings.findChildViewById(rootView, id);
      if (ivSelfieImage == null) {
        break missingId;
      }

      id = R.id.ivSelfieImageduplicatee;
      ImageView ivSelfieImageduplicatee = ViewBindings.findChildViewById(rootView, id);
      if (ivSelfieImageduplicatee == null) {
        break missingId;
      }

      id = R.id.llOpeningClosing;
      LinearLayout llOpeningClosing = ViewBindings.findChildViewById(rootView, id);
      if (llOpeningClosing == null) {
        break missingId;
      }

      id = R.id.spTravelingMode;
      Spinner spTravelingMode = ViewBindings.findChildViewById(rootView, id);
      if (spTravelingMode == null) {
        break missingId;
      }

      id = R.id.textInputLayoutClosingKm;
      TextInputLayout textInputLayoutClosingKm = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutClosingKm == null) {
        break missingId;
      }

      id = R.id.textInputLayoutOpeningKm;
      TextInputLayout textInputLayoutOpeningKm = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutOpeningKm == null) {
        break missingId;
      }

      id = R.id.textInputLayoutRoute;
      TextInputLayout textInputLayoutRoute = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutRoute == null) {
        break missingId;
      }

      id = R.id.tvInpuchOutpunch;
      TextView tvInpuchOutpunch = ViewBindings.findChildViewById(rootView, id);
      if (tvInpuchOutpunch == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null views. The root is cast again
      // here, giving the same object as home.
      return new CustomDialogueSelfieSecBinding((RelativeLayout) rootView,
          btnCancelForInPunchOutPunchCancel, btnSubmit, etClosingKm, etOpeningKm, etRoute, home,
          ivSelfieImage, ivSelfieImageduplicatee, llOpeningClosing, spTravelingMode,
          textInputLayoutClosingKm, textInputLayoutOpeningKm, textInputLayoutRoute,
          tvInpuchOutpunch);
    }
    // getResourceName turns the int id into its full resource name, one ending in id/etRoute for
    // example, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
