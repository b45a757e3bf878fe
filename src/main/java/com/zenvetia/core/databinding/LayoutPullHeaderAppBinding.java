/*
 * View binding for layout_pull_header_app, whose only bound child is a Lottie animation view.
 * inflate takes the layout from LayoutRes, and bind wraps the LinearLayout root together with
 * animation_view, throwing a NullPointerException naming that id when it is not found.
 */
package com.zenvetia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources3.LayoutRes;
import com.airbnb.lottie.LottieAnimationView;
import com.zenvetia.core.R;

/**
 * View binding of layout layout_pull_header_app.
 */
public final class LayoutPullHeaderAppBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  private LayoutPullHeaderAppBinding(@NonNull LinearLayout rootView, @NonNull LottieAnimationView animationView) {
    this.rootView = rootView;
    this.animationView = animationView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPullHeaderAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPullHeaderAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added to parent only when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(LayoutRes.layout_pull_header_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPullHeaderAppBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block has one lookup; a break out of it leaves id at animation_view, so the
    // message below names that view.
    missingId: {
      id = R.id.animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      // findChildViewById searches the root's descendants, not the root itself, so animation_view
      // must sit below the root.
      return new LayoutPullHeaderAppBinding((LinearLayout) rootView, animationView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
