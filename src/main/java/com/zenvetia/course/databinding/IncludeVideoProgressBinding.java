package com.zenvetia.course.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.zenvetia.course.BindingVariables;
import com.zenvetia.course.ui.video.fragvideo.VideoControlViewModel;

/**
 * The progress strip of the course video controls (layout include_video_progress); it shows no view the code reads.
 * The root carries the tag "layout/include_video_progress_0"; its views are found by id.
 */
public class IncludeVideoProgressBinding extends ViewDataBinding {
  @Nullable
  protected VideoControlViewModel mVmodel;

  public IncludeVideoProgressBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    root.setTag(null);
    setRootTag(root);
  }

  public void setVmodel(@Nullable VideoControlViewModel vmodel) {
    mVmodel = vmodel;
  }

  @Nullable
  public VideoControlViewModel getVmodel() {
    return mVmodel;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BindingVariables.vmodel != variableId) {
      return false;
    }
    setVmodel((VideoControlViewModel) variable);
    return true;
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
