/*
 * Wraps an inflated post-content layout and exposes its fourteen required child views as final
 * fields, with the root typed as a ConstraintLayout. inflate creates the view tree and hands it to
 * bind. bind looks up each child by ID in a fixed order and builds the holder only when every one
 * is found. The first ID that cannot be found stops the lookup and is named in the exception, so a
 * partly filled binding is never returned.
 */
package com.zenvetia.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvetia.calligraphy.ui.bbs.postadapter.PostCommentLayout;
import com.zenvetia.calligraphy.ui.bbs.postadapter.PostImageLayout;
import com.zenvetia.calligraphy.ui.bbs.postadapter.PostLabelLayout;
import com.zenvetia.calligraphy.ui.bbs.postadapter.PostListRecoCourseView;
import com.zenvetia.calligraphy.ui.bbs.sound.SoundView;

import app.resources.LayoutRes;
import app.resources.ViewIds;

public final class AdapterPostContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout mRootView;

  /**
   * Bound to the view with ID barrier; mBarrierSecond below is bound to barrier1.
   */
  @NonNull
  public final Barrier mBarrier;

  @NonNull
  public final Barrier mBarrierSecond;

  @NonNull
  public final PostCommentLayout feedbackView;

  @NonNull
  public final PostLabelLayout layoutLabel;

  @NonNull
  public final PostImageLayout layoutPics;

  @NonNull
  public final ConstraintLayout layoutVideo;

  @NonNull
  public final PostListRecoCourseView recoCourse;

  @NonNull
  public final ImageView sendVideoPlay;

  @NonNull
  public final ImageView sendVideoPreview;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvMoreWorkClass;

  @NonNull
  public final TextView tvTopic;

  @NonNull
  public final TextView tvWholeText;

  @NonNull
  public final SoundView viewSound;

  /**
   * Private so that instances come only from bind, which checks that every argument is non-null
   * before calling it.
   */
  private AdapterPostContentBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier mBarrier,
      @NonNull Barrier mBarrierSecond, @NonNull PostCommentLayout feedbackView,
      @NonNull PostLabelLayout layoutLabel, @NonNull PostImageLayout layoutPics,
      @NonNull ConstraintLayout layoutVideo, @NonNull PostListRecoCourseView recoCourse,
      @NonNull ImageView sendVideoPlay, @NonNull ImageView sendVideoPreview,
      @NonNull TextView tvContent, @NonNull TextView tvMoreWorkClass, @NonNull TextView tvTopic,
      @NonNull TextView tvWholeText, @NonNull SoundView viewSound) {
    this.mRootView = rootView;
    this.mBarrier = mBarrier;
    this.mBarrierSecond = mBarrierSecond;
    this.feedbackView = feedbackView;
    this.layoutLabel = layoutLabel;
    this.layoutPics = layoutPics;
    this.layoutVideo = layoutVideo;
    this.recoCourse = recoCourse;
    this.sendVideoPlay = sendVideoPlay;
    this.sendVideoPreview = sendVideoPreview;
    this.tvContent = tvContent;
    this.tvMoreWorkClass = tvMoreWorkClass;
    this.tvTopic = tvTopic;
    this.tvWholeText = tvWholeText;
    this.viewSound = viewSound;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root view that was passed to bind.
    return mRootView;
  }

  @NonNull
  public static AdapterPostContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPostContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so its layout params apply to the root, and
    // attaching is done separately below; attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(LayoutRes.adapter_post_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPostContentBinding bind(@NonNull View rootView) {
    // id holds the ID of the lookup in progress, so after a break it names the view that was
    // missing.
    int id;
    // Breaking out of this labeled block jumps straight to the error path and skips the
    // constructor call.
    missingId: {
      id = ViewIds.barrier;
      // findChildViewById searches the root's descendants for the ID; a null result means the
      // inflated layout has no view with that ID.
      Barrier mBarrier = ViewBindings.findChildViewById(rootView, id);
      if (mBarrier == null) {
        break missingId;
      }

      id = ViewIds.barrier1;
      Barrier mBarrierSecond = ViewBindings.findChildViewById(rootView, id);
      if (mBarrierSecond == null) {
        break missingId;
      }

      id = ViewIds.feedbackView;
      PostCommentLayout feedbackView = ViewBindings.findChildViewById(rootView, id);
      if (feedbackView == null) {
        break missingId;
      }

      id = ViewIds.layout_label;
      PostLabelLayout layoutLabel = ViewBindings.findChildViewById(rootView, id);
      if (layoutLabel == null) {
        break missingId;
      }

      id = ViewIds.layout_pics;
      PostImageLayout layoutPics = ViewBindings.findChildViewById(rootView, id);
      if (layoutPics == null) {
        break missingId;
      }

      id = ViewIds.layout_video;
      ConstraintLayout layoutVideo = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideo == null) {
        break missingId;
      }

      id = ViewIds.reco_course;
      PostListRecoCourseView recoCourse = ViewBindings.findChildViewById(rootView, id);
      if (recoCourse == null) {
        break missingId;
      }

      id = ViewIds.send_video_play;
      ImageView sendVideoPlay = ViewBindings.findChildViewById(rootView, id);
      if (sendVideoPlay == null) {
        break missingId;
      }

      id = ViewIds.send_video_preview;
      ImageView sendVideoPreview = ViewBindings.findChildViewById(rootView, id);
      if (sendVideoPreview == null) {
        break missingId;
      }

      id = ViewIds.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = ViewIds.tv_more_work_class;
      TextView tvMoreWorkClass = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreWorkClass == null) {
        break missingId;
      }

      id = ViewIds.tv_topic;
      TextView tvTopic = ViewBindings.findChildViewById(rootView, id);
      if (tvTopic == null) {
        break missingId;
      }

      id = ViewIds.tv_wholetext;
      TextView tvWholeText = ViewBindings.findChildViewById(rootView, id);
      if (tvWholeText == null) {
        break missingId;
      }

      id = ViewIds.view_sound;
      SoundView viewSound = ViewBindings.findChildViewById(rootView, id);
      if (viewSound == null) {
        break missingId;
      }

      // The cast requires the root itself to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new AdapterPostContentBinding((ConstraintLayout) rootView, mBarrier, mBarrierSecond,
          feedbackView, layoutLabel, layoutPics, layoutVideo, recoCourse, sendVideoPlay,
          sendVideoPreview, tvContent, tvMoreWorkClass, tvTopic, tvWholeText, viewSound);
    }
    // getResourceName turns the numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
