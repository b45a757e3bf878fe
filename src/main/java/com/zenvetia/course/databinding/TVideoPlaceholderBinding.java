/*
 * Gives typed access to the root LinearLayout of the t_video_placeholder layout, which exposes no
 * child views; both inflate overloads end in bind, which only checks for null and casts.
 */
package com.zenvetia.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.zenvetia.course.R;

/**
 * Binding for the placeholder shown where the video goes (layout t_video_placeholder).
 */
public final class TVideoPlaceholderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private TVideoPlaceholderBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TVideoPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TVideoPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterwards lets a given parent supply
    // layout params even when the view is not attached.
    View root = inflater.inflate(R.layout.t_video_placeholder, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must not be null, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TVideoPlaceholderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Throws ClassCastException when the view is not a LinearLayout.
    return new TVideoPlaceholderBinding((LinearLayout) rootView);
  }
}
