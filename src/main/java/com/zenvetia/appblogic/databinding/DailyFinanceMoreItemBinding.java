/*
 * Inflates layout LayoutIds.daily_finance_more_item and holds typed references to its LinearLayout
 * root and four child views: a SimpleDraweeView logo and three TextViews. Callers either inflate,
 * which creates the views and then binds them, or bind an already inflated root. Both paths end in
 * bind, which looks up every child by id and builds the binding only when all four are present.
 * The ids come from three classes, app.res2.ViewIds, app.res.ViewIds and the module R, so each
 * lookup must keep the id class written with it.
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
import app.res.LayoutIds;
import app.res.ViewIds;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * View binding of layout daily_finance_more_item.
 */
public final class DailyFinanceMoreItemBinding implements ViewBinding {
  /**
   * Holds the inflated root as a LinearLayout; bind casts the root to this type, so the root must
   * be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView ivLogo;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvViewCount;

  private DailyFinanceMoreItemBinding(@NonNull LinearLayout rootView, @NonNull SimpleDraweeView ivLogo, @NonNull TextView tvTitle, @NonNull TextView tvTime, @NonNull TextView tvViewCount) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.tvTitle = tvTitle;
    this.tvTime = tvTime;
    this.tvViewCount = tvViewCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DailyFinanceMoreItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailyFinanceMoreItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false lets parent supply layout params for the root's layout attributes, yet still
    // returns the inflated root itself rather than parent; attaching is then done explicitly
    // below. parent must be non-null when attachToParent is true, since addView is called on it.
    View root = inflater.inflate(LayoutIds.daily_finance_more_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailyFinanceMoreItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id before searching, so after a break id names the first missing
    // view; for example, if tv_time is absent the message reads "Missing required view with ID: "
    // followed by the full resource name of ViewIds.tv_time.
    missingId: {
      id = app.res2.ViewIds.iv_logo;
      SimpleDraweeView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }
      id = ViewIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      id = ViewIds.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }
      id = com.zenvetia.appblogic.R.id.tv_view_count;
      TextView tvViewCount = ViewBindings.findChildViewById(rootView, id);
      if (tvViewCount == null) {
        break missingId;
      }
      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new DailyFinanceMoreItemBinding((LinearLayout) rootView, ivLogo, tvTitle, tvTime, tvViewCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
