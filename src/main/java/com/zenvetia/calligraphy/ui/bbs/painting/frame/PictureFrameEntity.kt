package com.zenvetia.calligraphy.ui.bbs.painting.frame

import com.squareup.moshi.JsonClass
import com.zenvetia.calligraphy.base.IKeepEntity

/**
 * A page of picture frames or scenes.
 */
@JsonClass(generateAdapter = true)
data class PictureFrameEntity(
    var total: Int? = null,
    var pageNum: Int? = null,
    var pageSize: Int? = null,
    var pages: Int? = null,
    var nextPage: Int? = null,
    var isFirstPage: Boolean? = null,
    var isLastPage: Boolean? = null,
    var list: List<PicBeanList>? = null
) : IKeepEntity
