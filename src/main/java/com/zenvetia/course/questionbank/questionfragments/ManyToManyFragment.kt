package com.zenvetia.course.questionbank.questionfragments

import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.course.exam.ExamOptionEntity
import com.zenvetia.course.exam.ExamQuestionEntity
import com.zenvetia.course.questionbank.questionadapter.ManyToManyOptionsAdapter

/**
 * A question of a shared option list (many to many): one option answers it, right when its letter
 * is the question's answer.
 */
class ManyToManyFragment : SingleChoiceWorkFragment() {

    override val typeName = "多对多"

    override fun createAdapter(): RecyclerView.Adapter<*> =
        ManyToManyOptionsAdapter(requireContext(), entity, this, isSubmitted())

    override fun onOptionClick(option: ExamOptionEntity, position: Int) {
        if (isForbidden() || (!isSubmitted() && isAnswered())) return
        entity.optionList?.forEach { it.isChecked = it === option }
        entity.studentAnswer = option.optionTitle
        answer(if (option.optionTitle == entity.questionAnswer) 1 else 2)
    }

    companion object {
        fun newInstance(entity: ExamQuestionEntity, index: Int) = arguments(ManyToManyFragment(), entity, index)
    }
}
