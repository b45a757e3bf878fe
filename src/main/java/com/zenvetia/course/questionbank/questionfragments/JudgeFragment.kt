package com.zenvetia.course.questionbank.questionfragments

import com.zenvetia.course.exam.ExamQuestionEntity

/** A true-or-false question page: its two options answer it as a single choice does. */
class JudgeFragment : SingleChoiceWorkFragment() {

    override val typeName = "判断题"

    companion object {
        fun newInstance(entity: ExamQuestionEntity, index: Int) = arguments(JudgeFragment(), entity, index)
    }
}
