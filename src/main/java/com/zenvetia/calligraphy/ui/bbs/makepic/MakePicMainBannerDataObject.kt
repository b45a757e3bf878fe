package com.zenvetia.calligraphy.ui.bbs.makepic

import com.squareup.moshi.JsonClass

/**
 * A banner of the make-picture page: its image, whether it needs vip, and the frame and scene it
 * opens (read by MakePicMainBannerDataObjectJsonAdapter).
 */
@JsonClass(generateAdapter = true)
data class MakePicMainBannerDataObject(
    val showImageUrl: String? = null,
    val useVipStatus: Int? = null,
    val frameId: Int? = null,
    val sceneId: Int? = null
)
