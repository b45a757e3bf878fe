package com.zenvetia.calligraphy.base.bean

import com.squareup.moshi.JsonClass

/** Read and written by UploadImageBeanJsonAdapter. */
@JsonClass(generateAdapter = true)
data class UploadImageBean(
    var height: Int? = null,
    var linkType: String? = null,
    var linkUrl: String? = null,
    var name: String? = null,
    var ratio: Double? = null,
    var size: Int? = null,
    var width: Int? = null
)
