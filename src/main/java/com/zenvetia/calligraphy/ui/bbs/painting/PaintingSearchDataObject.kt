package com.zenvetia.calligraphy.ui.bbs.painting

import com.squareup.moshi.JsonClass

/**
 * Read and written by PaintingSearchDataObjectJsonAdapter; the fields are its names, in its order.
 */
@JsonClass(generateAdapter = true)
data class PaintingSearchDataObject(
    val opusId: Int? = null,
    val taskId: Int? = null,
    val thumbnailImageUrl: String? = null,
    val opusName: String? = null,
    val opusAuthor: String? = null,
    val opusTime: String? = null,
    var isLike: Int? = null,
    val lineDrawingUrl: String? = null,
    val thumbsupNum: Int? = null,
    val commentNum: Int? = null,
    val visitNum: Int? = null,
    val isCopy: Boolean? = null
)
