/*
 * Binds the activity_full_screen_player layout, whose RelativeLayout root contains a
 * FullScreenPlayerView, a back ImageView and a title TextView. Inflation always ends in bind,
 * which resolves the three ids in order. bind returns a complete binding or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.zenvetia.appblogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvetia.dailystudy.usercenter.ui.player.FullScreenPlayerView;

import app.res.LayoutIds;
import app.res.ViewIds;

/**
 * Unlike most bindings here, the root type is RelativeLayout, and getRoot returns it with that
 * type.
 */
public final class ActivityFullScreenPlayerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FullScreenPlayerView fullScreenPlayer;

  @NonNull
  public final ImageView playerBackImg;

  @NonNull
  public final TextView playerTitle;

  private ActivityFullScreenPlayerBinding(@NonNull RelativeLayout rootView,
      @NonNull FullScreenPlayerView fullScreenPlayer, @NonNull ImageView playerBackImg,
      @NonNull TextView playerTitle) {
    this.rootView = rootView;
    this.fullScreenPlayer = fullScreenPlayer;
    this.playerBackImg = playerBackImg;
    this.playerTitle = playerTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFullScreenPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFullScreenPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; the optional addView below does, and needs a non-null
    // parent.
    View root = inflater.inflate(LayoutIds.activity_full_screen_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFullScreenPlayerBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = ViewIds.full_screen_player;
      // The found view is cast to FullScreenPlayerView on assignment; a view of another class
      // under this id throws a ClassCastException.
      FullScreenPlayerView fullScreenPlayer = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenPlayer == null) {
        break missingId;
      }

      id = ViewIds.player_back_img;
      ImageView playerBackImg = ViewBindings.findChildViewById(rootView, id);
      if (playerBackImg == null) {
        break missingId;
      }

      id = ViewIds.player_title;
      TextView playerTitle = ViewBindings.findChildViewById(rootView, id);
      if (playerTitle == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a layout whose root is a different type fails here.
      return new ActivityFullScreenPlayerBinding((RelativeLayout) rootView, fullScreenPlayer,
          playerBackImg, playerTitle);
    }
    // id is the first id whose lookup returned null, because each break leaves it at the failed
    // step's value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
