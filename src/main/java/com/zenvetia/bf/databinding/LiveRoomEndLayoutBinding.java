/*
 * Binds live_room_end_layout, which exposes no child views, so the binding carries only its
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

public final class LiveRoomEndLayoutBinding implements ViewBinding {
  /**
   * The inflated or supplied root cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  private final LinearLayout root;

  private LiveRoomEndLayoutBinding(@NonNull LinearLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LiveRoomEndLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomEndLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; a manual addView follows, which needs a non-null parent.
    View root = inflater.inflate(Layout2.live_room_end_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomEndLayoutBinding bind(@NonNull View rootView) {
    // Casting null does not throw, so without this check a binding with a null root could be
    // created; instead it fails with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root element is not a LinearLayout.
    return new LiveRoomEndLayoutBinding((LinearLayout) rootView);
  }
}
