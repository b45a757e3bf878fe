/*
 * Binds one recommended course card: an inner item layout, a cover image and four texts for name,
 * price, price unit and SKU. inflate builds the card and then calls bind, and bind also serves
 * cards inflated elsewhere, such as in a list adapter. bind checks the six lookups in field order
 * and throws a NullPointerException with the resource name of the first id it cannot find, so
 * every field of an instance is non-null. The root is kept apart from the inner item layout, which
 * is exposed on its own field.
 */
package com.zenvetia.appblogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zenvetia.appblogic.R;

/**
 * View binding of layout course_recommend_item.
 */
public final class CourseRecommendItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout clItem;

  @NonNull
  public final SimpleDraweeView ivCover;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceUnit;

  @NonNull
  public final TextView tvSku;

  /**
   * Only bind calls this, after all six views have been found.
   */
  private CourseRecommendItemBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout clItem, @NonNull SimpleDraweeView ivCover, @NonNull TextView tvCourseName, @NonNull TextView tvPrice, @NonNull TextView tvPriceUnit, @NonNull TextView tvSku) {
    this.rootView = rootView;
    this.clItem = clItem;
    this.ivCover = ivCover;
    this.tvCourseName = tvCourseName;
    this.tvPrice = tvPrice;
    this.tvPriceUnit = tvPriceUnit;
    this.tvSku = tvSku;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseRecommendItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseRecommendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, while a non-null parent still sets the card's
    // layout params; the manual addView below needs that parent when attachToParent is true.
    View root = inflater.inflate(R.layout.course_recommend_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseRecommendItemBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup in progress. If cl_item, iv_cover and tv_course_name
    // are found but tv_price is not, the break jumps out with tv_price's id, and tv_price_unit and
    // tv_sku are never looked up.
    missingId: {
      id = R.id.cl_item;
      // The view with this id is taken as a LinearLayout, so it must be one in the layout.
      LinearLayout clItem = ViewBindings.findChildViewById(rootView, id);
      if (clItem == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      SimpleDraweeView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_unit;
      TextView tvPriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceUnit == null) {
        break missingId;
      }

      id = R.id.tv_sku;
      TextView tvSku = ViewBindings.findChildViewById(rootView, id);
      if (tvSku == null) {
        break missingId;
      }

      // The cast requires the card's root to be a FrameLayout; the inner item layout is a separate
      // LinearLayout.
      return new CourseRecommendItemBinding((FrameLayout) rootView, clItem, ivCover, tvCourseName, tvPrice, tvPriceUnit, tvSku);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
