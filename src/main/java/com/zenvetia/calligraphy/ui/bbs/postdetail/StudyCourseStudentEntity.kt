package com.zenvetia.calligraphy.ui.bbs.postdetail

import com.squareup.moshi.JsonClass

/** One student of a post's course (read by StudyCourseStudentEntityJsonAdapter). */
@JsonClass(generateAdapter = true)
data class StudyCourseStudentEntity(
    val avatar: String? = null,
    val name: String? = null
)
