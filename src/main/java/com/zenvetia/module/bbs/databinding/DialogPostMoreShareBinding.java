/*
 * Binds the share sheet layout, a FrameLayout root with a cancel TextView and a menu RecyclerView,
 * using plain view lookups. inflate always inflates detached and then adds the root itself. bind
 * looks up each required child by id and either returns the binding or throws naming the first id
 * not found.
 */
package com.zenvetia.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutRes;
import app.resources.ViewIds;

/**
 * 分享弹窗
 */
public final class DialogPostMoreShareBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView shareCancel;

  @NonNull
  public final RecyclerView shareMenu;

  private DialogPostMoreShareBinding(@NonNull FrameLayout rootView, @NonNull TextView shareCancel,
      @NonNull RecyclerView shareMenu) {
    this.rootView = rootView;
    this.shareCancel = shareCancel;
    this.shareMenu = shareMenu;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPostMoreShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPostMoreShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the returned view is the layout root itself; if attachToParent
    // is true, parent must be non-null or addView fails.
    View root = inflater.inflate(LayoutRes.dialog_post_more_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPostMoreShareBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out leaves id holding the missing
    // view's id.
    missingId: {
      id = ViewIds.share_cancel;
      TextView shareCancel = ViewBindings.findChildViewById(rootView, id);
      if (shareCancel == null) {
        break missingId;
      }

      id = ViewIds.share_menu;
      RecyclerView shareMenu = ViewBindings.findChildViewById(rootView, id);
      if (shareMenu == null) {
        break missingId;
      }

      // The cast assumes the given view is the layout's FrameLayout root.
      return new DialogPostMoreShareBinding((FrameLayout) rootView, shareCancel, shareMenu);
    }
    // getResourceName turns the numeric id into a readable resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
