/*
 * Wraps the post-detail ad header layout, whose root ConstraintLayout is the only view it exposes.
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

public final class IncludeHeaderPostDetailAdBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout adLayout;

  private IncludeHeaderPostDetailAdBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout adLayout) {
    this.rootView = rootView;
    this.adLayout = adLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeHeaderPostDetailAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeHeaderPostDetailAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; when attachToParent is true the root is added afterwards,
    // so a null parent then fails.
    View root = inflater.inflate(LayoutRes.include_header_post_detail_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeHeaderPostDetailAdBinding bind(@NonNull View rootView) {
    // The null check is explicit because there are no child lookups to catch a bad root. The same
    // view becomes both rootView and adLayout, and a root of any other type fails the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ConstraintLayout adLayout = (ConstraintLayout) rootView;

    return new IncludeHeaderPostDetailAdBinding((ConstraintLayout) rootView, adLayout);
  }
}
