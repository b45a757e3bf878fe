/*
 * Wraps the layout_zenvetia_pro_bottom_control view tree. Both inflate paths end in bind, which
 * either returns a fully populated binding or throws on the first absent id.
 */
package com.zenvetia.bf.databinding;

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

import app.resources2.Layout2;
import app.resources2.ViewIds;

/**
 * Typed references to the two views of layout_zenvetia_pro_bottom_control. Both are required, under
 * a ConstraintLayout root.
 */
public final class LayoutZenvetiaProBottomControlBinding implements ViewBinding {
  /**
   * Set from the cast rootView in bind; getRoot hands back this same instance.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView fullscreenIcon;

  @NonNull
  public final TextView speedText;

  /**
   * Reached only from bind, after both views have been found.
   */
  private LayoutZenvetiaProBottomControlBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView fullscreenIcon, @NonNull TextView speedText) {
    this.root = root;
    this.fullscreenIcon = fullscreenIcon;
    this.speedText = speedText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutZenvetiaProBottomControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflate call never attaches, so the inflated root itself comes back; a manual addView
   * follows when requested, and parent must then be non-null.
   */
  @NonNull
  public static LayoutZenvetiaProBottomControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(Layout2.layout_zenvetia_pro_bottom_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If iv_fullscreen is found but tv_speed is not, id still holds tv_speed when the labeled block
   * exits, so the exception message carries that resource name.
   */
  @NonNull
  public static LayoutZenvetiaProBottomControlBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.iv_fullscreen;
      ImageView fullscreenIcon = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenIcon == null) {
        break missingId;
      }

      id = ViewIds.tv_speed;
      TextView speedText = ViewBindings.findChildViewById(rootView, id);
      if (speedText == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root element is not a ConstraintLayout.
      return new LayoutZenvetiaProBottomControlBinding((ConstraintLayout) rootView, fullscreenIcon,
          speedText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
