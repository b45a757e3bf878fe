/*
 * Wraps a LinearLayout-rooted layout that exposes no child views, so the binding only gives typed
 * access to the root through getRoot(); inflate builds the tree, attaches it if asked and passes
 * it to bind, which casts the root.
 */
package com.zenvetia.appblogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.zenvetia.appblogic.R;

/**
 * Binding for the division strip of the BMI item (layout stamp_division).
 */
public final class StampDivisionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The root is the only state; there are no child fields to resolve.
   */
  private StampDivisionBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StampDivisionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StampDivisionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and returns the root; attaching, if requested, follows as a
    // separate step.
    View root = inflater.inflate(R.layout.stamp_division, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StampDivisionBinding bind(@NonNull View rootView) {
    // With nothing to look up, a null root is rejected explicitly with a NullPointerException
    // labelled rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The cast throws ClassCastException if the root is not a LinearLayout.
    return new StampDivisionBinding((LinearLayout) rootView);
  }
}
