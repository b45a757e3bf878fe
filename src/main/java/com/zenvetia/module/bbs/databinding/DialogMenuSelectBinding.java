/*
 * Binds the dialog_menu_select layout, rooted at a ConstraintLayout, to its layout_menu and
 * tv_cancel children. inflate builds the tree and delegates to bind. bind finds both ids in that
 * order and throws a NullPointerException naming the first one absent.
 */
package com.zenvetia.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutRes;
import app.resources.ViewIds;

public final class DialogMenuSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final LinearLayoutCompat layoutMenu;

  @NonNull
  public final TextView tvCancel;

  private DialogMenuSelectBinding(@NonNull ConstraintLayout root,
      @NonNull LinearLayoutCompat layoutMenu, @NonNull TextView tvCancel) {
    this.root = root;
    this.layoutMenu = layoutMenu;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogMenuSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMenuSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the layout root; when attachToParent is true, parent must be
    // non-null for addView.
    View root = inflater.inflate(LayoutRes.dialog_menu_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMenuSelectBinding bind(@NonNull View rootView) {
    // id always holds the view looked up last, so a missing view can be reported by name.
    int id;
    // The first null lookup breaks to the throw below with id still naming it, so if layout_menu
    // is missing, tv_cancel is never searched.
    missingId: {
      id = ViewIds.layout_menu;
      LinearLayoutCompat layoutMenu = ViewBindings.findChildViewById(rootView, id);
      if (layoutMenu == null) {
        break missingId;
      }

      id = ViewIds.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, else ClassCastException.
      return new DialogMenuSelectBinding((ConstraintLayout) rootView, layoutMenu, tvCancel);
    }
    // getResourceName yields the package:type/entry text for the message, or throws
    // Resources.NotFoundException for an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
