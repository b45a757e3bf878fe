/*
 * Gives typed access to the eight views of the single-choice practice screen, among them the
 * option list, the analysis view and the next button, plus a bindable DayNightModel. Instances
 * come from the inflate overloads, which all reach inflateInternal with
 * fragment_practice_single_choice, or from bind on an existing root. The runtime's concrete
 * subclass supplies the views through the protected constructor and implements setVModel.
 * getVModel only returns what that setter last stored.
 */
package com.zenvetia.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.zenvetia.course.R;
import com.zenvetia.course.questionbank.baseview.DayNightModel;
import com.zenvetia.course.questionbank.baseview.ExamAnalysisViewV3;
import com.zenvetia.course.questionbank.baseview.ExamTitleView;
import com.zenvetia.course.questionbank.baseview.QuestionTypeView;

/**
 * Binding for the fragment_practice_single_choice layout; FragmentPracticeSingleChoiceBindingImpl binds its variables.
 */
public abstract class FragmentPracticeSingleChoiceBinding extends ViewDataBinding {
  @NonNull
  public final ExamAnalysisViewV3 analysisView;

  @NonNull
  public final TextView dividingLine;

  @NonNull
  public final NestedScrollView examScroll;

  @NonNull
  public final TextView next;

  @NonNull
  public final RecyclerView optionRecyclerView;

  @NonNull
  public final ExamTitleView questionContentView;

  @NonNull
  public final QuestionTypeView questionNumber;

  @NonNull
  public final LinearLayout rootView;

  @Bindable
  protected DayNightModel mVModel;

  protected FragmentPracticeSingleChoiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ExamAnalysisViewV3 analysisView,
      TextView dividingLine,
      NestedScrollView examScroll,
      TextView next,
      RecyclerView optionRecyclerView,
      ExamTitleView questionContentView,
      QuestionTypeView questionNumber,
      LinearLayout rootView) {
    // _localFieldCount tells the base class how many observable fields it tracks. The view
    // references are assigned once here and never change afterwards.
    super(_bindingComponent, _root, _localFieldCount);
    this.analysisView = analysisView;
    this.dividingLine = dividingLine;
    this.examScroll = examScroll;
    this.next = next;
    this.optionRecyclerView = optionRecyclerView;
    this.questionContentView = questionContentView;
    this.questionNumber = questionNumber;
    this.rootView = rootView;
  }

  public abstract void setVModel(@Nullable DayNightModel vModel);

  @Nullable
  public DayNightModel getVModel() {
    return mVModel;
  }

  @NonNull
  public static FragmentPracticeSingleChoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component is a global set through DataBindingUtil. It is null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPracticeSingleChoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through the data binding runtime, so the returned object
    // is the subclass mapped to this layout id.
    return ViewDataBinding.<FragmentPracticeSingleChoiceBinding>inflateInternal(inflater, R.layout.fragment_practice_single_choice, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPracticeSingleChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: root is null and attachToRoot is false, so no parent layout params are
    // used.
    return inflate(inflater, null, false);
  }

  public static FragmentPracticeSingleChoiceBinding bind(@NonNull View view) {
    // Binds a view tree that already exists. The cast holds only when the view was inflated from
    // fragment_practice_single_choice.
    return (FragmentPracticeSingleChoiceBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_practice_single_choice);
  }
}
