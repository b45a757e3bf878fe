/*
 * Binds the combined-question page, whose root is a SplitView. The constructor itself finds a
 * question body view, a sliding container with its image, a title and a ViewPager. Unlike the
 * other bindings here, bind does no lookups and just passes the root on. inflate creates the
 * layout unattached and optionally adds it to the parent before binding.
 */
package com.zenvetia.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;
import com.zenvetia.course.R;
import com.zenvetia.course.exam.SplitView;
import com.zenvetia.course.exam.view.ExamQuestionBodyView;

/**
 * Class used to access data in the layout using view binding (layout/new_fragment_exam_synthesis_qusetion).
 */
public final class NewFragmentExamSynthesisQusetionBinding implements ViewBinding {
  /**
   * Cast from the View parameter in the constructor; a root of another class throws
   * ClassCastException.
   */
  @NonNull
  private final SplitView rootView;

  /**
   * Found by id. findViewById also tests the view it is called on, so this field is the root
   * itself when the root carries that id; otherwise it is a nested SplitView.
   */
  @NonNull
  public final SplitView fragmentExamSynthesiseQuestionLayout;

  @NonNull
  public final ExamQuestionBodyView fragmentExamSynthesiseQuestionTopicOfDry;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View examSynthesiseQuestionSlidingLayout;

  @NonNull
  public final ImageView examSynthesiseQuestionSlidingImage;

  @NonNull
  public final TextView fragmentExamSynthesiseQuestionTitle;

  @NonNull
  public final ViewPager fragmentExamSynthesiseQuestionViewPage;

  private NewFragmentExamSynthesisQusetionBinding(@NonNull View rootView) {
    this.rootView = (SplitView) rootView;
    this.fragmentExamSynthesiseQuestionLayout = rootView.findViewById(R.id.fragment_exam_synthesise_question_layout);
    this.fragmentExamSynthesiseQuestionTopicOfDry = rootView.findViewById(R.id.fragment_exam_synthesise_question_topic_of_dry);
    this.examSynthesiseQuestionSlidingLayout = rootView.findViewById(R.id.exam_synthesise_question_sliding_layout);
    this.examSynthesiseQuestionSlidingImage = rootView.findViewById(R.id.exam_synthesise_question_sliding_image);
    this.fragmentExamSynthesiseQuestionTitle = rootView.findViewById(R.id.fragment_exam_synthesise_question_title);
    this.fragmentExamSynthesiseQuestionViewPage = rootView.findViewById(R.id.fragment_exam_synthesise_question_view_page);
  }

  @Override
  @NonNull
  public SplitView getRoot() {
    return rootView;
  }

  @NonNull
  public static NewFragmentExamSynthesisQusetionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewFragmentExamSynthesisQusetionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false keeps root as the SplitView, not the parent, so the constructor's cast applies to the
    // right view.
    View root = inflater.inflate(R.layout.new_fragment_exam_synthesis_qusetion, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewFragmentExamSynthesisQusetionBinding bind(@NonNull View rootView) {
    // All lookups happen in the constructor, so bind and both inflate overloads share one path.
    return new NewFragmentExamSynthesisQusetionBinding(rootView);
  }
}
