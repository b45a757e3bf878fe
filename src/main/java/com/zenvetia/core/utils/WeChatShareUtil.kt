package com.zenvetia.core.utils

import android.content.Context
import android.graphics.Bitmap
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.zenvetia.calligraphy.utils.ShareUtils

/**
 * The course pages' WeChat sharing of a picture, to a chat or to the timeline, through ShareUtils.
 */
object WeChatShareUtil {

    @JvmStatic
    fun shareImageToFriend(context: Context, bitmap: Bitmap?) =
        ShareUtils.shareImage(context, bitmap, SendMessageToWX.Req.WXSceneSession)

    @JvmStatic
    fun shareImageToTimeline(context: Context, bitmap: Bitmap?) =
        ShareUtils.shareImage(context, bitmap, SendMessageToWX.Req.WXSceneTimeline)
}
