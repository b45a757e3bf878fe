/*
 * Holds the six controls of a question screen's bottom bar, each resolved by id from the bar's
 * root. bind is the only way to get an instance: it casts the given view to LinearLayout and looks
 * up each child with findViewById. The results go straight to the private constructor in field
 * order.
 */
package com.zenvetia.course.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zenvetia.course.R;

/** Typed view holder for include_question_bottom_bar (a question screen's bottom bar: correct a mistake, previous, answer card, next). */
public final class IncludeQuestionBottomBarBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCorrectMistakNormal;

  @NonNull
  public final Button btnPreviousStep;

  @NonNull
  public final RelativeLayout rlBottomMiddle;

  @NonNull
  public final LinearLayout llAnswerCardNormal;

  @NonNull
  public final LinearLayout llAnswerCardSelected;

  @NonNull
  public final Button btnNextStep;

  private IncludeQuestionBottomBarBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCorrectMistakNormal, @NonNull Button btnPreviousStep,
      @NonNull RelativeLayout rlBottomMiddle, @NonNull LinearLayout llAnswerCardNormal,
      @NonNull LinearLayout llAnswerCardSelected, @NonNull Button btnNextStep) {
    this.rootView = rootView;
    this.llCorrectMistakNormal = llCorrectMistakNormal;
    this.btnPreviousStep = btnPreviousStep;
    this.rlBottomMiddle = rlBottomMiddle;
    this.llAnswerCardNormal = llAnswerCardNormal;
    this.llAnswerCardSelected = llAnswerCardSelected;
    this.btnNextStep = btnNextStep;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeQuestionBottomBarBinding bind(@NonNull View rootView) {
    // The root must be a LinearLayout. findViewById searches the root and all its descendants, and
    // the arguments must follow the constructor's parameter order, since several share a type and
    // a swap would not be caught.
    return new IncludeQuestionBottomBarBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.ll_correct_mistak_normal), rootView.findViewById(R.id.btn_previous_step),
        rootView.findViewById(R.id.rl_bottom_middle), rootView.findViewById(R.id.ll_answer_card_normal),
        rootView.findViewById(R.id.ll_answer_card_selected), rootView.findViewById(R.id.btn_next_step));
  }
}
