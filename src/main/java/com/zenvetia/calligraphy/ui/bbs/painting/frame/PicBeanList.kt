package com.zenvetia.calligraphy.ui.bbs.painting.frame

import com.squareup.moshi.JsonClass
import com.zenvetia.calligraphy.base.IKeepEntity

/**
 * A picture frame or scene for a painting: its thumbnail and full image, how it is assembled,
 * whether it needs VIP, its scene or frame id, and where the painting's top-left corner sits in it.
 */
@JsonClass(generateAdapter = true)
data class PicBeanList(
    var thumbnailImageUrl: String? = null,
    var originImageUrl: String? = null,
    var frameAssembleType: Int? = null,
    var useVipStatus: Int? = null,
    var sceneId: Int? = null,
    var frameId: Int? = null,
    var leftTopCoordinate: String? = null
) : IKeepEntity
