package com.zenvetia.course.questionbank.questionfragments

import com.zenvetia.course.exam.ExamQuestionEntity

/** A combined question: its text above, its sub-questions paged below, as a cloze shows them. */
open class ComprehensiveFragment : ClozeFragment() {

    override val typeName = "综合题"

    companion object {
        /** [pageOffset]: the sub-question to open on. */
        fun newInstance(entity: ExamQuestionEntity, index: Int, pageOffset: Int) =
            SingleChoiceWorkFragment.arguments(ComprehensiveFragment(), entity, index, pageOffset)
    }
}
