/*
 * Binds a ConstraintLayout list item made of an AvatarOverlayView, a SimpleDraweeView preview and
 * four TextViews, giving each a typed public field. The inflate overloads create the tree from
 * LayoutIds.item_gxvideo_list and hand it to bind, which resolves the six child ids in a fixed
 * order. A binding is returned only when all six are found; otherwise bind throws naming the first
 * one missing.
 */
package com.zenvetia.appblogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenvetia.calligraphy.base.view.AvatarOverlayView;

import app.res.ViewIds;
import app.res.LayoutIds;

public final class ItemGxvideoListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * avatarOverlay and videoPreview get their types from the assignments in bind. A view with a
   * matching id but another class therefore fails there with ClassCastException, not here.
   */
  @NonNull
  public final AvatarOverlayView avatarOverlay;

  @NonNull
  public final TextView videoHotnum;

  @NonNull
  public final TextView videoLabel;

  @NonNull
  public final SimpleDraweeView videoPreview;

  @NonNull
  public final TextView videoTitle;

  @NonNull
  public final TextView videoWatchNum;

  private ItemGxvideoListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarOverlayView avatarOverlay, @NonNull TextView videoHotnum,
      @NonNull TextView videoLabel, @NonNull SimpleDraweeView videoPreview,
      @NonNull TextView videoTitle, @NonNull TextView videoWatchNum) {
    this.rootView = rootView;
    this.avatarOverlay = avatarOverlay;
    this.videoHotnum = videoHotnum;
    this.videoLabel = videoLabel;
    this.videoPreview = videoPreview;
    this.videoTitle = videoTitle;
    this.videoWatchNum = videoWatchNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGxvideoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGxvideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is handed to the inflater only for layout params. The root joins parent through the
    // addView call below when attachToParent is true, and that call then requires a non-null
    // parent.
    View root = inflater.inflate(LayoutIds.item_gxvideo_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGxvideoListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order avatar_overlay, video_hotnum, video_label, video_preview,
    // video_title, video_watch_num, and id is updated before each one. If video_label is missing,
    // the message names video_label even if later views are missing too.
    missingId: {
      id = ViewIds.avatar_overlay;
      AvatarOverlayView avatarOverlay = ViewBindings.findChildViewById(rootView, id);
      if (avatarOverlay == null) {
        break missingId;
      }

      id = ViewIds.video_hotnum;
      TextView videoHotnum = ViewBindings.findChildViewById(rootView, id);
      if (videoHotnum == null) {
        break missingId;
      }

      id = ViewIds.video_label;
      TextView videoLabel = ViewBindings.findChildViewById(rootView, id);
      if (videoLabel == null) {
        break missingId;
      }

      id = ViewIds.video_preview;
      SimpleDraweeView videoPreview = ViewBindings.findChildViewById(rootView, id);
      if (videoPreview == null) {
        break missingId;
      }

      id = ViewIds.video_title;
      TextView videoTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoTitle == null) {
        break missingId;
      }

      id = ViewIds.video_watch_num;
      TextView videoWatchNum = ViewBindings.findChildViewById(rootView, id);
      if (videoWatchNum == null) {
        break missingId;
      }

      // The root cast assumes the layout has a ConstraintLayout at its top.
      return new ItemGxvideoListBinding((ConstraintLayout) rootView, avatarOverlay, videoHotnum,
          videoLabel, videoPreview, videoTitle, videoWatchNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
