/*
 * When invoked, loads the cover bitmap and then passes it, the title and the link to
 * ShareUtils.shareToTimeline.
 */
package com.zenvetia.calligraphy.ui.bbs

import android.content.Context
import android.graphics.Bitmap

import com.zenvetia.calligraphy.utils.ShareUtils

/**
 * 跳转链接分享到微信朋友圈
 */
class ShareTimelineAction(
    private val context: Context,
    private val title: String?,
    private val webpageUrl: String?,
    private val cover: String?,
    private val coverId: Int?
) {
    suspend operator fun invoke() {
        val bitmap: Bitmap? = getBitmap(context, cover, coverId)
        // title fills both text slots as empty text if null; webpageUrl and bitmap may stay null.
        ShareUtils.shareToTimeline(context, title ?: "", title ?: "", webpageUrl, bitmap)
    }
}
