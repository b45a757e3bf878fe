package com.zenvetia.course.ui.vip.homework;

import androidx.fragment.app.Fragment;

import com.zenvetia.core.greendao.entity.QuestionDetailEntity;

/** The homework pager's page for a true-or-false question (its two options). */
public class HomeworkJudgmentQuestionFragment extends HomeworkQuestionFragment {

    public static Fragment newInstance(QuestionDetailEntity questionDetail, int position, boolean readOnly) {
        return withArguments(new HomeworkJudgmentQuestionFragment(), questionDetail, position, readOnly);
    }
}
