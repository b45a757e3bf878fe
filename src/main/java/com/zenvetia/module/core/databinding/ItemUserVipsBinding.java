/*
 * Binds item_user_vips, whose whole tree is one SimpleDraweeView. There are no child ids to look
 * up, so bind only casts the given view.
 */
package com.zenvetia.module.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zenvetia.module.core.R;

/**
 * One VIP badge of UserVipsView: the badge image is the root.
 */
public final class ItemUserVipsBinding implements ViewBinding {
  @NonNull
  private final SimpleDraweeView rootView;

  private ItemUserVipsBinding(@NonNull SimpleDraweeView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public SimpleDraweeView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserVipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserVipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false, inflate returns the inflated view itself rather than the parent,
    // which is the view bind needs to cast.
    View root = inflater.inflate(R.layout.item_user_vips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserVipsBinding bind(@NonNull View rootView) {
    // Throws ClassCastException if rootView is not a SimpleDraweeView; no id check happens here.
    return new ItemUserVipsBinding((SimpleDraweeView) rootView);
  }
}
