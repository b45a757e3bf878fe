/*
 * Binds the share dialog, a FrameLayout root holding a close icon, a title and two LinearLayout
 * share targets. Views are resolved once in bind in a fixed order: share_close, share_title,
 * share_wxchat, share_wxtimeline. If several are absent, the exception names the first one in that
 * order. inflate funnels into bind after optional attachment, so both paths apply the same checks.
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

/**
 * 分享弹窗
 */
public final class DialogPostShareBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView shareClose;

  @NonNull
  public final TextView shareTitle;

  @NonNull
  public final LinearLayout shareWxchat;

  @NonNull
  public final LinearLayout shareWxtimeline;

  private DialogPostShareBinding(@NonNull FrameLayout rootView, @NonNull ImageView shareClose,
      @NonNull TextView shareTitle, @NonNull LinearLayout shareWxchat,
      @NonNull LinearLayout shareWxtimeline) {
    this.rootView = rootView;
    this.shareClose = shareClose;
    this.shareTitle = shareTitle;
    this.shareWxchat = shareWxchat;
    this.shareWxtimeline = shareWxtimeline;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPostShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPostShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached; attachToParent then adds it explicitly, so a null parent
    // with true throws at addView.
    View root = inflater.inflate(LayoutRes.dialog_post_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPostShareBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup overwrites id first, so the error path always reports the lookup that failed,
    // never an earlier one.
    missingId: {
      id = ViewIds.share_close;
      ImageView shareClose = ViewBindings.findChildViewById(rootView, id);
      if (shareClose == null) {
        break missingId;
      }

      id = ViewIds.share_title;
      TextView shareTitle = ViewBindings.findChildViewById(rootView, id);
      if (shareTitle == null) {
        break missingId;
      }

      id = ViewIds.share_wxchat;
      // The two share targets are LinearLayouts, so a click listener here applies to the whole
      // row.
      LinearLayout shareWxchat = ViewBindings.findChildViewById(rootView, id);
      if (shareWxchat == null) {
        break missingId;
      }

      id = ViewIds.share_wxtimeline;
      LinearLayout shareWxtimeline = ViewBindings.findChildViewById(rootView, id);
      if (shareWxtimeline == null) {
        break missingId;
      }

      // Constructed only after all four lookups succeed; the cast expects the FrameLayout root of
      // dialog_post_share.
      return new DialogPostShareBinding((FrameLayout) rootView, shareClose, shareTitle, shareWxchat,
          shareWxtimeline);
    }
    // Resolves the failed id to its resource name so the exception is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
