/*
 * Binds the item_listfor_inpunch layout, whose root must be a RelativeLayout, to one TableRow and
 * three text views. inflate always inflates detached, optionally adds the root to a parent, and
 * then calls bind. bind finds the four children in a fixed order and either returns a holder or
 * throws a NullPointerException naming the first missing id.
 */
package com.calrovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrovik.R;

public final class ItemListforInpunchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TableRow tblList;

  @NonNull
  public final TextView tvEmpName;

  @NonNull
  public final TextView tvMonbileNo;

  @NonNull
  public final TextView tvStatus;

  private ItemListforInpunchBinding(@NonNull RelativeLayout rootView, @NonNull TableRow tblList,
      @NonNull TextView tvEmpName, @NonNull TextView tvMonbileNo, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.tblList = tblList;
    this.tvEmpName = tvEmpName;
    this.tvMonbileNo = tvMonbileNo;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListforInpunchBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with false yields a detached root whose XML layout params are not
    // resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListforInpunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout root, which bind requires;
    // any attaching happens separately below.
    View root = inflater.inflate(R.layout.item_listfor_inpunch, parent, false);
    // If attachToParent is true, parent must not be null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListforInpunchBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is set before each lookup, so after a break it holds the failing id. If tvMonbileNo is
    // missing, only tbl_list and tvEmpName have been found, and tvStatus is not searched.
    missingId: {
      // The resource id is tbl_list while the field is tblList, so an error for this view names
      // tbl_list.
      id = R.id.tbl_list;
      TableRow tblList = ViewBindings.findChildViewById(rootView, id);
      if (tblList == null) {
        break missingId;
      }

      id = R.id.tvEmpName;
      TextView tvEmpName = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpName == null) {
        break missingId;
      }

      id = R.id.tvMonbileNo;
      TextView tvMonbileNo = ViewBindings.findChildViewById(rootView, id);
      if (tvMonbileNo == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      return new ItemListforInpunchBinding((RelativeLayout) rootView, tblList, tvEmpName,
          tvMonbileNo, tvStatus);
    }
    // The numeric id is converted to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
