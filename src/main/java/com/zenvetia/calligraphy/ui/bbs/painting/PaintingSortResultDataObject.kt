package com.zenvetia.calligraphy.ui.bbs.painting

import com.squareup.moshi.JsonClass

/**
 * Read and written by PaintingSortResultDataObjectJsonAdapter; the fields are its names, in its order.
 */
@JsonClass(generateAdapter = true)
data class PaintingSortResultDataObject(
    val content: ContentTimeSortDataObject? = null,
    val time: ContentTimeSortDataObject? = null,
    val author: List<AuthorSortDataObject>? = null
)
