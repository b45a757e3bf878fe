/*
 * Wraps the inflated service-due reminder, whose root is a LinearLayout and which has no child
 * looked up by id. The inflate overloads inflate, optionally attach, and call bind, which only
 * checks the root and casts it.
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
 * Binding for the service-due reminder of the course pages (layout layout_service_due).
 */
public final class LayoutServiceDueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutServiceDueBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutServiceDueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutServiceDueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_service_due, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutServiceDueBinding bind(@NonNull View rootView) {
    // No ids are looked up here, so a null root is caught directly, as a NullPointerException
    // whose message is rootView. A root that is not a LinearLayout fails at the cast below
    // instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new LayoutServiceDueBinding((LinearLayout) rootView);
  }
}
