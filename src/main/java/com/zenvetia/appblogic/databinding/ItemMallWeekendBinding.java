/*
 * Binds a two-view weekend card from the item_mall_weekend layout, which has a cover image and a
 * price text. As with the other bindings, both inflate overloads end in bind. bind looks up the
 * two children, throws if either is absent, and otherwise wraps them with the root in a new
 * instance.
 */
package com.zenvetia.appblogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zenvetia.appblogic.R;

/**
 * View binding of layout item_mall_weekend.
 */
public final class ItemMallWeekendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A Fresco SimpleDraweeView. Its image is set by the caller, not by this class.
   */
  @NonNull
  public final SimpleDraweeView ivCover;

  @NonNull
  public final TextView tvPrice;

  private ItemMallWeekendBinding(@NonNull LinearLayout rootView, @NonNull SimpleDraweeView ivCover, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMallWeekendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is allowed only with attachToParent false, since addView is called on parent
   * otherwise.
   */
  @NonNull
  public static ItemMallWeekendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself. Attaching is done by the addView call
    // that follows.
    View root = inflater.inflate(R.layout.item_mall_weekend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMallWeekendBinding bind(@NonNull View rootView) {
    int id;
    // The cover is checked first. If the cover is absent, tv_price is not searched for, and the
    // error names iv_cover.
    missingId: {
      id = R.id.iv_cover;
      SimpleDraweeView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // Casting requires the root element to be a LinearLayout.
      return new ItemMallWeekendBinding((LinearLayout) rootView, ivCover, tvPrice);
    }
    // Builds the exception text from the resource name of the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
