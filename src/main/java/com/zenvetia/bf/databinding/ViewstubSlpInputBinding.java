/*
 * Binds the viewstub_slp_input layout, a ConstraintLayout root holding a send TextView, a
 * ChatEditText message field, an emoji ImageView, and a SimpleDraweeView avatar inside a
 * RelativeLayout. bind resolves these five children in order and aborts on the first missing one
 * with an exception that names its ID. It then builds the binding with the root stored twice.
 */
package com.zenvetia.bf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gensee.view.ChatEditText;

import app.resources2.Layout2;
import app.resources2.ViewIds;

public final class ViewstubSlpInputBinding implements ViewBinding {
  /**
   * Root view.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView btnSend;

  @NonNull
  public final ChatEditText etMessage;

  @NonNull
  public final ImageView ivEmoji;

  @NonNull
  public final SimpleDraweeView ivAvatar;

  @NonNull
  public final RelativeLayout layoutAvatar;

  /**
   * This references the same object as root, since bind assigns rootView to both. No separate
   * child with its own ID stands behind it.
   */
  @NonNull
  public final ConstraintLayout container;

  private ViewstubSlpInputBinding(@NonNull ConstraintLayout root, @NonNull TextView btnSend,
      @NonNull ChatEditText etMessage, @NonNull ImageView ivEmoji, @NonNull SimpleDraweeView ivAvatar,
      @NonNull RelativeLayout layoutAvatar, @NonNull ConstraintLayout container) {
    this.root = root;
    this.btnSend = btnSend;
    this.etMessage = etMessage;
    this.ivEmoji = ivEmoji;
    this.ivAvatar = ivAvatar;
    this.layoutAvatar = layoutAvatar;
    this.container = container;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewstubSlpInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewstubSlpInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(Layout2.viewstub_slp_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewstubSlpInputBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The looked-up IDs differ from the field names, so the layout's own IDs decide which view
      // each field receives.
      id = ViewIds.fragment_video_chatroom_btn_send;
      TextView btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = ViewIds.fragment_video_chatroom_et_message;
      ChatEditText etMessage = ViewBindings.findChildViewById(rootView, id);
      if (etMessage == null) {
        break missingId;
      }

      id = ViewIds.fragment_video_chatroom_iv_emoji;
      ImageView ivEmoji = ViewBindings.findChildViewById(rootView, id);
      if (ivEmoji == null) {
        break missingId;
      }

      // A lookup only requires some descendant of the root to carry the ID, not a direct child.
      // The avatar can therefore sit inside layoutAvatar and still be found.
      id = ViewIds.item_onlive_chatroom_other_iv_avatar;
      SimpleDraweeView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = ViewIds.layout_avatar;
      RelativeLayout layoutAvatar = ViewBindings.findChildViewById(rootView, id);
      if (layoutAvatar == null) {
        break missingId;
      }

      // No lookup is made for container because the root is reused, so this step cannot fail. This
      // cast and the one on the next line throw ClassCastException for any other root type.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new ViewstubSlpInputBinding((ConstraintLayout) rootView, btnSend, etMessage, ivEmoji,
          ivAvatar, layoutAvatar, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
