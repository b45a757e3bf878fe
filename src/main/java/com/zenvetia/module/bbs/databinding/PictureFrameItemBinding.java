/*
 * Binds a layout with a ConstraintLayout root that contains a SimpleDraweeView, exposed as
 * pictureFrame, and an ImageView, exposed as vipIcon. The inflate overloads inflate the layout and
 * hand the root to bind. bind resolves the two children in order and either returns an immutable
 * binding or throws NullPointerException naming the first id it could not find.
 */
package com.zenvetia.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;

import app.resources.LayoutRes;
import app.resources.ViewIds;

public final class PictureFrameItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView pictureFrame;

  @NonNull
  public final ImageView vipIcon;

  private PictureFrameItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView pictureFrame, @NonNull ImageView vipIcon) {
    this.rootView = rootView;
    this.pictureFrame = pictureFrame;
    this.vipIcon = vipIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PictureFrameItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PictureFrameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater create suitable layout params, while attachToRoot false
    // keeps the return value the inflated root. It is added to the parent only when attachToParent
    // is true, and a null parent is not allowed in that case.
    View root = inflater.inflate(LayoutRes.picture_frame_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PictureFrameItemBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    missingId: {
      // id is overwritten before each lookup, so when a break happens it holds the id that failed.
      // With pic_frame present and vip_icon absent, the error names vip_icon.
      id = ViewIds.pic_frame;
      SimpleDraweeView pictureFrame = ViewBindings.findChildViewById(rootView, id);
      if (pictureFrame == null) {
        break missingId;
      }

      id = ViewIds.vip_icon;
      ImageView vipIcon = ViewBindings.findChildViewById(rootView, id);
      if (vipIcon == null) {
        break missingId;
      }

      // Reached only when both children resolved. The cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new PictureFrameItemBinding((ConstraintLayout) rootView, pictureFrame, vipIcon);
    }
    // The numeric id becomes a package:id/name string, so the error message names the missing view
    // readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
