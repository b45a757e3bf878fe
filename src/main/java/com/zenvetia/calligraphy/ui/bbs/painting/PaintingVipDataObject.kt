package com.zenvetia.calligraphy.ui.bbs.painting

import com.squareup.moshi.JsonClass

/**
 * The user's line-drawing membership: vip or not, the drawings left, whether the result may be
 * seen, and the original and line-drawing images (read by PaintingVipDataObjectJsonAdapter).
 */
@JsonClass(generateAdapter = true)
data class PaintingVipDataObject(
    val isVip: Boolean? = null,
    val balance: Int? = null,
    val isSee: Boolean? = null,
    val originImageUrl: String? = null,
    val lineDrawingUrl: String? = null
)
