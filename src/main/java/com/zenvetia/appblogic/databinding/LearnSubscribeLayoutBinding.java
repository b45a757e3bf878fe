/*
 * Binds the subscription bar's button and close icon under a LinearLayout root. bind requires both
 * and checks the button first. inflate routes through bind, so a bar built either way is checked
 * the same.
 */
package com.zenvetia.appblogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding of layout learn_subscribe_layout: the bar that offers the WeChat subscription
 */
public final class LearnSubscribeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView subscribeBtn;

  @NonNull
  public final ImageView subscribeClose;

  private LearnSubscribeLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView subscribeBtn, @NonNull ImageView subscribeClose) {
    this.rootView = rootView;
    this.subscribeBtn = subscribeBtn;
    this.subscribeClose = subscribeClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LearnSubscribeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LearnSubscribeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(app.res.LayoutIds.learn_subscribe_layout, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it. The one-argument
    // inflate passes null and false, so it never reaches that call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LearnSubscribeLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = com.zenvetia.appblogic.R.id.subscribe_btn;
      TextView subscribeBtn = ViewBindings.findChildViewById(rootView, id);
      if (subscribeBtn == null) {
        break missingId;
      }

      // Checked only after the button is found, so a layout missing both views reports
      // subscribe_btn, the first id tried.
      id = app.res.ViewIds.subscribe_close;
      ImageView subscribeClose = ViewBindings.findChildViewById(rootView, id);
      if (subscribeClose == null) {
        break missingId;
      }

      // The root cast needs the layout's outermost element to be a LinearLayout; otherwise a
      // ClassCastException is thrown here instead of the missing-view error.
      return new LearnSubscribeLayoutBinding((LinearLayout) rootView, subscribeBtn, subscribeClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
