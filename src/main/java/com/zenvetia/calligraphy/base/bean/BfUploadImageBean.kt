package com.zenvetia.calligraphy.base.bean

import com.squareup.moshi.JsonClass

/** Read and written by BfUploadImageBeanJsonAdapter. */
@JsonClass(generateAdapter = true)
data class BfUploadImageBean(
    var linkUrl: String? = null,
    var size: Int? = null,
    var name: String? = null,
    var width: Int? = null,
    var linkType: String? = null,
    var height: Int? = null
)
