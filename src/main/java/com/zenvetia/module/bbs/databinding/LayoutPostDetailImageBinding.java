/*
 * Binds a layout whose root is a FrameLayout holding an ImageView and a TextView, exposed as
 * picImage and makePicText. Both inflate overloads delegate to bind after inflating. bind checks
 * for each child in a fixed order and either returns the binding or throws NullPointerException
 * carrying the resource name of the first missing id.
 */
package com.zenvetia.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutRes;
import app.resources.ViewIds;

public final class LayoutPostDetailImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView picImage;

  @NonNull
  public final TextView makePicText;

  private LayoutPostDetailImageBinding(@NonNull FrameLayout rootView, @NonNull ImageView picImage,
      @NonNull TextView makePicText) {
    this.rootView = rootView;
    this.picImage = picImage;
    this.makePicText = makePicText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPostDetailImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPostDetailImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attachToRoot stays false so the FrameLayout root is
    // returned. It is added to the parent separately, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(LayoutRes.layout_post_detail_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPostDetailImageBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    missingId: {
      // The ids are checked in declaration order: iv_pic first, then tv_make_pic. A break leaves
      // id pointing at whichever lookup returned null.
      id = ViewIds.iv_pic;
      ImageView picImage = ViewBindings.findChildViewById(rootView, id);
      if (picImage == null) {
        break missingId;
      }

      id = ViewIds.tv_make_pic;
      TextView makePicText = ViewBindings.findChildViewById(rootView, id);
      if (makePicText == null) {
        break missingId;
      }

      return new LayoutPostDetailImageBinding((FrameLayout) rootView, picImage, makePicText);
    }
    // getResourceName converts the int id into a package:id/name string for the error text. For
    // example, a missing tv_make_pic yields a message ending in id/tv_make_pic.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
