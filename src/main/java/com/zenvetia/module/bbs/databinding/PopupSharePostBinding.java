/*
 * Binds a layout whose root is itself an ImageFilterView and which has no child references. Both
 * inflate overloads pass the inflated view straight to bind, which rejects null and casts it.
 */
package com.zenvetia.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;

import app.resources.LayoutRes;

public final class PopupSharePostBinding implements ViewBinding {
  @NonNull
  private final ImageFilterView rootView;

  private PopupSharePostBinding(@NonNull ImageFilterView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageFilterView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSharePostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSharePostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only, so the returned view is the ImageFilterView root.
    // It is attached by hand when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(LayoutRes.popup_share_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSharePostBinding bind(@NonNull View rootView) {
    // A null argument is rejected with the message "rootView". A non-null view of another type
    // fails instead at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PopupSharePostBinding((ImageFilterView) rootView);
  }
}
