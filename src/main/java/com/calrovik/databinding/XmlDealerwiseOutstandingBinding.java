/*
 * Binds the dealer-wise outstanding layout: a LinearLayout root containing a RecyclerView and
 * three TextViews with ids tvBalance, tvDispatcAmount and tvPaidAmount. inflate builds the tree,
 * and bind finds the four children by id and builds an instance whose fields are all non-null. The
 * binding sets no adapter or text; it only holds references, which callers fill in through the
 * public fields.
 */
package com.calrovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrovik.R;

public final class XmlDealerwiseOutstandingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvDispatcAmount;

  @NonNull
  public final TextView tvPaidAmount;

  private XmlDealerwiseOutstandingBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvBalance,
      @NonNull TextView tvDispatcAmount, @NonNull TextView tvPaidAmount) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvBalance = tvBalance;
    this.tvDispatcAmount = tvDispatcAmount;
    this.tvPaidAmount = tvPaidAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XmlDealerwiseOutstandingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the caller must attach getRoot() to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XmlDealerwiseOutstandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only supplies layout params; attaching happens below, so bind always gets
    // the inflated root.
    View root = inflater.inflate(R.layout.xml_dealerwise_outstanding, parent, false);
    // A true value with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XmlDealerwiseOutstandingBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path, with id naming the
    // view that was missing.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvDispatcAmount;
      TextView tvDispatcAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvDispatcAmount == null) {
        break missingId;
      }

      id = R.id.tvPaidAmount;
      TextView tvPaidAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPaidAmount == null) {
        break missingId;
      }

      // Reached only when recyclerView, tvBalance, tvDispatcAmount and tvPaidAmount were all
      // found; the cast needs rootView to be a LinearLayout.
      return new XmlDealerwiseOutstandingBinding((LinearLayout) rootView, recyclerView, tvBalance,
          tvDispatcAmount, tvPaidAmount);
    }
    // Builds the message from the id of the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
