/*
 * Base data binding for the common_white_toolbar layout. It holds the right button, title, back
 * button and share frame as final fields, and keeps a TranscriptHandler and a CourseViewModel as
 * bindable variables. The setters are abstract, so a subclass decides how each variable reaches
 * the views, while the getters here only return the stored field. Inflation and bind go through
 * DataBindingUtil, which picks the concrete binding class mapped to this layout.
 */
package com.zenvetia.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.zenvetia.course.CourseViewModel;
import com.zenvetia.course.R;
import com.zenvetia.course.ui.transcript.TranscriptHandler;

/**
 * Binding for the common_white_toolbar layout; CommonWhiteToolbarBindingImpl binds its variables.
 */
public abstract class CommonWhiteToolbarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView commonRightButton;

  @NonNull
  public final TextView commonWhiteActionBarTitle;

  @NonNull
  public final ImageView commonWhiteButtonBack;

  @NonNull
  public final FrameLayout flShare;

  @Bindable
  protected TranscriptHandler mHandler;

  @Bindable
  protected CourseViewModel mVmodel;

  /**
   * _localFieldCount is the number of observed field slots the subclass will use. The four views
   * arrive already found by the subclass.
   */
  protected CommonWhiteToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView commonRightButton,
      TextView commonWhiteActionBarTitle,
      ImageView commonWhiteButtonBack,
      FrameLayout flShare) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonRightButton = commonRightButton;
    this.commonWhiteActionBarTitle = commonWhiteActionBarTitle;
    this.commonWhiteButtonBack = commonWhiteButtonBack;
    this.flShare = flShare;
  }

  public abstract void setHandler(@Nullable TranscriptHandler handler);

  @Nullable
  public TranscriptHandler getHandler() {
    return mHandler;
  }

  public abstract void setVmodel(@Nullable CourseViewModel vmodel);

  @Nullable
  public CourseViewModel getVmodel() {
    return mVmodel;
  }

  @NonNull
  public static CommonWhiteToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommonWhiteToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through the given component and returns the binding the
    // library maps to common_white_toolbar, typed as this class.
    return ViewDataBinding.<CommonWhiteToolbarBinding>inflateInternal(inflater, R.layout.common_white_toolbar, root, attachToRoot, component);
  }

  @NonNull
  public static CommonWhiteToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CommonWhiteToolbarBinding bind(@NonNull View view) {
    // The view must be the root of an inflated common_white_toolbar, whose layout tag the library
    // uses to choose the binding class.
    return (CommonWhiteToolbarBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.common_white_toolbar);
  }
}
