package com.zenvetia.course.ui.video;

/** The live page's entries that its more-operation panel and option dialogs open. */
public interface VideoOperationListener {
    void onQuizzesClick();

    void showTeacherEvaluation();

    void showShareDialog();

    void showPositionDialog();

    void showSpeedDialog();

    void showScreenDialog();

    void showMoreDialog();

    void onFeedbackClick();

    void onSpeedSelected(int position);

    void onLineSelected(int position);
}
