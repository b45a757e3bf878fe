package com.zenvetia.course.exam.answerSheet;

/** A tap on the answer-sheet button of a question's title row; a page without the button ignores it. */
public interface AnswerSheetListener {
    default void onAnswerSheetClick() {
    }
}
