/*
 * Holds typed references to a LinearLayout row and four TextViews found by ids column_1 to
 * column_4, built from LayoutIds.item_fund_title. Its fields and lookups match
 * ItemFundBodyBinding, so both row layouts use the same column ids. inflate creates the views and
 * bind resolves and checks them.
 */
package com.zenvetia.appblogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ViewIds;
import app.res.LayoutIds;

public final class ItemFundTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView column1;

  @NonNull
  public final TextView column2;

  @NonNull
  public final TextView column3;

  @NonNull
  public final TextView column4;

  private ItemFundTitleBinding(@NonNull LinearLayout rootView, @NonNull TextView column1,
      @NonNull TextView column2, @NonNull TextView column3, @NonNull TextView column4) {
    this.rootView = rootView;
    this.column1 = column1;
    this.column2 = column2;
    this.column3 = column3;
    this.column4 = column4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFundTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFundTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root its layout params. The optional
    // addView then attaches it, and that needs a non-null parent.
    View root = inflater.inflate(LayoutIds.item_fund_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFundTitleBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so the break leaves id naming the first missing column, and
    // later columns are not searched.
    missingId: {
      id = ViewIds.column_1;
      TextView column1 = ViewBindings.findChildViewById(rootView, id);
      if (column1 == null) {
        break missingId;
      }

      id = ViewIds.column_2;
      TextView column2 = ViewBindings.findChildViewById(rootView, id);
      if (column2 == null) {
        break missingId;
      }

      id = ViewIds.column_3;
      TextView column3 = ViewBindings.findChildViewById(rootView, id);
      if (column3 == null) {
        break missingId;
      }

      id = ViewIds.column_4;
      TextView column4 = ViewBindings.findChildViewById(rootView, id);
      if (column4 == null) {
        break missingId;
      }

      // All four columns were found at this point, but the cast still throws ClassCastException if
      // the root is not a LinearLayout.
      return new ItemFundTitleBinding((LinearLayout) rootView, column1, column2, column3, column4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName above turns the numeric id into its full resource name for this message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
