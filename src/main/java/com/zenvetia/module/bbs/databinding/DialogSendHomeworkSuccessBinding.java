/*
 * Binds the homework success dialog: a ConstraintLayout root with three ImageViews (close,
 * timeline, wechat) and three TextViews (content, timeline, wechat). bind resolves all six by id
 * in declaration order and builds the binding only if every lookup succeeds. Any absent view ends
 * the sequence at that point and the thrown exception names it. inflate reuses bind after optional
 * attachment to a parent.
 */
package com.zenvetia.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutRes;
import app.resources.ViewIds;

/**
 * 提交作业成功弹窗
 */
public final class DialogSendHomeworkSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView timelineIcon;

  @NonNull
  public final ImageView wechatIcon;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView timelineText;

  @NonNull
  public final TextView wechatText;

  private DialogSendHomeworkSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeIcon, @NonNull ImageView timelineIcon, @NonNull ImageView wechatIcon,
      @NonNull TextView contentText, @NonNull TextView timelineText, @NonNull TextView wechatText) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.timelineIcon = timelineIcon;
    this.wechatIcon = wechatIcon;
    this.contentText = contentText;
    this.timelineText = timelineText;
    this.wechatText = wechatText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSendHomeworkSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSendHomeworkSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; addView below attaches it only on request, and a null parent with
    // attachToParent true fails there.
    View root = inflater.inflate(LayoutRes.dialog_send_homework_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSendHomeworkSuccessBinding bind(@NonNull View rootView) {
    int id;
    // Order matters for reporting: icons are checked before texts, so with several views missing
    // the first absent icon is named.
    missingId: {
      id = ViewIds.iv_close;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = ViewIds.iv_timeline;
      ImageView timelineIcon = ViewBindings.findChildViewById(rootView, id);
      if (timelineIcon == null) {
        break missingId;
      }

      id = ViewIds.iv_wechat;
      ImageView wechatIcon = ViewBindings.findChildViewById(rootView, id);
      if (wechatIcon == null) {
        break missingId;
      }

      id = ViewIds.tv_content;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      // Shares the tv_timeline id with the quiz result layout; lookups are scoped to rootView, so
      // only this layout's view is found.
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

      // All six lookups succeeded by this point; the cast expects the ConstraintLayout root.
      return new DialogSendHomeworkSuccessBinding((ConstraintLayout) rootView, closeIcon,
          timelineIcon, wechatIcon, contentText, timelineText, wechatText);
    }
    // Maps the id of the failed lookup to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
