package com.zenvetia.calligraphy.ui.bbs

import android.content.Context
import android.graphics.Bitmap

import androidx.lifecycle.viewModelScope

import com.zenvetia.calligraphy.utils.ShareUtils

import kotlinx.coroutines.launch

/**
 * 跳转链接分享到微信会话
 */
fun DiscoverViewModel.sharePageToWeChatSession(
    context: Context,
    title: String?,
    webpageUrl: String?,
    cover: String?,
    coverId: Int?
) {
    viewModelScope.launch {
        // The cover is fetched before sharing. If loading fails, the share call is still made with
        // a null bitmap. title fills both text slots.
        val bitmap: Bitmap? = getBitmap(context, cover, coverId)
        ShareUtils.shareToSession(context, title ?: "", title ?: "", webpageUrl, bitmap)
    }
}
