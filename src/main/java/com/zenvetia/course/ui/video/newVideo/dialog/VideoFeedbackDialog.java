package com.zenvetia.course.ui.video.newVideo.dialog;

/** The live page's feedback entry: the make-up fragment's feedback row asks it to show its feedback dialog. */
public interface VideoFeedbackDialog {
    void showFeedback();
}
