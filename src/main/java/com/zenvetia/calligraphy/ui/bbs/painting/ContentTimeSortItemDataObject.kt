package com.zenvetia.calligraphy.ui.bbs.painting

import com.squareup.moshi.JsonClass

/**
 * Read and written by ContentTimeSortItemDataObjectJsonAdapter; the fields are its names, in its order.
 */
@JsonClass(generateAdapter = true)
data class ContentTimeSortItemDataObject(
    val name: String? = null,
    val cover: String? = null,
    val type: Int? = null
)
