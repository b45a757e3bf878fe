/*
 * Wraps one inflated live-video screen layout in an object that holds typed references to its
 * required child views, so callers don't repeat findViewById calls. Control enters through either
 * inflate method or directly through bind. inflate builds the tree from
 * CourseLayouts.activity_new_video_onlive_layout and hands its root to bind. bind looks up each
 * child by its CourseIds id, stops at the first one that is absent, and otherwise passes every
 * view to the private constructor. All fields are final and set once; getRoot exposes the root
 * RelativeLayout, and the promote section is exposed as its own ActivityNewVideoPromoteBinding
 * rather than as a plain view.
 */
package com.zenvetia.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.gensee.view.ChatEditText;
import com.google.android.material.tabs.TabLayout;
import com.zenvetia.core.ui.customView.MarqueeView;
import com.zenvetia.course.CourseIds;
import com.zenvetia.course.CourseLayouts;
import com.zenvetia.course.ui.video.GenseeVideoLayout;
import com.zenvetia.course.ui.video.gift.VideoOnliveFullScreenAnimation;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. Instances can only be
 * made by bind, since the constructor is private, and every public field refers to a view inside
 * the same root.
 */
public final class ActivityNewVideoOnliveLayoutBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot. It is typed as RelativeLayout because bind casts
   * the root to that type, so a root of any other class fails in bind with a ClassCastException
   * before an instance exists.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout activityGenseeVideoGiftShowLayout;

  @NonNull
  public final TextView activityNewImmediatelyText;

  @NonNull
  public final ImageView activityNewPptLoadingLayout;

  @NonNull
  public final ImageView activityNewVideoBottomTouying;

  @NonNull
  public final ImageView activityNewVideoCloseTeacher;

  @NonNull
  public final RelativeLayout activityNewVideoFreeViewLayout;

  @NonNull
  public final RelativeLayout activityNewVideoGiftFullScreenAnim;

  /**
   * Custom view type; the view found under activity_new_video_gift_full_screen_anim_layout must be
   * of this class, because assigning findViewById's generic result to the typed local in bind
   * inserts a cast that throws ClassCastException otherwise.
   */
  @NonNull
  public final VideoOnliveFullScreenAnimation activityNewVideoGiftFullScreenAnimLayout;

  @NonNull
  public final ImageView activityNewVideoImage;

  @NonNull
  public final ImageView activityNewVideoIvMoreOperation;

  @NonNull
  public final ImageView activityNewVideoIvQuizzess;

  @NonNull
  public final LinearLayout activityNewVideoLlSwitch;

  /**
   * Declared as ProgressBar even though the id name ends in "image"; bind's typed lookup requires
   * the view at this id to be a ProgressBar.
   */
  @NonNull
  public final ProgressBar activityNewVideoLoadingImage;

  @NonNull
  public final RelativeLayout activityNewVideoLoadingLayout;

  /**
   * Unlike the other fields, this one is never looked up by id: bind fills it with the root view
   * itself, so it and getRoot() refer to the same RelativeLayout object.
   */
  @NonNull
  public final RelativeLayout activityNewVideoMainvideo;

  @NonNull
  public final LinearLayout activityNewVideoRightBottomChatBtn;

  @NonNull
  public final LinearLayout activityNewVideoRightBottomFeedBackBtn;

  @NonNull
  public final LinearLayout activityNewVideoRightBottomLayout;

  @NonNull
  public final RelativeLayout activityNewVideoRightBottomQuizzesBtn;

  @NonNull
  public final ImageView activityNewVideoRightBottomQuizzesIm;

  @NonNull
  public final RelativeLayout activityNewVideoRightCenterLayout;

  @NonNull
  public final RelativeLayout activityNewVideoRightLayout;

  @NonNull
  public final RelativeLayout activityNewVideoRightVideoLayout;

  /**
   * Filled by its own lookup of activity_new_video_rl_chat_layout; it is a different value from
   * bind's local named rlChatLayout, which is the root and goes to activityNewVideoMainvideo.
   */
  @NonNull
  public final RelativeLayout activityNewVideoRlChatLayout;

  @NonNull
  public final RelativeLayout activityNewVideoRlDocview;

  @NonNull
  public final RelativeLayout activityNewVideoRlDocviewLayout;

  @NonNull
  public final RelativeLayout activityNewVideoRlFloat;

  @NonNull
  public final RelativeLayout activityNewVideoRlMainvideo;

  @NonNull
  public final RelativeLayout activityNewVideoRlWindow;

  /**
   * Typed as GenseeVideoLayout, so bind accepts only a view of that class (or a subclass) at this
   * id.
   */
  @NonNull
  public final GenseeVideoLayout activityNewVideoRlWindowLayout;

  @NonNull
  public final RelativeLayout activityNewVideoTabChat;

  @NonNull
  public final TextView activityNewVideoTabChatText;

  /**
   * Typed as plain View, so bind accepts any view class at this id and only checks that it exists;
   * the same holds for the other View-typed fields.
   */
  @NonNull
  public final View activityNewVideoTabChatView;

  @NonNull
  public final RelativeLayout activityNewVideoTabIntrod;

  @NonNull
  public final TextView activityNewVideoTabIntrodText;

  @NonNull
  public final View activityNewVideoTabIntrodView;

  @NonNull
  public final View activityNewVideoVDivider;

  @NonNull
  public final ViewPager activityNewVideoViewpager;

  @NonNull
  public final RelativeLayout activityVideoChatLayout;

  @NonNull
  public final Button activityVideoChatroomBtnSend;

  /**
   * ChatEditText comes from the com.gensee.view package; the typed lookup in bind requires the
   * view at this id to be of that class.
   */
  @NonNull
  public final ChatEditText activityVideoChatroomEtMessage;

  @NonNull
  public final ImageView activityVideoChatroomIvEmoji;

  @NonNull
  public final RelativeLayout activityVideoChatroomLeftView;

  @NonNull
  public final FrameLayout flMoreOperationActNewVideo;

  @NonNull
  public final TextView itemVideoVideoOnliveQuizzesImage;

  @NonNull
  public final ImageView ivLoadingNewVideo;

  @NonNull
  public final ViewPager knowledgeImPage;

  /**
   * TabLayout from the Material Components library, found by id like the others; nothing in this
   * class links it to either ViewPager field.
   */
  @NonNull
  public final TabLayout knowledgeImTab;

  @NonNull
  public final LinearLayout knowledgeImTabLayout;

  /**
   * Not a View but a child binding, built by ActivityNewVideoPromoteBinding.bind over the view
   * with id new_video_promote. That section's own children are reached through this object rather
   * than through fields here.
   */
  @NonNull
  public final ActivityNewVideoPromoteBinding newVideoPromote;

  @NonNull
  public final LinearLayout promoteViewLayout;

  @NonNull
  public final TextView tvLoadingNewVideo;

  /**
   * Two MarqueeView fields are found under separate ids, and both must be present in the layout
   * for bind to succeed.
   */
  @NonNull
  public final MarqueeView tvNotifyOnliveActivity;

  @NonNull
  public final MarqueeView tvNotifyOnliveActivityLand;

  /**
   * Takes one argument per field, in field declaration order, and bind is its only caller. Many
   * neighbouring parameters share a type (runs of RelativeLayout, ImageView and TextView), so
   * swapping two arguments in bind's call compiles without error but wires fields to the wrong
   * views. Keep the call in bind aligned with this signature when adding or removing a view.
   */
  private ActivityNewVideoOnliveLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout activityGenseeVideoGiftShowLayout,
      @NonNull TextView activityNewImmediatelyText, @NonNull ImageView activityNewPptLoadingLayout,
      @NonNull ImageView activityNewVideoBottomTouying,
      @NonNull ImageView activityNewVideoCloseTeacher,
      @NonNull RelativeLayout activityNewVideoFreeViewLayout,
      @NonNull RelativeLayout activityNewVideoGiftFullScreenAnim,
      @NonNull VideoOnliveFullScreenAnimation activityNewVideoGiftFullScreenAnimLayout,
      @NonNull ImageView activityNewVideoImage, @NonNull ImageView activityNewVideoIvMoreOperation,
      @NonNull ImageView activityNewVideoIvQuizzess, @NonNull LinearLayout activityNewVideoLlSwitch,
      @NonNull ProgressBar activityNewVideoLoadingImage,
      @NonNull RelativeLayout activityNewVideoLoadingLayout,
      @NonNull RelativeLayout activityNewVideoMainvideo,
      @NonNull LinearLayout activityNewVideoRightBottomChatBtn,
      @NonNull LinearLayout activityNewVideoRightBottomFeedBackBtn,
      @NonNull LinearLayout activityNewVideoRightBottomLayout,
      @NonNull RelativeLayout activityNewVideoRightBottomQuizzesBtn,
      @NonNull ImageView activityNewVideoRightBottomQuizzesIm,
      @NonNull RelativeLayout activityNewVideoRightCenterLayout,
      @NonNull RelativeLayout activityNewVideoRightLayout,
      @NonNull RelativeLayout activityNewVideoRightVideoLayout,
      @NonNull RelativeLayout activityNewVideoRlChatLayout,
      @NonNull RelativeLayout activityNewVideoRlDocview,
      @NonNull RelativeLayout activityNewVideoRlDocviewLayout,
      @NonNull RelativeLayout activityNewVideoRlFloat,
      @NonNull RelativeLayout activityNewVideoRlMainvideo,
      @NonNull RelativeLayout activityNewVideoRlWindow,
      @NonNull GenseeVideoLayout activityNewVideoRlWindowLayout,
      @NonNull RelativeLayout activityNewVideoTabChat,
      @NonNull TextView activityNewVideoTabChatText, @NonNull View activityNewVideoTabChatView,
      @NonNull RelativeLayout activityNewVideoTabIntrod,
      @NonNull TextView activityNewVideoTabIntrodText, @NonNull View activityNewVideoTabIntrodView,
      @NonNull View activityNewVideoVDivider, @NonNull ViewPager activityNewVideoViewpager,
      @NonNull RelativeLayout activityVideoChatLayout, @NonNull Button activityVideoChatroomBtnSend,
      @NonNull ChatEditText activityVideoChatroomEtMessage,
      @NonNull ImageView activityVideoChatroomIvEmoji,
      @NonNull RelativeLayout activityVideoChatroomLeftView,
      @NonNull FrameLayout flMoreOperationActNewVideo,
      @NonNull TextView itemVideoVideoOnliveQuizzesImage, @NonNull ImageView ivLoadingNewVideo,
      @NonNull ViewPager knowledgeImPage, @NonNull TabLayout knowledgeImTab,
      @NonNull LinearLayout knowledgeImTabLayout,
      @NonNull ActivityNewVideoPromoteBinding newVideoPromote,
      @NonNull LinearLayout promoteViewLayout, @NonNull TextView tvLoadingNewVideo,
      @NonNull MarqueeView tvNotifyOnliveActivity, @NonNull MarqueeView tvNotifyOnliveActivityLand) {
    // Plain assignments with no checks; the non-null guarantee comes entirely from bind having
    // rejected every missing lookup before calling here.
    this.rootView = rootView;
    this.activityGenseeVideoGiftShowLayout = activityGenseeVideoGiftShowLayout;
    this.activityNewImmediatelyText = activityNewImmediatelyText;
    this.activityNewPptLoadingLayout = activityNewPptLoadingLayout;
    this.activityNewVideoBottomTouying = activityNewVideoBottomTouying;
    this.activityNewVideoCloseTeacher = activityNewVideoCloseTeacher;
    this.activityNewVideoFreeViewLayout = activityNewVideoFreeViewLayout;
    this.activityNewVideoGiftFullScreenAnim = activityNewVideoGiftFullScreenAnim;
    this.activityNewVideoGiftFullScreenAnimLayout = activityNewVideoGiftFullScreenAnimLayout;
    this.activityNewVideoImage = activityNewVideoImage;
    this.activityNewVideoIvMoreOperation = activityNewVideoIvMoreOperation;
    this.activityNewVideoIvQuizzess = activityNewVideoIvQuizzess;
    this.activityNewVideoLlSwitch = activityNewVideoLlSwitch;
    this.activityNewVideoLoadingImage = activityNewVideoLoadingImage;
    this.activityNewVideoLoadingLayout = activityNewVideoLoadingLayout;
    this.activityNewVideoMainvideo = activityNewVideoMainvideo;
    this.activityNewVideoRightBottomChatBtn = activityNewVideoRightBottomChatBtn;
    this.activityNewVideoRightBottomFeedBackBtn = activityNewVideoRightBottomFeedBackBtn;
    this.activityNewVideoRightBottomLayout = activityNewVideoRightBottomLayout;
    this.activityNewVideoRightBottomQuizzesBtn = activityNewVideoRightBottomQuizzesBtn;
    this.activityNewVideoRightBottomQuizzesIm = activityNewVideoRightBottomQuizzesIm;
    this.activityNewVideoRightCenterLayout = activityNewVideoRightCenterLayout;
    this.activityNewVideoRightLayout = activityNewVideoRightLayout;
    this.activityNewVideoRightVideoLayout = activityNewVideoRightVideoLayout;
    this.activityNewVideoRlChatLayout = activityNewVideoRlChatLayout;
    this.activityNewVideoRlDocview = activityNewVideoRlDocview;
    this.activityNewVideoRlDocviewLayout = activityNewVideoRlDocviewLayout;
    this.activityNewVideoRlFloat = activityNewVideoRlFloat;
    this.activityNewVideoRlMainvideo = activityNewVideoRlMainvideo;
    this.activityNewVideoRlWindow = activityNewVideoRlWindow;
    this.activityNewVideoRlWindowLayout = activityNewVideoRlWindowLayout;
    this.activityNewVideoTabChat = activityNewVideoTabChat;
    this.activityNewVideoTabChatText = activityNewVideoTabChatText;
    this.activityNewVideoTabChatView = activityNewVideoTabChatView;
    this.activityNewVideoTabIntrod = activityNewVideoTabIntrod;
    this.activityNewVideoTabIntrodText = activityNewVideoTabIntrodText;
    this.activityNewVideoTabIntrodView = activityNewVideoTabIntrodView;
    this.activityNewVideoVDivider = activityNewVideoVDivider;
    this.activityNewVideoViewpager = activityNewVideoViewpager;
    this.activityVideoChatLayout = activityVideoChatLayout;
    this.activityVideoChatroomBtnSend = activityVideoChatroomBtnSend;
    this.activityVideoChatroomEtMessage = activityVideoChatroomEtMessage;
    this.activityVideoChatroomIvEmoji = activityVideoChatroomIvEmoji;
    this.activityVideoChatroomLeftView = activityVideoChatroomLeftView;
    this.flMoreOperationActNewVideo = flMoreOperationActNewVideo;
    this.itemVideoVideoOnliveQuizzesImage = itemVideoVideoOnliveQuizzesImage;
    this.ivLoadingNewVideo = ivLoadingNewVideo;
    this.knowledgeImPage = knowledgeImPage;
    this.knowledgeImTab = knowledgeImTab;
    this.knowledgeImTabLayout = knowledgeImTabLayout;
    this.newVideoPromote = newVideoPromote;
    this.promoteViewLayout = promoteViewLayout;
    this.tvLoadingNewVideo = tvLoadingNewVideo;
    this.tvNotifyOnliveActivity = tvNotifyOnliveActivity;
    this.tvNotifyOnliveActivityLand = tvNotifyOnliveActivityLand;
  }

  /**
   * The covariant RelativeLayout return narrows ViewBinding's View return type, so callers get the
   * root's real class without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same object on every call; it is the root that bind received, not a copy or a
    // lookup.
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment. With a null parent LayoutInflater creates no
   * LayoutParams for the root, so the layout_* attributes on the root element are not applied
   * until the caller adds it somewhere.
   */
  @NonNull
  public static ActivityNewVideoOnliveLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // false is needed here, because the three-argument form calls parent.addView when
    // attachToParent is true, which would dereference the null parent.
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, since it is
   * dereferenced below. With attachToParent false the parent may be null and is used by the
   * inflater only to build the root's LayoutParams.
   */
  @NonNull
  public static ActivityNewVideoOnliveLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching. With false, LayoutInflater returns the
    // inflated layout root, carrying parent-derived LayoutParams, instead of returning the parent,
    // and the layout root is the view bind needs.
    View root = inflater.inflate(CourseLayouts.activity_new_video_onlive_layout, parent, false);
    if (attachToParent) {
      // Attachment happens after inflation and before bind. If bind then throws, the root stays
      // added to the parent.
      parent.addView(root);
    }
    // bind searches only this root and its descendants, so views elsewhere in the parent are never
    // matched.
    return bind(root);
  }

  /**
   * Can also be called directly on an already inflated tree of this layout. rootView must be that
   * layout's root and must be a RelativeLayout, since it is cast twice below.
   */
  @NonNull
  public static ActivityNewVideoOnliveLayoutBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one ends in the exception below.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path with break. The
    // only normal exit is the return at its end, so leaving the block always means a view was
    // missing.
    missingId: {
      // id is set before each lookup, so when a break fires it still holds the id that failed, and
      // the exception below names exactly that view.
      id = CourseIds.activity_gensee_video_gift_show_layout;
      // findViewById searches rootView and its descendants and returns null when nothing has this
      // id. A view with this id but of another class throws ClassCastException at the typed
      // assignment instead of breaking out.
      LinearLayout activityGenseeVideoGiftShowLayout = rootView.findViewById(id);
      if (activityGenseeVideoGiftShowLayout == null) {
        break missingId;
      }

      id = CourseIds.activity_new_immediately_text;
      TextView activityNewImmediatelyText = rootView.findViewById(id);
      if (activityNewImmediatelyText == null) {
        break missingId;
      }

      id = CourseIds.activity_new_ppt_loading_layout;
      ImageView activityNewPptLoadingLayout = rootView.findViewById(id);
      if (activityNewPptLoadingLayout == null) {
        break missingId;
      }

      id = CourseIds.activity_new_video_bottom_touying;
      ImageView activityNewVideoBottomTouying = rootView.findViewById(id);
      if (activityNewVideoBottomTouying == null) {
        break missingId;
      }

      id = CourseIds.activity_new_video_close_teacher;
      ImageView activityNewVideoCloseTeacher = rootView.findViewById(id);
      if (activityNewVideoCloseTeacher == null) {
        break missingId;
      }

      id = CourseIds.activity_new_video_free_view_layout;
      RelativeLayout activityNewVideoFreeViewLayout = rootView.findViewById(id);
      if (activityNewVideoFreeViewLayout == null) {
        break missingId;
      }

      id = CourseIds.activity_new_video_gift_full_screen_anim;
      RelativeLayout activityNewVideoGiftFullScreenAnim = rootView.findViewById(id);
      if (activityNewVideoGiftFullScreenAnim == null) {
        break missingId;
      }

      id = CourseIds.activity_new_video_gift_full_screen_anim_layout;
      VideoOnliveFullScreenAnimation activityNewVideoGiftFullScreenAnimLayout = rootView.findViewById(id);
      if (activityNewVideoGiftFullScreenAnimLayout == null) {
        break missingId;
      }

      id = CourseIds.activity_new_video_image;
      ImageView activityNewVideoImage = rootView.findViewById(id);
      if (activityNewVideoImage == null) {
        break missingId;
      }

      id = CourseIds.activity_new_video_iv_more_operation;
      ImageView activityNewVideoIvMoreOperation = rootView.findViewById(id);
      if (activityNewVideoIvMoreOperation == null) {
        break missingId;
      }

      id = CourseIds.activity_new_video_iv_quizzess;
      ImageView activityNewVideoIvQuizzess = rootView.findViewById(id);
      if (activityNewVideoIvQuizzess == null) {
        break missingId;
      }

      id = CourseIds.activity_new_video_ll_switch;
      LinearLayout activityNewVideoLlSwitch = rootView.findViewById(id);
      if (activityNewVideoLlSwitch == null) {
        break missingId;
      }

      id = CourseIds.activity_new_video_loading_image;
      ProgressBar activityNewVideoLoadingImage = rootView.findViewById(id);
      if (activityNewVideoLoadingImage == null) {
        break missingId;
      }

      id = CourseIds.activity_new_video_loading_layout;
      RelativeLayout activityNewVideoLoadingLayout = rootView.findViewById(id);
      if (activityNewVideoLoadingLayout == null) {
        break missingId;
      }

      // No lookup and no null check here: the root itself is cast and later passed as the
      // activityNewVideoMainvideo argument, so that field receives the root rather than a view
      // found by id.
      RelativeLayout rlChatLayout = (RelativeLayout) rootView;

      // Lookups resume in field order. Order only decides which missing view is reported: when
      // several are absent, the earliest one in this sequence is named and the rest are never
      // checked.
      id = CourseIds.activity_new_video_right_bottom_chat_btn;
      LinearLayout activityNewVideoRightBottomChatBtn = rootView.findViewById(id);
      if (activityNewVideoRightBottomChatBtn == null) {
        break missingId;
      }

      id = CourseIds.activity_new_video_right_bottom_feed_back_btn;
      LinearLayout activityNewVideoRightBottomFeedBackBtn = rootView.findViewById(id);
      if (activityNewVideoRightBottomFeedBackBtn == null) {
        break missingId;
      }

      id = CourseIds.activity_new_video_right_bottom_layout;
      LinearLayout activityNewVideoRightBottomLayout = rootView.findViewById(id);
      if (activityNewVideoRightBottomLayout == null) {
        break missingId;
      }

      id = CourseIds.activity_new_video_right_bottom_quizzes_btn;
      RelativeLayout activityNewVideoRightBottomQuizzesBtn = rootView.findViewById(id);
      if (activityNewVideoRightBottomQuizzesBtn == null) {
        break missingId;
      }

      id = CourseIds.activity_new_video_right_bottom_quizzes_im;
      ImageView activityNewVideoRightBottomQuizzesIm = rootView.findViewById(id);
      if (activityNewVideoRightBottomQuizzesIm == null) {
        break missingId;
      }

      id = CourseIds.activity_new_video_right_center_layout;
      RelativeLayout activityNewVideoRightCenterLayout = rootView.findViewById(id);
      if (activityNewVideoRightCenterLayout == null) {
        break missingId;
      }

      id = CourseIds.activity_new_video_right_layout;
      RelativeLayout activityNewVideoRightLayout = rootView.findViewById(id);
      if (activityNewVideoRightLayout == null) {
        break missingId;
      }

      id = CourseIds.activity_new_video_right_video_layout;
      RelativeLayout activityNewVideoRightVideoLayout = rootView.findViewById(id);
      if (activityNewVideoRightVideoLayout == null) {
        break missingId;
      }

      id = CourseIds.activity_new_video_rl_chat_layout;
      RelativeLayout activityNewVideoRlChatLayout = rootView.findViewById(id);
      if (activityNewVideoRlChatLayout == null) {
        break missingId;
      }

      id = CourseIds.activity_new_video_rl_docview;
      RelativeLayout activityNewVideoRlDocview = rootView.findViewById(id);
      if (activityNewVideoRlDocview == null) {
        break missingId;
      }

      id = CourseIds.activity_new_video_rl_docview_layout;
      RelativeLayout activityNewVideoRlDocviewLayout = rootView.findViewById(id);
      if (activityNewVideoRlDocviewLayout == null) {
        break missingId;
      }

      id = CourseIds.activity_new_video_rl_float;
      RelativeLayout activityNewVideoRlFloat = rootView.findViewById(id);
      if (activityNewVideoRlFloat == null) {
        break missingId;
      }

      id = CourseIds.activity_new_video_rl_mainvideo;
      RelativeLayout activityNewVideoRlMainvideo = rootView.findViewById(id);
      if (activityNewVideoRlMainvideo == null) {
        break missingId;
      }

      id = CourseIds.activity_new_video_rl_window;
      RelativeLayout activityNewVideoRlWindow = rootView.findViewById(id);
      if (activityNewVideoRlWindow == null) {
        break missingId;
      }

      id = CourseIds.activity_new_video_rl_window_layout;
      GenseeVideoLayout activityNewVideoRlWindowLayout = rootView.findViewById(id);
      if (activityNewVideoRlWindowLayout == null) {
        break missingId;
      }

      id = CourseIds.activity_new_video_tab_chat;
      RelativeLayout activityNewVideoTabChat = rootView.findViewById(id);
      if (activityNewVideoTabChat == null) {
        break missingId;
      }

      id = CourseIds.activity_new_video_tab_chat_text;
      TextView activityNewVideoTabChatText = rootView.findViewById(id);
      if (activityNewVideoTabChatText == null) {
        break missingId;
      }

      id = CourseIds.activity_new_video_tab_chat_view;
      View activityNewVideoTabChatView = rootView.findViewById(id);
      if (activityNewVideoTabChatView == null) {
        break missingId;
      }

      id = CourseIds.activity_new_video_tab_introd;
      RelativeLayout activityNewVideoTabIntrod = rootView.findViewById(id);
      if (activityNewVideoTabIntrod == null) {
        break missingId;
      }

      id = CourseIds.activity_new_video_tab_introd_text;
      TextView activityNewVideoTabIntrodText = rootView.findViewById(id);
      if (activityNewVideoTabIntrodText == null) {
        break missingId;
      }

      id = CourseIds.activity_new_video_tab_introd_view;
      View activityNewVideoTabIntrodView = rootView.findViewById(id);
      if (activityNewVideoTabIntrodView == null) {
        break missingId;
      }

      id = CourseIds.activity_new_video_v_divider;
      View activityNewVideoVDivider = rootView.findViewById(id);
      if (activityNewVideoVDivider == null) {
        break missingId;
      }

      id = CourseIds.activity_new_video_viewpager;
      ViewPager activityNewVideoViewpager = rootView.findViewById(id);
      if (activityNewVideoViewpager == null) {
        break missingId;
      }

      id = CourseIds.activity_video_chat_layout;
      RelativeLayout activityVideoChatLayout = rootView.findViewById(id);
      if (activityVideoChatLayout == null) {
        break missingId;
      }

      id = CourseIds.activity_video_chatroom_btn_send;
      Button activityVideoChatroomBtnSend = rootView.findViewById(id);
      if (activityVideoChatroomBtnSend == null) {
        break missingId;
      }

      id = CourseIds.activity_video_chatroom_et_message;
      ChatEditText activityVideoChatroomEtMessage = rootView.findViewById(id);
      if (activityVideoChatroomEtMessage == null) {
        break missingId;
      }

      id = CourseIds.activity_video_chatroom_iv_emoji;
      ImageView activityVideoChatroomIvEmoji = rootView.findViewById(id);
      if (activityVideoChatroomIvEmoji == null) {
        break missingId;
      }

      id = CourseIds.activity_video_chatroom_left_view;
      RelativeLayout activityVideoChatroomLeftView = rootView.findViewById(id);
      if (activityVideoChatroomLeftView == null) {
        break missingId;
      }

      id = CourseIds.fl_more_operation_act_new_video;
      FrameLayout flMoreOperationActNewVideo = rootView.findViewById(id);
      if (flMoreOperationActNewVideo == null) {
        break missingId;
      }

      id = CourseIds.item_video_video_onlive_quizzes_image;
      TextView itemVideoVideoOnliveQuizzesImage = rootView.findViewById(id);
      if (itemVideoVideoOnliveQuizzesImage == null) {
        break missingId;
      }

      // Worked example: if the layout lacked both iv_loading_new_video and tv_loading_new_video,
      // this check would break first with id equal to CourseIds.iv_loading_new_video.
      // tv_loading_new_video would never be looked up, so only the former appears in the message.
      id = CourseIds.iv_loading_new_video;
      ImageView ivLoadingNewVideo = rootView.findViewById(id);
      if (ivLoadingNewVideo == null) {
        break missingId;
      }

      id = CourseIds.knowledge_im_page;
      ViewPager knowledgeImPage = rootView.findViewById(id);
      if (knowledgeImPage == null) {
        break missingId;
      }

      id = CourseIds.knowledge_im_tab;
      TabLayout knowledgeImTab = rootView.findViewById(id);
      if (knowledgeImTab == null) {
        break missingId;
      }

      id = CourseIds.knowledge_im_tab_layout;
      LinearLayout knowledgeImTabLayout = rootView.findViewById(id);
      if (knowledgeImTabLayout == null) {
        break missingId;
      }

      // The promote section is first checked as a plain View under new_video_promote; only once it
      // is found is it handed to its own binding.
      id = CourseIds.new_video_promote;
      View newVideoPromote = rootView.findViewById(id);
      if (newVideoPromote == null) {
        break missingId;
      }
      // Delegates to ActivityNewVideoPromoteBinding.bind, which checks that section's children by
      // its own rules. Anything it throws propagates out of this bind unchanged, since nothing
      // here catches it.
      ActivityNewVideoPromoteBinding binding_newVideoPromote = ActivityNewVideoPromoteBinding.bind(newVideoPromote);

      id = CourseIds.promote_view_layout;
      LinearLayout promoteViewLayout = rootView.findViewById(id);
      if (promoteViewLayout == null) {
        break missingId;
      }

      id = CourseIds.tv_loading_new_video;
      TextView tvLoadingNewVideo = rootView.findViewById(id);
      if (tvLoadingNewVideo == null) {
        break missingId;
      }

      id = CourseIds.tv_notify_onlive_activity;
      MarqueeView tvNotifyOnliveActivity = rootView.findViewById(id);
      if (tvNotifyOnliveActivity == null) {
        break missingId;
      }

      // Last required lookup; reaching the return below means every checked id was found.
      id = CourseIds.tv_notify_onlive_activity_land;
      MarqueeView tvNotifyOnliveActivityLand = rootView.findViewById(id);
      if (tvNotifyOnliveActivityLand == null) {
        break missingId;
      }

      // Arguments must match the constructor's parameter order one for one. The root is cast again
      // for the rootView parameter, and rlChatLayout, which is also the root, fills the
      // activityNewVideoMainvideo slot.
      return new ActivityNewVideoOnliveLayoutBinding((RelativeLayout) rootView,
          activityGenseeVideoGiftShowLayout, activityNewImmediatelyText,
          activityNewPptLoadingLayout, activityNewVideoBottomTouying, activityNewVideoCloseTeacher,
          activityNewVideoFreeViewLayout, activityNewVideoGiftFullScreenAnim,
          activityNewVideoGiftFullScreenAnimLayout, activityNewVideoImage,
          activityNewVideoIvMoreOperation, activityNewVideoIvQuizzess, activityNewVideoLlSwitch,
          activityNewVideoLoadingImage, activityNewVideoLoadingLayout, rlChatLayout,
          activityNewVideoRightBottomChatBtn, activityNewVideoRightBottomFeedBackBtn,
          activityNewVideoRightBottomLayout, activityNewVideoRightBottomQuizzesBtn,
          activityNewVideoRightBottomQuizzesIm, activityNewVideoRightCenterLayout,
          activityNewVideoRightLayout, activityNewVideoRightVideoLayout, activityNewVideoRlChatLayout,
          activityNewVideoRlDocview, activityNewVideoRlDocviewLayout, activityNewVideoRlFloat,
          activityNewVideoRlMainvideo, activityNewVideoRlWindow, activityNewVideoRlWindowLayout,
          activityNewVideoTabChat, activityNewVideoTabChatText, activityNewVideoTabChatView,
          activityNewVideoTabIntrod, activityNewVideoTabIntrodText, activityNewVideoTabIntrodView,
          activityNewVideoVDivider, activityNewVideoViewpager, activityVideoChatLayout,
          activityVideoChatroomBtnSend, activityVideoChatroomEtMessage, activityVideoChatroomIvEmoji,
          activityVideoChatroomLeftView, flMoreOperationActNewVideo, itemVideoVideoOnliveQuizzesImage,
          ivLoadingNewVideo, knowledgeImPage, knowledgeImTab, knowledgeImTabLayout,
          binding_newVideoPromote, promoteViewLayout, tvLoadingNewVideo, tvNotifyOnliveActivity,
          tvNotifyOnliveActivityLand);
    }
    // Runs only after a break. getResourceName turns the numeric id into its "package:type/entry"
    // resource name so the message identifies the view. It throws Resources.NotFoundException
    // instead if the id has no resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the failure at bind time, naming the view, so a layout and binding that disagree
    // fail here and not at a later null dereference in calling code.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
