/*
 * Shares to ShareUtils.shareToTimeline like ShareTimelineAction, but sends a separate content text
 * in the second slot.
 */
package com.zenvetia.calligraphy.ui.bbs

import android.content.Context
import android.graphics.Bitmap

import com.zenvetia.calligraphy.utils.ShareUtils

/**
 * 跳转链接分享朋友圈
 */
class ShareWxTimelineAction(
    private val context: Context,
    private val title: String?,
    private val content: String?,
    private val webpageUrl: String?,
    private val cover: String?,
    private val coverId: Int?
) {
    suspend operator fun invoke() {
        val bitmap: Bitmap? = getBitmap(context, cover, coverId)
        ShareUtils.shareToTimeline(
            context,
            title ?: "",
            if (content.isNullOrEmpty()) "我的动态分享" else content,
            webpageUrl,
            bitmap
        )
    }
}
