/*
 * Maps the floating-video layout to typed fields: playback controls, the author and follow area, a
 * guide overlay and action texts. inflate builds the tree from the layout resource and passes it
 * to bind, which looks up twenty-one views by id in a fixed order. Twenty of them are required,
 * and the first one absent aborts binding with an exception naming it. post_comment may be
 * missing, and is then stored as null. The private constructor only stores references, so every
 * field except postComment is non-null in any instance.
 */
package com.zenvetia.appblogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenvetia.player.video.VideoGuideAnimationView;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class FragmentVideoFloatBinding implements ViewBinding {
  /**
   * bind casts the received view to ConstraintLayout after the required lookups pass, so a root of
   * another type throws ClassCastException there.
   */
  @NonNull
  private final ConstraintLayout root;

  /**
   * Barrier is a ConstraintLayout helper rather than a visible view, yet it is checked like the
   * other required views; a layout without it fails to bind at the very first lookup.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ConstraintLayout clPlayback;

  @NonNull
  public final VideoGuideAnimationView guideView;

  @NonNull
  public final SimpleDraweeView ivAvatar;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivLabel;

  @NonNull
  public final FrameLayout layoutFollow;

  @NonNull
  public final ConstraintLayout layoutGuide;

  /**
   * The only nullable field. Callers must check it before use, because bind stores null when the
   * tree has no post_comment view.
   */
  @Nullable
  public final AppCompatTextView postComment;

  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvDuration;

  @NonNull
  public final AppCompatTextView tvExpand;

  @NonNull
  public final AppCompatTextView tvFollow;

  @NonNull
  public final AppCompatTextView tvFollowNumber;

  @NonNull
  public final AppCompatTextView tvFollowTeacher;

  @NonNull
  public final AppCompatTextView tvLike;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvProgress;

  @NonNull
  public final AppCompatTextView tvShare;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Parameters follow the lookup order in bind. Adding or removing a view means changing the
   * field, this parameter list and the constructor call in bind together.
   */
  private FragmentVideoFloatBinding(@NonNull ConstraintLayout root, @NonNull Barrier barrier,
      @NonNull ConstraintLayout clPlayback, @NonNull VideoGuideAnimationView guideView,
      @NonNull SimpleDraweeView ivAvatar, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivLabel, @NonNull FrameLayout layoutFollow,
      @NonNull ConstraintLayout layoutGuide, @Nullable AppCompatTextView postComment,
      @NonNull AppCompatSeekBar seekBar, @NonNull AppCompatTextView tvContent,
      @NonNull AppCompatTextView tvDuration, @NonNull AppCompatTextView tvExpand,
      @NonNull AppCompatTextView tvFollow, @NonNull AppCompatTextView tvFollowNumber,
      @NonNull AppCompatTextView tvFollowTeacher, @NonNull AppCompatTextView tvLike,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvProgress,
      @NonNull AppCompatTextView tvShare, @NonNull AppCompatTextView tvTitle) {
    this.root = root;
    this.barrier = barrier;
    this.clPlayback = clPlayback;
    this.guideView = guideView;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivLabel = ivLabel;
    this.layoutFollow = layoutFollow;
    this.layoutGuide = layoutGuide;
    this.postComment = postComment;
    this.seekBar = seekBar;
    this.tvContent = tvContent;
    this.tvDuration = tvDuration;
    this.tvExpand = tvExpand;
    this.tvFollow = tvFollow;
    this.tvFollowNumber = tvFollowNumber;
    this.tvFollowTeacher = tvFollowTeacher;
    this.tvLike = tvLike;
    this.tvName = tvName;
    this.tvProgress = tvProgress;
    this.tvShare = tvShare;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentVideoFloatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoFloatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. A given parent only supplies layout params, and
    // attaching is done below so that bind receives the inflated root itself.
    View root = inflater.inflate(LayoutIds.fragment_video_float, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already-inflated tree with the expected ids, not only one from inflate, for
   * example a view a fragment got from its own inflation.
   */
  @NonNull
  public static FragmentVideoFloatBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Each required lookup breaks out on null with id still set, which skips the return. For
    // example, if iv_back is missing, the first four lookups pass, the fifth fails, and the
    // message names iv_back, whatever else is also missing.
    missingId: {
      id = ViewIds.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = ViewIds.cl_playback;
      ConstraintLayout clPlayback = ViewBindings.findChildViewById(rootView, id);
      if (clPlayback == null) {
        break missingId;
      }

      id = ViewIds.guide_view;
      VideoGuideAnimationView guideView = ViewBindings.findChildViewById(rootView, id);
      if (guideView == null) {
        break missingId;
      }

      id = ViewIds.iv_avatar;
      SimpleDraweeView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = ViewIds.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = ViewIds.iv_label;
      AppCompatImageView ivLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivLabel == null) {
        break missingId;
      }

      id = ViewIds.layout_follow;
      FrameLayout layoutFollow = ViewBindings.findChildViewById(rootView, id);
      if (layoutFollow == null) {
        break missingId;
      }

      id = ViewIds.layout_guide;
      ConstraintLayout layoutGuide = ViewBindings.findChildViewById(rootView, id);
      if (layoutGuide == null) {
        break missingId;
      }

      id = ViewIds.post_comment;
      // This lookup has no null check, so a missing view here does not stop binding. The next step
      // overwrites id before it could be reported, so post_comment never appears in the
      // missing-view message.
      AppCompatTextView postComment = ViewBindings.findChildViewById(rootView, id);

      // Required lookups resume here. If seekBar is missing, id names seekBar in the message,
      // whether or not post_comment was found.
      id = ViewIds.seekBar;
      AppCompatSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = ViewIds.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = ViewIds.tv_duration;
      AppCompatTextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = ViewIds.tv_expand;
      AppCompatTextView tvExpand = ViewBindings.findChildViewById(rootView, id);
      if (tvExpand == null) {
        break missingId;
      }

      id = ViewIds.tv_follow;
      AppCompatTextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = ViewIds.tv_follow_number;
      AppCompatTextView tvFollowNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowNumber == null) {
        break missingId;
      }

      id = ViewIds.tv_follow_teacher;
      AppCompatTextView tvFollowTeacher = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowTeacher == null) {
        break missingId;
      }

      id = ViewIds.tv_like;
      AppCompatTextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      id = ViewIds.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = ViewIds.tv_progress;
      AppCompatTextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = ViewIds.tv_share;
      AppCompatTextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all twenty required lookups returned views; postComment alone may be
      // null in the new binding.
      return new FragmentVideoFloatBinding((ConstraintLayout) rootView, barrier, clPlayback,
          guideView, ivAvatar, ivBack, ivLabel, layoutFollow, layoutGuide, postComment, seekBar,
          tvContent, tvDuration, tvExpand, tvFollow, tvFollowNumber, tvFollowTeacher, tvLike, tvName,
          tvProgress, tvShare, tvTitle);
    }
    // getResourceName converts the failed id to its package:type/entry name for the message, and
    // throws Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
