/*
 * Binds the quiz result share layout, a ConstraintLayout root with two TextViews for timeline and
 * wechat targets. inflate inflates detached, optionally adds the root to the parent, and hands it
 * to bind. bind returns the binding only when both children are found, otherwise it throws naming
 * the missing id.
 */
package com.zenvetia.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutRes;
import app.resources.ViewIds;

/**
 * 分享弹窗
 */
public final class DialogQuizResultShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView timelineText;

  @NonNull
  public final TextView wechatText;

  private DialogQuizResultShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView timelineText, @NonNull TextView wechatText) {
    this.rootView = rootView;
    this.timelineText = timelineText;
    this.wechatText = wechatText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQuizResultShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQuizResultShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false here keeps the return value the root view; a parent is only needed when
    // attachToParent is true.
    View root = inflater.inflate(LayoutRes.dialog_quiz_result_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQuizResultShareBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run timeline first, then wechat; when both are absent, only tv_timeline is named.
    missingId: {
      id = ViewIds.tv_timeline;
      TextView timelineText = ViewBindings.findChildViewById(rootView, id);
      if (timelineText == null) {
        break missingId;
      }

      id = ViewIds.tv_wechat;
      TextView wechatText = ViewBindings.findChildViewById(rootView, id);
      if (wechatText == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the cast expects a ConstraintLayout root.
      return new DialogQuizResultShareBinding((ConstraintLayout) rootView, timelineText,
          wechatText);
    }
    // Converts the failed id into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
