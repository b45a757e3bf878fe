/*
 * Holds direct references to the views of the painting share poster dialog layout: text views,
 * image views, plain views, layouts, a Fresco SimpleDraweeView and a PhotoView. inflate creates
 * the layout detached and passes its root to bind. bind finds all fifteen required children by id
 * in a fixed order. It either builds the binding from them or throws, naming the first id that was
 * missing. Fields are final and set once, so the binding carries no state beyond these references.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.github.chrisbanes.photoview.PhotoView;

import app.resources.LayoutRes;
import app.resources.ViewIds;

public final class DialogPaintingSharePosterBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it is given to ConstraintLayout, so that view must be
   * the layout root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView author;

  @NonNull
  public final View bottomBg;

  @NonNull
  public final TextView dynasty;

  @NonNull
  public final ConstraintLayout photoBg;

  @NonNull
  public final ScrollView photoLayout;

  @NonNull
  public final PhotoView photoView;

  @NonNull
  public final SimpleDraweeView qrcode;

  @NonNull
  public final ImageView qrcodeBg;

  @NonNull
  public final ImageView ivText1;

  @NonNull
  public final ImageView ivText2;

  @NonNull
  public final ImageView ivText3;

  @NonNull
  public final TextView tvText4;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWechat;

  /**
   * Only bind calls this, after every lookup has succeeded, so none of the fields is ever null.
   */
  private DialogPaintingSharePosterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView author, @NonNull View bottomBg, @NonNull TextView dynasty,
      @NonNull ConstraintLayout photoBg, @NonNull ScrollView photoLayout,
      @NonNull PhotoView photoView, @NonNull SimpleDraweeView qrcode, @NonNull ImageView qrcodeBg,
      @NonNull ImageView ivText1, @NonNull ImageView ivText2, @NonNull ImageView ivText3,
      @NonNull TextView tvText4, @NonNull TextView tvTip, @NonNull TextView tvTitle,
      @NonNull TextView tvWechat) {
    this.rootView = rootView;
    this.author = author;
    this.bottomBg = bottomBg;
    this.dynasty = dynasty;
    this.photoBg = photoBg;
    this.photoLayout = photoLayout;
    this.photoView = photoView;
    this.qrcode = qrcode;
    this.qrcodeBg = qrcodeBg;
    this.ivText1 = ivText1;
    this.ivText2 = ivText2;
    this.ivText3 = ivText3;
    this.tvText4 = tvText4;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
    this.tvWechat = tvWechat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPaintingSharePosterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root carries no container layout parameters until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPaintingSharePosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand afterwards, so the parent argument only shapes layout
    // parameters during inflation.
    View root = inflater.inflate(LayoutRes.dialog_painting_share_poster, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPaintingSharePosterBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so it names the failed view when a lookup breaks out of the
    // block.
    int id;
    missingId: {
      id = ViewIds.author;
      TextView author = ViewBindings.findChildViewById(rootView, id);
      if (author == null) {
        break missingId;
      }

      id = ViewIds.bottom_bg;
      View bottomBg = ViewBindings.findChildViewById(rootView, id);
      if (bottomBg == null) {
        break missingId;
      }

      id = ViewIds.dynasty;
      TextView dynasty = ViewBindings.findChildViewById(rootView, id);
      if (dynasty == null) {
        break missingId;
      }

      id = ViewIds.photo_bg;
      ConstraintLayout photoBg = ViewBindings.findChildViewById(rootView, id);
      if (photoBg == null) {
        break missingId;
      }

      id = ViewIds.photo_layout;
      ScrollView photoLayout = ViewBindings.findChildViewById(rootView, id);
      if (photoLayout == null) {
        break missingId;
      }

      id = ViewIds.photo_view;
      PhotoView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      id = ViewIds.qrcode;
      SimpleDraweeView qrcode = ViewBindings.findChildViewById(rootView, id);
      if (qrcode == null) {
        break missingId;
      }

      id = ViewIds.qrcode_bg;
      ImageView qrcodeBg = ViewBindings.findChildViewById(rootView, id);
      if (qrcodeBg == null) {
        break missingId;
      }

      // Several field names differ from their ids; for example, ivText1 is found under text1 and
      // tvTip under tip, so match fields to the layout by id.
      id = ViewIds.text1;
      ImageView ivText1 = ViewBindings.findChildViewById(rootView, id);
      if (ivText1 == null) {
        break missingId;
      }

      id = ViewIds.text2;
      ImageView ivText2 = ViewBindings.findChildViewById(rootView, id);
      if (ivText2 == null) {
        break missingId;
      }

      id = ViewIds.text3;
      ImageView ivText3 = ViewBindings.findChildViewById(rootView, id);
      if (ivText3 == null) {
        break missingId;
      }

      id = ViewIds.text4;
      TextView tvText4 = ViewBindings.findChildViewById(rootView, id);
      if (tvText4 == null) {
        break missingId;
      }

      id = ViewIds.tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = ViewIds.title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ViewIds.wechat;
      TextView tvWechat = ViewBindings.findChildViewById(rootView, id);
      if (tvWechat == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups have succeeded; the root cast throws
      // ClassCastException if the given view is not a ConstraintLayout.
      return new DialogPaintingSharePosterBinding((ConstraintLayout) rootView, author, bottomBg,
          dynasty, photoBg, photoLayout, photoView, qrcode, qrcodeBg, ivText1, ivText2, ivText3,
          tvText4, tvTip, tvTitle, tvWechat);
    }
    // For example, if text2 is absent, the lookups for author through text1 succeed, id holds
    // text2 at the break, and the message carries that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
