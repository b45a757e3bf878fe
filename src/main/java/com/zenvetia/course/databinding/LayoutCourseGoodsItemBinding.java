/*
 * Resolves the six views of a course goods row under a LinearLayout root and keeps them in final
 * fields. Both inflate overloads create the row and hand it to bind. bind looks up each id and
 * fails fast with the missing id's name, so a returned binding always has every view present.
 */
package com.zenvetia.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zenvetia.course.R;

/** The views of layout/layout_course_goods_item.xml by their ids. */
public final class LayoutCourseGoodsItemBinding implements ViewBinding {
  /**
   * Private, and reached only through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View splitLine;

  @NonNull
  public final SimpleDraweeView ivCourse;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvOldPrice;

  @NonNull
  public final TextView tvNoMore;

  private LayoutCourseGoodsItemBinding(@NonNull LinearLayout rootView, @NonNull View splitLine, @NonNull SimpleDraweeView ivCourse, @NonNull TextView tvCourseName, @NonNull TextView tvPrice, @NonNull TextView tvOldPrice, @NonNull TextView tvNoMore) {
    this.rootView = rootView;
    this.splitLine = splitLine;
    this.ivCourse = ivCourse;
    this.tvCourseName = tvCourseName;
    this.tvPrice = tvPrice;
    this.tvOldPrice = tvOldPrice;
    this.tvNoMore = tvNoMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCourseGoodsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCourseGoodsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the row root rather than the
    // parent, and bind's cast works. The parent only supplies layout params; attaching happens
    // below.
    View root = inflater.inflate(R.layout.layout_course_goods_item, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /** A missing view throws a NullPointerException naming its id. */
  @NonNull
  public static LayoutCourseGoodsItemBinding bind(@NonNull View rootView) {
    // Ids are checked in field order, so the first missing one decides the message. If both
    // tv_price and tv_no_more are absent, the exception names tv_price.
    View splitLine = rootView.findViewById(R.id.split_line);
    if (splitLine == null) {
      throw new NullPointerException("Missing required view with ID: split_line");
    }
    SimpleDraweeView ivCourse = rootView.findViewById(R.id.iv_course);
    if (ivCourse == null) {
      throw new NullPointerException("Missing required view with ID: iv_course");
    }
    TextView tvCourseName = rootView.findViewById(R.id.tv_course_name);
    if (tvCourseName == null) {
      throw new NullPointerException("Missing required view with ID: tv_course_name");
    }
    TextView tvPrice = rootView.findViewById(R.id.tv_price);
    if (tvPrice == null) {
      throw new NullPointerException("Missing required view with ID: tv_price");
    }
    TextView tvOldPrice = rootView.findViewById(R.id.tv_old_price);
    if (tvOldPrice == null) {
      throw new NullPointerException("Missing required view with ID: tv_old_price");
    }
    TextView tvNoMore = rootView.findViewById(R.id.tv_no_more);
    if (tvNoMore == null) {
      throw new NullPointerException("Missing required view with ID: tv_no_more");
    }
    // Throws ClassCastException if the root is not a LinearLayout; this cast runs only after all
    // six lookups have passed.
    return new LayoutCourseGoodsItemBinding((LinearLayout) rootView, splitLine, ivCourse, tvCourseName, tvPrice, tvOldPrice, tvNoMore);
  }
}
