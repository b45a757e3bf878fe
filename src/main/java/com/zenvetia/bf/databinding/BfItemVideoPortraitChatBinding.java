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
 * Binding for one chat row of the bf portrait video pages (layout bf_item_video_portrait_chat): the
 * sender's head, the message, the answer entry and the poster entry.
 */
public final class BfItemVideoPortraitChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView ivMsgUserHead;

  @NonNull
  public final TextView tvIdMsg;

  @NonNull
  public final LinearLayout llAnswerMsg;

  @NonNull
  public final TextView tvSharePoster;

  private BfItemVideoPortraitChatBinding(@NonNull LinearLayout rootView, @NonNull SimpleDraweeView ivMsgUserHead, @NonNull TextView tvIdMsg, @NonNull LinearLayout llAnswerMsg, @NonNull TextView tvSharePoster) {
    this.rootView = rootView;
    this.ivMsgUserHead = ivMsgUserHead;
    this.tvIdMsg = tvIdMsg;
    this.llAnswerMsg = llAnswerMsg;
    this.tvSharePoster = tvSharePoster;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BfItemVideoPortraitChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BfItemVideoPortraitChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.bf_item_video_portrait_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BfItemVideoPortraitChatBinding bind(@NonNull View rootView) {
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

      id = R.id.ll_answer_msg;
      LinearLayout llAnswerMsg = ViewBindings.findChildViewById(rootView, id);
      if (llAnswerMsg == null) {
        break missingId;
      }

      id = R.id.tv_share_poster;
      TextView tvSharePoster = ViewBindings.findChildViewById(rootView, id);
      if (tvSharePoster == null) {
        break missingId;
      }

      return new BfItemVideoPortraitChatBinding((LinearLayout) rootView, ivMsgUserHead, tvIdMsg, llAnswerMsg, tvSharePoster);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
