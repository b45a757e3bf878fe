/*
 * Binds the header_home_vip layout: two TextViews for title and subtitle, a TextView for the
 * button, and an image, all inside a root ConstraintLayout. Both inflate overloads end in bind.
 * bind resolves the four children in a fixed order and stops at the first missing one, reporting
 * its resource name in a NullPointerException.
 */
package com.zenvetia.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutRes;
import app.resources.ViewIds;

public final class HeaderHomeVipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView btnGo;

  @NonNull
  public final ImageView skuImage;

  /**
   * Refers to the same object as root, because bind fills it with the root view itself rather than
   * with a child lookup.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private HeaderHomeVipBinding(@NonNull ConstraintLayout root, @NonNull TextView btnGo,
      @NonNull ImageView skuImage, @NonNull ConstraintLayout contentLayout,
      @NonNull TextView subtitle, @NonNull TextView title) {
    this.root = root;
    this.btnGo = btnGo;
    this.skuImage = skuImage;
    this.contentLayout = contentLayout;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static HeaderHomeVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderHomeVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView keeps layout params derived from
    // the parent while leaving attachment up to the caller. Asking to attach with a null parent
    // fails at addView.
    View root = inflater.inflate(LayoutRes.header_home_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderHomeVipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.btn_go;
      TextView btnGo = ViewBindings.findChildViewById(rootView, id);
      if (btnGo == null) {
        break missingId;
      }

      id = ViewIds.iv_sku;
      ImageView skuImage = ViewBindings.findChildViewById(rootView, id);
      if (skuImage == null) {
        break missingId;
      }

      // There is no lookup here, so this step can't break out. A root that is not a
      // ConstraintLayout fails with a ClassCastException instead of the missing-view message.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = ViewIds.tv_subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new HeaderHomeVipBinding((ConstraintLayout) rootView, btnGo, skuImage, contentLayout,
          subtitle, title);
    }
    // Reached only through a break, so id names the first child not found. For example, with
    // btn_go present but iv_sku absent, the message ends with the resource name of iv_sku.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
