package com.zenvetia.calligraphy.ui.bbs.home.homeprime

import com.squareup.moshi.JsonClass

/**
 * A second-level sort tab: its course type, shown name and order (read by
 * SecondTabEntityObjectJsonAdapter).
 */
@JsonClass(generateAdapter = true)
data class SecondTabEntityObject(
    val courseType: String? = null,
    val courseName: String? = null,
    val sort: Int? = null
)
