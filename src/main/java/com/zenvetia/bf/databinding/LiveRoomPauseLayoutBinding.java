/*
 * Binds live_room_pause_layout, which has no child views to look up, so the binding holds only its
 * LinearLayout root.
 */
package com.zenvetia.bf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources2.Layout2;

public final class LiveRoomPauseLayoutBinding implements ViewBinding {
  /**
   * Same object as the rootView passed to bind, after the cast.
   */
  @NonNull
  private final LinearLayout root;

  private LiveRoomPauseLayoutBinding(@NonNull LinearLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LiveRoomPauseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomPauseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned root is the layout's own root, which bind needs to
    // receive.
    View root = inflater.inflate(Layout2.live_room_pause_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomPauseLayoutBinding bind(@NonNull View rootView) {
    // Null would pass through the cast silently, so this explicit check stops it before a binding
    // with a null root exists.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root element is some other view type.
    return new LiveRoomPauseLayoutBinding((LinearLayout) rootView);
  }
}
