/*
 * Binds a finance row, a root holding an image and a title text, found once and kept in final
 * fields. inflate creates the row and then calls bind. bind throws a NullPointerException naming
 * the first id it cannot find. All layout and view ids come from LayoutIds and ViewIds, so those
 * values must match the ids in the inflated layout, or the lookups fail.
 */
package com.zenvetia.appblogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.res.LayoutIds;
import app.res.ViewIds;

/**
 * View binding of layout daily_finance_item.
 */
public final class DailyFinanceItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFinanceTitle;

  @NonNull
  public final TextView tvFinanceTitle;

  private DailyFinanceItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFinanceTitle, @NonNull TextView tvFinanceTitle) {
    this.rootView = rootView;
    this.ivFinanceTitle = ivFinanceTitle;
    this.tvFinanceTitle = tvFinanceTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DailyFinanceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailyFinanceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With false, a non-null parent only supplies layout params; the addView below attaches the
    // row and needs that parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds.daily_finance_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailyFinanceItemBinding bind(@NonNull View rootView) {
    int id;
    // The image is looked up before the title. If the image is found but the title is not, id
    // still holds tv_finance_title's id at the break, and the message names it.
    missingId: {
      id = ViewIds.iv_finance_title;
      ImageView ivFinanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivFinanceTitle == null) {
        break missingId;
      }
      id = ViewIds.tv_finance_title;
      TextView tvFinanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFinanceTitle == null) {
        break missingId;
      }
      // This cast requires the root of the row to be a LinearLayout.
      return new DailyFinanceItemBinding((LinearLayout) rootView, ivFinanceTitle, tvFinanceTitle);
    }
    // getResourceName resolves the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
