package com.zenvetia.calligraphy.ui.bbs.painting

import com.squareup.moshi.JsonClass

/**
 * Read and written by AuthorSortDataObjectJsonAdapter; the fields are its names, in its order.
 */
@JsonClass(generateAdapter = true)
data class AuthorSortDataObject(
    val name: String? = null,
    val list: List<AuthorSortItemDataObject>? = null
)
