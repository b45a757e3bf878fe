package com.zenvetia.calligraphy.ui.bbs.column.bean

import com.squareup.moshi.JsonClass
import com.zenvetia.calligraphy.base.IKeepEntity

/** A column's likes: their count and the picture of the liked post. */
@JsonClass(generateAdapter = true)
data class ColumnZanBean(
    val zanNum: Int?,
    val taskPicUrl: String?
) : IKeepEntity
