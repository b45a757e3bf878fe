package com.zenvetia.calligraphy.ui.bbs.painting

import com.squareup.moshi.JsonClass

/**
 * Read and written by StudentPaintingDataObjectJsonAdapter; the fields are its names, in its order.
 */
@JsonClass(generateAdapter = true)
data class StudentPaintingDataObject(
    val studentWorksUrl: String? = null,
    val id: Int? = null,
    val isVipSign: Boolean? = null,
    val articleId: Int? = null,
    val frameId: Int? = null,
    val sceneId: Int? = null
)
