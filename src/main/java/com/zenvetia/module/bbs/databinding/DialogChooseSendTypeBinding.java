/*
 * Gives typed access to the views of an inflated send-type dialog: the background and avatar
 * images, the nickname, the list of send types and the close control. inflate builds the content
 * and passes it to bind, which needs all five children before it creates the binding. The list
 * gets no adapter or layout manager here, so the dialog code must supply both before any send type
 * appears.
 */
package com.zenvetia.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenvetia.module.bbs.R;

/**
 * Binding for the choose-what-to-send dialog: the blurred background, the user, the send types and the close button (layout dialog_choose_send_type).
 */
public final class DialogChooseSendTypeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final RecyclerView rvSendType;

  /**
   * Declared as a TextView, so the layout's iv_close view must be a TextView; any other type fails
   * when bind assigns it.
   */
  @NonNull
  public final TextView ivClose;

  private DialogChooseSendTypeBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBackground, @NonNull ImageView ivAvatar, @NonNull TextView tvNickname, @NonNull RecyclerView rvSendType, @NonNull TextView ivClose) {
    this.rootView = rootView;
    this.ivBackground = ivBackground;
    this.ivAvatar = ivAvatar;
    this.tvNickname = tvNickname;
    this.rvSendType = rvSendType;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseSendTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseSendTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false returns the dialog content itself; attachToParent true then adds it to parent
    // by hand, which must not be null.
    View root = inflater.inflate(R.layout.dialog_choose_send_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseSendTypeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow the field order, and the first missing view ends the block with id set to it,
    // so the error names that view alone.
    missingId: {
      id = R.id.iv_background;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.rv_send_type;
      RecyclerView rvSendType = ViewBindings.findChildViewById(rootView, id);
      if (rvSendType == null) {
        break missingId;
      }

      id = R.id.iv_close;
      // The generic lookup casts implicitly at this assignment, so a non-TextView with this id
      // throws ClassCastException.
      TextView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // The cast needs a FrameLayout root; another root type throws ClassCastException even though
      // every child was found.
      return new DialogChooseSendTypeBinding((FrameLayout) rootView, ivBackground, ivAvatar, tvNickname, rvSendType, ivClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
