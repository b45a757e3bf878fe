/*
 * Binds the launch layout, which has a FrameLayout root holding an image, a timer text and a
 * toggle text. inflate builds the tree and always passes it through bind. bind looks up the three
 * children in order and builds the holder only when all of them exist; otherwise it throws with
 * the first missing view's resource name.
 */
package com.zenvetia.appblogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.res.LayoutIds;
import app.res.ViewIds;

/**
 * View binding of layout activity_main.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * A FrameLayout, unlike most bindings here; bind casts the given view to it, so the layout's top
   * element must be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivAd;

  @NonNull
  public final TextView tvTimerLaunchingAct;

  @NonNull
  public final TextView toggleEncrypt;

  private ActivityMainBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivAd, @NonNull TextView tvTimerLaunchingAct, @NonNull TextView toggleEncrypt) {
    this.rootView = rootView;
    this.ivAd = ivAd;
    this.tvTimerLaunchingAct = tvTimerLaunchingAct;
    this.toggleEncrypt = toggleEncrypt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout parameters, not for attaching. addView below attaches it only
    // when asked, and a null parent then throws.
    View root = inflater.inflate(LayoutIds.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run ivAd, then the timer text, then the toggle, and id is set before each. If the
    // timer text is absent, only ivAd has been checked and the error names tv_timer_launching_act.
    missingId: {
      id = ViewIds.iv_ad;
      ImageView ivAd = ViewBindings.findChildViewById(rootView, id);
      if (ivAd == null) {
        break missingId;
      }

      id = ViewIds.tv_timer_launching_act;
      TextView tvTimerLaunchingAct = ViewBindings.findChildViewById(rootView, id);
      if (tvTimerLaunchingAct == null) {
        break missingId;
      }

      id = ViewIds.toggle_encrypt;
      TextView toggleEncrypt = ViewBindings.findChildViewById(rootView, id);
      if (toggleEncrypt == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null views. A root of another type fails
      // the cast here with ClassCastException.
      return new ActivityMainBinding((FrameLayout) rootView, ivAd, tvTimerLaunchingAct, toggleEncrypt);
    }
    // Resolves the id the block stopped on into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
