package com.zenvetia.course.exam;

/** The divider of a group page's SplitView while it is dragged (onSliding), and once it settled up or down. */
public interface ExamQuestionCallback {
    void onSliding();

    void onSlidingUp();

    void onSlidingDown();
}
