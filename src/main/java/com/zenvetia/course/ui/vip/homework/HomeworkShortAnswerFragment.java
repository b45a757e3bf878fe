package com.zenvetia.course.ui.vip.homework;

import androidx.fragment.app.Fragment;

import com.zenvetia.core.greendao.entity.QuestionDetailEntity;

/** The homework pager's page for a short-answer question (a written answer). */
public class HomeworkShortAnswerFragment extends HomeworkQuestionFragment {
    @Override
    protected boolean writtenAnswer() {
        return true;
    }

    public static Fragment newInstance(QuestionDetailEntity questionDetail, int position, boolean readOnly) {
        return withArguments(new HomeworkShortAnswerFragment(), questionDetail, position, readOnly);
    }
}
