/*
 * Binds the fourteen required children of the homework poster dialog layout to typed final fields.
 * The two inflate overloads inflate that layout and both end in bind. bind looks up each child in
 * a fixed order, throws at the first one that is absent, and otherwise passes all of them to the
 * private constructor. The resulting object only holds these references and exposes the
 * ConstraintLayout root through getRoot.
 */
package com.zenvetia.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutRes;
import app.resources.ViewIds;

public final class DialogHomeworkPosterBinding implements ViewBinding {
  /**
   * Private and typed as ConstraintLayout, matching the cast bind applies to the root it is given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView btnShare;

  @NonNull
  public final AppCompatEditText etInput;

  @NonNull
  public final ImageView ivAd;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivBcgBottom;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCover;

  /**
   * Typed AppCompatImageView rather than ImageView. The view with id iv_qrcode must be that class
   * or a subclass, or the lookup in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageView ivQrcode;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final ScrollView scrollContent;

  @NonNull
  public final TextView tvInput;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so bind is the only way to build an instance, and every argument has been
   * null-checked first.
   */
  private DialogHomeworkPosterBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull TextView btnShare, @NonNull AppCompatEditText etInput,
      @NonNull ImageView ivAd, @NonNull ImageView ivAvatar, @NonNull ImageView ivBcgBottom,
      @NonNull ImageView ivClose, @NonNull ImageView ivCover,
      @NonNull AppCompatImageView ivQrcode, @NonNull ConstraintLayout layoutContent,
      @NonNull ScrollView scrollContent, @NonNull TextView tvInput, @NonNull TextView tvNickname,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.btnShare = btnShare;
    this.etInput = etInput;
    this.ivAd = ivAd;
    this.ivAvatar = ivAvatar;
    this.ivBcgBottom = ivBcgBottom;
    this.ivClose = ivClose;
    this.ivCover = ivCover;
    this.ivQrcode = ivQrcode;
    this.layoutContent = layoutContent;
    this.scrollContent = scrollContent;
    this.tvInput = tvInput;
    this.tvNickname = tvNickname;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHomeworkPosterBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is neither attached nor given layout params from a container; the caller decides
    // where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHomeworkPosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so inflate returns the layout's root instead of the parent.
    // Attaching is done by hand after that.
    View root = inflater.inflate(LayoutRes.dialog_homework_poster, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which therefore needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHomeworkPosterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Any failed lookup breaks out of this labeled block past the return, leaving id set to that
    // lookup's id. With the lookups in the order written, a layout missing both iv_ad and tv_time
    // reports only iv_ad.
    missingId: {
      id = ViewIds.barrier;
      // The generic lookup is cast to Barrier on assignment, so a view with this id of another
      // class throws ClassCastException instead of reaching the null check.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = ViewIds.btn_share;
      TextView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = ViewIds.et_input;
      AppCompatEditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = ViewIds.iv_ad;
      ImageView ivAd = ViewBindings.findChildViewById(rootView, id);
      if (ivAd == null) {
        break missingId;
      }

      id = ViewIds.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = ViewIds.iv_bcg_bottom;
      ImageView ivBcgBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivBcgBottom == null) {
        break missingId;
      }

      id = ViewIds.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = ViewIds.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = ViewIds.iv_qrcode;
      AppCompatImageView ivQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrcode == null) {
        break missingId;
      }

      id = ViewIds.layout_content;
      ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = ViewIds.scroll_content;
      ScrollView scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      id = ViewIds.tv_input;
      TextView tvInput = ViewBindings.findChildViewById(rootView, id);
      if (tvInput == null) {
        break missingId;
      }

      id = ViewIds.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = ViewIds.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException.
      return new DialogHomeworkPosterBinding((ConstraintLayout) rootView, barrier, btnShare,
          etInput, ivAd, ivAvatar, ivBcgBottom, ivClose, ivCover, ivQrcode, layoutContent,
          scrollContent, tvInput, tvNickname, tvTime);
    }
    // getResourceName gives a name of the form package:id/entry, so the message shows which id
    // could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
