/*
 * Gives a discussion-question fragment typed access to its layout: the question title, body and
 * options, the answer input with its counters, and the analysis views. The inflate overloads lead
 * to an unattached inflation, an optional addView, and bind, which passes the root to the private
 * constructor. The constructor casts the root and looks up thirteen children by id, one per field.
 */
package com.zenvetia.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.zenvetia.course.R;
import com.zenvetia.course.exam.view.ExamAnalysisView;
import com.zenvetia.course.exam.view.ExamQuestionBodyView;
import com.zenvetia.course.exam.view.ExamQuestionTitleView;

/**
 * Class used to access data in the layout using view binding (layout/fragment_discuss_question_new).
 */
public final class FragmentDiscussQuestionNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExamQuestionTitleView questionTitle;

  @NonNull
  public final NestedScrollView questionScrollview;

  @NonNull
  public final ExamQuestionBodyView questionBody;

  @NonNull
  public final RecyclerView questionOptions;

  @NonNull
  public final TextView tvNonsupportAnswerTips;

  @NonNull
  public final RelativeLayout discussQuestionInputRelt;

  @NonNull
  public final EditText discussQuestionInput;

  @NonNull
  public final TextView discussQuestionCount;

  @NonNull
  public final TextView discussQuestionCountAll;

  @NonNull
  public final TextView tvCapture;

  @NonNull
  public final LinearLayout discussQuestionAnalyLlyt;

  @NonNull
  public final TextView discussQuestionAnalyContent;

  @NonNull
  public final ExamAnalysisView questionAnalysis;

  /**
   * Taking the raw View keeps the LinearLayout cast in one place. A root of another type throws a
   * ClassCastException before any lookup runs.
   */
  private FragmentDiscussQuestionNewBinding(@NonNull View rootView) {
    this.rootView = (LinearLayout) rootView;
    // Each lookup's result is cast to its field's type on assignment, so a view declared under one
    // of these ids with a different class fails here.
    this.questionTitle = rootView.findViewById(R.id.question_title);
    this.questionScrollview = rootView.findViewById(R.id.question_scrollview);
    this.questionBody = rootView.findViewById(R.id.question_body);
    this.questionOptions = rootView.findViewById(R.id.question_options);
    this.tvNonsupportAnswerTips = rootView.findViewById(R.id.tv_nonsupport_answer_tips);
    this.discussQuestionInputRelt = rootView.findViewById(R.id.discuss_question_input_relt);
    this.discussQuestionInput = rootView.findViewById(R.id.discuss_question_input);
    this.discussQuestionCount = rootView.findViewById(R.id.discuss_question_count);
    this.discussQuestionCountAll = rootView.findViewById(R.id.discuss_question_count_all);
    this.tvCapture = rootView.findViewById(R.id.tv_capture);
    this.discussQuestionAnalyLlyt = rootView.findViewById(R.id.discuss_question_analy_llyt);
    this.discussQuestionAnalyContent = rootView.findViewById(R.id.discuss_question_analy_content);
    this.questionAnalysis = rootView.findViewById(R.id.question_analysis);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiscussQuestionNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the returned root carries no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiscussQuestionNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout root, not the parent. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_discuss_question_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiscussQuestionNewBinding bind(@NonNull View rootView) {
    // All lookups happen in the constructor, so bind is the single path both for inflate and for
    // an already inflated view.
    return new FragmentDiscussQuestionNewBinding(rootView);
  }
}
