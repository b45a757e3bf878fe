/*
 * Holds typed references to the homework detail page's views: the question pager, its timer text,
 * an empty view, the included bottom bar, and the answer-card overlay with its finished and
 * unfinished labels and grid. Both inflate overloads end in bind, which finds each view by id
 * under the root and hands them to the private constructor. The bottom bar is wrapped in its own
 * IncludeQuestionBottomBarBinding, so its inner views are reached through that field.
 */
package com.zenvetia.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zenvetia.course.R;
import com.zenvetia.course.ui.vip.homework.HomeworkQuestionViewPager;

/** Typed view holder for activity_homework_detail (the homework question pager, its clock, bottom bar and answer card). */
public final class ActivityHomeworkDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvTimeHomeworkDetail;

  @NonNull
  public final HomeworkQuestionViewPager homeworkDetailViewpager;

  @NonNull
  public final TextView homeworkEmptyview;

  /**
   * Built from the view with id question_bottom_bar, so the include in the layout must carry that
   * id.
   */
  @NonNull
  public final IncludeQuestionBottomBarBinding questionBottomBar;

  @NonNull
  public final FrameLayout homeworkAnswerLayout;

  @NonNull
  public final TextView homeworkCardNoFinishLayout;

  @NonNull
  public final TextView homeworkCardFinishLayout;

  @NonNull
  public final RecyclerView gridViewAnswerCard;

  /**
   * The arguments are positional and several share a view type, so bind must keep this exact
   * order.
   */
  private ActivityHomeworkDetailBinding(@NonNull FrameLayout rootView, @NonNull TextView tvTimeHomeworkDetail,
      @NonNull HomeworkQuestionViewPager homeworkDetailViewpager, @NonNull TextView homeworkEmptyview,
      @NonNull IncludeQuestionBottomBarBinding questionBottomBar, @NonNull FrameLayout homeworkAnswerLayout,
      @NonNull TextView homeworkCardNoFinishLayout, @NonNull TextView homeworkCardFinishLayout,
      @NonNull RecyclerView gridViewAnswerCard) {
    this.rootView = rootView;
    this.tvTimeHomeworkDetail = tvTimeHomeworkDetail;
    this.homeworkDetailViewpager = homeworkDetailViewpager;
    this.homeworkEmptyview = homeworkEmptyview;
    this.questionBottomBar = questionBottomBar;
    this.homeworkAnswerLayout = homeworkAnswerLayout;
    this.homeworkCardNoFinishLayout = homeworkCardNoFinishLayout;
    this.homeworkCardFinishLayout = homeworkCardFinishLayout;
    this.gridViewAnswerCard = gridViewAnswerCard;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeworkDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeworkDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params here; the attach happens below, so it can be
    // skipped. attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_homework_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeworkDetailBinding bind(@NonNull View rootView) {
    // findViewById searches the whole tree, so these ids may sit at any depth. The root must be a
    // FrameLayout, or the cast throws ClassCastException.
    return new ActivityHomeworkDetailBinding((FrameLayout) rootView,
        rootView.findViewById(R.id.tv_time_homework_detail), rootView.findViewById(R.id.homework_detail_viewpager),
        rootView.findViewById(R.id.homework_emptyview),
        IncludeQuestionBottomBarBinding.bind(rootView.findViewById(R.id.question_bottom_bar)),
        rootView.findViewById(R.id.homework_answer_layout), rootView.findViewById(R.id.homework_card_no_finish_layout),
        rootView.findViewById(R.id.homework_card_finish_layout), rootView.findViewById(R.id.grid_view_answer_card));
  }
}
