/*
 * Wraps the dialog_user_info layout as final fields: a LinearLayout root with a close image, a
 * SimpleDraweeView avatar and three TextViews. Ids come from LayoutIds and ViewIds rather than an
 * R class. inflate builds the tree unattached and optionally adds it to the parent. bind then
 * resolves the five views in order and throws on the first absent one, so the constructor receives
 * only views that were found.
 */
package com.zenvetia.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;

import app.course.res.LayoutIds;
import app.course.res.ViewIds;

/**
 * The views of the dialog_user_info layout: the video page's sheet with the learner's avatar, name,
 * learning time and gold, and its close button.
 */
public final class DialogUserInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final SimpleDraweeView userIcon;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView userTotalGold;

  @NonNull
  public final TextView userTotalTime;

  private DialogUserInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull SimpleDraweeView userIcon, @NonNull TextView userName,
      @NonNull TextView userTotalGold, @NonNull TextView userTotalTime) {
    this.rootView = rootView;
    this.close = close;
    this.userIcon = userIcon;
    this.userName = userName;
    this.userTotalGold = userTotalGold;
    this.userTotalTime = userTotalTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflated root as the return value so bind can cast it. A null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(LayoutIds.dialog_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserInfoBinding bind(@NonNull View rootView) {
    // id is updated before each lookup so that, after a break out of the labelled block, it still
    // names the view that was not found.
    int id;
    missingId: {
      id = ViewIds.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = ViewIds.user_icon;
      // The avatar variable is a SimpleDraweeView, so the layout must declare user_icon as that
      // type or a subclass. Otherwise the assignment throws a ClassCastException.
      SimpleDraweeView userIcon = rootView.findViewById(id);
      if (userIcon == null) {
        break missingId;
      }

      id = ViewIds.user_name;
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      id = ViewIds.user_total_gold;
      TextView userTotalGold = rootView.findViewById(id);
      if (userTotalGold == null) {
        break missingId;
      }

      id = ViewIds.user_total_time;
      TextView userTotalTime = rootView.findViewById(id);
      if (userTotalTime == null) {
        break missingId;
      }

      return new DialogUserInfoBinding((LinearLayout) rootView, close, userIcon, userName,
          userTotalGold, userTotalTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
