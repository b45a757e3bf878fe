/*
 * Binds the qa_send_image_item layout, a ConstraintLayout root with two image views, ivDelete and
 * ivQa. Both inflate paths end in bind, which looks up ivDelete first and then ivQa. It throws
 * with the ID of whichever view is absent first, so when both are absent the message names the
 * iv_delete resource.
 */
package com.zenvetia.bf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.Layout2;
import app.resources2.ViewIds;

public final class QaSendImageItemBinding implements ViewBinding {
  /**
   * Root view.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final AppCompatImageView ivQa;

  private QaSendImageItemBinding(@NonNull ConstraintLayout root, @NonNull AppCompatImageView ivDelete,
      @NonNull AppCompatImageView ivQa) {
    this.root = root;
    this.ivDelete = ivDelete;
    this.ivQa = ivQa;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static QaSendImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, inflate has nothing from which to derive the root's layout parameters. The
    // three-argument form supplies one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QaSendImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(Layout2.qa_send_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QaSendImageItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.iv_delete;
      AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = ViewIds.iv_qa;
      AppCompatImageView ivQa = ViewBindings.findChildViewById(rootView, id);
      if (ivQa == null) {
        break missingId;
      }

      // rootView is cast without a check, so a root that is not a ConstraintLayout throws
      // ClassCastException.
      return new QaSendImageItemBinding((ConstraintLayout) rootView, ivDelete, ivQa);
    }
    // This is reached only through a break, so id holds the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
