/*
 * Holds a category response as a list of first-level categories, empty by default.
 */
package com.zenvetia.mall.home

import com.squareup.moshi.JsonClass
import com.zenvetia.calligraphy.base.IKeepEntity

@JsonClass(generateAdapter = true)
data class MallCategoryResponseDataObject(
    var firstCategory: List<MallFirstCategoryDataObject> = listOf(),
) : IKeepEntity
