/*
 * Holds references to the eight child views of the topic-message content layout under a
 * ConstraintLayout root. These are two Space views, a nested ConstraintLayout, two Fresco
 * SimpleDraweeView images, two TextViews and an ImageView. inflate creates the tree unattached and
 * calls bind, which looks up the children in alphabetical order of field name. bind builds the
 * holder only when all eight exist; the first missing one is reported by resource name in a
 * NullPointerException. Callers read the public final fields directly once the holder exists.
 */
package com.tencent.qcloud.tuikit.tuichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tencent.qcloud.tuikit.tuichat.R;

public final class MessageAdapterContentTopicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Space bottomSpace;

  /**
   * A nested ConstraintLayout, distinct from the root; getRoot returns the outer one.
   */
  @NonNull
  public final ConstraintLayout contextLayout;

  /**
   * coverPic and ivAvatar are Fresco SimpleDraweeViews, so Fresco must be initialised before this
   * layout is inflated.
   */
  @NonNull
  public final SimpleDraweeView coverPic;

  @NonNull
  public final SimpleDraweeView ivAvatar;

  @NonNull
  public final TextView postContext;

  @NonNull
  public final ImageView sendVideoPlay;

  @NonNull
  public final Space topSpace;

  @NonNull
  public final TextView tvUsername;

  private MessageAdapterContentTopicBinding(@NonNull ConstraintLayout rootView,
      @NonNull Space bottomSpace, @NonNull ConstraintLayout contextLayout,
      @NonNull SimpleDraweeView coverPic, @NonNull SimpleDraweeView ivAvatar,
      @NonNull TextView postContext, @NonNull ImageView sendVideoPlay, @NonNull Space topSpace,
      @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.bottomSpace = bottomSpace;
    this.contextLayout = contextLayout;
    this.coverPic = coverPic;
    this.ivAvatar = ivAvatar;
    this.postContext = postContext;
    this.sendVideoPlay = sendVideoPlay;
    this.topSpace = topSpace;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageAdapterContentTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageAdapterContentTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false; the root is attached afterwards only when asked,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.message_adapter_content_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageAdapterContentTopicBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first null. For example, with cover_pic and
    // tv_username both missing, bottom_space and context_layout are found and cover_pic fails. The
    // message then names cover_pic, and tv_username is never checked.
    missingId: {
      id = R.id.bottom_space;
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.context_layout;
      ConstraintLayout contextLayout = ViewBindings.findChildViewById(rootView, id);
      if (contextLayout == null) {
        break missingId;
      }

      id = R.id.cover_pic;
      SimpleDraweeView coverPic = ViewBindings.findChildViewById(rootView, id);
      if (coverPic == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      SimpleDraweeView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.post_context;
      TextView postContext = ViewBindings.findChildViewById(rootView, id);
      if (postContext == null) {
        break missingId;
      }

      id = R.id.send_video_play;
      ImageView sendVideoPlay = ViewBindings.findChildViewById(rootView, id);
      if (sendVideoPlay == null) {
        break missingId;
      }

      id = R.id.top_space;
      Space topSpace = ViewBindings.findChildViewById(rootView, id);
      if (topSpace == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws a ClassCastException after every
      // lookup has succeeded.
      return new MessageAdapterContentTopicBinding((ConstraintLayout) rootView, bottomSpace,
          contextLayout, coverPic, ivAvatar, postContext, sendVideoPlay, topSpace, tvUsername);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
