package com.zenvetia.course.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.zenvetia.course.BindingVariables;
import com.zenvetia.course.R;
import com.zenvetia.course.ui.video.fragvideo.VideoControlPrevAfterFragmentView;
import com.zenvetia.course.ui.video.fragvideo.VideoControlViewModel;

/**
 * The bottom bar of the course video controls (layout include_video_control_bottom): the bar, its seek bar, the previous/next short-video marks and the full-screen button.
 * The root carries the tag "layout/include_video_control_bottom_0"; its views are found by id.
 */
public class IncludeVideoControlBottomBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomControlBar;

  @NonNull
  public final SeekBar progressBar;

  @NonNull
  public final VideoControlPrevAfterFragmentView fragLeft;

  @NonNull
  public final VideoControlPrevAfterFragmentView fragRight;

  @NonNull
  public final ImageView videoFullScreen;

  @Nullable
  protected VideoControlViewModel mVmodel;

  public IncludeVideoControlBottomBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    this.bottomControlBar = root.findViewById(R.id.bottom_control_bar);
    this.progressBar = root.findViewById(R.id.progress_bar);
    this.fragLeft = root.findViewById(R.id.frag_left);
    this.fragRight = root.findViewById(R.id.frag_right);
    this.videoFullScreen = root.findViewById(R.id.video_full_screen);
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
