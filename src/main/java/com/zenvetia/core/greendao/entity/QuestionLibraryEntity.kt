package com.zenvetia.core.greendao.entity

/** A question library of a course package (the left list of its exercise tab); checked marks the one shown. */
data class QuestionLibraryEntity(
    var questionLibId: Int = 0,
    var questionLibName: String? = null,
    @get:JvmName("isChecked") @set:JvmName("setChecked")
    var checked: Boolean = false
)
