/*
 * Binds the views of the dub poster dialog layout into one object, so callers reach each child
 * through a typed final field instead of repeated lookups. Both inflate overloads end in bind.
 * bind finds every required child under the root, stops and throws at the first one that is
 * absent, and otherwise hands them all to the private constructor. An instance therefore exists
 * only when all sixteen children were found, and it holds nothing beyond these references.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutRes;
import app.resources.ViewIds;

public final class DialogDubPosterBinding implements ViewBinding {
  /**
   * Kept private and typed as the layout's root class; callers read it through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Barrier is a ConstraintLayout helper rather than a drawn widget, yet bind treats its absence
   * as fatal like any other child.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView btnShare;

  @NonNull
  public final AppCompatEditText etInput;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivNotice;

  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final LinearLayoutCompat layoutDotline;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvInput;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvNotice1;

  @NonNull
  public final TextView tvNotice2;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so bind is the only way to build an instance; every argument has already passed a
   * null check there.
   */
  private DialogDubPosterBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull TextView btnShare, @NonNull AppCompatEditText etInput, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivClose, @NonNull ImageView ivCover, @NonNull ImageView ivNotice,
      @NonNull ImageView ivQrcode, @NonNull ConstraintLayout layoutContent,
      @NonNull LinearLayoutCompat layoutDotline, @NonNull ScrollView scrollView,
      @NonNull TextView tvInput, @NonNull TextView tvNickname, @NonNull TextView tvNotice1,
      @NonNull TextView tvNotice2, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.btnShare = btnShare;
    this.etInput = etInput;
    this.ivAvatar = ivAvatar;
    this.ivClose = ivClose;
    this.ivCover = ivCover;
    this.ivNotice = ivNotice;
    this.ivQrcode = ivQrcode;
    this.layoutContent = layoutContent;
    this.layoutDotline = layoutDotline;
    this.scrollView = scrollView;
    this.tvInput = tvInput;
    this.tvNickname = tvNickname;
    this.tvNotice1 = tvNotice1;
    this.tvNotice2 = tvNotice2;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDubPosterBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDubPosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because with true inflate would return the
    // parent; bind must get the layout's own root. A non-null parent still supplies layout params.
    View root = inflater.inflate(LayoutRes.dialog_dub_poster, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so that case requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDubPosterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this labeled block, skipping the constructor call, with id
    // still holding that lookup's id. Lookups run in the order written, so only the first missing
    // view is reported.
    missingId: {
      id = ViewIds.barrier;
      // findChildViewById is generic, so its result is cast to the declared type on assignment. A
      // view with this id but of another class throws ClassCastException here, before the null
      // check.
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

      id = ViewIds.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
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

      id = ViewIds.iv_notice;
      ImageView ivNotice = ViewBindings.findChildViewById(rootView, id);
      if (ivNotice == null) {
        break missingId;
      }

      id = ViewIds.iv_qrcode;
      ImageView ivQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrcode == null) {
        break missingId;
      }

      id = ViewIds.layout_content;
      ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = ViewIds.layout_dotline;
      LinearLayoutCompat layoutDotline = ViewBindings.findChildViewById(rootView, id);
      if (layoutDotline == null) {
        break missingId;
      }

      id = ViewIds.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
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

      id = ViewIds.tv_notice1;
      TextView tvNotice1 = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice1 == null) {
        break missingId;
      }

      id = ViewIds.tv_notice2;
      TextView tvNotice2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice2 == null) {
        break missingId;
      }

      id = ViewIds.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout makes that the required class of the layout's top
      // view.
      return new DialogDubPosterBinding((ConstraintLayout) rootView, barrier, btnShare, etInput,
          ivAvatar, ivClose, ivCover, ivNotice, ivQrcode, layoutContent, layoutDotline, scrollView,
          tvInput, tvNickname, tvNotice1, tvNotice2, tvTime);
    }
    // getResourceName turns the int id into a name of the form package:id/entry. For example, a
    // layout without tv_time ends here with id set to ViewIds.tv_time and a message ending in
    // id/tv_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
