/*
 * Binds a layout rooted in a LinearLayoutCompat that exposes one child TextView, countText, found
 * under tv_count. bind throws if that child is absent, and both inflate overloads always go
 * through bind.
 */
package com.zenvetia.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutRes;
import app.resources.ViewIds;

/**
 * Holds only the root and the single text view; filling in the count is left to callers.
 */
public final class ItemPostSubCommentMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView countText;

  private ItemPostSubCommentMoreBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView countText) {
    this.rootView = rootView;
    this.countText = countText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPostSubCommentMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostSubCommentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and attached afterwards by addView, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(LayoutRes.item_post_sub_comment_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostSubCommentMoreBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block through the break means the lookup failed, and id still holds tv_count
    // for the message.
    missingId: {
      id = ViewIds.tv_count;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }
      // A root of any type other than LinearLayoutCompat throws ClassCastException here.
      return new ItemPostSubCommentMoreBinding((LinearLayoutCompat) rootView, countText);
    }
    // Builds the exception message from the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
