package com.zenvetia.course.newExamlibrary;

import com.zenvetia.course.entity.QuizzesPaperEntity;

import java.util.List;

/** Hands a class's loaded quiz papers to the page that registered for them (one at a time). */
public final class QuizzesManager {
    private static final QuizzesManager INSTANCE = new QuizzesManager();
    private QuizzesActionListener listener;

    private QuizzesManager() {
    }

    public static QuizzesManager getInstance() {
        return INSTANCE;
    }

    public void register(QuizzesActionListener listener) {
        this.listener = listener;
    }

    public void unregister() {
        listener = null;
    }

    public void onQuizzesLoaded(List<QuizzesPaperEntity> papers, boolean isNewQuizzes, boolean manual) {
        if (listener != null) {
            listener.onQuizzesListLoaded(papers, isNewQuizzes, manual);
        }
    }
}
