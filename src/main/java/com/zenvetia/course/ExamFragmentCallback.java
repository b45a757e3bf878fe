package com.zenvetia.course;

/**
 * A group page of the question pager (a stem over its sub-questions): the screen and the
 * sub-question pages move and select within it.
 */
public interface ExamFragmentCallback {
    void showPreviousSubQuestion();

    void showNextSubQuestion();

    void selectSubQuestion(int id);

    /** The study-analysis and back notices of the homework screen; a group page has nothing to do on them. */
    default void onNotifyStudy() {
    }

    default void onNotifyBack() {
    }
}
