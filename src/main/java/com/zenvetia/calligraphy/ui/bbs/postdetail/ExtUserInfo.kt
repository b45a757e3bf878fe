package com.zenvetia.calligraphy.ui.bbs.postdetail

import com.squareup.moshi.JsonClass

/** A student shown beside a post's video: name and avatar. */
@JsonClass(generateAdapter = true)
data class ExtUserInfo(
    val name: String?,
    val avatar: String?,
)
