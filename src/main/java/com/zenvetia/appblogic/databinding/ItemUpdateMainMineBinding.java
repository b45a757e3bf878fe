/*
 * View binding for the version row of the mine tab: a LinearLayout root holding an icon, a title,
 * a subtitle and the iv_is_update image. inflate creates item_update_main_mine without attaching
 * it, adds it to the parent only on request, and passes the root to bind. bind finds the four
 * views in order and either wraps them or throws an exception naming the first absent id.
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
import com.zenvetia.appblogic.R;

/**
 * Binding for the mine tab's version row (layout item_update_main_mine).
 */
public final class ItemUpdateMainMineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final ImageView ivIsUpdate;

  /**
   * Only bind calls this, after all four lookups have returned non-null views.
   */
  private ItemUpdateMainMineBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon, @NonNull TextView tvTitle, @NonNull TextView tvSubtitle, @NonNull ImageView ivIsUpdate) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvTitle = tvTitle;
    this.tvSubtitle = tvSubtitle;
    this.ivIsUpdate = ivIsUpdate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUpdateMainMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUpdateMainMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the returned view the row's own LinearLayout; the parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.item_update_main_mine, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUpdateMainMineBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it identifies the missing view; if
    // tv_subtitle is absent, the message names it and iv_is_update is never looked up.
    missingId: {
      // iv_icon and tv_title are id names also used by ItemToolBinding and ItemSettingBinding; the
      // lookups stay below this root, so a view with that id elsewhere does not count.
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.iv_is_update;
      ImageView ivIsUpdate = ViewBindings.findChildViewById(rootView, id);
      if (ivIsUpdate == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ItemUpdateMainMineBinding((LinearLayout) rootView, ivIcon, tvTitle, tvSubtitle, ivIsUpdate);
    }
    // Gives the failed id's full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
