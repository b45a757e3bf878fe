/*
 * Binds the dialog_painting_dailycard layout, rooted at a ConstraintLayout, to three required
 * children: iv_close, layout_content and tv_free. The inflate overloads build the tree and defer
 * to bind. bind resolves the ids in that order and either builds the instance or throws a
 * NullPointerException naming the first missing id.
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

public final class DialogPaintingDailycardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final TextView tvFree;

  private DialogPaintingDailycardBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView ivClose, @NonNull ConstraintLayout layoutContent,
      @NonNull TextView tvFree) {
    this.root = root;
    this.ivClose = ivClose;
    this.layoutContent = layoutContent;
    this.tvFree = tvFree;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogPaintingDailycardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root receives no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPaintingDailycardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root; attaching is left to addView, which
    // needs a non-null parent.
    View root = inflater.inflate(LayoutRes.dialog_painting_dailycard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPaintingDailycardBinding bind(@NonNull View rootView) {
    // id always holds the view looked up last, so a missing view can be reported by name.
    int id;
    // A null lookup breaks to the throw below. layout_content, a nested ConstraintLayout, is found
    // like any leaf view, since the search reaches any depth below rootView.
    missingId: {
      id = ViewIds.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = ViewIds.layout_content;
      ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = ViewIds.tv_free;
      TextView tvFree = ViewBindings.findChildViewById(rootView, id);
      if (tvFree == null) {
        break missingId;
      }

      return new DialogPaintingDailycardBinding((ConstraintLayout) rootView, ivClose,
          layoutContent, tvFree);
    }
    // getResourceName gives the package:type/entry text and throws Resources.NotFoundException if
    // id has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
