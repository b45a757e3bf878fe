package com.zenvetia.course.questionbank.questionfragments

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.course.exam.ExamOptionEntity
import com.zenvetia.course.exam.ExamQuestionEntity
import com.zenvetia.course.questionbank.questionadapter.MultiOptionsAdapter

/**
 * A multiple-choice question page: taps pick and drop options; in practice the "next" button hands
 * the picks in, right when they are exactly the right options, half right when they are some of them
 * only, else wrong. In an exam each tap updates the answer.
 */
open class MultiChoiceWorkFragment : SingleChoiceWorkFragment() {

    override val typeName = "多选题"

    override fun createAdapter(): RecyclerView.Adapter<*> =
        MultiOptionsAdapter(requireContext(), entity, this, isSubmitted())

    override fun showResult() {
        super.showResult()
        val open = !isForbidden() && !isSubmitted() && !isAnswered()
        binding.next.visibility = if (open) View.VISIBLE else View.GONE
        binding.next.text = "确定"
        binding.next.isEnabled = entity.optionList?.any { it.isChecked } == true
        binding.next.setOnClickListener { answer(grade()) }
    }

    override fun onOptionClick(option: ExamOptionEntity, position: Int) {
        if (isForbidden() || (!isSubmitted() && isAnswered())) return
        option.isChecked = !option.isChecked
        entity.studentAnswer = entity.optionList.filter { it.isChecked }.joinToString("") { it.optionTitle }
        binding.optionRecyclerView.adapter?.notifyItemChanged(position)
        if (isSubmitted()) {
            entity.correct = if (entity.studentAnswer.isNullOrEmpty()) 0 else grade()
            recordAnswer(entity)
        } else {
            binding.next.isEnabled = !entity.studentAnswer.isNullOrEmpty()
        }
    }

    protected open fun grade(): Int {
        val options = entity.optionList ?: return 2
        val picked = options.filter { it.isChecked }
        return when {
            picked.any { it.correct != 1 } || picked.isEmpty() -> 2
            picked.size == options.count { it.correct == 1 } -> 1
            else -> 3
        }
    }

    companion object {
        fun newInstance(entity: ExamQuestionEntity, index: Int) = arguments(MultiChoiceWorkFragment(), entity, index)
    }
}
