package com.zenvetia.mall.home.mall.bean

import com.squareup.moshi.JsonClass
import com.zenvetia.calligraphy.base.IKeepEntity

/** The mall home's product categories, each with its products. */
@JsonClass(generateAdapter = true)
data class MallSpuWarpper(
    var categoryList: List<MallCategroyBean>? = null
) : IKeepEntity
