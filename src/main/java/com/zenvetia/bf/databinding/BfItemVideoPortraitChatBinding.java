/*
 * Gives typed access to a portrait chat row: the root, the sender's SimpleDraweeView head image,
 * the answer container and two text views. inflate builds Layout2.bf_item_video_portrait_chat
 * unattached, adds it to the parent only when asked, and calls bind. bind fetches the four
 * children with plain findViewById calls and casts each one to its field's type.
 */
package com.zenvetia.bf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenvetia.bf.R;

import app.resources2.Layout2;

/** The views of bf_item_video_portrait_chat: a chat message row of the portrait video chat. */
public final class BfItemVideoPortraitChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView ivMsgUserHead;

  @NonNull
  public final LinearLayout llAnswerMsg;

  @NonNull
  public final TextView tvIdMsg;

  @NonNull
  public final TextView tvSharePoster;


  /**
   * The parameter order must match the order in which bind passes the four children.
   */
  private BfItemVideoPortraitChatBinding(@NonNull LinearLayout rootView, @NonNull SimpleDraweeView ivMsgUserHead, @NonNull LinearLayout llAnswerMsg, @NonNull TextView tvIdMsg, @NonNull TextView tvSharePoster) {
    this.rootView = rootView;
    this.ivMsgUserHead = ivMsgUserHead;
    this.llAnswerMsg = llAnswerMsg;
    this.tvIdMsg = tvIdMsg;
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
  public static BfItemVideoPortraitChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view as the row's root, because attaching here would
    // hand bind the parent instead.
    View root = inflater.inflate(Layout2.bf_item_video_portrait_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BfItemVideoPortraitChatBinding bind(@NonNull View rootView) {
    // findViewById searches the whole tree under the root and returns null for an id it does not
    // find, and that value is stored as is; a found view of another type makes its cast throw
    // ClassCastException.
    return new BfItemVideoPortraitChatBinding((LinearLayout) rootView, (SimpleDraweeView) rootView.findViewById(R.id.iv_msg_user_head),
        (LinearLayout) rootView.findViewById(R.id.ll_answer_msg),
        (TextView) rootView.findViewById(R.id.tv_id_msg),
        (TextView) rootView.findViewById(R.id.tv_share_poster));
  }
}
