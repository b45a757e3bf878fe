package com.zenvetia.calligraphy.base.bean

import app.data.model.VideoInfo
import com.squareup.moshi.JsonClass

/**
 * A short (GX) video of the video list: cover, title, heat, its live and type, tags, sign-ups,
 * views and watchers' avatars (read by GXVideoBeanJsonAdapter); shown through VideoInfo.
 */
@JsonClass(generateAdapter = true)
data class GXVideoBean(
    val coverPic: String? = null,
    val title: String? = null,
    val hots: Float? = null,
    val id: Int,
    val isLivePro: Int,
    val liveId: Int,
    val tags: String? = null,
    val videoType: Int,
    val signUpCount: Int? = null,
    val views: Int? = null,
    val watchAvatarList: List<String> = emptyList()
) : VideoInfo {
    override fun videoLabel(): String? = tags

    override fun watchNum(): Int? = views

    override fun watchAvatarList(): List<String>? = watchAvatarList

    override fun hotNum(): Float? = hots

    override fun videoPreview(): String? = coverPic

    override fun videoTitle(): String? = title
}
