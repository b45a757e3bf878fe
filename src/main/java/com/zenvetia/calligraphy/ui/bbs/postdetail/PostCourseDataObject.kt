package com.zenvetia.calligraphy.ui.bbs.postdetail

import com.squareup.moshi.JsonClass

/**
 * Read and written by PostCourseDataObjectJsonAdapter; the fields are its names, in its order.
 */
@JsonClass(generateAdapter = true)
data class PostCourseDataObject(
    val id: Int? = null,
    val courseId: String? = null,
    val courseType: Int? = null,
    val headImgUrl: String? = null,
    val teacherName: String? = null,
    val introduction: String? = null,
    val chainUrl: String? = null,
    val signUpNum: Int? = null
)
