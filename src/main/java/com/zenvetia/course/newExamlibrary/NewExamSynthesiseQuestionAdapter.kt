/*
 * Picks a page fragment for each sub-question by its questionType string, and gives every page the
 * same analysis mode, sheet index and listener. Both fill-in-blank types go to
 * NewExamFillBlankFragment and both essay types to NewDiscussQuestionFragment. Any other type,
 * null included, goes to ChoiceQuestionFragment.
 */
package com.zenvetia.course.newExamlibrary

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.zenvetia.course.exam.ExamBaseFragment
import com.zenvetia.course.exam.ExamQuestionEntity
import com.zenvetia.course.exam.question.ChoiceQuestionFragment
import com.zenvetia.course.newExamlibrary.examQuizzes.QuestionListener
import com.zenvetia.course.newExamlibrary.question.NewDiscussQuestionFragment

/**
 * The sub-question pages of a group page, one a sub-question by its type: choice, fill-in-blank,
 * or essay. Each page saves through the screen's QuestionListener.
 */
class NewExamSynthesiseQuestionAdapter(fm: FragmentManager, private val activity: Activity?,
                                       private val questions: List<ExamQuestionEntity>?, private val total: Int,
                                       private val showAnswer: Boolean, private val listener: QuestionListener?,
                                       private val questionStatus: String?) : FragmentStatePagerAdapter(fm) {
    /**
     * Read only when a page is created, so a change reaches only pages made after setSheetIndex.
     */
    private var sheetIndex = 0

    fun setSheetIndex(sheetIndex: Int) {
        this.sheetIndex = sheetIndex
    }

    override fun getCount(): Int = questions?.size ?: 0

    override fun getItem(position: Int): Fragment {
        // The pager asks only for positions below getCount, which is 0 when questions is null, so
        // the !! is not reached with null.
        val question = questions!![position]
        val fragment: ExamBaseFragment = when (question.questionType) {
            "DISORDER_FILL_BLANK", "ORDER_FILL_BLANK" -> NewExamFillBlankFragment.newInstance(question, total, showAnswer)
            "JUDGE_ESSAY", "ESSAY" -> NewDiscussQuestionFragment.newInstance(question, total, showAnswer, 0, questionStatus)
            else -> ChoiceQuestionFragment.newInstance(question, total, showAnswer)
        }
        fragment.setAnalysisMode(showAnswer)
        fragment.setSheetIndex(sheetIndex)
        fragment.setQuestionListener(listener)
        return fragment
    }
}
