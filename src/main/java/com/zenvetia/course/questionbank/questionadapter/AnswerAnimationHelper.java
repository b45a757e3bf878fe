package com.zenvetia.course.questionbank.questionadapter;

import android.content.Context;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.zenvetia.core.utils.AccountUtils;
import com.zenvetia.course.R;

/**
 * The looks of a question's options in the day or night mode the learner chose: text colours,
 * backgrounds for a plain, chosen, right and wrong option, the right/wrong mark, and the short
 * animations played when a result first shows. The option adapters read it under the names below.
 */
public final class AnswerAnimationHelper {
    private final boolean night;

    private AnswerAnimationHelper(Context context) {
        night = AccountUtils.isNightMode(context);
    }

    public static AnswerAnimationHelper create(Context context) {
        return new AnswerAnimationHelper(context);
    }

    public static AnswerAnimationHelper getInstance(Context context) {
        return create(context);
    }

    public int getNormalTextColor() {
        return night ? R.color.course4_option_text_night : R.color.course4_option_text_day;
    }

    /** The text colour on a right or wrong option's background. */
    public int getHighlightTextColor() {
        return R.color.course4_option_highlight;
    }

    public int getAnswerTextColor() {
        return getHighlightTextColor();
    }

    public int getNormalBackground() {
        return night ? R.color.course4_option_bg_night : R.color.course4_option_bg_day;
    }

    public int getSelectedBackground() {
        return night ? R.color.course4_option_checked_night : R.color.course4_option_checked_day;
    }

    public int getCheckedBackground() {
        return getSelectedBackground();
    }

    public int getCorrectBackground() {
        return night ? R.color.course4_option_right_night : R.color.course4_option_right_day;
    }

    public int getWrongBackground() {
        return night ? R.color.course4_option_wrong_night : R.color.course4_option_wrong_day;
    }

    public int getCorrectAnimation() {
        return night ? R.drawable.iv_exam_analysis_answer_night_right : R.drawable.iv_exam_analysis_answer_day_right;
    }

    public int getWrongAnimation() {
        return night ? R.drawable.iv_exam_analysis_answer_night_wrong : R.drawable.iv_exam_analysis_answer_day_wrong;
    }

    /** Shows the right/wrong mark; the first time a result shows (animate) it grows in. */
    public void playResultAnimation(int mark, LottieAnimationView view, boolean animate) {
        view.setImageResource(mark);
        if (animate) {
            view.setScaleX(0f);
            view.setScaleY(0f);
            view.animate().scaleX(1f).scaleY(1f).setDuration(300).start();
        }
    }

    public void playAnimation(int mark, LottieAnimationView view, boolean animate) {
        playResultAnimation(mark, view, animate);
    }

    /** The first time a result shows (animate) the option's row flashes in. */
    public void playFeedbackAnimation(View itemView, boolean animate) {
        if (animate) {
            itemView.setAlpha(0.4f);
            itemView.animate().alpha(1f).setDuration(300).start();
        }
    }

    public void applyBackgroundAnimation(View itemView, boolean animate) {
        playFeedbackAnimation(itemView, animate);
    }
}
