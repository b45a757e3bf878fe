package com.zenvetia.calligraphy.ui.bbs.postdetail

import com.squareup.moshi.JsonClass

/**
 * Read and written by PostReportDataObjectJsonAdapter; the fields are its names, in its order.
 */
@JsonClass(generateAdapter = true)
data class PostReportDataObject(
    val reasonId: Int? = null,
    val reasonName: String? = null
)
