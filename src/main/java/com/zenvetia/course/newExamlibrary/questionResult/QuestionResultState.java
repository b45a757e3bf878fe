package com.zenvetia.course.newExamlibrary.questionResult;

/** Whether a quiz result is on screen; the live page then holds back new quiz prompts. */
public final class QuestionResultState {
    public static boolean isShowing = false;

    private QuestionResultState() {
    }
}
