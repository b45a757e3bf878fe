package com.zenvetia.calligraphy.ui.bbs.painting

import com.squareup.moshi.JsonClass

/**
 * Read and written by AuthorSortItemDataObjectJsonAdapter; the fields are its names, in its order.
 */
@JsonClass(generateAdapter = true)
data class AuthorSortItemDataObject(
    val index: String? = null,
    val list: List<String>? = null
)
