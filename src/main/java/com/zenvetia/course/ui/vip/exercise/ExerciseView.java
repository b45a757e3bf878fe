package com.zenvetia.course.ui.vip.exercise;

import com.zenvetia.core.greendao.entity.QuestionDetailEntity;

/** A screen that asks QuestionRequest for a node's questions: it shows loading, then gets them. */
public interface ExerciseView {
    void showLoading();

    void onQuestionDetailLoaded(QuestionDetailEntity questions);
}
