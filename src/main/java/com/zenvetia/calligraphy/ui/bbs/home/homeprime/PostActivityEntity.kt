package com.zenvetia.calligraphy.ui.bbs.home.homeprime

import com.squareup.moshi.JsonClass
import com.zenvetia.calligraphy.base.IKeepEntity

/**
 * An activity banner of the post feed: its picture, and the id of the activity page it opens.
 */
@JsonClass(generateAdapter = true)
data class PostActivityEntity(
    var bannerPic: String? = null,
    var id: Int? = null
) : IKeepEntity
