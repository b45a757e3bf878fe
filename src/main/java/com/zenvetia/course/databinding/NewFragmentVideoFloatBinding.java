/*
 * Binds the views of the new_fragment_video_float layout to typed fields, so callers reach them
 * without their own lookups. Either inflate overload loads the layout and passes its root to bind.
 * bind finds each required child by ID in a fixed order and hands them all to the private
 * constructor. The first child not found stops the lookups and raises a NullPointerException
 * naming that ID, so a binding exists only when every field holds a view. The root must be a
 * RelativeLayout, and it is stored both as the root and as fragmentVideoFloatRlMain.
 */
package com.zenvetia.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenvetia.course.CourseIds;
import com.zenvetia.course.CourseLayouts;

public final class NewFragmentVideoFloatBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot. bind casts the passed view to RelativeLayout, so
   * any other root type fails with a ClassCastException before a binding is built.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout activityDurationLayout;

  @NonNull
  public final RelativeLayout activityGenseeSlidingLayout;

  @NonNull
  public final ListView activityOnVideoChat;

  @NonNull
  public final RelativeLayout activityOnVideoChatLayout;

  @NonNull
  public final ImageView activityOnVideoChatSendBtn;

  @NonNull
  public final TextView activitySeeDuration;

  @NonNull
  public final ImageView activitySlidingImage;

  @NonNull
  public final ProgressBar activitySlidingProgressbar;

  @NonNull
  public final TextView activityTotalDuration;

  /**
   * Not looked up by ID: bind assigns the root itself here, so this field and getRoot() refer to
   * the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout fragmentVideoFloatRlMain;

  @NonNull
  public final SeekBar fragmentVideoFloatSeekbarAtAll;

  @NonNull
  public final TextView fragmentVideoFloatTvName;

  @NonNull
  public final ImageView ivDanmu;

  @NonNull
  public final RelativeLayout newFragmentMoreNormal;

  @NonNull
  public final ImageView newFragmentToBackImageview;

  @NonNull
  public final RelativeLayout newFragmentVideoFloatBottomLayout;

  @NonNull
  public final LinearLayout newFragmentVideoFloatBottomPointLayout;

  @NonNull
  public final ImageView newFragmentVideoFloatIvChange;

  @NonNull
  public final ImageView newFragmentVideoFloatIvSmallWindowIm;

  @NonNull
  public final TextView newFragmentVideoFloatIvSwitch;

  @NonNull
  public final ImageView newFragmentVideoFloatPlay;

  @NonNull
  public final ImageView newFragmentVideoFloatShowRightIv;

  @NonNull
  public final TextView newFragmentVideoFloatSpeedChange;

  @NonNull
  public final ImageView newFragmentVideoFloatSpeedChangeOld;

  @NonNull
  public final RelativeLayout newFragmentVideoFloatTopLayout;

  /**
   * Holds the stub found during bind. After the stub is inflated it is no longer in the view
   * hierarchy, while this field still refers to it.
   */
  @NonNull
  public final ViewStub newFragmentVideoFloatViewstub;

  @NonNull
  public final RelativeLayout newFramgmentVideoFloatShowLayout;

  @NonNull
  public final LinearLayout replayBtn;

  @NonNull
  public final FrameLayout replayLayout;

  @NonNull
  public final ImageView replayViewBackIv;

  /**
   * Typed as plain View, so bind accepts any view class carrying the space_view ID.
   */
  @NonNull
  public final View spaceView;

  @NonNull
  public final TextView tvZhishidian;

  @NonNull
  public final ImageView videoPictureInPicture;

  private NewFragmentVideoFloatBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout activityDurationLayout,
      @NonNull RelativeLayout activityGenseeSlidingLayout, @NonNull ListView activityOnVideoChat,
      @NonNull RelativeLayout activityOnVideoChatLayout,
      @NonNull ImageView activityOnVideoChatSendBtn, @NonNull TextView activitySeeDuration,
      @NonNull ImageView activitySlidingImage, @NonNull ProgressBar activitySlidingProgressbar,
      @NonNull TextView activityTotalDuration, @NonNull RelativeLayout fragmentVideoFloatRlMain,
      @NonNull SeekBar fragmentVideoFloatSeekbarAtAll, @NonNull TextView fragmentVideoFloatTvName,
      @NonNull ImageView ivDanmu, @NonNull RelativeLayout newFragmentMoreNormal,
      @NonNull ImageView newFragmentToBackImageview,
      @NonNull RelativeLayout newFragmentVideoFloatBottomLayout,
      @NonNull LinearLayout newFragmentVideoFloatBottomPointLayout,
      @NonNull ImageView newFragmentVideoFloatIvChange,
      @NonNull ImageView newFragmentVideoFloatIvSmallWindowIm,
      @NonNull TextView newFragmentVideoFloatIvSwitch, @NonNull ImageView newFragmentVideoFloatPlay,
      @NonNull ImageView newFragmentVideoFloatShowRightIv,
      @NonNull TextView newFragmentVideoFloatSpeedChange,
      @NonNull ImageView newFragmentVideoFloatSpeedChangeOld,
      @NonNull RelativeLayout newFragmentVideoFloatTopLayout,
      @NonNull ViewStub newFragmentVideoFloatViewstub,
      @NonNull RelativeLayout newFramgmentVideoFloatShowLayout, @NonNull LinearLayout replayBtn,
      @NonNull FrameLayout replayLayout, @NonNull ImageView replayViewBackIv,
      @NonNull View spaceView, @NonNull TextView tvZhishidian,
      @NonNull ImageView videoPictureInPicture) {
    this.rootView = rootView;
    this.activityDurationLayout = activityDurationLayout;
    this.activityGenseeSlidingLayout = activityGenseeSlidingLayout;
    this.activityOnVideoChat = activityOnVideoChat;
    this.activityOnVideoChatLayout = activityOnVideoChatLayout;
    this.activityOnVideoChatSendBtn = activityOnVideoChatSendBtn;
    this.activitySeeDuration = activitySeeDuration;
    this.activitySlidingImage = activitySlidingImage;
    this.activitySlidingProgressbar = activitySlidingProgressbar;
    this.activityTotalDuration = activityTotalDuration;
    this.fragmentVideoFloatRlMain = fragmentVideoFloatRlMain;
    this.fragmentVideoFloatSeekbarAtAll = fragmentVideoFloatSeekbarAtAll;
    this.fragmentVideoFloatTvName = fragmentVideoFloatTvName;
    this.ivDanmu = ivDanmu;
    this.newFragmentMoreNormal = newFragmentMoreNormal;
    this.newFragmentToBackImageview = newFragmentToBackImageview;
    this.newFragmentVideoFloatBottomLayout = newFragmentVideoFloatBottomLayout;
    this.newFragmentVideoFloatBottomPointLayout = newFragmentVideoFloatBottomPointLayout;
    this.newFragmentVideoFloatIvChange = newFragmentVideoFloatIvChange;
    this.newFragmentVideoFloatIvSmallWindowIm = newFragmentVideoFloatIvSmallWindowIm;
    this.newFragmentVideoFloatIvSwitch = newFragmentVideoFloatIvSwitch;
    this.newFragmentVideoFloatPlay = newFragmentVideoFloatPlay;
    this.newFragmentVideoFloatShowRightIv = newFragmentVideoFloatShowRightIv;
    this.newFragmentVideoFloatSpeedChange = newFragmentVideoFloatSpeedChange;
    this.newFragmentVideoFloatSpeedChangeOld = newFragmentVideoFloatSpeedChangeOld;
    this.newFragmentVideoFloatTopLayout = newFragmentVideoFloatTopLayout;
    this.newFragmentVideoFloatViewstub = newFragmentVideoFloatViewstub;
    this.newFramgmentVideoFloatShowLayout = newFramgmentVideoFloatShowLayout;
    this.replayBtn = replayBtn;
    this.replayLayout = replayLayout;
    this.replayViewBackIv = replayViewBackIv;
    this.spaceView = spaceView;
    this.tvZhishidian = tvZhishidian;
    this.videoPictureInPicture = videoPictureInPicture;
  }

  /**
   * Returns the same object as fragmentVideoFloatRlMain, narrowed from the interface's View to
   * RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. With no parent the inflater cannot build layout
   * params for the root, so the caller sets them when it adds the view somewhere.
   */
  @NonNull
  public static NewFragmentVideoFloatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against the given parent, adds the root to it only when attachToParent is true, and
   * then binds. parent must be non-null when attachToParent is true, because parent.addView is
   * then called on it. A bind failure surfaces after the view has already been added.
   */
  @NonNull
  public static NewFragmentVideoFloatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while false keeps the
    // inflater from attaching. The returned view is therefore the layout root itself and not the
    // parent, which bind needs because it casts this view to RelativeLayout.
    View root = inflater.inflate(CourseLayouts.new_fragment_video_float, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child of rootView in declaration order and constructs the binding once
   * all are found. findViewById searches rootView and its descendants, so a view with the right ID
   * anywhere below the root passes the check. A view with the right ID but a different class fails
   * with a ClassCastException at the typed assignment, not with the missing-ID error.
   */
  @NonNull
  public static NewFragmentVideoFloatBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. It is declared outside the labeled block so the code
    // after the block can still read which ID failed.
    int id;
    // Every break out of this block means a lookup returned null. The only normal exit is the
    // return at its end, so reaching the code after the block always means a required view is
    // missing.
    missingId: {
      // Each step sets id before its lookup, so if the check below breaks, id names exactly the
      // view that was not found.
      id = CourseIds.activity_duration_layout;
      LinearLayout activityDurationLayout = rootView.findViewById(id);
      if (activityDurationLayout == null) {
        break missingId;
      }

      id = CourseIds.activity_gensee_sliding_layout;
      RelativeLayout activityGenseeSlidingLayout = rootView.findViewById(id);
      if (activityGenseeSlidingLayout == null) {
        break missingId;
      }

      id = CourseIds.activity_on_video_chat;
      ListView activityOnVideoChat = rootView.findViewById(id);
      if (activityOnVideoChat == null) {
        break missingId;
      }

      id = CourseIds.activity_on_video_chat_layout;
      RelativeLayout activityOnVideoChatLayout = rootView.findViewById(id);
      if (activityOnVideoChatLayout == null) {
        break missingId;
      }

      id = CourseIds.activity_on_video_chat_send_btn;
      ImageView activityOnVideoChatSendBtn = rootView.findViewById(id);
      if (activityOnVideoChatSendBtn == null) {
        break missingId;
      }

      id = CourseIds.activity_see_duration;
      TextView activitySeeDuration = rootView.findViewById(id);
      if (activitySeeDuration == null) {
        break missingId;
      }

      id = CourseIds.activity_sliding_image;
      ImageView activitySlidingImage = rootView.findViewById(id);
      if (activitySlidingImage == null) {
        break missingId;
      }

      id = CourseIds.activity_sliding_progressbar;
      ProgressBar activitySlidingProgressbar = rootView.findViewById(id);
      if (activitySlidingProgressbar == null) {
        break missingId;
      }

      id = CourseIds.activity_total_duration;
      TextView activityTotalDuration = rootView.findViewById(id);
      if (activityTotalDuration == null) {
        break missingId;
      }

      // The root itself takes the place of a child lookup, so no null check is needed here. The
      // cast throws ClassCastException if rootView is not a RelativeLayout, even though the nine
      // lookups above have already succeeded.
      RelativeLayout fragmentVideoFloatRlMain = (RelativeLayout) rootView;

      id = CourseIds.fragment_video_float_seekbar_at_all;
      SeekBar fragmentVideoFloatSeekbarAtAll = rootView.findViewById(id);
      if (fragmentVideoFloatSeekbarAtAll == null) {
        break missingId;
      }

      id = CourseIds.fragment_video_float_tv_name;
      TextView fragmentVideoFloatTvName = rootView.findViewById(id);
      if (fragmentVideoFloatTvName == null) {
        break missingId;
      }

      id = CourseIds.iv_danmu;
      ImageView ivDanmu = rootView.findViewById(id);
      if (ivDanmu == null) {
        break missingId;
      }

      id = CourseIds.new_fragment_more_normal;
      RelativeLayout newFragmentMoreNormal = rootView.findViewById(id);
      if (newFragmentMoreNormal == null) {
        break missingId;
      }

      id = CourseIds.new_fragment_to_back_imageview;
      ImageView newFragmentToBackImageview = rootView.findViewById(id);
      if (newFragmentToBackImageview == null) {
        break missingId;
      }

      id = CourseIds.new_fragment_video_float_bottom_layout;
      RelativeLayout newFragmentVideoFloatBottomLayout = rootView.findViewById(id);
      if (newFragmentVideoFloatBottomLayout == null) {
        break missingId;
      }

      id = CourseIds.new_fragment_video_float_bottom_point_layout;
      LinearLayout newFragmentVideoFloatBottomPointLayout = rootView.findViewById(id);
      if (newFragmentVideoFloatBottomPointLayout == null) {
        break missingId;
      }

      id = CourseIds.new_fragment_video_float_iv_change;
      ImageView newFragmentVideoFloatIvChange = rootView.findViewById(id);
      if (newFragmentVideoFloatIvChange == null) {
        break missingId;
      }

      id = CourseIds.new_fragment_video_float_iv_small_window_im;
      ImageView newFragmentVideoFloatIvSmallWindowIm = rootView.findViewById(id);
      if (newFragmentVideoFloatIvSmallWindowIm == null) {
        break missingId;
      }

      id = CourseIds.new_fragment_video_float_iv_switch;
      TextView newFragmentVideoFloatIvSwitch = rootView.findViewById(id);
      if (newFragmentVideoFloatIvSwitch == null) {
        break missingId;
      }

      id = CourseIds.new_fragment_video_float_play;
      ImageView newFragmentVideoFloatPlay = rootView.findViewById(id);
      if (newFragmentVideoFloatPlay == null) {
        break missingId;
      }

      id = CourseIds.new_fragment_video_float_show_right_iv;
      ImageView newFragmentVideoFloatShowRightIv = rootView.findViewById(id);
      if (newFragmentVideoFloatShowRightIv == null) {
        break missingId;
      }

      id = CourseIds.new_fragment_video_float_speed_change;
      TextView newFragmentVideoFloatSpeedChange = rootView.findViewById(id);
      if (newFragmentVideoFloatSpeedChange == null) {
        break missingId;
      }

      id = CourseIds.new_fragment_video_float_speed_change_old;
      ImageView newFragmentVideoFloatSpeedChangeOld = rootView.findViewById(id);
      if (newFragmentVideoFloatSpeedChangeOld == null) {
        break missingId;
      }

      id = CourseIds.new_fragment_video_float_top_layout;
      RelativeLayout newFragmentVideoFloatTopLayout = rootView.findViewById(id);
      if (newFragmentVideoFloatTopLayout == null) {
        break missingId;
      }

      id = CourseIds.new_fragment_video_float_viewstub;
      ViewStub newFragmentVideoFloatViewstub = rootView.findViewById(id);
      if (newFragmentVideoFloatViewstub == null) {
        break missingId;
      }

      id = CourseIds.new_framgment_video_float_show_layout;
      RelativeLayout newFramgmentVideoFloatShowLayout = rootView.findViewById(id);
      if (newFramgmentVideoFloatShowLayout == null) {
        break missingId;
      }

      id = CourseIds.replay_btn;
      LinearLayout replayBtn = rootView.findViewById(id);
      if (replayBtn == null) {
        break missingId;
      }

      id = CourseIds.replay_layout;
      FrameLayout replayLayout = rootView.findViewById(id);
      if (replayLayout == null) {
        break missingId;
      }

      id = CourseIds.replay_view_back_iv;
      ImageView replayViewBackIv = rootView.findViewById(id);
      if (replayViewBackIv == null) {
        break missingId;
      }

      id = CourseIds.space_view;
      View spaceView = rootView.findViewById(id);
      if (spaceView == null) {
        break missingId;
      }

      id = CourseIds.tv_zhishidian;
      TextView tvZhishidian = rootView.findViewById(id);
      if (tvZhishidian == null) {
        break missingId;
      }

      id = CourseIds.video_picture_in_picture;
      ImageView videoPictureInPicture = rootView.findViewById(id);
      if (videoPictureInPicture == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. rootView is cast again for the root field, which
      // gives the same object as fragmentVideoFloatRlMain.
      return new NewFragmentVideoFloatBinding((RelativeLayout) rootView, activityDurationLayout,
          activityGenseeSlidingLayout, activityOnVideoChat, activityOnVideoChatLayout,
          activityOnVideoChatSendBtn, activitySeeDuration, activitySlidingImage,
          activitySlidingProgressbar, activityTotalDuration, fragmentVideoFloatRlMain,
          fragmentVideoFloatSeekbarAtAll, fragmentVideoFloatTvName, ivDanmu, newFragmentMoreNormal,
          newFragmentToBackImageview, newFragmentVideoFloatBottomLayout,
          newFragmentVideoFloatBottomPointLayout, newFragmentVideoFloatIvChange,
          newFragmentVideoFloatIvSmallWindowIm, newFragmentVideoFloatIvSwitch,
          newFragmentVideoFloatPlay, newFragmentVideoFloatShowRightIv,
          newFragmentVideoFloatSpeedChange, newFragmentVideoFloatSpeedChangeOld,
          newFragmentVideoFloatTopLayout, newFragmentVideoFloatViewstub,
          newFramgmentVideoFloatShowLayout, replayBtn, replayLayout, replayViewBackIv, spaceView,
          tvZhishidian, videoPictureInPicture);
    }
    // Turns the failing int ID into its resource name, in package:id/entry form, for the message.
    // Example: if both iv_danmu and replay_btn were absent, the lookups stop at iv_danmu because
    // it comes first. Only that name is reported, and replay_btn is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so a caller gets either a binding with every field set or
    // an exception, never a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
