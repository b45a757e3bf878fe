/*
 * Gives typed access to a post row that holds one SimpleDraweeView image under a ConstraintLayout
 * root. inflate builds the view tree and hands it to bind, which finds the image by id and throws
 * NullPointerException naming the id if it is absent.
 */
package com.zenvetia.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;

import app.resources.LayoutRes;
import app.resources.ViewIds;

public final class AdapterPostActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView ivActivity;

  private AdapterPostActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView ivActivity) {
    this.rootView = rootView;
    this.ivActivity = ivActivity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPostActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPostActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false; attachment happens only through addView, which needs a
    // non-null parent.
    View root = inflater.inflate(LayoutRes.adapter_post_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPostActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.iv_activity;
      // findChildViewById searches the root's descendants, not the root itself; the result is cast
      // to SimpleDraweeView on assignment.
      SimpleDraweeView ivActivity = ViewBindings.findChildViewById(rootView, id);
      if (ivActivity == null) {
        break missingId;
      }

      // Reached only when the image was found; the root must be a ConstraintLayout or the cast
      // throws.
      return new AdapterPostActivityBinding((ConstraintLayout) rootView, ivActivity);
    }
    // Reached only by breaking out of the block, when id names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
