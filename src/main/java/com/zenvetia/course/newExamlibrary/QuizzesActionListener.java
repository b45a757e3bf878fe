package com.zenvetia.course.newExamlibrary;

import com.zenvetia.course.entity.QuizzesPaperEntity;

import java.util.List;

/** A page told of a class's quiz papers once they are loaded (manual: the viewer asked for them). */
public interface QuizzesActionListener {
    void onQuizzesListLoaded(List<QuizzesPaperEntity> quizzesList, boolean isNewQuizzes, boolean manual);
}
