package com.zenvetia.bf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zenvetia.bf.R;

/**
 * Binding for the chat row that tells a learner made a poster (layout
 * bf_item_video_portrait_share_poster_chat).
 */
public final class BfItemVideoPortraitSharePosterChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView ivMsgUserHead;

  @NonNull
  public final TextView tvIdMsg;

  @NonNull
  public final TextView tvNewMessage;

  @NonNull
  public final TextView tvSharePoster;

  private BfItemVideoPortraitSharePosterChatBinding(@NonNull LinearLayout rootView, @NonNull SimpleDraweeView ivMsgUserHead, @NonNull TextView tvIdMsg, @NonNull TextView tvNewMessage, @NonNull TextView tvSharePoster) {
    this.rootView = rootView;
    this.ivMsgUserHead = ivMsgUserHead;
    this.tvIdMsg = tvIdMsg;
    this.tvNewMessage = tvNewMessage;
    this.tvSharePoster = tvSharePoster;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BfItemVideoPortraitSharePosterChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BfItemVideoPortraitSharePosterChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.bf_item_video_portrait_share_poster_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BfItemVideoPortraitSharePosterChatBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_msg_user_head;
      SimpleDraweeView ivMsgUserHead = ViewBindings.findChildViewById(rootView, id);
      if (ivMsgUserHead == null) {
        break missingId;
      }

      id = R.id.tv_id_msg;
      TextView tvIdMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvIdMsg == null) {
        break missingId;
      }

      id = R.id.tv_new_message;
      TextView tvNewMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvNewMessage == null) {
        break missingId;
      }

      id = R.id.tv_share_poster;
      TextView tvSharePoster = ViewBindings.findChildViewById(rootView, id);
      if (tvSharePoster == null) {
        break missingId;
      }

      return new BfItemVideoPortraitSharePosterChatBinding((LinearLayout) rootView, ivMsgUserHead, tvIdMsg, tvNewMessage, tvSharePoster);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
