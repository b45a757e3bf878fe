/*
 * Wraps the square ad header layout, exposing its root ConstraintLayout both as the root and as
 * squareLayout.
 */
package com.zenvetia.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.resources.LayoutRes;

public final class IncludeHeaderPostDetailAdSquareBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout squareLayout;

  private IncludeHeaderPostDetailAdSquareBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout squareLayout) {
    this.rootView = rootView;
    this.squareLayout = squareLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeHeaderPostDetailAdSquareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeHeaderPostDetailAdSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching; a true attachToParent then adds the root to
    // parent, which must not be null.
    View root = inflater.inflate(LayoutRes.include_header_post_detail_ad_square, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeHeaderPostDetailAdSquareBinding bind(@NonNull View rootView) {
    // With no children to look up, the only checks are this null test and the cast below, which
    // fails if the layout's root is not a ConstraintLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ConstraintLayout squareLayout = (ConstraintLayout) rootView;

    return new IncludeHeaderPostDetailAdSquareBinding((ConstraintLayout) rootView, squareLayout);
  }
}
