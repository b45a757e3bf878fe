/*
 * Binds the main bf video page. inflate builds R.layout.bf_activity_frag_video_main, and bind
 * looks up twenty-four views by id, then returns an object holding them all. Two of those views
 * are include roots, which are wrapped in their own bindings. Lookups follow a fixed order and
 * stop at the first missing id, whose resource name goes into a NullPointerException. A failure
 * inside an included layout comes instead from that layout's own bind. clRoot is not looked up: it
 * is the root itself, cast and stored next to rootView.
 */
package com.zenvetia.bf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.gensee.view.ChatEditText;
import com.zenvetia.bf.R;
import com.zenvetia.bf.trial.UnLockGXVideoView;
import com.zenvetia.core.ui.customView.MarqueeView;
import com.zenvetia.course.ui.video.GenseeVideoLayout;

/**
 * Binding for the bf video page (layout bf_activity_frag_video_main): the video with its slides and the teacher's small window, the top bar, the float (control) layer, the gift layers and animation, the notice, the chat input, the loading cover, the teacher evaluation entrance, the watermark and the picture-in-picture cover.
 */
public final class BfActivityFragVideoMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, taken from the root in bind. The child lookup never matches the
   * root's own id, so the root cannot be found that way.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final FrameLayout videoLayout;

  @NonNull
  public final FrameLayout pptContainer;

  @NonNull
  public final GenseeVideoLayout activityNewVideoRlWindowLayout;

  @NonNull
  public final FrameLayout teacherContainer;

  @NonNull
  public final ImageView ivTeacherLoading;

  @NonNull
  public final LinearLayout layoutTopBar;

  @NonNull
  public final TextView tvLandTitle;

  @NonNull
  public final TextView tvCollapsed;

  /**
   * Typed as a plain View because bind fetches it without a narrower type; only View methods are
   * reachable through it.
   */
  @NonNull
  public final View viewLandBg;

  @NonNull
  public final FrameLayout layoutFloat;

  @NonNull
  public final LinearLayout portGiftLayout;

  @NonNull
  public final LinearLayout landGiftLayout;

  @NonNull
  public final LottieAnimationView lottieGift;

  @NonNull
  public final MarqueeView noticeView;

  @NonNull
  public final LinearLayout layoutInput;

  @NonNull
  public final ChatEditText etSendMessage;

  @NonNull
  public final TextView tvTextCount;

  @NonNull
  public final TextView btnSend;

  /**
   * Holds the included loading layout's binding rather than its root view; its children are
   * reached through that object's fields.
   */
  @NonNull
  public final BfIncludeVideoLoadingBinding layoutLoading;

  /**
   * Likewise a nested binding, built by BfTeacherEvaluationLayoutBinding.bind from the include
   * root found under layout_evaluation_teacher.
   */
  @NonNull
  public final BfTeacherEvaluationLayoutBinding layoutEvaluationTeacher;

  @NonNull
  public final TextView tvWatermark;

  @NonNull
  public final ImageView pipCover;

  @NonNull
  public final TextView limitedTimeTip;

  @NonNull
  public final UnLockGXVideoView unlockVideoView;

  /**
   * Parameters arrive in the order bind gathers them, with clRoot second. All fields are final, so
   * the references never change after construction.
   */
  private BfActivityFragVideoMainBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clRoot, @NonNull FrameLayout videoLayout, @NonNull FrameLayout pptContainer, @NonNull GenseeVideoLayout activityNewVideoRlWindowLayout, @NonNull FrameLayout teacherContainer, @NonNull ImageView ivTeacherLoading, @NonNull LinearLayout layoutTopBar, @NonNull TextView tvLandTitle, @NonNull TextView tvCollapsed, @NonNull View viewLandBg, @NonNull FrameLayout layoutFloat, @NonNull LinearLayout portGiftLayout, @NonNull LinearLayout landGiftLayout, @NonNull LottieAnimationView lottieGift, @NonNull MarqueeView noticeView, @NonNull LinearLayout layoutInput, @NonNull ChatEditText etSendMessage, @NonNull TextView tvTextCount, @NonNull TextView btnSend, @NonNull BfIncludeVideoLoadingBinding layoutLoading, @NonNull BfTeacherEvaluationLayoutBinding layoutEvaluationTeacher, @NonNull TextView tvWatermark, @NonNull ImageView pipCover, @NonNull TextView limitedTimeTip, @NonNull UnLockGXVideoView unlockVideoView) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.videoLayout = videoLayout;
    this.pptContainer = pptContainer;
    this.activityNewVideoRlWindowLayout = activityNewVideoRlWindowLayout;
    this.teacherContainer = teacherContainer;
    this.ivTeacherLoading = ivTeacherLoading;
    this.layoutTopBar = layoutTopBar;
    this.tvLandTitle = tvLandTitle;
    this.tvCollapsed = tvCollapsed;
    this.viewLandBg = viewLandBg;
    this.layoutFloat = layoutFloat;
    this.portGiftLayout = portGiftLayout;
    this.landGiftLayout = landGiftLayout;
    this.lottieGift = lottieGift;
    this.noticeView = noticeView;
    this.layoutInput = layoutInput;
    this.etSendMessage = etSendMessage;
    this.tvTextCount = tvTextCount;
    this.btnSend = btnSend;
    this.layoutLoading = layoutLoading;
    this.layoutEvaluationTeacher = layoutEvaluationTeacher;
    this.tvWatermark = tvWatermark;
    this.pipCover = pipCover;
    this.limitedTimeTip = limitedTimeTip;
    this.unlockVideoView = unlockVideoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BfActivityFragVideoMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater drops the root's XML layout params until the view is placed in
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BfActivityFragVideoMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only shapes the layout params. Attaching is done below, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.bf_activity_frag_video_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BfActivityFragVideoMainBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so a break leaves it holding the failed id. For example, if
    // tv_collapsed is absent, the seven lookups before it have passed and the message names
    // tv_collapsed.
    missingId: {
      id = R.id.video_layout;
      // ViewBindings.findChildViewById searches the root's children and their subtrees. Views
      // nested deep in the layout are found, but the root's own id is never matched.
      FrameLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      id = R.id.ppt_container;
      FrameLayout pptContainer = ViewBindings.findChildViewById(rootView, id);
      if (pptContainer == null) {
        break missingId;
      }

      id = R.id.activity_new_video_rl_window_layout;
      GenseeVideoLayout activityNewVideoRlWindowLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityNewVideoRlWindowLayout == null) {
        break missingId;
      }

      id = R.id.teacher_container;
      FrameLayout teacherContainer = ViewBindings.findChildViewById(rootView, id);
      if (teacherContainer == null) {
        break missingId;
      }

      id = R.id.iv_teacher_loading;
      ImageView ivTeacherLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivTeacherLoading == null) {
        break missingId;
      }

      id = R.id.layout_top_bar;
      LinearLayout layoutTopBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopBar == null) {
        break missingId;
      }

      id = R.id.tv_land_title;
      TextView tvLandTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLandTitle == null) {
        break missingId;
      }

      id = R.id.tv_collapsed;
      TextView tvCollapsed = ViewBindings.findChildViewById(rootView, id);
      if (tvCollapsed == null) {
        break missingId;
      }

      id = R.id.view_land_bg;
      View viewLandBg = ViewBindings.findChildViewById(rootView, id);
      if (viewLandBg == null) {
        break missingId;
      }

      id = R.id.layout_float;
      FrameLayout layoutFloat = ViewBindings.findChildViewById(rootView, id);
      if (layoutFloat == null) {
        break missingId;
      }

      id = R.id.port_gift_layout;
      LinearLayout portGiftLayout = ViewBindings.findChildViewById(rootView, id);
      if (portGiftLayout == null) {
        break missingId;
      }

      id = R.id.land_gift_layout;
      LinearLayout landGiftLayout = ViewBindings.findChildViewById(rootView, id);
      if (landGiftLayout == null) {
        break missingId;
      }

      id = R.id.lottie_gift;
      LottieAnimationView lottieGift = ViewBindings.findChildViewById(rootView, id);
      if (lottieGift == null) {
        break missingId;
      }

      id = R.id.notice_view;
      MarqueeView noticeView = ViewBindings.findChildViewById(rootView, id);
      if (noticeView == null) {
        break missingId;
      }

      id = R.id.layout_input;
      LinearLayout layoutInput = ViewBindings.findChildViewById(rootView, id);
      if (layoutInput == null) {
        break missingId;
      }

      id = R.id.et_send_message;
      ChatEditText etSendMessage = ViewBindings.findChildViewById(rootView, id);
      if (etSendMessage == null) {
        break missingId;
      }

      id = R.id.tv_text_count;
      TextView tvTextCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTextCount == null) {
        break missingId;
      }

      id = R.id.btn_send;
      TextView btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.layout_loading;
      // This finds the include's root by the include's id; a null here is reported under
      // layout_loading like any other view.
      View layoutLoading_ = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading_ == null) {
        break missingId;
      }
      // Binding the include checks the include's own children. If one is missing, that bind throws
      // with its own id, and the id here is not used.
      BfIncludeVideoLoadingBinding layoutLoading = BfIncludeVideoLoadingBinding.bind(layoutLoading_);

      id = R.id.layout_evaluation_teacher;
      View layoutEvaluationTeacher_ = ViewBindings.findChildViewById(rootView, id);
      if (layoutEvaluationTeacher_ == null) {
        break missingId;
      }
      // Same two-step pattern as the loading include: find the include root, then let its binding
      // resolve the children inside it.
      BfTeacherEvaluationLayoutBinding layoutEvaluationTeacher = BfTeacherEvaluationLayoutBinding.bind(layoutEvaluationTeacher_);

      id = R.id.tv_watermark;
      TextView tvWatermark = ViewBindings.findChildViewById(rootView, id);
      if (tvWatermark == null) {
        break missingId;
      }

      id = R.id.pip_cover;
      ImageView pipCover = ViewBindings.findChildViewById(rootView, id);
      if (pipCover == null) {
        break missingId;
      }

      id = R.id.limited_time_tip;
      TextView limitedTimeTip = ViewBindings.findChildViewById(rootView, id);
      if (limitedTimeTip == null) {
        break missingId;
      }

      id = R.id.unlock_video_view;
      UnLockGXVideoView unlockVideoView = ViewBindings.findChildViewById(rootView, id);
      if (unlockVideoView == null) {
        break missingId;
      }

      // Both this cast and the one passed as rootView throw ClassCastException if the layout root
      // is not a ConstraintLayout.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;
      return new BfActivityFragVideoMainBinding((ConstraintLayout) rootView, clRoot, videoLayout, pptContainer, activityNewVideoRlWindowLayout, teacherContainer, ivTeacherLoading, layoutTopBar, tvLandTitle, tvCollapsed, viewLandBg, layoutFloat, portGiftLayout, landGiftLayout, lottieGift, noticeView, layoutInput, etSendMessage, tvTextCount, btnSend, layoutLoading, layoutEvaluationTeacher, tvWatermark, pipCover, limitedTimeTip, unlockVideoView);
    }
    // Reached only through a break, so id is the one whose lookup returned null. getResourceName
    // expands it to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
