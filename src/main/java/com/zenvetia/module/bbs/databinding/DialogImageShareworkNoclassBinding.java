/*
 * Wraps the dialog_image_sharework_noclass layout, rooted at a ConstraintLayout, and exposes its
 * four noclass_* child views as public final fields. Inflation routes through bind, which checks
 * each id in turn. bind either constructs the binding or throws a NullPointerException with the
 * resource name of the first missing view.
 */
package com.zenvetia.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutRes;
import app.resources.ViewIds;

public final class DialogImageShareworkNoclassBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView noclassClose;

  @NonNull
  public final Button noclassGoto;

  @NonNull
  public final ImageView noclassImg;

  @NonNull
  public final TextView noclassText;

  private DialogImageShareworkNoclassBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView noclassClose, @NonNull Button noclassGoto, @NonNull ImageView noclassImg,
      @NonNull TextView noclassText) {
    this.root = root;
    this.noclassClose = noclassClose;
    this.noclassGoto = noclassGoto;
    this.noclassImg = noclassImg;
    this.noclassText = noclassText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogImageShareworkNoclassBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImageShareworkNoclassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the result is the layout root itself; when attachToParent is true, parent
    // must be non-null for the addView below.
    View root = inflater.inflate(LayoutRes.dialog_image_sharework_noclass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImageShareworkNoclassBinding bind(@NonNull View rootView) {
    // id always holds the view looked up last, so a missing view can be reported by name.
    int id;
    // The lookups run in field order: noclass_close, noclass_goto, noclass_img, noclass_text. The
    // first null result breaks to the throw with id still set to that view, so later ids are never
    // searched.
    missingId: {
      id = ViewIds.noclass_close;
      ImageView noclassClose = ViewBindings.findChildViewById(rootView, id);
      if (noclassClose == null) {
        break missingId;
      }

      id = ViewIds.noclass_goto;
      Button noclassGoto = ViewBindings.findChildViewById(rootView, id);
      if (noclassGoto == null) {
        break missingId;
      }

      id = ViewIds.noclass_img;
      ImageView noclassImg = ViewBindings.findChildViewById(rootView, id);
      if (noclassImg == null) {
        break missingId;
      }

      id = ViewIds.noclass_text;
      TextView noclassText = ViewBindings.findChildViewById(rootView, id);
      if (noclassText == null) {
        break missingId;
      }

      return new DialogImageShareworkNoclassBinding((ConstraintLayout) rootView, noclassClose,
          noclassGoto, noclassImg, noclassText);
    }
    // getResourceName gives the full package:type/entry name, and itself throws
    // Resources.NotFoundException if id has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
