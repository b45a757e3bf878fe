/*
 * Binds the sound view layout: a button image, button text, duration text and a
 * LottieAnimationView. Both inflate overloads inflate the layout and pass its root to bind. bind
 * finds iv_button, tv_button, tv_duration and view_anim in that order and builds the binding only
 * if all are present. Otherwise it throws, naming the first one missing.
 */
package com.zenvetia.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import app.resources.LayoutRes;
import app.resources.ViewIds;

public final class ViewSoundBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivButton;

  @NonNull
  public final TextView tvButton;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final LottieAnimationView viewAnim;

  private ViewSoundBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivButton,
      @NonNull TextView tvButton, @NonNull TextView tvDuration,
      @NonNull LottieAnimationView viewAnim) {
    this.rootView = rootView;
    this.ivButton = ivButton;
    this.tvButton = tvButton;
    this.tvDuration = tvDuration;
    this.viewAnim = viewAnim;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSoundBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout root's layout parameters are ignored and the root is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the layout root that bind casts. The addView below
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(LayoutRes.view_sound, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSoundBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by name.
    int id;
    // With iv_button present but tv_button absent, the block ends with id set to tv_button, and
    // tv_duration and view_anim are never looked up.
    missingId: {
      id = ViewIds.iv_button;
      ImageView ivButton = ViewBindings.findChildViewById(rootView, id);
      if (ivButton == null) {
        break missingId;
      }

      id = ViewIds.tv_button;
      TextView tvButton = ViewBindings.findChildViewById(rootView, id);
      if (tvButton == null) {
        break missingId;
      }

      id = ViewIds.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = ViewIds.view_anim;
      LottieAnimationView viewAnim = ViewBindings.findChildViewById(rootView, id);
      if (viewAnim == null) {
        break missingId;
      }

      return new ViewSoundBinding((ConstraintLayout) rootView, ivButton, tvButton, tvDuration,
          viewAnim);
    }
    // getResourceName resolves the integer ID to its package:type/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
