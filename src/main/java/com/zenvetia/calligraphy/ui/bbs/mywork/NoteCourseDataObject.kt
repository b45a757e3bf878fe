package com.zenvetia.calligraphy.ui.bbs.mywork

import com.squareup.moshi.JsonClass

/**
 * Read and written by NoteCourseDataObjectJsonAdapter; the fields are its names, in its order.
 */
@JsonClass(generateAdapter = true)
data class NoteCourseDataObject(
    val skuId: Int? = null,
    val skuName: String? = null,
    val courseName: String? = null,
    val liveId: Int? = null,
    val focusNum: Int? = null,
    val questionsNum: Int? = null
)
