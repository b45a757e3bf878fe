/*
 * Image shares differ only in the WeChat scene passed to ShareUtils.shareImage. Mini program
 * shares forward every argument unchanged to WeChatShareHelper. No argument is checked here, so a
 * null bitmap, url or thumb is handled however the receiving helper handles it. The object keeps
 * no state, so the calls need no order.
 */
package com.zenvetia.core.utils

import android.content.Context
import android.graphics.Bitmap
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import app.common.WeChatShareHelper
import com.zenvetia.calligraphy.utils.ShareUtils

/**
 * The course pages' WeChat sharing of a picture, to a chat or to the timeline, through ShareUtils;
 * and of a lesson's mini program card, through WeChatShareHelper.
 */
object WeChatShareUtil {

    /**
     * WXSceneSession is the SDK's scene constant for sending to a chat.
     */
    @JvmStatic
    fun shareImageToFriend(context: Context, bitmap: Bitmap?) =
        ShareUtils.shareImage(context, bitmap, SendMessageToWX.Req.WXSceneSession)

    /**
     * The same call as shareImageToFriend, with the timeline scene in place of the chat scene.
     */
    @JvmStatic
    fun shareImageToTimeline(context: Context, bitmap: Bitmap?) =
        ShareUtils.shareImage(context, bitmap, SendMessageToWX.Req.WXSceneTimeline)

    @JvmStatic
    fun shareMiniProgram(context: Context, webpageUrl: String?, userName: String?, path: String?, title: String?,
                         description: String?, thumb: Bitmap?, miniprogramType: String?) =
        WeChatShareHelper.shareMiniProgram(context, webpageUrl, userName, path, title, description, thumb, miniprogramType)

    /**
     * Same as shareMiniProgram, but thumbSize is also passed on to shareMiniProgramWithSize, which
     * decides how it applies to thumb.
     */
    @JvmStatic
    fun shareMiniProgramWithThumb(context: Context, webpageUrl: String?, userName: String?, path: String?, title: String?,
                                  description: String?, thumb: Bitmap?, miniprogramType: String?, thumbSize: Int) =
        WeChatShareHelper.shareMiniProgramWithSize(context, webpageUrl, userName, path, title, description, thumb, miniprogramType, thumbSize)
}
