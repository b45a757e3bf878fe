/*
 * Binds the four required children of the finish-send share dialog layout, whose root is a
 * FrameLayout, to typed final fields. Both inflate overloads inflate that layout and pass its root
 * to bind. bind either finds all four children and calls the private constructor, or throws naming
 * the first one missing.
 */
package com.zenvetia.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutRes;
import app.resources.ViewIds;

public final class DialogFinishSendShareBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView shareDesc;

  @NonNull
  public final ImageView shareTitleIc;

  @NonNull
  public final LinearLayout shareWxchat;

  @NonNull
  public final LinearLayout shareWxtimeline;

  private DialogFinishSendShareBinding(@NonNull FrameLayout rootView, @NonNull TextView shareDesc,
      @NonNull ImageView shareTitleIc, @NonNull LinearLayout shareWxchat,
      @NonNull LinearLayout shareWxtimeline) {
    this.rootView = rootView;
    this.shareDesc = shareDesc;
    this.shareTitleIc = shareTitleIc;
    this.shareWxchat = shareWxchat;
    this.shareWxtimeline = shareWxtimeline;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFinishSendShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFinishSendShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the returned view is the layout's root and not the
    // parent, which is what bind needs.
    View root = inflater.inflate(LayoutRes.dialog_finish_send_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFinishSendShareBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = ViewIds.share_desc;
      // If the share_desc view is not a TextView, this assignment throws ClassCastException,
      // because the generic lookup result is cast to the declared type.
      TextView shareDesc = ViewBindings.findChildViewById(rootView, id);
      if (shareDesc == null) {
        break missingId;
      }

      id = ViewIds.share_title_ic;
      ImageView shareTitleIc = ViewBindings.findChildViewById(rootView, id);
      if (shareTitleIc == null) {
        break missingId;
      }

      id = ViewIds.share_wxchat;
      LinearLayout shareWxchat = ViewBindings.findChildViewById(rootView, id);
      if (shareWxchat == null) {
        break missingId;
      }

      id = ViewIds.share_wxtimeline;
      LinearLayout shareWxtimeline = ViewBindings.findChildViewById(rootView, id);
      if (shareWxtimeline == null) {
        break missingId;
      }

      // Casting the root to FrameLayout makes that the required class of the layout's top view.
      return new DialogFinishSendShareBinding((FrameLayout) rootView, shareDesc, shareTitleIc,
          shareWxchat, shareWxtimeline);
    }
    // Reached only through a break, so id names the first absent view in lookup order. If both
    // share_wxchat and share_wxtimeline are missing, only share_wxchat is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
