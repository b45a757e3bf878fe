/*
 * Wraps the inflated item_type_unkonow layout as a ViewBinding that exposes only its root view,
 * either freshly inflated through inflate or an existing view through bind.
 */
package com.zenvetia.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenvetia.course.CourseLayouts;

public final class ItemTypeUnkonowBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ItemTypeUnkonowBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTypeUnkonowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTypeUnkonowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root the parent's layout
    // parameters; it is added only on request, and a true flag with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(CourseLayouts.item_type_unkonow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTypeUnkonowBinding bind(@NonNull View rootView) {
    // A null root fails here with a named message rather than later inside the binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

      return new ItemTypeUnkonowBinding(rootView);
  }
}
