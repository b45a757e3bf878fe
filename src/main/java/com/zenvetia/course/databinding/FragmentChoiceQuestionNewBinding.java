/*
 * Exposes the title view, scroll view, content text, options RecyclerView and analysis view of the
 * choice-question layout as fields beside its LinearLayout root. Both inflate overloads end in the
 * three-argument one, which inflates without attaching, adds the view to the parent on request and
 * passes it to bind. bind reads all five children by id in a single constructor call and casts the
 * root.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zenvetia.course.R;
import com.zenvetia.course.exam.view.ExamAnalysisView;
import com.zenvetia.course.exam.view.ExamQuestionTitleView;

/**
 * Class used to access data in the layout using view binding (layout/fragment_choice_question_new).
 */
public final class FragmentChoiceQuestionNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExamQuestionTitleView choiceQuestionTitle;

  @NonNull
  public final NestedScrollView choiceQuestionScrollview;

  @NonNull
  public final TextView choiceQuestionContent;

  @NonNull
  public final RecyclerView choiceQuestionOptions;

  @NonNull
  public final ExamAnalysisView questionAnalysis;

  private FragmentChoiceQuestionNewBinding(@NonNull LinearLayout rootView,
      @NonNull ExamQuestionTitleView choiceQuestionTitle, @NonNull NestedScrollView choiceQuestionScrollview,
      @NonNull TextView choiceQuestionContent, @NonNull RecyclerView choiceQuestionOptions,
      @NonNull ExamAnalysisView questionAnalysis) {
    this.rootView = rootView;
    this.choiceQuestionTitle = choiceQuestionTitle;
    this.choiceQuestionScrollview = choiceQuestionScrollview;
    this.choiceQuestionContent = choiceQuestionContent;
    this.choiceQuestionOptions = choiceQuestionOptions;
    this.questionAnalysis = questionAnalysis;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChoiceQuestionNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root has no layout params from a container, which matters if the caller
    // later adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChoiceQuestionNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here keeps the layout root as the return value, which bind needs to cast to
    // LinearLayout. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_choice_question_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChoiceQuestionNewBinding bind(@NonNull View rootView) {
    // Each findViewById result goes straight to a typed parameter, so a view of the wrong class
    // for its id throws a ClassCastException here.
    return new FragmentChoiceQuestionNewBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.choice_question_title), rootView.findViewById(R.id.choice_question_scrollview),
        rootView.findViewById(R.id.choice_question_content), rootView.findViewById(R.id.choice_question_options),
        rootView.findViewById(R.id.question_analysis));
  }
}
