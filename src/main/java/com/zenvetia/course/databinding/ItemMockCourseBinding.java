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
 * A mock exam row of a subject's lesson list (layout item_mock_course): its name, time, score and button.
 * The root carries the tag "layout/item_mock_course_0"; its views are found by id.
 */
public class ItemMockCourseBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlMockExam;

  @NonNull
  public final TextView mockExamName;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView score;

  @NonNull
  public final TextView checkParse;

  public ItemMockCourseBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    this.rlMockExam = (RelativeLayout) root;
    this.mockExamName = root.findViewById(R.id.mock_exam_name);
    this.time = root.findViewById(R.id.time);
    this.score = root.findViewById(R.id.score);
    this.checkParse = root.findViewById(R.id.check_parse);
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
