/*
 * Declares the data-binding class for the exam analysis layout. It holds typed references to the
 * layout's views plus two bindable variables: an ExamQuestionEntity and a DayNightModel, whose
 * setters a subclass implements. Instances come only through the static inflate and bind methods.
 * These forward to the data binding library with this layout's ID and either the default or an
 * explicitly given binding component. Callers inflate or bind first, then call setEntity and
 * setVModel; the getters return whatever the backing fields currently hold.
 */
package com.zenvetia.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvetia.course.exam.ExamQuestionEntity;
import com.zenvetia.course.CourseLayouts;
import com.zenvetia.course.questionbank.baseview.DayNightModel;
import com.zenvetia.course.questionbank.baseview.ExamTitleView;

/**
 * Abstract because setEntity and setVModel have no body here, so every instance is a subclass
 * supplied by the binding component's lookup for this layout.
 */
public abstract class ExamAnalysisViewV3Binding extends ViewDataBinding {
  @NonNull
  public final LinearLayout answerBottomLayout;

  @NonNull
  public final LinearLayout answerWholeLayout;

  @NonNull
  public final ExamTitleView etvAnalysisContent;

  @NonNull
  public final TextView etvCorrectAnswer;

  @NonNull
  public final ExamTitleView etvReferenceAnswer;

  @NonNull
  public final TextView etvStudentAnswer;

  @NonNull
  public final RelativeLayout examTikuAnalysisPlayVideoLayout;

  @NonNull
  public final ImageView ivAnalysisUseful;

  @NonNull
  public final ImageView ivAnalysisUseless;

  @NonNull
  public final ImageView ivExamAnalysisResult;

  @NonNull
  public final ImageView ivSeeShortVideo;

  @NonNull
  public final LinearLayout layoutScoreAnswer;

  @NonNull
  public final LinearLayout layoutStudentAnswer;

  @NonNull
  public final View lineScorePoint;

  @NonNull
  public final LinearLayout llExamAnalysis;

  @NonNull
  public final LinearLayout referenceAnswerLayout;

  @NonNull
  public final TextView relevantPlace;

  @NonNull
  public final RecyclerView scorePointRecyclerView;

  @NonNull
  public final TextView tvAnalysisError;

  @NonNull
  public final TextView tvAnalysisLine;

  @NonNull
  public final TextView tvAnalysisTitle;

  @NonNull
  public final TextView tvCorrectAnswer;

  @NonNull
  public final TextView tvExamAnalysis;

  @NonNull
  public final TextView tvExamAnalysisResultScore;

  @NonNull
  public final TextView tvReferenceAnswer;

  @NonNull
  public final TextView tvRelevantFrequency;

  @NonNull
  public final TextView tvRelevantName;

  @NonNull
  public final TextView tvSeeShortVideo;

  @NonNull
  public final TextView tvStudentAnswer;

  @NonNull
  public final View viewLineDivider;

  @NonNull
  public final View viewLineDivider2;

  @NonNull
  public final View viewLineDivider3;

  /**
   * Backing value for the entity variable. It is protected so subclasses can assign it, and
   * getEntity reports it. It is null until assigned.
   */
  @Bindable
  protected ExamQuestionEntity mEntity;

  /**
   * Same pattern as mEntity, for the vModel variable; null until a subclass assigns it.
   */
  @Bindable
  protected DayNightModel mVModel;

