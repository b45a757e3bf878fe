/*
 * Builds a homework page whose options toggle. multipleChoice returns true, so a tap adds or
 * removes that option's letter instead of replacing the whole answer.
 */
package com.zenvetia.course.ui.vip.homework;

import androidx.fragment.app.Fragment;

import com.zenvetia.core.greendao.entity.QuestionDetailEntity;

/** The homework pager's page for a multiple or uncertain choice. */
public class HomeworkMultipleSelectionFragment extends HomeworkQuestionFragment {
    @Override
    protected boolean multipleChoice() {
        return true;
    }

    public static Fragment newInstance(QuestionDetailEntity questionDetail, int position, boolean readOnly) {
        return withArguments(new HomeworkMultipleSelectionFragment(), questionDetail, position, readOnly);
    }
}
