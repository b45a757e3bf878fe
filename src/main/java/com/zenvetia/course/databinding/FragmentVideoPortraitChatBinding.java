/*
 * Gives typed, non-null access to the views of the portrait video chat layout, whose root is a
 * RelativeLayout. Both inflate paths build the view tree from
 * CourseLayouts.fragment_video_portrait_chat and hand it to bind, which looks up thirteen child
 * views by ID in a fixed order. bind calls the private constructor only when every lookup
 * succeeds, so a live instance always holds all thirteen references. The first missing view
 * instead ends in a NullPointerException naming its resource. getRoot returns the same view that
 * was passed to bind.
 */
package com.zenvetia.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenvetia.course.CourseIds;
import com.zenvetia.course.CourseLayouts;
import com.zenvetia.course.ui.video.fragvideo.sell.CourseGoodsCardView;

public final class FragmentVideoPortraitChatBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, so callers add or return the layout root rather
   * than one of its children.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout actionBtnArea;

  @NonNull
  public final RelativeLayout activityNewVideoBottomEumnLayout;

  @NonNull
  public final ImageView activityNewVideoBottomTouying;

  @NonNull
  public final ImageView btnPointShare;

  @NonNull
  public final CourseGoodsCardView cardView;

  @NonNull
  public final ListView fragmentVideoChatroomListview;

  /**
   * Holds the stub object found at bind time; inflating the stub removes it from the hierarchy, so
   * the view it produces has to be taken from the stub's inflate result, not from this field.
   */
  @NonNull
  public final ViewStub fragmentVideoChatroomViewstub;

  @NonNull
  public final ImageView ivAddTeacherWx;

  @NonNull
  public final ImageView ivCoupon;

  @NonNull
  public final ImageView shareCourseToFriendTip;

  @NonNull
  public final TextView tvBuyDeposit;

  @NonNull
  public final TextView tvDeposit;

  @NonNull
  public final TextView tvPointShoppingCart;

  /**
   * Private, so instances come only from bind, after every argument has been checked against null.
   */
  private FragmentVideoPortraitChatBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout actionBtnArea,
      @NonNull RelativeLayout activityNewVideoBottomEumnLayout,
      @NonNull ImageView activityNewVideoBottomTouying, @NonNull ImageView btnPointShare,
      @NonNull CourseGoodsCardView cardView, @NonNull ListView fragmentVideoChatroomListview,
      @NonNull ViewStub fragmentVideoChatroomViewstub, @NonNull ImageView ivAddTeacherWx,
      @NonNull ImageView ivCoupon, @NonNull ImageView shareCourseToFriendTip,
      @NonNull TextView tvBuyDeposit, @NonNull TextView tvDeposit,
      @NonNull TextView tvPointShoppingCart) {
    this.rootView = rootView;
    this.actionBtnArea = actionBtnArea;
    this.activityNewVideoBottomEumnLayout = activityNewVideoBottomEumnLayout;
    this.activityNewVideoBottomTouying = activityNewVideoBottomTouying;
    this.btnPointShare = btnPointShare;
    this.cardView = cardView;
    this.fragmentVideoChatroomListview = fragmentVideoChatroomListview;
    this.fragmentVideoChatroomViewstub = fragmentVideoChatroomViewstub;
    this.ivAddTeacherWx = ivAddTeacherWx;
    this.ivCoupon = ivCoupon;
    this.shareCourseToFriendTip = shareCourseToFriendTip;
    this.tvBuyDeposit = tvBuyDeposit;
    this.tvDeposit = tvDeposit;
    this.tvPointShoppingCart = tvPointShoppingCart;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoPortraitChatBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoPortraitChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater returns the layout root itself. A non-null parent still
    // supplies layout params, and attaching is done separately below.
    View root = inflater.inflate(CourseLayouts.fragment_video_portrait_chat, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoPortraitChatBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it still holds the ID of the view that
    // was not found.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path after it; the return
    // inside is reached only when all lookups find their view.
    missingId: {
      // Lookups run in this order, so when several views are missing only the first one here is
      // reported.
      id = CourseIds.action_btn_area;
      LinearLayout actionBtnArea = rootView.findViewById(id);
      if (actionBtnArea == null) {
        break missingId;
      }

      id = CourseIds.activity_new_video_bottom_eumn_layout;
      RelativeLayout activityNewVideoBottomEumnLayout = rootView.findViewById(id);
      if (activityNewVideoBottomEumnLayout == null) {
        break missingId;
      }

      id = CourseIds.activity_new_video_bottom_touying;
      ImageView activityNewVideoBottomTouying = rootView.findViewById(id);
      if (activityNewVideoBottomTouying == null) {
        break missingId;
      }

      id = CourseIds.btn_point_share;
      ImageView btnPointShare = rootView.findViewById(id);
      if (btnPointShare == null) {
        break missingId;
      }

      id = CourseIds.card_view;
      CourseGoodsCardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = CourseIds.fragment_video_chatroom_listview;
      ListView fragmentVideoChatroomListview = rootView.findViewById(id);
      if (fragmentVideoChatroomListview == null) {
        break missingId;
      }

      id = CourseIds.fragment_video_chatroom_viewstub;
      ViewStub fragmentVideoChatroomViewstub = rootView.findViewById(id);
      if (fragmentVideoChatroomViewstub == null) {
        break missingId;
      }

      id = CourseIds.iv_add_teacher_wx;
      ImageView ivAddTeacherWx = rootView.findViewById(id);
      if (ivAddTeacherWx == null) {
        break missingId;
      }

      id = CourseIds.iv_coupon;
      ImageView ivCoupon = rootView.findViewById(id);
      if (ivCoupon == null) {
        break missingId;
      }

      id = CourseIds.share_course_to_friend_tip;
      ImageView shareCourseToFriendTip = rootView.findViewById(id);
      if (shareCourseToFriendTip == null) {
        break missingId;
      }

      id = CourseIds.tv_buy_deposit;
      TextView tvBuyDeposit = rootView.findViewById(id);
      if (tvBuyDeposit == null) {
        break missingId;
      }

      id = CourseIds.tv_deposit;
      TextView tvDeposit = rootView.findViewById(id);
      if (tvDeposit == null) {
        break missingId;
      }

      id = CourseIds.tv_point_shopping_cart;
      TextView tvPointShoppingCart = rootView.findViewById(id);
      if (tvPointShoppingCart == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; a view of another type passed to
      // bind throws ClassCastException here.
      return new FragmentVideoPortraitChatBinding((RelativeLayout) rootView, actionBtnArea,
          activityNewVideoBottomEumnLayout, activityNewVideoBottomTouying, btnPointShare, cardView,
          fragmentVideoChatroomListview, fragmentVideoChatroomViewstub, ivAddTeacherWx, ivCoupon,
          shareCourseToFriendTip, tvBuyDeposit, tvDeposit, tvPointShoppingCart);
    }
    // getResourceName converts the numeric ID into its package:type/entry name, so the message
    // identifies the missing view by its resource name, for example the entry tv_deposit, instead
    // of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
