package com.zenvetia.course.ui.video.newVideo.dialog;

/**
 * The live page's feedback entry: the make-up fragment's feedback row and the more-operation panel's
 * feedback entry ask it to show its feedback dialog.
 */
public interface VideoFeedbackDialog {
    void showFeedbackDialog();

    default void showFeedback() {
        showFeedbackDialog();
    }
}
