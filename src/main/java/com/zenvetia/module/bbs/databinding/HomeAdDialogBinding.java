/*
 * Gives typed access to the views of the home ad dialog layout. inflate creates the layout and
 * passes its root to bind, which looks up the close button, the ad image and its rounded container
 * by id and wraps them with the root. A missing child stops the lookup and throws with the
 * resource name of the absent id.
 */
package com.zenvetia.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenvetia.calligraphy.base.RoundCornerLayout;

import app.resources.LayoutRes;
import app.resources.ViewIds;

public final class HomeAdDialogBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final SimpleDraweeView adImage;

  @NonNull
  public final RoundCornerLayout adImageLayout;

  private HomeAdDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeButton,
      @NonNull SimpleDraweeView adImage, @NonNull RoundCornerLayout adImageLayout) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.adImage = adImage;
    this.adImageLayout = adImageLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeAdDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeAdDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and then added by hand when attachToParent is true;
    // in that case parent must be non-null.
    View root = inflater.inflate(LayoutRes.home_ad_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeAdDialogBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump past the constructor call with id still
    // holding the id that was not found, which the exception message then names. The root must be
    // a ConstraintLayout for the final cast to succeed.
    missingId: {
      id = ViewIds.home_ad_close;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = ViewIds.home_ad_image;
      SimpleDraweeView adImage = ViewBindings.findChildViewById(rootView, id);
      if (adImage == null) {
        break missingId;
      }

      id = ViewIds.home_ad_image_layout;
      RoundCornerLayout adImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (adImageLayout == null) {
        break missingId;
      }

      return new HomeAdDialogBinding((ConstraintLayout) rootView, closeButton, adImage,
          adImageLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
