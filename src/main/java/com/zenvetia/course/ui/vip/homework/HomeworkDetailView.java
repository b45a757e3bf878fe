package com.zenvetia.course.ui.vip.homework;

import com.zenvetia.core.greendao.entity.QuestionDetailEntity;

import java.util.ArrayList;

/** The homework question screen, as HomeworkDetailPresenter hands it the paper and the clock. */
public interface HomeworkDetailView {
    void onQuestionDataLoaded(QuestionDetailEntity questionDetail);

    /** The loaded paper's answer card: the screen hands the paper it now holds to its pages. */
    void onCardListChanged(ArrayList<QuestionDetailEntity.QuestionCardEntity> list);

    /** The time spent on the paper, as text ("05:07") and in seconds. */
    void setTimeText(String time, int remainTime);
}
