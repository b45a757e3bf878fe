package com.zenvetia.calligraphy.ui.bbs.user

import com.squareup.moshi.JsonClass

/**
 * Read and written by TaskDetailDataObjectJsonAdapter; the fields are its names, in its order.
 */
@JsonClass(generateAdapter = true)
data class TaskDetailDataObject(
    val resumeUrl: String? = null
)
