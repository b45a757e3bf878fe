package com.zenvetia.calligraphy.ui.bbs.classwork

import com.squareup.moshi.JsonClass

/**
 * Read and written by ChapterInfoDataObjectJsonAdapter; the fields are its names, in its order.
 */
@JsonClass(generateAdapter = true)
data class ChapterInfoDataObject(
    val chapterName: String? = null,
    val courseName: String? = null,
    val courseShortName: String? = null,
    val currentUserProductionFlag: Boolean? = null,
    val currentUserProductionId: Int? = null,
    val lecturer263: String? = null,
    val lecturerName: String? = null,
    val liveStartTime: Long? = null,
    val taskDate: Long? = null,
    val taskDetailId: Int? = null,
    val totalProductionNum: Int? = null
) {
    /** Whether the chapter sets homework (it names a task). */
    fun hasChapterWork(): Boolean = (taskDetailId ?: 0) > 0
}
