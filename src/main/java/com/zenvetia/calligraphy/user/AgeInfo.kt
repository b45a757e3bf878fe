package com.zenvetia.calligraphy.user

import com.squareup.moshi.JsonClass

/** Read and written by AgeInfoJsonAdapter. */
@JsonClass(generateAdapter = true)
data class AgeInfo(
    var label: String? = null,
    var value: String? = null,
    var defaultValue: String? = null
)
