/*
 * Holds the four views of the video play layout, resolved by ids from LayoutIds and ViewIds
 * through view binding. inflate inflates detached, attaches the root to the parent itself when
 * asked, then calls bind. bind finds the overlay container, the play button, the full-screen
 * button and the player view, in that order, and throws naming the first one absent. The root is
 * cast to ConstraintLayout, so the layout's root must be one.
 */
package com.zenvetia.appblogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.tencent.rtmp.ui.TXCloudVideoView;

import app.res.LayoutIds;
import app.res.ViewIds;

/**
 * Binding of the video play screen (layout activity_video_paly): the player's view, the play
 * button, the full-screen button and the overlay's container.
 */
public final class ActivityVideoPalyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final TextView tvFullScreen;

  @NonNull
  public final TXCloudVideoView txVideoView;

  /**
   * Private: only bind creates instances, after each view passed the null check.
   */
  private ActivityVideoPalyBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout fragmentContainer,
      @NonNull ImageView ivPlay, @NonNull TextView tvFullScreen, @NonNull TXCloudVideoView txVideoView) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.ivPlay = ivPlay;
    this.tvFullScreen = tvFullScreen;
    this.txVideoView = txVideoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoPalyBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a root with no parent, neither attached nor given layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoPalyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout's root takes its layout params from parent when one is given, but is never added
    // to it by this call.
    View root = inflater.inflate(LayoutIds.activity_video_paly, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoPalyBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id set to the view that was not found; reaching the return skips the throw
    // below.
    missingId: {
      id = ViewIds.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }
      id = ViewIds.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }
      id = ViewIds.tv_full_screen;
      TextView tvFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (tvFullScreen == null) {
        break missingId;
      }
      id = ViewIds.tx_video_view;
      TXCloudVideoView txVideoView = ViewBindings.findChildViewById(rootView, id);
      if (txVideoView == null) {
        break missingId;
      }
      return new ActivityVideoPalyBinding((ConstraintLayout) rootView, fragmentContainer, ivPlay, tvFullScreen,
          txVideoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: a layout without the play button fails with the resource name of ViewIds.iv_play in
    // the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
