/*
 * Wraps activity_painting_main, whose root FrameLayout is the only view it exposes. There are no
 * child lookups, so bind cannot fail on a missing id.
 */
package com.zenvetia.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.zenvetia.module.bbs.R;

/**
 * Binding for the painting-appreciation screen (layout activity_painting_main): it holds
 * PaintingMainFragment.
 */
public final class ActivityPaintingMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ActivityPaintingMainBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaintingMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaintingMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; addView below runs only when attachToParent is true and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_painting_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaintingMainBinding bind(@NonNull View rootView) {
    // The cast is the only check: a root that is not a FrameLayout throws a ClassCastException
    // here.
    return new ActivityPaintingMainBinding((FrameLayout) rootView);
  }
}
