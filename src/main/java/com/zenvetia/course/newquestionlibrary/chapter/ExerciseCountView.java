package com.zenvetia.course.newquestionlibrary.chapter;

/** The chapter screen's tabs: each tab's fragment reports its total here. */
public interface ExerciseCountView {
    void showChapterCount(int count);

    void showExamCount(int count);

    void showThirdCount(int count);
}