  /**
   * Called by the subclass with views it has already resolved. _localFieldCount goes to
   * ViewDataBinding, which sizes its tracking of observable fields from it.
   */
  protected ExamAnalysisViewV3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout answerBottomLayout, LinearLayout answerWholeLayout,
      ExamTitleView etvAnalysisContent, TextView etvCorrectAnswer,
      ExamTitleView etvReferenceAnswer, TextView etvStudentAnswer,
      RelativeLayout examTikuAnalysisPlayVideoLayout, ImageView ivAnalysisUseful,
      ImageView ivAnalysisUseless, ImageView ivExamAnalysisResult, ImageView ivSeeShortVideo,
      LinearLayout layoutScoreAnswer, LinearLayout layoutStudentAnswer, View lineScorePoint,
      LinearLayout llExamAnalysis, LinearLayout referenceAnswerLayout, TextView relevantPlace,
      RecyclerView scorePointRecyclerView, TextView tvAnalysisError, TextView tvAnalysisLine,
      TextView tvAnalysisTitle, TextView tvCorrectAnswer, TextView tvExamAnalysis,
      TextView tvExamAnalysisResultScore, TextView tvReferenceAnswer, TextView tvRelevantFrequency,
      TextView tvRelevantName, TextView tvSeeShortVideo, TextView tvStudentAnswer,
      View viewLineDivider, View viewLineDivider2, View viewLineDivider3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.answerBottomLayout = answerBottomLayout;
    this.answerWholeLayout = answerWholeLayout;
    this.etvAnalysisContent = etvAnalysisContent;
    this.etvCorrectAnswer = etvCorrectAnswer;
    this.etvReferenceAnswer = etvReferenceAnswer;
    this.etvStudentAnswer = etvStudentAnswer;
    this.examTikuAnalysisPlayVideoLayout = examTikuAnalysisPlayVideoLayout;
    this.ivAnalysisUseful = ivAnalysisUseful;
    this.ivAnalysisUseless = ivAnalysisUseless;
    this.ivExamAnalysisResult = ivExamAnalysisResult;
    this.ivSeeShortVideo = ivSeeShortVideo;
    this.layoutScoreAnswer = layoutScoreAnswer;
    this.layoutStudentAnswer = layoutStudentAnswer;
    this.lineScorePoint = lineScorePoint;
    this.llExamAnalysis = llExamAnalysis;
    this.referenceAnswerLayout = referenceAnswerLayout;
    this.relevantPlace = relevantPlace;
    this.scorePointRecyclerView = scorePointRecyclerView;
    this.tvAnalysisError = tvAnalysisError;
    this.tvAnalysisLine = tvAnalysisLine;
    this.tvAnalysisTitle = tvAnalysisTitle;
    this.tvCorrectAnswer = tvCorrectAnswer;
    this.tvExamAnalysis = tvExamAnalysis;
    this.tvExamAnalysisResultScore = tvExamAnalysisResultScore;
    this.tvReferenceAnswer = tvReferenceAnswer;
    this.tvRelevantFrequency = tvRelevantFrequency;
    this.tvRelevantName = tvRelevantName;
    this.tvSeeShortVideo = tvSeeShortVideo;
    this.tvStudentAnswer = tvStudentAnswer;
    this.viewLineDivider = viewLineDivider;
    this.viewLineDivider2 = viewLineDivider2;
    this.viewLineDivider3 = viewLineDivider3;
  }

  /**
   * Nullable on both setter and getter, so a caller may clear the entity, and any code reading
   * getEntity must handle null.
   */
  public abstract void setEntity(@Nullable ExamQuestionEntity entity);

  @Nullable
  public ExamQuestionEntity getEntity() {
    return mEntity;
  }

  public abstract void setVModel(@Nullable DayNightModel dayNightModel);

  @Nullable
  public DayNightModel getVModel() {
    return mVModel;
  }

  @NonNull
  public static ExamAnalysisViewV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, which stays null unless
    // DataBindingUtil.setDefaultComponent was called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ExamAnalysisViewV3Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, through the component overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExamAnalysisViewV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this class's layout by ID and returns the binding the library
    // creates for it, typed as this class. With attachToRoot true, the view is added to root.
    return ViewDataBinding.<ExamAnalysisViewV3Binding>inflateInternal(inflater, CourseLayouts.exam_analysis_view_v3, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ExamAnalysisViewV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as above with no parent and attachToRoot false, so the root's XML layout params are not
    // applied against any container.
    return ViewDataBinding.<ExamAnalysisViewV3Binding>inflateInternal(inflater, CourseLayouts.exam_analysis_view_v3, null, false, component);
  }

  public static ExamAnalysisViewV3Binding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ExamAnalysisViewV3Binding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding's static bind with this layout ID. The library chooses the
    // binding class for that ID, and the cast relies on that class extending this one.
    return (ExamAnalysisViewV3Binding)bind(component, view, CourseLayouts.exam_analysis_view_v3);
  }
}
