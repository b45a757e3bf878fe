package com.zenvetia.course.questionbank.questionfragments

import com.zenvetia.course.exam.ExamQuestionEntity

/**
 * A judge-then-discuss question: a true-or-false sub-question and a written one, paged as a combined
 * question's. [judgeLimit] is not read: the written sub-question's page takes its limit from the
 * pager that builds it.
 */
class JudgmentDiscussionWorkFragment : ComprehensiveFragment() {

    override val typeName = "判断论述题"

    companion object {
        fun newInstance(entity: ExamQuestionEntity, index: Int, judgeLimit: Int) =
            SingleChoiceWorkFragment.arguments(JudgmentDiscussionWorkFragment(), entity, index)
    }
}
