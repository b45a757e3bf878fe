/*
 * Binds a layout with a ConstraintLayout root to ten typed child references found by id, and also
 * exposes the root itself as layoutBottom. Both inflate overloads end in bind, which checks the
 * ids in a fixed order and throws with the first missing id's resource name. getRoot and
 * layoutBottom return the same object.
 */
package com.zenvetia.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gensee.view.ChatEditText;
import com.zenvetia.course.CourseIds;
import com.zenvetia.course.CourseLayouts;

public final class ViewstubVideoPortraitChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout actionBtnArea;

  @NonNull
  public final ImageView btnShare;

  /**
   * Uses the same id as the send control in ViewstubVideoChatroomBottomBinding, but here the view
   * only has to be a TextView, so a Button at that id also satisfies this lookup.
   */
  @NonNull
  public final TextView fragmentVideoChatroomBtnSend;

  @NonNull
  public final ChatEditText fragmentVideoChatroomEtMessage;

  @NonNull
  public final ImageView fragmentVideoChatroomIvEmoji;

  /**
   * SimpleDraweeView comes from the Fresco drawee package. bind only checks that a view with this
   * id exists and has this type.
   */
  @NonNull
  public final SimpleDraweeView itemOnliveChatroomOtherIvAvatar;

  @NonNull
  public final TextView itemOnliveChatroomOtherTvGrade;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final RelativeLayout layoutAvatar;

  /**
   * Bound to the root itself rather than to a child, so this is the same reference that getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout layoutBottom;

  @NonNull
  public final TextView tvShoppingCart;

  private ViewstubVideoPortraitChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout actionBtnArea, @NonNull ImageView btnShare,
      @NonNull TextView fragmentVideoChatroomBtnSend,
      @NonNull ChatEditText fragmentVideoChatroomEtMessage,
      @NonNull ImageView fragmentVideoChatroomIvEmoji,
      @NonNull SimpleDraweeView itemOnliveChatroomOtherIvAvatar,
      @NonNull TextView itemOnliveChatroomOtherTvGrade, @NonNull ImageView ivGift,
      @NonNull RelativeLayout layoutAvatar, @NonNull ConstraintLayout layoutBottom,
      @NonNull TextView tvShoppingCart) {
    this.rootView = rootView;
    this.actionBtnArea = actionBtnArea;
    this.btnShare = btnShare;
    this.fragmentVideoChatroomBtnSend = fragmentVideoChatroomBtnSend;
    this.fragmentVideoChatroomEtMessage = fragmentVideoChatroomEtMessage;
    this.fragmentVideoChatroomIvEmoji = fragmentVideoChatroomIvEmoji;
    this.itemOnliveChatroomOtherIvAvatar = itemOnliveChatroomOtherIvAvatar;
    this.itemOnliveChatroomOtherTvGrade = itemOnliveChatroomOtherTvGrade;
    this.ivGift = ivGift;
    this.layoutAvatar = layoutAvatar;
    this.layoutBottom = layoutBottom;
    this.tvShoppingCart = tvShoppingCart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewstubVideoPortraitChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewstubVideoPortraitChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and calls addView below, so the returned root is the
    // inflated view. A true flag with a null parent throws at addView.
    View root = inflater.inflate(CourseLayouts.viewstub_video_portrait_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewstubVideoPortraitChatBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run top to bottom and the first null wins, so when several views are absent only the
    // earliest one in this order is reported.
    missingId: {
      id = CourseIds.action_btn_area;
      LinearLayout actionBtnArea = rootView.findViewById(id);
      if (actionBtnArea == null) {
        break missingId;
      }

      id = CourseIds.btn_share;
      ImageView btnShare = rootView.findViewById(id);
      if (btnShare == null) {
        break missingId;
      }

      id = CourseIds.fragment_video_chatroom_btn_send;
      TextView fragmentVideoChatroomBtnSend = rootView.findViewById(id);
      if (fragmentVideoChatroomBtnSend == null) {
        break missingId;
      }

      id = CourseIds.fragment_video_chatroom_et_message;
      ChatEditText fragmentVideoChatroomEtMessage = rootView.findViewById(id);
      if (fragmentVideoChatroomEtMessage == null) {
        break missingId;
      }

      id = CourseIds.fragment_video_chatroom_iv_emoji;
      ImageView fragmentVideoChatroomIvEmoji = rootView.findViewById(id);
      if (fragmentVideoChatroomIvEmoji == null) {
        break missingId;
      }

      id = CourseIds.item_onlive_chatroom_other_iv_avatar;
      SimpleDraweeView itemOnliveChatroomOtherIvAvatar = rootView.findViewById(id);
      if (itemOnliveChatroomOtherIvAvatar == null) {
        break missingId;
      }

      id = CourseIds.item_onlive_chatroom_other_tv_grade;
      TextView itemOnliveChatroomOtherTvGrade = rootView.findViewById(id);
      if (itemOnliveChatroomOtherTvGrade == null) {
        break missingId;
      }

      id = CourseIds.iv_gift;
      ImageView ivGift = rootView.findViewById(id);
      if (ivGift == null) {
        break missingId;
      }

      id = CourseIds.layout_avatar;
      RelativeLayout layoutAvatar = rootView.findViewById(id);
      if (layoutAvatar == null) {
        break missingId;
      }

      // The root cast sits between the layoutAvatar and tvShoppingCart lookups. A root that is not
      // a ConstraintLayout throws ClassCastException here, before tv_shopping_cart is ever
      // checked.
      ConstraintLayout layoutBottom = (ConstraintLayout) rootView;

      id = CourseIds.tv_shopping_cart;
      TextView tvShoppingCart = rootView.findViewById(id);
      if (tvShoppingCart == null) {
        break missingId;
      }

      // The same root object is passed twice, once as rootView and once as layoutBottom.
      return new ViewstubVideoPortraitChatBinding((ConstraintLayout) rootView, actionBtnArea,
          btnShare, fragmentVideoChatroomBtnSend, fragmentVideoChatroomEtMessage,
          fragmentVideoChatroomIvEmoji, itemOnliveChatroomOtherIvAvatar,
          itemOnliveChatroomOtherTvGrade, ivGift, layoutAvatar, layoutBottom, tvShoppingCart);
    }
    // Example: if everything up to iv_gift is found but layout_avatar is absent, id still holds
    // CourseIds.layout_avatar, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
