/*
 * Holds typed references to the fifteen required child views of the dialog_make_pic_share_poster
 * layout, under a ConstraintLayout root. Among them are three nested ConstraintLayouts and two
 * SimpleDraweeView views from Fresco's drawee library. Either inflate overload builds the tree and
 * calls bind, which resolves each id in the order of the fields and hands all fifteen views to the
 * private constructor. The first id not found stops bind with a NullPointerException carrying its
 * resource name, so a built instance has no null field.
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

import com.facebook.drawee.view.SimpleDraweeView;

import app.resources.LayoutRes;
import app.resources.ViewIds;

public final class DialogMakePicSharePosterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ConstraintLayout layoutBottom;

  @NonNull
  public final ConstraintLayout layoutContainer;

  @NonNull
  public final ImageView layoutMiddle;

  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final ImageView layoutTopShadow;

  @NonNull
  public final SimpleDraweeView qrcode;

  /**
   * The layout's views must really be of the declared types, for instance text1 to text3 as
   * ImageView and only text4 as TextView. bind assigns each lookup to a typed local, and a view of
   * another class fails there with ClassCastException.
   */
  @NonNull
  public final ImageView text1;

  @NonNull
  public final ImageView text2;

  @NonNull
  public final ImageView text3;

  @NonNull
  public final TextView text4;

  @NonNull
  public final TextView tip;

  @NonNull
  public final ImageView topDotline;

  @NonNull
  public final SimpleDraweeView userAvatar;

  @NonNull
  public final TextView userName;

  private DialogMakePicSharePosterBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView ivImage, @NonNull ConstraintLayout layoutBottom,
      @NonNull ConstraintLayout layoutContainer, @NonNull ImageView layoutMiddle,
      @NonNull ConstraintLayout layoutTop, @NonNull ImageView layoutTopShadow,
      @NonNull SimpleDraweeView qrcode, @NonNull ImageView text1, @NonNull ImageView text2,
      @NonNull ImageView text3, @NonNull TextView text4, @NonNull TextView tip,
      @NonNull ImageView topDotline, @NonNull SimpleDraweeView userAvatar,
      @NonNull TextView userName) {
    this.root = root;
    this.ivImage = ivImage;
    this.layoutBottom = layoutBottom;
    this.layoutContainer = layoutContainer;
    this.layoutMiddle = layoutMiddle;
    this.layoutTop = layoutTop;
    this.layoutTopShadow = layoutTopShadow;
    this.qrcode = qrcode;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.tip = tip;
    this.topDotline = topDotline;
    this.userAvatar = userAvatar;
    this.userName = userName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogMakePicSharePosterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMakePicSharePosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root, while a non-null parent still lends layout
    // params. Attaching is done by addView below, which needs parent non-null when attachToParent
    // is true.
    View root = inflater.inflate(LayoutRes.dialog_make_pic_share_poster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMakePicSharePosterBinding bind(@NonNull View rootView) {
    // id always holds the view looked up last, so a missing view can be reported by name.
    int id;
    // Any null lookup breaks straight to the throw after this block with id still set, so later
    // ids are never checked. With both qrcode and user_name missing, the message names qrcode.
    missingId: {
      id = ViewIds.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // A nested ConstraintLayout such as layout_bottom is found the same way as a leaf view,
      // because findChildViewById searches at any depth below rootView, not just its direct
      // children.
      id = ViewIds.layout_bottom;
      ConstraintLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = ViewIds.layout_container;
      ConstraintLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = ViewIds.layout_middle;
      ImageView layoutMiddle = ViewBindings.findChildViewById(rootView, id);
      if (layoutMiddle == null) {
        break missingId;
      }

      id = ViewIds.layout_top;
      ConstraintLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = ViewIds.layout_top_shadow;
      ImageView layoutTopShadow = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopShadow == null) {
        break missingId;
      }

      id = ViewIds.qrcode;
      SimpleDraweeView qrcode = ViewBindings.findChildViewById(rootView, id);
      if (qrcode == null) {
        break missingId;
      }

      id = ViewIds.text1;
      ImageView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = ViewIds.text2;
      ImageView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = ViewIds.text3;
      ImageView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = ViewIds.text4;
      TextView text4 = ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      id = ViewIds.tip;
      TextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      id = ViewIds.top_dotline;
      ImageView topDotline = ViewBindings.findChildViewById(rootView, id);
      if (topDotline == null) {
        break missingId;
      }

      id = ViewIds.user_avatar;
      SimpleDraweeView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      id = ViewIds.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // The cast needs rootView itself to be a ConstraintLayout, else ClassCastException. The
      // arguments must follow the constructor's parameter order; many share a type, so a swap
      // among same-typed views would still compile.
      return new DialogMakePicSharePosterBinding((ConstraintLayout) rootView, ivImage, layoutBottom,
          layoutContainer, layoutMiddle, layoutTop, layoutTopShadow, qrcode, text1, text2, text3,
          text4, tip, topDotline, userAvatar, userName);
    }
    // getResourceName gives package:type/entry text and throws Resources.NotFoundException for an
    // id without a resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
