/*
 * Binds the video controls' top bar: the constructor looks up its five views by id, and the class
 * carries one variable, a VideoControlViewModel. The model can be set directly through setVmodel
 * or by variable id through setVariable. Either way it is only stored, because executeBindings
 * writes nothing to the views and no field is observed.
 */
package com.zenvetia.course.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.zenvetia.course.BindingVariables;
import com.zenvetia.course.R;
import com.zenvetia.course.ui.video.fragvideo.VideoControlViewModel;

/**
 * The top bar of the course video controls (layout include_video_control_up): orientation, speed, more, chapters and picture-in-picture.
 * The root carries the tag "layout/include_video_control_up_0"; its views are found by id.
 */
public class IncludeVideoControlUpBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivChange;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final TextView tvChapter;

  @NonNull
  public final ImageView videoPictureInPicture;

  @Nullable
  protected VideoControlViewModel mVmodel;

  public IncludeVideoControlUpBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Zero observed fields, so onFieldChange is never used to track a property.
    super(bindingComponent, root, 0);
    this.ivChange = root.findViewById(R.id.iv_change);
    this.tvSpeed = root.findViewById(R.id.tv_speed);
    this.ivMore = root.findViewById(R.id.iv_more);
    this.tvChapter = root.findViewById(R.id.tv_chapter);
    this.videoPictureInPicture = root.findViewById(R.id.video_picture_in_picture);
    // Clears the plain tag the layout put on the root. setRootTag then records this binding under
    // the data binding's own tag key.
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
    // Any id other than vmodel returns false, so the caller knows the variable was not taken. A
    // matching id casts the object, so a value of another type throws ClassCastException.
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
    // No variable drives a view, so nothing is ever waiting to be written.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable field is registered, so no change is acted on.
    return false;
  }

  @Override
  protected void executeBindings() {
  }
}
