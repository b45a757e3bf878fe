package com.zenvetia.mall.home

import com.squareup.moshi.JsonClass
import com.zenvetia.calligraphy.base.IKeepEntity

/** A category of the mall at any level, with its parent. */
@JsonClass(generateAdapter = true)
data class MallCategoryDataObject(
    var id: Int? = null,
    var categoryName: String? = null,
    var showName: String? = null,
    var categoryLevel: Int? = null,
    var parentCategoryId: Int? = null
) : IKeepEntity
