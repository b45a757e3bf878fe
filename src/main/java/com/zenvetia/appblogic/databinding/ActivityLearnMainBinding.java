/*
 * Wraps the learn page host layout. Its holder keeps only a FrameLayout root and no child views,
 * so binding cannot fail on a missing id.
 */
package com.zenvetia.appblogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.zenvetia.appblogic.R;

/**
 * Binding for the learn page host (layout activity_learn_main).
 */
public final class ActivityLearnMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Private, so instances come from bind, which has already checked that the root is non-null.
   */
  private ActivityLearnMainBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLearnMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLearnMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent only for layout parameters, then attaches by addView if asked. A
    // true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_learn_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLearnMainBinding bind(@NonNull View rootView) {
    // Throws a NullPointerException naming rootView before the cast. A root that is not a
    // FrameLayout fails the cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ActivityLearnMainBinding((FrameLayout) rootView);
  }
}
