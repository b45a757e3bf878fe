/*
 * Holds the FrameLayout root of item_photo_preview and the ImageView inside it with id
 * iv_photo_img. Inflation and binding form one path: inflate builds the tree, then bind resolves
 * the child and casts the root. A layout whose root is not a FrameLayout therefore fails with
 * ClassCastException after the child was found.
 */
package com.zenvetia.module.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenvetia.module.core.R;

/**
 * View binding of layout item_photo_preview: one picture of the preview pager.
 */
public final class ItemPhotoPreviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivPhotoImg;

  private ItemPhotoPreviewBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivPhotoImg) {
    this.rootView = rootView;
    this.ivPhotoImg = ivPhotoImg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so inflation can produce matching LayoutParams. addView afterwards
    // attaches the view only when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.item_photo_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoPreviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before the lookup so that the error path after the labeled block knows
      // which view was absent.
      id = R.id.iv_photo_img;
      ImageView ivPhotoImg = ViewBindings.findChildViewById(rootView, id);
      if (ivPhotoImg == null) {
        break missingId;
      }

      return new ItemPhotoPreviewBinding((FrameLayout) rootView, ivPhotoImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
