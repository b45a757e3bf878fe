package com.zenvetia.course.newExamlibrary

import com.zenvetia.course.exam.ExamOptionEntity

/** A choice answer as letters ("AC") and back onto the options; no answer and an empty one are the same. */
object ExamAnswerHelper {
    @JvmStatic
    fun getSelectedAnswer(options: List<ExamOptionEntity?>?): String =
        options.orEmpty().filter { it != null && it.isChecked }.joinToString("") { it!!.optionTitle ?: "" }

    @JvmStatic
    fun markSelectedOptions(options: List<ExamOptionEntity?>?, answer: String?) {
        options.orEmpty().forEach { it?.isChecked = !answer.isNullOrEmpty() && it?.optionTitle != null && answer.contains(it.optionTitle) }
    }

    @JvmStatic
    fun isSameAnswer(oldAnswer: String?, newAnswer: String?): Boolean = (oldAnswer ?: "") == (newAnswer ?: "")
}
