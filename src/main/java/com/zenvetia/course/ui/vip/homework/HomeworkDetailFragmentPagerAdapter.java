/*
 * Supplies the homework pager with one fragment per question. The fragment class is chosen from
 * the question's type string, and each fragment gets the whole detail, its position and, for most
 * types, the readOnly flag. setQuestionDetail swaps in new data, and because getItemPosition
 * always returns POSITION_NONE, every existing page is then recreated.
 */
package com.zenvetia.course.ui.vip.homework;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;

import com.zenvetia.core.greendao.entity.QuestionDetailEntity;

import java.util.ArrayList;

public class HomeworkDetailFragmentPagerAdapter extends FragmentStatePagerAdapter {

    private ArrayList<QuestionDetailEntity.QuestionListEntity> questionList;
    private QuestionDetailEntity questionDetail;
    private boolean readOnly;

    /**
     * Keeps a reference to the detail's own question list. A null detail leaves the list null, so
     * getCount returns 0.
     */
    public HomeworkDetailFragmentPagerAdapter(FragmentManager fm,
                                                      QuestionDetailEntity questionDetail, boolean isReadOnly) {
        super(fm);
        this.questionDetail = questionDetail;
        this.readOnly = isReadOnly;
        if (questionDetail != null) {
            questionList = questionDetail.getQuestionList();
        }
    }

    /**
     * questionDetail must not be null. notifyDataSetChanged makes the pager ask for the count and
     * pages again.
     */
    public void setQuestionDetail(QuestionDetailEntity questionDetail) {
        this.questionDetail = questionDetail;
        this.questionList = questionDetail.getQuestionList();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return questionList == null ? 0 : questionList.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Unknown or null types fall back to a single-choice page. Accounting-entry pages are the
        // only ones created without readOnly.
        String questionType = questionList.get(position).getQuestionType();
        if ("SINGLE_CHOICE".equals(questionType)) {
            return HomeworkSingleSelectionFragment.newInstance(questionDetail,
                    position, readOnly);
        } else if ("FILLIN_BLANKS".equals(questionType)) {
            return HomeworkFillInBlankFragment.newInstance(questionDetail,
                    position, readOnly);
        } else if ("MULTI_CHOICE".equals(questionType)
                || "UNCERTAIN_CHOICE".equals(questionType)) {
            return HomeworkMultipleSelectionFragment.newInstance(questionDetail,
                    position, readOnly);
        } else if ("JUDGE_CHOICE".equals(questionType)) {
            return HomeworkJudgmentQuestionFragment.newInstance(questionDetail,
                    position, readOnly);
        } else if("ACCOUNTING_ENTRY".equals(questionType)){
            return HomeworkAccounttingEntryFragment.newInstance(questionDetail, position);
        } else if ("SHORT_ANSWER".equals(questionType)) {
            return HomeworkShortAnswerFragment.newInstance(questionDetail,
                    position, readOnly);
        }
        return HomeworkSingleSelectionFragment.newInstance(questionDetail, position,
                readOnly);
    }

    @Override
    public int getItemPosition(Object object) {
        // Reports every page as changed, so notifyDataSetChanged destroys and recreates all pages
        // instead of keeping stale fragments.
        return PagerAdapter.POSITION_NONE;
    }
}
