/*
 * Holds references to one row layout: a check box, a Fresco SimpleDraweeView icon, a title
 * TextView, a Space and a plain View, all under a ConstraintLayout root. Callers either inflate
 * the layout, which routes through bind, or call bind on a view they already have. bind checks the
 * five ids in order and throws with the first missing one's name. Fields are final and non-null
 * once construction succeeds.
 */
package com.zenvetia.appblogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class AdapterForwardSelectForwardInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  /**
   * Typed only as View, so any view class carrying this id passes the lookup in bind.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final SimpleDraweeView icon;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView title;

  private AdapterForwardSelectForwardInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkBox, @NonNull View divider, @NonNull SimpleDraweeView icon,
      @NonNull Space space, @NonNull TextView title) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.divider = divider;
    this.icon = icon;
    this.space = space;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterForwardSelectForwardInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params from a container and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterForwardSelectForwardInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params. The row is attached by addView below, and only when
    // asked, which needs a non-null parent.
    View root = inflater.inflate(LayoutIds.adapter_forward_select_forward_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterForwardSelectForwardInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = ViewIds.check_box;
      // The check box is looked up first. If it is missing, the exception names check_box even
      // when other views are missing too.
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = ViewIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.icon;
      SimpleDraweeView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.space;
      // Space draws nothing, but it is still required: without the id, bind throws like it does
      // for any other view.
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = ViewIds.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // ClassCastException follows if the root is not a ConstraintLayout.
      return new AdapterForwardSelectForwardInfoBinding((ConstraintLayout) rootView, checkBox,
          divider, icon, space, title);
    }
    // Reports only the first missing id. The resource-name lookup itself throws if the id is
    // unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
