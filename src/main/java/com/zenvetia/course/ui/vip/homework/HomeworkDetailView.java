package com.zenvetia.course.ui.vip.homework;

import com.zenvetia.core.greendao.entity.QuestionDetailEntity;

/** The homework question screen, as HomeworkDetailPresenter hands it the paper and the clock. */
public interface HomeworkDetailView {
    void onQuestionDataLoaded(QuestionDetailEntity questionDetail);

    /** The time spent on the paper, as text ("05:07") and in seconds. */
    void setTimeText(String time, int remainTime);
}
