/*
 * Declares the typed holder for the class-homework screen's views and its one bindable
 * ChapterUiState variable, along with static entry points that build it by inflating the
 * activity_class_homework layout or by binding a view already inflated from it. Each entry point
 * ends in ViewDataBinding.bind or inflateInternal with that layout id and casts the result back to
 * this type, and the non-deprecated overloads supply DataBindingUtil's default component. The view
 * fields are fixed at construction; only classwork changes afterwards, and a concrete subclass
 * assigns it.
 */
package com.zenvetia.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zenvetia.calligraphy.ui.bbs.classwork.ChapterUiState;
import com.zenvetia.calligraphy.ui.bbs.page.BBSRefreshHeaderView;

import app.resources.LayoutRes;

public abstract class ActivityClassHomeworkBinding extends ViewDataBinding {
  @NonNull
  public final TextView submitText;

  @NonNull
  public final View divider;

  @NonNull
  public final ClassicsFooter footer;

  @NonNull
  public final BBSRefreshHeaderView header;

  /**
   * A nested binding for the included detail header rather than a plain view, so the header's own
   * child views are reached through this object.
   */
  @NonNull
  public final IncludeHomeworkDetailBinding includeHead;

  @NonNull
  public final ImageView ivBack;

  /**
   * Named ivPics, but the concrete subclass fills it from the slot mapped to the layout_pics id.
   */
  @NonNull
  public final ImageView ivPics;

  @NonNull
  public final SmartRefreshLayout layoutSmart;

  @NonNull
  public final ConstraintLayout layoutToolbar;

  @NonNull
  public final LinearLayout llSubmitNum;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvExampleTitle;

  @NonNull
  public final TextView tvCount;

  /**
   * The screen state that the subclass reads when it binds; it is null until a value is set, and
   * being protected only subclasses assign it.
   */
  @Bindable
  protected ChapterUiState classwork;

  protected ActivityClassHomeworkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView submitText, View divider, ClassicsFooter footer, BBSRefreshHeaderView header,
      IncludeHomeworkDetailBinding includeHead, ImageView ivBack, ImageView ivPics,
      SmartRefreshLayout layoutSmart, ConstraintLayout layoutToolbar, LinearLayout llSubmitNum,
      RecyclerView recyclerView, TextView tvExampleTitle, TextView tvCount) {
    // _localFieldCount tells the base class how many observable fields this binding tracks; the
    // concrete subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.submitText = submitText;
    this.divider = divider;
    this.footer = footer;
    this.header = header;
    this.includeHead = includeHead;
    this.ivBack = ivBack;
    this.ivPics = ivPics;
    this.layoutSmart = layoutSmart;
    this.layoutToolbar = layoutToolbar;
    this.llSubmitNum = llSubmitNum;
    this.recyclerView = recyclerView;
    this.tvExampleTitle = tvExampleTitle;
    this.tvCount = tvCount;
  }

  @Deprecated
  public static ActivityClassHomeworkBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view was inflated from activity_class_homework; the layout id
    // is passed so the base class selects the binding for that layout.
    return (ActivityClassHomeworkBinding)bind(component, view, LayoutRes.activity_class_homework);
  }

  public static ActivityClassHomeworkBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityClassHomeworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the returned binding's root is
    // not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityClassHomeworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityClassHomeworkBinding)inflateInternal(inflater, LayoutRes.activity_class_homework, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityClassHomeworkBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the caller must place the root view itself, for example
    // as the activity content.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityClassHomeworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityClassHomeworkBinding)inflateInternal(inflater, LayoutRes.activity_class_homework, null, false, component);
  }
}
