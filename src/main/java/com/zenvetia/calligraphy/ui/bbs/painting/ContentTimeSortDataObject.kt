package com.zenvetia.calligraphy.ui.bbs.painting

import com.squareup.moshi.JsonClass

/**
 * Read and written by ContentTimeSortDataObjectJsonAdapter; the fields are its names, in its order.
 */
@JsonClass(generateAdapter = true)
data class ContentTimeSortDataObject(
    val name: String? = null,
    val searchKey: String? = null,
    val list: List<ContentTimeSortItemDataObject>? = null
)
