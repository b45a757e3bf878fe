/*
 * Binds one banner page of the make-a-picture entry: a FrameLayout root holding a single image
 * view. bind finds that view and exposes it as bannerImage for the caller to load, throwing at
 * bind time if the id is absent.
 */
package com.zenvetia.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenvetia.module.bbs.R;

/**
 * View binding of layout adapter_make_pic_banner: one banner page of the make-a-picture entry.
 */
public final class AdapterMakePicBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView bannerImage;

  private AdapterMakePicBannerBinding(@NonNull FrameLayout rootView, @NonNull ImageView bannerImage) {
    this.rootView = rootView;
    this.bannerImage = bannerImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMakePicBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMakePicBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is this page's own root. The parent, if given, still
    // supplies layout params and receives the root only when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_make_pic_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMakePicBannerBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, id can only name banner_image when the block breaks.
    missingId: {
      id = R.id.banner_image;
      ImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a layout with another root type throws
      // ClassCastException here.
      return new AdapterMakePicBannerBinding((FrameLayout) rootView, bannerImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
