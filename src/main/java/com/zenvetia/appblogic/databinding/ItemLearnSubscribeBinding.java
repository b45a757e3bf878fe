/*
 * Wraps item_learn_subscribe, whose root is itself an ImageView with no children to look up.
 * inflate attaches the view to the parent only on request, and bind just rejects a null root and
 * casts it.
 */
package com.zenvetia.appblogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout item_learn_subscribe: one picture of the subscription dialog's banner
 */
public final class ItemLearnSubscribeBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private ItemLearnSubscribeBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLearnSubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLearnSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent supplies only layout params; the layout id is written fully
    // qualified here, which resolves to the same class the other files import.
    View root = inflater.inflate(app.res.LayoutIds.item_learn_subscribe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLearnSubscribeBinding bind(@NonNull View rootView) {
    // With no child lookups, this explicit check is the only thing rejecting a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The root must be an ImageView or the cast throws.
    return new ItemLearnSubscribeBinding((ImageView) rootView);
  }
}
