/*
 * Wraps a layout whose root is a ConstraintLayout and holds typed references to one ImageView and
 * one TextView inside it, so callers do not have to look them up. Both inflate overloads end in
 * bind. bind looks up the two children in a fixed order and either builds the binding or throws,
 * naming the first id it could not find.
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

import app.resources.LayoutRes;
import app.resources.ViewIds;

public final class ItemSendPostImgAddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgAdd;

  @NonNull
  public final TextView imgText;

  private ItemSendPostImgAddBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgAdd,
      @NonNull TextView imgText) {
    this.rootView = rootView;
    this.imgAdd = imgAdd;
    this.imgText = imgText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSendPostImgAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSendPostImgAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. attachToRoot
    // stays false so the call returns the inflated root rather than the parent, and the root is
    // then attached by hand. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(LayoutRes.item_send_post_img_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSendPostImgAddBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    missingId: {
      id = ViewIds.item_img_add;
      ImageView imgAdd = ViewBindings.findChildViewById(rootView, id);
      if (imgAdd == null) {
        // break leaves the labelled block with id still set to the lookup that failed. If
        // item_img_add is found but item_img_text is not, the error names item_img_text.
        break missingId;
      }

      id = ViewIds.item_img_text;
      TextView imgText = ViewBindings.findChildViewById(rootView, id);
      if (imgText == null) {
        break missingId;
      }

      // This line is reached only when both lookups returned a view. The cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new ItemSendPostImgAddBinding((ConstraintLayout) rootView, imgAdd, imgText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
