/*
 * Binds a chat bottom-bar layout with a RelativeLayout root to five child views found by id, plus
 * the root itself. inflate builds the hierarchy and hands it to bind. bind resolves the children
 * in order and throws with the resource name of the first absent one. The field
 * viewstubVideoChatroomBottomRlMain and getRoot refer to the same object, because no separate
 * lookup is done for it.
 */
package com.zenvetia.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gensee.view.ChatEditText;
import com.zenvetia.course.CourseIds;
import com.zenvetia.course.CourseLayouts;

public final class ViewstubVideoChatroomBottomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button fragmentVideoChatroomBtnSend;

  @NonNull
  public final ChatEditText fragmentVideoChatroomEtMessage;

  @NonNull
  public final ImageView fragmentVideoChatroomIvEmoji;

  @NonNull
  public final RelativeLayout fragmentVideoChatroomLeftView;

  @NonNull
  public final RelativeLayout fragmentVideoChatroomRightView;

  /**
   * Not a child view: bind assigns rootView itself here, so this is the same instance that getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout viewstubVideoChatroomBottomRlMain;

  private ViewstubVideoChatroomBottomBinding(@NonNull RelativeLayout rootView,
      @NonNull Button fragmentVideoChatroomBtnSend,
      @NonNull ChatEditText fragmentVideoChatroomEtMessage,
      @NonNull ImageView fragmentVideoChatroomIvEmoji,
      @NonNull RelativeLayout fragmentVideoChatroomLeftView,
      @NonNull RelativeLayout fragmentVideoChatroomRightView,
      @NonNull RelativeLayout viewstubVideoChatroomBottomRlMain) {
    this.rootView = rootView;
    this.fragmentVideoChatroomBtnSend = fragmentVideoChatroomBtnSend;
    this.fragmentVideoChatroomEtMessage = fragmentVideoChatroomEtMessage;
    this.fragmentVideoChatroomIvEmoji = fragmentVideoChatroomIvEmoji;
    this.fragmentVideoChatroomLeftView = fragmentVideoChatroomLeftView;
    this.fragmentVideoChatroomRightView = fragmentVideoChatroomRightView;
    this.viewstubVideoChatroomBottomRlMain = viewstubVideoChatroomBottomRlMain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewstubVideoChatroomBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root view is inflated without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewstubVideoChatroomBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded. The view is added by hand so the returned object is the
    // inflated root, and a true flag with a null parent throws at addView.
    View root = inflater.inflate(CourseLayouts.viewstub_video_chatroom_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewstubVideoChatroomBottomBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id pointing at the view that was missing.
    missingId: {
      id = CourseIds.fragment_video_chatroom_btn_send;
      Button fragmentVideoChatroomBtnSend = rootView.findViewById(id);
      if (fragmentVideoChatroomBtnSend == null) {
        break missingId;
      }

      id = CourseIds.fragment_video_chatroom_et_message;
      // The result of findViewById is cast to ChatEditText, so a view of any other class at this
      // id throws ClassCastException.
      ChatEditText fragmentVideoChatroomEtMessage = rootView.findViewById(id);
      if (fragmentVideoChatroomEtMessage == null) {
        break missingId;
      }

      id = CourseIds.fragment_video_chatroom_iv_emoji;
      ImageView fragmentVideoChatroomIvEmoji = rootView.findViewById(id);
      if (fragmentVideoChatroomIvEmoji == null) {
        break missingId;
      }

      id = CourseIds.fragment_video_chatroom_left_view;
      RelativeLayout fragmentVideoChatroomLeftView = rootView.findViewById(id);
      if (fragmentVideoChatroomLeftView == null) {
        break missingId;
      }

      id = CourseIds.fragment_video_chatroom_right_view;
      RelativeLayout fragmentVideoChatroomRightView = rootView.findViewById(id);
      if (fragmentVideoChatroomRightView == null) {
        break missingId;
      }

      // No lookup and no null check here: the root is reused and cast, which throws
      // ClassCastException if the layout root is not a RelativeLayout.
      RelativeLayout viewstubVideoChatroomBottomRlMain = (RelativeLayout) rootView;

      return new ViewstubVideoChatroomBottomBinding((RelativeLayout) rootView,
          fragmentVideoChatroomBtnSend, fragmentVideoChatroomEtMessage, fragmentVideoChatroomIvEmoji,
          fragmentVideoChatroomLeftView, fragmentVideoChatroomRightView,
          viewstubVideoChatroomBottomRlMain);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
