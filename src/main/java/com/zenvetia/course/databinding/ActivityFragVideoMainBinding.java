/*
 * Holds typed references to every view the live-video screen layout needs, so callers use fields
 * instead of repeated id lookups. Both inflate methods build the tree from
 * R.layout.activity_frag_video_main and hand its root to bind. bind looks up each required id in a
 * fixed order, wraps the placeholder view in its own binding, and builds the instance through the
 * private constructor. If any lookup returns null, bind throws a NullPointerException naming that
 * id, so a built instance never holds a null view.
 */
package com.zenvetia.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.gensee.view.ChatEditText;
import com.zenvetia.core.ui.barrage.BarrageView;
import com.zenvetia.core.ui.customView.MarqueeView;
import com.zenvetia.course.R;
import com.zenvetia.course.ui.video.GenseeVideoLayout;

/**
 * Instances are created only through bind, and every field is final, so the references are fixed
 * for the life of the binding and a new binding is needed after re-inflating.
 */
public final class ActivityFragVideoMainBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the root view both here and to fragVideoMainRootview, so the
   * two hold the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GenseeVideoLayout activityNewVideoRlWindowLayout;

  @NonNull
  public final BarrageView barrageView;

  @NonNull
  public final Button btnSendMessage;

  @NonNull
  public final ChatEditText etSendMessage;

  /**
   * Not looked up by id: bind casts the root view itself into this field, so it needs no null
   * check and is identical to getRoot().
   */
  @NonNull
  public final ConstraintLayout fragVideoMainRootview;

  /**
   * 直播课堂底部内容容器
   */
  @NonNull
  public final FrameLayout fragvideoBottomInfo;

  /**
   * 直播视频容器
   */
  @NonNull
  public final RelativeLayout fragvideoMainVideo;

  /**
   * Binding wrapped around the view with id fragvideo_main_video_placeholder; its inner views are
   * reached through this object rather than as fields of this class.
   */
  @NonNull
  public final TVideoPlaceholderBinding fragvideoMainVideoPlaceholder;

  @NonNull
  public final RelativeLayout fragvideoMinVideo;

  @NonNull
  public final ImageView fragvideoMinVideoPlaceholder;

  @NonNull
  public final ImageView ivEmoji;

  @NonNull
  public final RelativeLayout layoutFloat;

  /**
   * 横屏礼物容器
   */
  @NonNull
  public final LinearLayout llGiftLandContainer;

  /**
   * 竖屏礼物容器
   */
  @NonNull
  public final LinearLayout llGiftPortraitContainer;

  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final RelativeLayout rlSendMessageLayout;

  @NonNull
  public final RelativeLayout rlSendMessageLeftView;

  @NonNull
  public final TextView tvLimit;

  @NonNull
  public final MarqueeView tvNotifyOnliveActivity;

  /**
   * A ConstraintLayout Group has no children of its own but applies its visibility to the views it
   * references, so one call shows or hides all of them together.
   */
  @NonNull
  public final Group videoFullControlGroup;

  /**
   * Only stores the references and does no checks, because bind has already verified each view
   * before calling it.
   */
  private ActivityFragVideoMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull GenseeVideoLayout activityNewVideoRlWindowLayout, @NonNull BarrageView barrageView,
      @NonNull Button btnSendMessage, @NonNull ChatEditText etSendMessage,
      @NonNull ConstraintLayout fragVideoMainRootview, @NonNull FrameLayout fragvideoBottomInfo,
      @NonNull RelativeLayout fragvideoMainVideo,
      @NonNull TVideoPlaceholderBinding fragvideoMainVideoPlaceholder,
      @NonNull RelativeLayout fragvideoMinVideo, @NonNull ImageView fragvideoMinVideoPlaceholder,
      @NonNull ImageView ivEmoji, @NonNull RelativeLayout layoutFloat,
      @NonNull LinearLayout llGiftLandContainer, @NonNull LinearLayout llGiftPortraitContainer,
      @NonNull LottieAnimationView lottie, @NonNull RelativeLayout rlSendMessageLayout,
      @NonNull RelativeLayout rlSendMessageLeftView, @NonNull TextView tvLimit,
      @NonNull MarqueeView tvNotifyOnliveActivity, @NonNull Group videoFullControlGroup) {
    this.rootView = rootView;
    this.activityNewVideoRlWindowLayout = activityNewVideoRlWindowLayout;
    this.barrageView = barrageView;
    this.btnSendMessage = btnSendMessage;
    this.etSendMessage = etSendMessage;
    this.fragVideoMainRootview = fragVideoMainRootview;
    this.fragvideoBottomInfo = fragvideoBottomInfo;
    this.fragvideoMainVideo = fragvideoMainVideo;
    this.fragvideoMainVideoPlaceholder = fragvideoMainVideoPlaceholder;
    this.fragvideoMinVideo = fragvideoMinVideo;
    this.fragvideoMinVideoPlaceholder = fragvideoMinVideoPlaceholder;
    this.ivEmoji = ivEmoji;
    this.layoutFloat = layoutFloat;
    this.llGiftLandContainer = llGiftLandContainer;
    this.llGiftPortraitContainer = llGiftPortraitContainer;
    this.lottie = lottie;
    this.rlSendMessageLayout = rlSendMessageLayout;
    this.rlSendMessageLeftView = rlSendMessageLeftView;
    this.tvLimit = tvLimit;
    this.tvNotifyOnliveActivity = tvNotifyOnliveActivity;
    this.videoFullControlGroup = videoFullControlGroup;
  }

  /**
   * Returns the ConstraintLayout that bind received, which callers attach to a window or
   * container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is returned unattached.
   */
  @NonNull
  public static ActivityFragVideoMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because parent.addView is then called on it;
   * with a null parent and false the root is returned detached.
   */
  @NonNull
  public static ActivityFragVideoMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so it can supply layout params for the root, but attach is always false
    // here, so inflate returns the root itself rather than the parent and bind always receives the
    // right view.
    View root = inflater.inflate(R.layout.activity_frag_video_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects the root of an already inflated activity_frag_video_main tree whose root is a
   * ConstraintLayout; any other root type makes the casts throw ClassCastException.
   */
  @NonNull
  public static ActivityFragVideoMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its id before calling findViewById, so a break leaves id naming the missing
    // view. Example: if btn_send_message is absent, the first two lookups succeed, id becomes
    // R.id.btn_send_message, the check breaks, and the message names that id; views already found
    // are discarded.
    missingId: {
      id = R.id.activity_new_video_rl_window_layout;
      GenseeVideoLayout activityNewVideoRlWindowLayout = rootView.findViewById(id);
      if (activityNewVideoRlWindowLayout == null) {
        break missingId;
      }

      id = R.id.barrageView;
      BarrageView barrageView = rootView.findViewById(id);
      if (barrageView == null) {
        break missingId;
      }

      id = R.id.btn_send_message;
      Button btnSendMessage = rootView.findViewById(id);
      if (btnSendMessage == null) {
        break missingId;
      }

      id = R.id.et_send_message;
      ChatEditText etSendMessage = rootView.findViewById(id);
      if (etSendMessage == null) {
        break missingId;
      }

      // This cast runs only after the first four lookups have passed, so a missing view among them
      // is reported before a wrong root type is.
      ConstraintLayout fragVideoMainRootview = (ConstraintLayout) rootView;

      id = R.id.fragvideo_bottom_info;
      FrameLayout fragvideoBottomInfo = rootView.findViewById(id);
      if (fragvideoBottomInfo == null) {
        break missingId;
      }

      id = R.id.fragvideo_main_video;
      RelativeLayout fragvideoMainVideo = rootView.findViewById(id);
      if (fragvideoMainVideo == null) {
        break missingId;
      }

      id = R.id.fragvideo_main_video_placeholder;
      View fragvideoMainVideoPlaceholder = rootView.findViewById(id);
      if (fragvideoMainVideoPlaceholder == null) {
        break missingId;
      }
      // The found view is passed to TVideoPlaceholderBinding.bind, and the resulting binding, not
      // the raw view, is what the constructor receives.
      TVideoPlaceholderBinding binding_fragvideoMainVideoPlaceholder = TVideoPlaceholderBinding.bind(fragvideoMainVideoPlaceholder);

      id = R.id.fragvideo_min_video;
      RelativeLayout fragvideoMinVideo = rootView.findViewById(id);
      if (fragvideoMinVideo == null) {
        break missingId;
      }

      id = R.id.fragvideo_min_video_placeholder;
      ImageView fragvideoMinVideoPlaceholder = rootView.findViewById(id);
      if (fragvideoMinVideoPlaceholder == null) {
        break missingId;
      }

      id = R.id.iv_emoji;
      ImageView ivEmoji = rootView.findViewById(id);
      if (ivEmoji == null) {
        break missingId;
      }

      id = R.id.layout_float;
      RelativeLayout layoutFloat = rootView.findViewById(id);
      if (layoutFloat == null) {
        break missingId;
      }

      id = R.id.ll_gift_land_container;
      LinearLayout llGiftLandContainer = rootView.findViewById(id);
      if (llGiftLandContainer == null) {
        break missingId;
      }

      id = R.id.ll_gift_portrait_container;
      LinearLayout llGiftPortraitContainer = rootView.findViewById(id);
      if (llGiftPortraitContainer == null) {
        break missingId;
      }

      id = R.id.lottie;
      LottieAnimationView lottie = rootView.findViewById(id);
      if (lottie == null) {
        break missingId;
      }

      id = R.id.rl_send_message_layout;
      RelativeLayout rlSendMessageLayout = rootView.findViewById(id);
      if (rlSendMessageLayout == null) {
        break missingId;
      }

      id = R.id.rl_send_message_left_view;
      RelativeLayout rlSendMessageLeftView = rootView.findViewById(id);
      if (rlSendMessageLeftView == null) {
        break missingId;
      }

      id = R.id.tv_limit;
      TextView tvLimit = rootView.findViewById(id);
      if (tvLimit == null) {
        break missingId;
      }

      id = R.id.tv_notify_onlive_activity;
      MarqueeView tvNotifyOnliveActivity = rootView.findViewById(id);
      if (tvNotifyOnliveActivity == null) {
        break missingId;
      }

      id = R.id.video_full_control_group;
      Group videoFullControlGroup = rootView.findViewById(id);
      if (videoFullControlGroup == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so all arguments are non-null; the root is cast
      // again here for the rootView parameter.
      return new ActivityFragVideoMainBinding((ConstraintLayout) rootView,
          activityNewVideoRlWindowLayout, barrageView, btnSendMessage, etSendMessage,
          fragVideoMainRootview, fragvideoBottomInfo, fragvideoMainVideo,
          binding_fragvideoMainVideoPlaceholder, fragvideoMinVideo, fragvideoMinVideoPlaceholder,
          ivEmoji, layoutFloat, llGiftLandContainer, llGiftPortraitContainer, lottie,
          rlSendMessageLayout, rlSendMessageLeftView, tvLimit, tvNotifyOnliveActivity,
          videoFullControlGroup);
    }
    // Reached only through a break; getResourceName turns the failing numeric id into its
    // package-qualified name, such as one ending in :id/tv_limit, so the exception names the view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
