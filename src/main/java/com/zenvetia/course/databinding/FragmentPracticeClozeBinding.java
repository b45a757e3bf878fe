/*
 * Gives typed access to the views of the cloze practice screen and to its one bindable variable, a
 * DayNightModel. Every inflate overload ends in inflateInternal with the fragment_practice_cloze
 * layout id. bind instead wraps a view that is already inflated. In both cases the data binding
 * runtime creates the concrete subclass, which passes the found views to the protected
 * constructor. The model is written only through the abstract setVModel and read back through
 * getVModel.
 */
package com.zenvetia.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.zenvetia.course.R;
import com.zenvetia.course.exam.SplitView;
import com.zenvetia.course.questionbank.ExamControlViewPager;
import com.zenvetia.course.questionbank.baseview.DayNightModel;
import com.zenvetia.course.questionbank.baseview.ExamTitleView;
import com.zenvetia.course.questionbank.baseview.QuestionTypeView;

/**
 * Binding for the fragment_practice_cloze layout; FragmentPracticeClozeBindingImpl binds its variables.
 */
public abstract class FragmentPracticeClozeBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout clozeDivider;

  @NonNull
  public final ImageView examSynthesiseQuestionSlidingImage;

  @NonNull
  public final LinearLayout examWorkDivider;

  @NonNull
  public final NestedScrollView nestComprehensive;

  @NonNull
  public final ExamTitleView questionContentView;

  @NonNull
  public final QuestionTypeView questionNumber;

  @NonNull
  public final SplitView splitView;

  @NonNull
  public final ExamControlViewPager viewpager;

  @Bindable
  protected DayNightModel mVModel;

  protected FragmentPracticeClozeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout clozeDivider,
      ImageView examSynthesiseQuestionSlidingImage,
      LinearLayout examWorkDivider,
      NestedScrollView nestComprehensive,
      ExamTitleView questionContentView,
      QuestionTypeView questionNumber,
      SplitView splitView,
      ExamControlViewPager viewpager) {
    // The base class records the component, the root and the number of observed fields before the
    // view fields are set. The view fields are final, so this constructor is their only writer.
    super(_bindingComponent, _root, _localFieldCount);
    this.clozeDivider = clozeDivider;
    this.examSynthesiseQuestionSlidingImage = examSynthesiseQuestionSlidingImage;
    this.examWorkDivider = examWorkDivider;
    this.nestComprehensive = nestComprehensive;
    this.questionContentView = questionContentView;
    this.questionNumber = questionNumber;
    this.splitView = splitView;
    this.viewpager = viewpager;
  }

  public abstract void setVModel(@Nullable DayNightModel vModel);

  @Nullable
  public DayNightModel getVModel() {
    return mVModel;
  }

  @NonNull
  public static FragmentPracticeClozeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the process-wide default binding component, which stays null unless one was installed
    // through DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPracticeClozeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id picks which binding class the runtime instantiates. The result is cast to this
    // abstract type.
    return ViewDataBinding.<FragmentPracticeClozeBinding>inflateInternal(inflater, R.layout.fragment_practice_cloze, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPracticeClozeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no parent layout params are applied to the root, and the caller must attach
    // the root itself.
    return inflate(inflater, null, false);
  }

  public static FragmentPracticeClozeBinding bind(@NonNull View view) {
    // Creates no views. view must be the root of an inflated fragment_practice_cloze, because the
    // cast relies on the runtime returning the binding registered for that layout.
    return (FragmentPracticeClozeBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_practice_cloze);
  }
}
