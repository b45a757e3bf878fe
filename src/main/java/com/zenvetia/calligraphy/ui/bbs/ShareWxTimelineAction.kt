package com.zenvetia.calligraphy.ui.bbs

import android.content.Context
import android.graphics.Bitmap

import androidx.lifecycle.viewModelScope

import com.zenvetia.calligraphy.utils.ShareUtils

import kotlinx.coroutines.launch

/**
 * 跳转链接分享朋友圈
 */
fun CheckShareViewModel.sharePageToWxTimeLine(
    context: Context,
    title: String?,
    content: String?,
    webpageUrl: String?,
    cover: String?,
    coverId: Int?
) {
    viewModelScope.launch {
        val bitmap: Bitmap? = getBitmap(context, cover, coverId)
        // A null or empty content falls back to a fixed description text. The share call is still
        // made when the cover bitmap is null.
        ShareUtils.shareToTimeline(
            context,
            title ?: "",
            if (content.isNullOrEmpty()) "我的动态分享" else content,
            webpageUrl,
            bitmap
        )
    }
}
