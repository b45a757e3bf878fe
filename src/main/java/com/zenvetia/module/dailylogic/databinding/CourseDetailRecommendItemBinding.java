/*
 * Binds a recommended course row: a LinearLayout root holding a SimpleDraweeView cover and five
 * text views, tvCourseName through tvSignUp. inflate always goes through bind, which looks up the
 * six children in field order and returns a binding only when none is missing. The first absent
 * child stops the search and is named in a NullPointerException.
 */
package com.zenvetia.module.dailylogic.databinding;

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
import com.zenvetia.module.dailylogic.R;

/**
 * Binding for a recommended course of the public course detail (layout course_detail_recommend_item): cover, type label over the name, price and sign-ups.
 */
public final class CourseDetailRecommendItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView ivCover;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvCourseType;

  @NonNull
  public final TextView tvPriceUnit;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSignUp;

  /**
   * Private, so instances come only from bind, which guarantees each argument is non-null.
   */
  private CourseDetailRecommendItemBinding(@NonNull LinearLayout rootView, @NonNull SimpleDraweeView ivCover, @NonNull TextView tvCourseName, @NonNull TextView tvCourseType, @NonNull TextView tvPriceUnit, @NonNull TextView tvPrice, @NonNull TextView tvSignUp) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.tvCourseName = tvCourseName;
    this.tvCourseType = tvCourseType;
    this.tvPriceUnit = tvPriceUnit;
    this.tvPrice = tvPrice;
    this.tvSignUp = tvSignUp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseDetailRecommendItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseDetailRecommendItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives the root layout params from parent
    // while leaving it unattached until the branch below.
    View root = inflater.inflate(R.layout.course_detail_recommend_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseDetailRecommendItemBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored just before its lookup, so after a break the error code reports the right
    // view. For example, if only tv_price is absent, the first four lookups pass and the message
    // names tv_price.
    missingId: {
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

      id = R.id.tv_course_type;
      TextView tvCourseType = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseType == null) {
        break missingId;
      }

      id = R.id.tv_price_unit;
      TextView tvPriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceUnit == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_sign_up;
      TextView tvSignUp = ViewBindings.findChildViewById(rootView, id);
      if (tvSignUp == null) {
        break missingId;
      }

      // Fields follow argument order, and five of the arguments are TextViews, so reordering them
      // here would compile yet bind the wrong text views.
      return new CourseDetailRecommendItemBinding((LinearLayout) rootView, ivCover, tvCourseName, tvCourseType, tvPriceUnit, tvPrice, tvSignUp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
