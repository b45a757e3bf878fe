package com.zenvetia.mall.product

import com.squareup.moshi.JsonClass
import com.zenvetia.calligraphy.base.IKeepEntity

/** One attribute of a product's detail: its value and description. */
@JsonClass(generateAdapter = true)
data class ProductAttrsDataObject(
    var value: String? = null,
    var desc: String? = null
) : IKeepEntity
