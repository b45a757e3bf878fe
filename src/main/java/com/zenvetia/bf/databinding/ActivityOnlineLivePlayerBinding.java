/*
 * Holds typed references to the views of the activity_online_live_player layout, which has a
 * ConstraintLayout root. The inflate methods inflate that layout and pass its root to bind. bind
 * finds each required child by resource id in a fixed order and binds the two included chat
 * layouts through IncludeOnlineLivePlayerChatBinding. It builds the binding only when every lookup
 * succeeds. The first id that is not found stops the lookups and is reported by name in a
 * NullPointerException, so the layout must contain all twelve ids for bind to succeed.
 */
package com.zenvetia.bf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.liteav.superplayer.SuperPlayerView;

import app.resources2.Layout2;
import app.resources2.ViewIds;

public final class ActivityOnlineLivePlayerBinding implements ViewBinding {
  /**
   * The inflated root, exposed through getRoot. bind casts the given view to ConstraintLayout, so
   * any other root type throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding, not a plain view: it is bound from the child found under id
   * include_land_chat.
   */
  @NonNull
  public final IncludeOnlineLivePlayerChatBinding includeLandChat;

  @NonNull
  public final IncludeOnlineLivePlayerChatBinding includePortraitChat;

  @NonNull
  public final FrameLayout layoutLand;

  @NonNull
  public final FrameLayout layoutPortraitChat;

  @NonNull
  public final ConstraintLayout layoutVideo;

  @NonNull
  public final SuperPlayerView superVodPlayerView;

  @NonNull
  public final AppCompatTextView tvCollapsed;

  @NonNull
  public final TextView tvStudentName;

  /**
   * These four fields hold ViewStub objects as found at bind time. They keep pointing at the stubs
   * whatever is inflated from them later.
   */
  @NonNull
  public final ViewStub viewStubLiveRoomEnd;

  @NonNull
  public final ViewStub viewStubLiveRoomPause;

  @NonNull
  public final ViewStub viewStubPlayError;

  @NonNull
  public final ViewStub viewStubRoomStatus;

  private ActivityOnlineLivePlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeOnlineLivePlayerChatBinding includeLandChat,
      @NonNull IncludeOnlineLivePlayerChatBinding includePortraitChat,
      @NonNull FrameLayout layoutLand, @NonNull FrameLayout layoutPortraitChat,
      @NonNull ConstraintLayout layoutVideo, @NonNull SuperPlayerView superVodPlayerView,
      @NonNull AppCompatTextView tvCollapsed, @NonNull TextView tvStudentName,
      @NonNull ViewStub viewStubLiveRoomEnd, @NonNull ViewStub viewStubLiveRoomPause,
      @NonNull ViewStub viewStubPlayError, @NonNull ViewStub viewStubRoomStatus) {
    this.rootView = rootView;
    this.includeLandChat = includeLandChat;
    this.includePortraitChat = includePortraitChat;
    this.layoutLand = layoutLand;
    this.layoutPortraitChat = layoutPortraitChat;
    this.layoutVideo = layoutVideo;
    this.superVodPlayerView = superVodPlayerView;
    this.tvCollapsed = tvCollapsed;
    this.tvStudentName = tvStudentName;
    this.viewStubLiveRoomEnd = viewStubLiveRoomEnd;
    this.viewStubLiveRoomPause = viewStubLiveRoomPause;
    this.viewStubPlayError = viewStubPlayError;
    this.viewStubRoomStatus = viewStubRoomStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout with no parent, so layout params from the root element are not applied
   * against any container.
   */
  @NonNull
  public static ActivityOnlineLivePlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attach false and, if requested, added to the parent
   * afterwards. That way bind always receives the layout's own root and not the parent. Passing
   * attachToParent true with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static ActivityOnlineLivePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(Layout2.activity_online_live_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first required id that is absent; the order of the
   * lookups below decides which id that is when several are missing.
   */
  @NonNull
  public static ActivityOnlineLivePlayerBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to the error code below, with id still
    // holding the id that just failed.
    missingId: {
      id = ViewIds.include_land_chat;
      View includeLandChat = ViewBindings.findChildViewById(rootView, id);
      if (includeLandChat == null) {
        break missingId;
      }
      // Binding the include right after finding it means a missing view inside the included layout
      // fails here, before the later lookups run.
      IncludeOnlineLivePlayerChatBinding binding_includeLandChat = IncludeOnlineLivePlayerChatBinding.bind(includeLandChat);

      id = ViewIds.include_portrait_chat;
      View includePortraitChat = ViewBindings.findChildViewById(rootView, id);
      if (includePortraitChat == null) {
        break missingId;
      }
      IncludeOnlineLivePlayerChatBinding binding_includePortraitChat = IncludeOnlineLivePlayerChatBinding.bind(includePortraitChat);

      id = ViewIds.layout_chat_land;
      // The field named layoutLand is filled from the view with id layout_chat_land.
      FrameLayout layoutLand = ViewBindings.findChildViewById(rootView, id);
      if (layoutLand == null) {
        break missingId;
      }

      id = ViewIds.layout_portrait_chat;
      FrameLayout layoutPortraitChat = ViewBindings.findChildViewById(rootView, id);
      if (layoutPortraitChat == null) {
        break missingId;
      }

      id = ViewIds.layout_video;
      ConstraintLayout layoutVideo = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideo == null) {
        break missingId;
      }

      id = ViewIds.superVodPlayerView;
      SuperPlayerView superVodPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (superVodPlayerView == null) {
        break missingId;
      }

      id = ViewIds.tv_collapsed;
      AppCompatTextView tvCollapsed = ViewBindings.findChildViewById(rootView, id);
      if (tvCollapsed == null) {
        break missingId;
      }

      id = ViewIds.tv_student_name;
      TextView tvStudentName = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentName == null) {
        break missingId;
      }

      id = ViewIds.view_stub_live_room_end;
      ViewStub viewStubLiveRoomEnd = ViewBindings.findChildViewById(rootView, id);
      if (viewStubLiveRoomEnd == null) {
        break missingId;
      }

      id = ViewIds.view_stub_live_room_pause;
      ViewStub viewStubLiveRoomPause = ViewBindings.findChildViewById(rootView, id);
      if (viewStubLiveRoomPause == null) {
        break missingId;
      }

      id = ViewIds.view_stub_play_error;
      ViewStub viewStubPlayError = ViewBindings.findChildViewById(rootView, id);
      if (viewStubPlayError == null) {
        break missingId;
      }

      id = ViewIds.view_stub_room_status;
      ViewStub viewStubRoomStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStubRoomStatus == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded, so every constructor argument is non-null,
      // which matches the @NonNull fields.
      return new ActivityOnlineLivePlayerBinding((ConstraintLayout) rootView, binding_includeLandChat,
          binding_includePortraitChat, layoutLand, layoutPortraitChat, layoutVideo,
          superVodPlayerView, tvCollapsed, tvStudentName, viewStubLiveRoomEnd,
          viewStubLiveRoomPause, viewStubPlayError, viewStubRoomStatus);
    }
    // Turns the numeric id left by the failed lookup into its resource name, so the message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
