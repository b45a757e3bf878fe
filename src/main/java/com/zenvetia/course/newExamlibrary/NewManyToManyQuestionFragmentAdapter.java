/*
 * A pager adapter that creates one NewManyToManyOptionFragment per question. Each page gets the
 * total count, the showAnswer flag as its readOnly setting, the sheet index and the shared
 * QuestionListener.
 */
package com.zenvetia.course.newExamlibrary;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.zenvetia.core.utils.CollectionUtils;
import com.zenvetia.course.exam.ExamQuestionEntity;
import com.zenvetia.course.newExamlibrary.examQuizzes.QuestionListener;

import java.util.List;

public class NewManyToManyQuestionFragmentAdapter extends FragmentStatePagerAdapter {

    private int sheetIndex;

    private List<ExamQuestionEntity> questions;
    private int totalCount;
    private boolean showAnswer;
    private QuestionListener quizListener;

    public NewManyToManyQuestionFragmentAdapter(Context context, FragmentManager fm,
                                                List<ExamQuestionEntity> questions, int totalCount, boolean showAnswer, QuestionListener quizListener) {
        super(fm);
        this.totalCount = totalCount;
        this.questions = questions;
        this.showAnswer = showAnswer;
        this.quizListener = quizListener;
    }

    /**
     * The value is read in getItem, so it reaches only pages created after this call.
     */
    public void setSheetIndex(int sheetIndex) {
        this.sheetIndex = sheetIndex;
    }

    @Override
    public int getCount() {
        // A null or empty list gives zero pages.
        return CollectionUtils.isEmpty(questions) ? 0 : questions.size();
    }

    @Override
    public Fragment getItem(int i) {
        // Returns null for an empty list or a position past the end.
        if (CollectionUtils.isEmpty(questions) || i >= questions.size()) {
            return null;
        }
        ExamQuestionEntity question = questions.get(i);
        NewManyToManyOptionFragment fragment = NewManyToManyOptionFragment.newInstance(question, totalCount, showAnswer);
        fragment.setSheetIndex(sheetIndex);
        fragment.setQuestionListener(quizListener);
        return fragment;
    }
}
