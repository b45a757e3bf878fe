package com.zenvetia.course.questionbank.questionfragments

import com.zenvetia.course.exam.ExamQuestionEntity

/**
 * A fill-in question page: one box a blank. Handed in, it is right when every blank holds its
 * answer, half right when some do, else wrong; blanks of a DISORDER_FILL_BLANK question may be
 * filled in any order.
 */
class FillBlanksWorkFragment : WritingFragment() {

    override val typeName = "填空题"

    override fun answers(): List<String> = entity.blankList?.map { it.studentAnswer ?: "" } ?: emptyList()

    override fun grade(texts: List<String>): Int {
        val blanks = entity.blankList ?: return 2
        blanks.forEachIndexed { i, blank -> blank.studentAnswer = texts[i] }
        entity.studentAnswer = texts.joinToString("|")
        val right = if (entity.questionType == "DISORDER_FILL_BLANK") {
            val left = blanks.map { it.answer?.trim() }.toMutableList()
            texts.count { left.remove(it) }
        } else {
            blanks.indices.count { blanks[it].answer?.trim() == texts[it] }
        }
        return when (right) {
            blanks.size -> 1
            0 -> 2
            else -> 3
        }
    }

    companion object {
        fun newInstance(entity: ExamQuestionEntity, index: Int) =
            SingleChoiceWorkFragment.arguments(FillBlanksWorkFragment(), entity, index)
    }
}
