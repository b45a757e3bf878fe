/*
 * Builds the homework pager's single-choice page: newInstance hands the question, its position and
 * the read-only flag to withArguments, and writtenAnswer keeps the base class's value.
 */
package com.zenvetia.course.ui.vip.homework;

import androidx.fragment.app.Fragment;

import com.zenvetia.core.greendao.entity.QuestionDetailEntity;

/** The homework pager's page for a single choice. */
public class HomeworkSingleSelectionFragment extends HomeworkQuestionFragment {

    public static Fragment newInstance(QuestionDetailEntity questionDetail, int position, boolean readOnly) {
        return withArguments(new HomeworkSingleSelectionFragment(), questionDetail, position, readOnly);
    }
}
