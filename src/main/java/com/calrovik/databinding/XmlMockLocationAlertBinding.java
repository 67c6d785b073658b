/*
 * Binds the views of layout xml_mock_location_alert to typed final fields. Either inflate builds
 * the view tree and passes its root to bind, or a caller hands bind an existing tree. bind looks
 * up each required child by id before calling the private constructor, so a built binding always
 * holds non-null references tied to that one tree.
 */
package com.calrovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrovik.R;

public final class XmlMockLocationAlertBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton btnSettings;

  @NonNull
  public final TextView tvContinue;

  private XmlMockLocationAlertBinding(@NonNull CardView rootView,
      @NonNull AppCompatButton btnSettings, @NonNull TextView tvContinue) {
    this.rootView = rootView;
    this.btnSettings = btnSettings;
    this.tvContinue = tvContinue;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Typed as CardView, narrowing ViewBinding's View, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static XmlMockLocationAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XmlMockLocationAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent only supplies layout params. The addView below does
    // the attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.xml_mock_location_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XmlMockLocationAlertBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.btnSettings;
      AppCompatButton btnSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnSettings == null) {
        break missingId;
      }

      id = R.id.tvContinue;
      TextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a CardView.
      return new XmlMockLocationAlertBinding((CardView) rootView, btnSettings, tvContinue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
