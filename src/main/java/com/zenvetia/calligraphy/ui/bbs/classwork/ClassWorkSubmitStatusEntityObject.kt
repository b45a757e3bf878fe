package com.zenvetia.calligraphy.ui.bbs.classwork

import com.squareup.moshi.JsonClass

/**
 * Whether the user handed in a class's homework (flag 1) and how many works it has (taskNum); for
 * a class with rounds, the same per round in list (read by
 * ClassWorkSubmitStatusEntityObjectJsonAdapter).
 */
@JsonClass(generateAdapter = true)
data class ClassWorkSubmitStatusEntityObject(
    val flag: Int? = null,
    val taskId: Int? = null,
    val taskNum: Int? = null,
    val list: MutableList<ListBean>? = null
)

/**
 * A round's homework state: its round, how many handed in (subNum), whether the user did
 * (submitFlag 1) and the task (read by ListBeanJsonAdapter).
 */
@JsonClass(generateAdapter = true)
data class ListBean(
    val roundDetailId: Int? = null,
    val subNum: Int? = null,
    val submitFlag: Int? = null,
    val subTaskId: Int? = null
)
