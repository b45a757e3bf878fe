/*
 * Holds direct references to the views of one lesson row, so an adapter can fill and wire them
 * without repeated lookups. The constructor resolves every view once from the inflated root and
 * then registers the root with the data-binding framework; the fields never change after that. The
 * layout declares no variables or observables, so every framework binding hook here does nothing,
 * and refreshing a row means writing to these views directly.
 */
package com.zenvetia.course.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.facebook.drawee.view.SimpleDraweeView;

import com.zenvetia.course.R;

/**
 * A lesson row of a subject's lesson list (layout item_vip_course_detail): teacher, name, time and state, and its go-to-class, homework and download buttons.
 * The root carries the tag "layout/item_vip_course_detail_0"; its views are found by id.
 */
public class ItemVipCourseDetailBinding extends ViewDataBinding {
  /**
   * This is the row's root view itself, cast in the constructor rather than found by id.
   */
  @NonNull
  public final RelativeLayout rlContentVipCourseAdapter;

  @NonNull
  public final SimpleDraweeView sdvAvaterVipCourseAdapter;

  @NonNull
  public final TextView tvUserNameVipCourse;

  @NonNull
  public final TextView tvNameVipCourseAdapter;

  @NonNull
  public final TextView tvCoureTimeVipCourse;

  @NonNull
  public final TextView tvStatusVipCourseAdapter;

  @NonNull
  public final View vVerticalVipCourseAdapter;

  @NonNull
  public final LinearLayout llBelowVipCourseAdapter;

  @NonNull
  public final RelativeLayout rlGotoClassVipCourseAdapter;

  @NonNull
  public final TextView tvGotoClassVipCourseAdapter;

  @NonNull
  public final RelativeLayout rlHomeworkVipCourseAdapter;

  @NonNull
  public final ImageView ivHomeworkVipCourseAdapter;

  @NonNull
  public final TextView tvHomeworkVipCourseAdapter;

  @NonNull
  public final RelativeLayout rlDownloadVipCourseDapter;

  @NonNull
  public final RelativeLayout rlEmptyVipCourseAdapter;

  @NonNull
  public final RelativeLayout rlEmpty2VipCourseAdapter;

  @NonNull
  public final View vDiviverBottomVipCourseDapter;

  public ItemVipCourseDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The third argument is the number of observable fields the binding tracks. Zero matches
    // onFieldChange never reporting a change.
    super(bindingComponent, root, 0);
    // Throws ClassCastException if the inflated root is not a RelativeLayout.
    this.rlContentVipCourseAdapter = (RelativeLayout) root;
    this.sdvAvaterVipCourseAdapter = root.findViewById(R.id.sdv_avater_vip_course_adapter);
    this.tvUserNameVipCourse = root.findViewById(R.id.tv_user_name_vip_course);
    this.tvNameVipCourseAdapter = root.findViewById(R.id.tv_name_vip_course_adapter);
    this.tvCoureTimeVipCourse = root.findViewById(R.id.tv_coure_time_vip_course);
    this.tvStatusVipCourseAdapter = root.findViewById(R.id.tv_status_vip_course_adapter);
    this.vVerticalVipCourseAdapter = root.findViewById(R.id.v_vertical_vip_course_adapter);
    this.llBelowVipCourseAdapter = root.findViewById(R.id.ll_below_vip_course_adapter);
    this.rlGotoClassVipCourseAdapter = root.findViewById(R.id.rl_goto_class_vip_course_adapter);
    this.tvGotoClassVipCourseAdapter = root.findViewById(R.id.tv_goto_class_vip_course_adapter);
    this.rlHomeworkVipCourseAdapter = root.findViewById(R.id.rl_homework_vip_course_adapter);
    this.ivHomeworkVipCourseAdapter = root.findViewById(R.id.iv_homework_vip_course_adapter);
    this.tvHomeworkVipCourseAdapter = root.findViewById(R.id.tv_homework_vip_course_adapter);
    this.rlDownloadVipCourseDapter = root.findViewById(R.id.rl_download_vip_course_dapter);
    this.rlEmptyVipCourseAdapter = root.findViewById(R.id.rl_empty_vip_course_adapter);
    this.rlEmpty2VipCourseAdapter = root.findViewById(R.id.rl_empty2_vip_course_adapter);
    this.vDiviverBottomVipCourseDapter = root.findViewById(R.id.v_diviver_bottom_vip_course_dapter);
    // Clears the tag the inflated root carries before setRootTag associates the root with this
    // binding. The id lookups above do not depend on that tag, so they can run first.
    root.setTag(null);
    setRootTag(root);
  }

  // the layout binds no variable: there is nothing to set or rebind
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  /**
   * Nothing is reset: with no variables there is no dirty state, so no rebind is scheduled.
   */
  @Override
  public void invalidateAll() {
  }

  /**
   * Always false, so executePendingBindings finds nothing to run for this row.
   */
  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  /**
   * No observable is registered (the count is zero in the constructor), so no change ever arrives
   * here. Returning false requests no rebind.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Empty because no layout expression reads a variable. The views keep whatever the adapter last
   * set on them.
   */
  @Override
  protected void executeBindings() {
  }
}
