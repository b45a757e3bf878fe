package com.zenvetia.calligraphy.user

import com.squareup.moshi.JsonClass

/** Read and written by StudentWxInfoJsonAdapter. */
@JsonClass(generateAdapter = true)
data class StudentWxInfo(
    var openId: String? = null,
    var unionId: String? = null,
    var wxHeadImg: String? = null,
    var wxNikeName: String? = null,
    var wxNumStatus: String? = null
)
