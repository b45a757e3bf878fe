package com.zenvetia.calligraphy.base

import com.squareup.moshi.JsonClass

/** Read and written by PaintingParamsDataObjectJsonAdapter. */
@JsonClass(generateAdapter = true)
data class PaintingParamsDataObject(
    var mouldName: String? = null,
    var skuType: String? = null,
    var courseType: String? = null,
    var source: String? = null,
    var version: Int? = 0
)
