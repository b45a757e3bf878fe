package com.zenvetia.course.ui.vip.homework;

import androidx.fragment.app.Fragment;

import com.zenvetia.core.greendao.entity.QuestionDetailEntity;

/** The homework pager's page for an accounting-entry question (the entries written out; the screen never opens it read-only). */
public class HomeworkAccounttingEntryFragment extends HomeworkQuestionFragment {
    @Override
    protected boolean writtenAnswer() {
        return true;
    }

    public static Fragment newInstance(QuestionDetailEntity questionDetail, int position) {
        return withArguments(new HomeworkAccounttingEntryFragment(), questionDetail, position, false);
    }
}
