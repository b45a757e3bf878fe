/*
 * Binds a layout with a LinearLayout root and two TextViews, exposed as copyText and
 * selectAllText. The inflate overloads inflate the layout and delegate to bind. bind finds each
 * child by id in order and either returns the finished binding or throws, naming the first id that
 * was absent.
 */
package com.zenvetia.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutRes;
import app.resources.ViewIds;

public final class LayoutOperateWindowsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView copyText;

  @NonNull
  public final TextView selectAllText;

  private LayoutOperateWindowsBinding(@NonNull LinearLayout rootView, @NonNull TextView copyText,
      @NonNull TextView selectAllText) {
    this.rootView = rootView;
    this.copyText = copyText;
    this.selectAllText = selectAllText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOperateWindowsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOperateWindowsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so this call returns the LinearLayout root rather than the parent. The
    // parent is used only for layout params, and it is attached afterwards when attachToParent is
    // true, which requires a non-null parent.
    View root = inflater.inflate(LayoutRes.layout_operate_windows, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOperateWindowsBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    missingId: {
      // Each step first records the id it is about to look up, so that a break reports the right
      // one. If tv_copy is found but tv_select_all is not, the thrown message names tv_select_all.
      id = ViewIds.tv_copy;
      TextView copyText = ViewBindings.findChildViewById(rootView, id);
      if (copyText == null) {
        break missingId;
      }

      id = ViewIds.tv_select_all;
      TextView selectAllText = ViewBindings.findChildViewById(rootView, id);
      if (selectAllText == null) {
        break missingId;
      }

      // Reached only after both lookups succeed. The cast throws ClassCastException if the
      // inflated root is some other type.
      return new LayoutOperateWindowsBinding((LinearLayout) rootView, copyText, selectAllText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
