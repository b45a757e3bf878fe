/*
 * Gives an experience-review list row access to its icon, teacher picture, index and name views,
 * and to two bindable values: the row's view model and a FreeCourseEntity. Instances come from the
 * inflate overloads, which all reach inflateInternal with item_exp_review, or from bind on an
 * existing view. The concrete subclass implements both setters and stores into the protected
 * fields, and the getters return those fields unchanged.
 */
package com.zenvetia.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zenvetia.course.R;
import com.zenvetia.course.entity.FreeCourseEntity;
import com.zenvetia.course.home.ExpReviewItemView;

/**
 * Binding for the item_exp_review layout; ItemExpReviewBindingImpl binds its variables.
 */
public abstract class ItemExpReviewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final SimpleDraweeView ivTeacher;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvName;

  /**
   * Backing field for getVmodel, set only by the subclass's setVmodel.
   */
  @Bindable
  protected ExpReviewItemView.ViewModel mVmodel;

  /**
   * Holds the course shown in the row. It is independent of mVmodel, so either can be set first.
   */
  @Bindable
  protected FreeCourseEntity mCourse;

  protected ItemExpReviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon,
      SimpleDraweeView ivTeacher,
      TextView tvIndex,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.ivTeacher = ivTeacher;
    this.tvIndex = tvIndex;
    this.tvName = tvName;
  }

  public abstract void setVmodel(@Nullable ExpReviewItemView.ViewModel vmodel);

  @Nullable
  public ExpReviewItemView.ViewModel getVmodel() {
    return mVmodel;
  }

  public abstract void setCourse(@Nullable FreeCourseEntity course);

  @Nullable
  public FreeCourseEntity getCourse() {
    return mCourse;
  }

  @NonNull
  public static ItemExpReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component, which is null unless one was installed globally.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemExpReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The runtime picks the binding class from the item_exp_review layout id and returns it cast
    // to this type.
    return ViewDataBinding.<ItemExpReviewBinding>inflateInternal(inflater, R.layout.item_exp_review, root, attachToRoot, component);
  }

  @NonNull
  public static ItemExpReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the caller adds the root to its container.
    return inflate(inflater, null, false);
  }

  public static ItemExpReviewBinding bind(@NonNull View view) {
    // Expects the root of an item_exp_review view. A view of another layout fails the lookup or
    // the cast.
    return (ItemExpReviewBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_exp_review);
  }
}
