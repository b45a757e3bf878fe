package com.zenvetia.calligraphy.ui.bbs.painting

import com.squareup.moshi.JsonClass

/**
 * Read and written by PaintingHomeDataObjectJsonAdapter; the fields are its names, in its order.
 */
@JsonClass(generateAdapter = true)
data class PaintingHomeDataObject(
    val opusName: String? = null,
    val opusAuthor: String? = null,
    val opusTime: String? = null,
    val viewCount: Int? = null,
    val commentCount: Int? = null,
    val likeCount: Int? = null,
    val isLike: Boolean? = null,
    val opusSynopsis: String? = null,
    val headImageUrl: String? = null,
    val opusId: Int? = null,
    val taskId: Int? = null
)
