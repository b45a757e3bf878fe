/*
 * Holds direct references to the user header views of a post row, found by id under a
 * ConstraintLayout root. inflate builds the view tree, adds it to the parent only when asked, and
 * passes the root to bind. bind fetches thirteen child views in a fixed order and either builds
 * the holder or throws, naming the first missing id. The object keeps no other state and does no
 * work after construction, so callers read and change the views directly through the public
 * fields.
 */
package com.zenvetia.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvetia.calligraphy.base.view.UserVipsView;

import app.resources.LayoutRes;
import app.resources.ViewIds;

public final class AdapterPostIncludeUserBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot; kept private so callers reach it only through that
   * method.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Barrier, a helper that positions itself from the views it references rather
   * than drawing anything.
   */
  @NonNull
  public final Barrier endBtnBarrier;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivFollow;

  @NonNull
  public final FrameLayout layoutFollow;

  @NonNull
  public final ImageView menuImg;

  @NonNull
  public final Barrier startBtnBarrier;

  @NonNull
  public final Button teacherLearn;

  @NonNull
  public final TextView tvBelow;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final ImageView userLabelImg;

  @NonNull
  public final TextView userLabelText;

  @NonNull
  public final UserVipsView viewVips;

  /**
   * Only bind calls this constructor, after each argument has been found non-null; it stores the
   * references without further checks.
   */
  private AdapterPostIncludeUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier endBtnBarrier, @NonNull ImageView ivAvatar, @NonNull ImageView ivFollow,
      @NonNull FrameLayout layoutFollow, @NonNull ImageView menuImg,
      @NonNull Barrier startBtnBarrier, @NonNull Button teacherLearn, @NonNull TextView tvBelow,
      @NonNull TextView tvFollow, @NonNull TextView tvUsername, @NonNull ImageView userLabelImg,
      @NonNull TextView userLabelText, @NonNull UserVipsView viewVips) {
    this.rootView = rootView;
    this.endBtnBarrier = endBtnBarrier;
    this.ivAvatar = ivAvatar;
    this.ivFollow = ivFollow;
    this.layoutFollow = layoutFollow;
    this.menuImg = menuImg;
    this.startBtnBarrier = startBtnBarrier;
    this.teacherLearn = teacherLearn;
    this.tvBelow = tvBelow;
    this.tvFollow = tvFollow;
    this.tvUsername = tvUsername;
    this.userLabelImg = userLabelImg;
    this.userLabelText = userLabelText;
    this.viewVips = viewVips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPostIncludeUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPostIncludeUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the root afterwards lets the parent supply layout
    // parameters while keeping attachment optional; a null parent with attachToParent true throws
    // NullPointerException at addView.
    View root = inflater.inflate(LayoutRes.adapter_post_include_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPostIncludeUserBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so when a lookup returns null the break leaves it
    // holding that view's id, which getResourceName turns into the message.
    missingId: {
      id = ViewIds.end_btn_barrier;
      // Lookups follow the field order; if, for example, both iv_follow and tv_below are absent,
      // only iv_follow is reported because the search stops at the first miss.
      Barrier endBtnBarrier = ViewBindings.findChildViewById(rootView, id);
      if (endBtnBarrier == null) {
        break missingId;
      }

      id = ViewIds.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = ViewIds.iv_follow;
      ImageView ivFollow = ViewBindings.findChildViewById(rootView, id);
      if (ivFollow == null) {
        break missingId;
      }

      id = ViewIds.layout_follow;
      FrameLayout layoutFollow = ViewBindings.findChildViewById(rootView, id);
      if (layoutFollow == null) {
        break missingId;
      }

      id = ViewIds.menu_img;
      ImageView menuImg = ViewBindings.findChildViewById(rootView, id);
      if (menuImg == null) {
        break missingId;
      }

      id = ViewIds.start_btn_barrier;
      Barrier startBtnBarrier = ViewBindings.findChildViewById(rootView, id);
      if (startBtnBarrier == null) {
        break missingId;
      }

      id = ViewIds.teacher_learn;
      Button teacherLearn = ViewBindings.findChildViewById(rootView, id);
      if (teacherLearn == null) {
        break missingId;
      }

      id = ViewIds.tv_below;
      TextView tvBelow = ViewBindings.findChildViewById(rootView, id);
      if (tvBelow == null) {
        break missingId;
      }

      id = ViewIds.tv_follow;
      TextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = ViewIds.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      id = ViewIds.user_label_img;
      ImageView userLabelImg = ViewBindings.findChildViewById(rootView, id);
      if (userLabelImg == null) {
        break missingId;
      }

      id = ViewIds.user_label_text;
      TextView userLabelText = ViewBindings.findChildViewById(rootView, id);
      if (userLabelText == null) {
        break missingId;
      }

      id = ViewIds.view_vips;
      UserVipsView viewVips = ViewBindings.findChildViewById(rootView, id);
      if (viewVips == null) {
        break missingId;
      }

      // Casting the root assumes the layout root is a ConstraintLayout; any other type throws
      // ClassCastException here.
      return new AdapterPostIncludeUserBinding((ConstraintLayout) rootView, endBtnBarrier, ivAvatar,
          ivFollow, layoutFollow, menuImg, startBtnBarrier, teacherLearn, tvBelow, tvFollow,
          tvUsername, userLabelImg, userLabelText, viewVips);
    }
    // A missing view is reported as a NullPointerException carrying the resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
