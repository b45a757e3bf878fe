/*
 * Binds a layout with a ConstraintLayout root and two image children: an AppCompatImageView and an
 * ImageView. The inflate overloads create the view tree and hand it to bind. bind resolves the
 * children one by one and either returns an immutable binding or throws NullPointerException,
 * naming the first id it could not find. Callers then reach the children through the public final
 * fields.
 */
package com.zenvetia.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutRes;
import app.resources.ViewIds;

public final class ItemSendPostImgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView img;

  @NonNull
  public final ImageView imgDelete;

  private ItemSendPostImgBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView img, @NonNull ImageView imgDelete) {
    this.rootView = rootView;
    this.img = img;
    this.imgDelete = imgDelete;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSendPostImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSendPostImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so this call returns the inflated root itself. Attaching happens
    // separately, only when asked, and needs a non-null parent. Passing parent still lets the
    // inflater build layout params for it.
    View root = inflater.inflate(LayoutRes.item_send_post_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSendPostImgBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    missingId: {
      id = ViewIds.item_img;
      AppCompatImageView img = ViewBindings.findChildViewById(rootView, id);
      // Lookups run in a fixed order, so the error always reports the earliest missing id. If
      // item_img is missing, item_img_del is never checked.
      if (img == null) {
        break missingId;
      }

      id = ViewIds.item_img_del;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      return new ItemSendPostImgBinding((ConstraintLayout) rootView, img, imgDelete);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry, for
    // example ending in id/item_img_del when only the delete view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
