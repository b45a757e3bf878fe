package com.zenvetia.calligraphy.base.bean

import app.data.model.VideoInfo
import com.squareup.moshi.JsonClass

/**
 * A short (GX) video of the video list: cover, title, heat, its live and type, tags, sign-ups,
 * views and watchers' avatars (read by GXVideoBeanJsonAdapter, which gives only the watchers a
 * default); shown through VideoInfo.
 */
@JsonClass(generateAdapter = true)
data class GXVideoBean(
    val coverPic: String?,
    val title: String?,
    val hots: Float?,
    val id: Int,
    val isLivePro: Int,
    val liveId: Int,
    val tags: String?,
    val videoType: Int,
    val signUpCount: Int?,
    val views: Int?,
    val watchAvatarList: List<String> = emptyList()
) : VideoInfo {
    override fun videoLabel(): String? = tags

    override fun watchNum(): Int? = views

    override fun watchAvatarList(): List<String>? = watchAvatarList

    override fun hotNum(): Float? = hots

    override fun videoPreview(): String? = coverPic

    override fun videoTitle(): String? = title
}
