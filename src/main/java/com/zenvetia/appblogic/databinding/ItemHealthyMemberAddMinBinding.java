/*
 * Wraps the root LinearLayout of item_healthy_member_add_min, with no child views bound. inflate
 * attaches the view to the parent only on request, and bind just rejects a null root and casts it.
 */
package com.zenvetia.appblogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import app.res.LayoutIds;

/**
 * View binding of layout item_healthy_member_add_min: the smaller add button beside a single member.
 */
public final class ItemHealthyMemberAddMinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemHealthyMemberAddMinBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHealthyMemberAddMinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHealthyMemberAddMinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is false so the parent only provides layout params; the addView below does the
    // attaching when requested.
    View root = inflater.inflate(LayoutIds.item_healthy_member_add_min, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHealthyMemberAddMinBinding bind(@NonNull View rootView) {
    // There is no child lookup to fail on a null root, so this explicit check is the only guard;
    // the message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The root must be a LinearLayout or the cast throws.
    return new ItemHealthyMemberAddMinBinding((LinearLayout) rootView);
  }
}
