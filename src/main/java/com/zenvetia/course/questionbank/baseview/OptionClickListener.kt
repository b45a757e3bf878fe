package com.zenvetia.course.questionbank.baseview

import com.zenvetia.course.exam.ExamOptionEntity

/** Told when an option of a question is tapped, with its place in the list. */
interface OptionClickListener {
    fun onOptionClick(option: ExamOptionEntity, position: Int)
}
