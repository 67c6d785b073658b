/*
 * Gives typed, non-null references to the views of the social link layout: a TextView named
 * MarqueeText, a card, another text view and six table rows. inflate builds the layout, optionally
 * adds it to a parent and passes the root to bind, which can also be used on a view inflated
 * elsewhere. bind resolves each child by ID in a fixed order and throws on the first one missing,
 * naming it by resource name. An instance exists only when every field could be filled.
 */
package com.calrovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrovik.R;

public final class FragmentSocialLinkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The capitalized field name mirrors the layout ID MarqueeText, which bind looks up unchanged.
   */
  @NonNull
  public final TextView MarqueeText;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TableRow trFacebook;

  @NonNull
  public final TableRow trInstagram;

  @NonNull
  public final TableRow trLinked;

  @NonNull
  public final TableRow trTwitter;

  @NonNull
  public final TableRow trWhatsApp;

  @NonNull
  public final TableRow trYoutube;

  private FragmentSocialLinkBinding(@NonNull LinearLayout rootView,
      @NonNull TextView MarqueeText, @NonNull CardView cardView, @NonNull TextView textView,
      @NonNull TableRow trFacebook, @NonNull TableRow trInstagram, @NonNull TableRow trLinked,
      @NonNull TableRow trTwitter, @NonNull TableRow trWhatsApp, @NonNull TableRow trYoutube) {
    this.rootView = rootView;
    this.MarqueeText = MarqueeText;
    this.cardView = cardView;
    this.textView = textView;
    this.trFacebook = trFacebook;
    this.trInstagram = trInstagram;
    this.trLinked = trLinked;
    this.trTwitter = trTwitter;
    this.trWhatsApp = trWhatsApp;
    this.trYoutube = trYoutube;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSocialLinkBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned binding's root is detached until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSocialLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's layout params here. The view is added below only when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_social_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSocialLinkBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup so that, after a break, it names the view that caused it;
    // the views after that one are not checked.
    missingId: {
      id = R.id.MarqueeText;
      TextView MarqueeText = ViewBindings.findChildViewById(rootView, id);
      if (MarqueeText == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Field names are camel case, but lookups use the layout's own IDs, which mix styles:
      // tr_facebook here, trLinked and trTwitter below. Renaming an ID in the layout means
      // changing the matching R.id reference here.
      id = R.id.tr_facebook;
      TableRow trFacebook = ViewBindings.findChildViewById(rootView, id);
      if (trFacebook == null) {
        break missingId;
      }

      id = R.id.tr_instagram;
      TableRow trInstagram = ViewBindings.findChildViewById(rootView, id);
      if (trInstagram == null) {
        break missingId;
      }

      id = R.id.trLinked;
      TableRow trLinked = ViewBindings.findChildViewById(rootView, id);
      if (trLinked == null) {
        break missingId;
      }

      id = R.id.trTwitter;
      TableRow trTwitter = ViewBindings.findChildViewById(rootView, id);
      if (trTwitter == null) {
        break missingId;
      }

      id = R.id.tr_whatsApp;
      TableRow trWhatsApp = ViewBindings.findChildViewById(rootView, id);
      if (trWhatsApp == null) {
        break missingId;
      }

      id = R.id.tr_youtube;
      TableRow trYoutube = ViewBindings.findChildViewById(rootView, id);
      if (trYoutube == null) {
        break missingId;
      }

      // Reached only when all nine children were found; casting the root throws ClassCastException
      // if it is not a LinearLayout.
      return new FragmentSocialLinkBinding((LinearLayout) rootView, MarqueeText, cardView, textView,
          trFacebook, trInstagram, trLinked, trTwitter, trWhatsApp, trYoutube);
    }
    // For example "com.calrovik:id/tr_youtube" becomes part of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
