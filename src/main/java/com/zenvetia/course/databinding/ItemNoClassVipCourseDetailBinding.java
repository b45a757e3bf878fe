package com.zenvetia.course.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenvetia.course.R;

/**
 * A lesson row that has not started (layout item_no_class_vip_course_detail): its name and time.
 * The root carries the tag "layout/item_no_class_vip_course_detail_0"; its views are found by id.
 */
public class ItemNoClassVipCourseDetailBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlContentNoClass;

  @NonNull
  public final TextView tvNameVipCourseAdapter;

  @NonNull
  public final TextView tvTimeVipCourseAdapter;

  public ItemNoClassVipCourseDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    this.rlContentNoClass = (RelativeLayout) root;
    this.tvNameVipCourseAdapter = root.findViewById(R.id.tv_name_vip_course_adapter);
    this.tvTimeVipCourseAdapter = root.findViewById(R.id.tv_time_vip_course_adapter);
    root.setTag(null);
    setRootTag(root);
  }

  // the layout binds no variable: there is nothing to set or rebind
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  public void invalidateAll() {
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
  }
}
