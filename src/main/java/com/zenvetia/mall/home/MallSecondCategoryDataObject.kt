package com.zenvetia.mall.home

import com.squareup.moshi.JsonClass
import com.zenvetia.calligraphy.base.IKeepEntity

/** A second-level category of the mall. */
@JsonClass(generateAdapter = true)
data class MallSecondCategoryDataObject(
    var secondCategoryName: String? = null,
    var secondCategoryId: Int? = null,
    var secondShowName: String? = null
) : IKeepEntity
