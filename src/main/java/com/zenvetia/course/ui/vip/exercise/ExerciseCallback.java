package com.zenvetia.course.ui.vip.exercise;

/**
 * The question screen, as its question pages and answer card reach it: moving between questions,
 * marking a card answered, and a question changing.
 */
public interface ExerciseCallback {
    void nextQuestion();

    void previousQuestion();

    /** The answer card's question at index was chosen: show it. */
    void backToQuestion(int index);

    void updateCardAnswered(int childFragmentIndex, boolean answered);

    /** The next page change is a move back. */
    void markPageChanging();

    void onQuestionDeleted(int index);

    void onPageReset(int index);

    void onCardAnimationEnd();
}
