package com.zenvetia.course.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.zenvetia.course.R;

/**
 * The screenshot preview of the course video controls (layout view_screenshots): its frame, the picture, and the mark-important and ask-a-question buttons.
 * The root carries the tag "layout/view_screenshots_0"; its views are found by id.
 */
public class ViewScreenshotsBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView screenshotsImg;

  @NonNull
  public final TextView btnImportant;

  @NonNull
  public final TextView btnHaveQuestion;

  public ViewScreenshotsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    this.container = root.findViewById(R.id.container);
    this.screenshotsImg = root.findViewById(R.id.screenshots_img);
    this.btnImportant = root.findViewById(R.id.btn_important);
    this.btnHaveQuestion = root.findViewById(R.id.btn_have_question);
    root.setTag(null);
    setRootTag(root);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  // no view of this layout shows a variable: there is nothing to rebind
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
