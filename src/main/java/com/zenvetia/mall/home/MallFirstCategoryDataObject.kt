package com.zenvetia.mall.home

import com.squareup.moshi.JsonClass
import com.zenvetia.calligraphy.base.IKeepEntity

/**
 * @description 一级分类
 */
@JsonClass(generateAdapter = true)
data class MallFirstCategoryDataObject(
    var firstCategoryName: String? = "",
    var firstShowName: String? = "",
    var firstCategoryId: Int? = 0,
    var secondCategory: List<MallSecondCategoryDataObject>? = listOf()
) : IKeepEntity
