/*
 * Wraps a layout whose root is a single SimpleDraweeView, exposed both through getRoot() and as
 * avatar. Both inflate overloads build the view from LayoutIds.item_free_learn_vt_avatar and pass
 * it to bind, which also accepts a view inflated elsewhere.
 */
package com.zenvetia.appblogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;

import app.res.LayoutIds;

public final class ItemFreeLearnVtAvatarBinding implements ViewBinding {
  @NonNull
  private final SimpleDraweeView rootView;

  @NonNull
  public final SimpleDraweeView avatar;

  private ItemFreeLearnVtAvatarBinding(@NonNull SimpleDraweeView rootView,
      @NonNull SimpleDraweeView avatar) {
    this.rootView = rootView;
    this.avatar = avatar;
  }

  @Override
  @NonNull
  public SimpleDraweeView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFreeLearnVtAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFreeLearnVtAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only lets the root take layout params from it. Attaching happens in the
    // addView call below, which throws NullPointerException if attachToParent is true and parent
    // is null.
    View root = inflater.inflate(LayoutIds.item_free_learn_vt_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFreeLearnVtAvatarBinding bind(@NonNull View rootView) {
    // A null argument fails here with the message rootView, while a non-null root of another type
    // fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout's root view is itself the avatar view.
    SimpleDraweeView avatar = (SimpleDraweeView) rootView;

    return new ItemFreeLearnVtAvatarBinding(avatar, avatar);
  }
}
