/*
 * Holds typed references to the views of the message_adapter_vip_join_group layout: a button, a
 * user name text, a SimpleDraweeView avatar and two tag texts. Instances come only from bind,
 * either directly or through inflate. bind yields either a binding with all five views set or an
 * exception naming the first view it could not find.
 */
package com.tencent.qcloud.tuikit.tuichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tencent.qcloud.tuikit.tuichat.R;

public final class MessageAdapterVipJoinGroupBinding implements ViewBinding {
  /**
   * Root view returned by getRoot; bind casts the given view to ConstraintLayout, so any other
   * root type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button sendHello;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final SimpleDraweeView userAvatar;

  @NonNull
  public final TextView userTagFirst;

  @NonNull
  public final TextView userTagSecond;

  private MessageAdapterVipJoinGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button sendHello, @NonNull TextView tvUsername,
      @NonNull SimpleDraweeView userAvatar, @NonNull TextView userTagFirst,
      @NonNull TextView userTagSecond) {
    this.rootView = rootView;
    this.sendHello = sendHello;
    this.tvUsername = tvUsername;
    this.userAvatar = userAvatar;
    this.userTagFirst = userTagFirst;
    this.userTagSecond = userTagSecond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageAdapterVipJoinGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater build layout params for the root, while attaching is left to
   * the explicit addView below. attachToParent true with a null parent throws
   * NullPointerException.
   */
  @NonNull
  public static MessageAdapterVipJoinGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.message_adapter_vip_join_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageAdapterVipJoinGroupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order send_hello, tv_username, user_avatar, user_tag_first,
    // user_tag_second, and id is set before each one, so after a break it holds the failing id. If
    // only user_avatar is absent, the exception names user_avatar.
    missingId: {
      id = R.id.send_hello;
      Button sendHello = ViewBindings.findChildViewById(rootView, id);
      if (sendHello == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      id = R.id.user_avatar;
      SimpleDraweeView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.user_tag_first;
      TextView userTagFirst = ViewBindings.findChildViewById(rootView, id);
      if (userTagFirst == null) {
        break missingId;
      }

      id = R.id.user_tag_second;
      TextView userTagSecond = ViewBindings.findChildViewById(rootView, id);
      if (userTagSecond == null) {
        break missingId;
      }

      return new MessageAdapterVipJoinGroupBinding((ConstraintLayout) rootView, sendHello,
          tvUsername, userAvatar, userTagFirst, userTagSecond);
    }
    // Reached only through a break, with id still holding the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
