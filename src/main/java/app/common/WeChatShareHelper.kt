/*
 * The given fields fill a mini program object, which is wrapped in a message with title,
 * description and an optional thumbnail. The message is sent as a request to the single-chat scene
 * through an API object for AppConstants.WECHAT_APP_ID. The method returns sendReq's result.
 */
package app.common

import android.content.Context
import android.graphics.Bitmap
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.zenvetia.calligraphy.base.AppConstants

/** Sends a mini program card (a free lesson's share) to a WeChat chat. */
object WeChatShareHelper {

    /**
     * [miniprogramType] is the mini program's edition as the server gives it ("0" release, "1"
     * test, "2" preview); the thumbnail, when given, is scaled down to [thumbSize] pixels at most.
     */
    @JvmStatic
    fun shareMiniProgramWithSize(
        context: Context, webpageUrl: String?, userName: String?, path: String?, title: String?,
        description: String?, thumb: Bitmap?, miniprogramType: String?, thumbSize: Int
    ): Boolean {
        val program = WXMiniProgramObject().apply {
            this.webpageUrl = webpageUrl
            this.userName = userName
            this.path = path
            // A missing or non-numeric type becomes 0.
            this.miniprogramType = miniprogramType?.toIntOrNull() ?: 0
        }
        val message = WXMediaMessage(program).apply {
            this.title = title
            this.description = description
            thumb?.let {
                // The longer side sets the scale, and the 1 keeps a zero-sized bitmap from
                // dividing by zero. A 600x300 image with thumbSize 150 gives 0.25 and becomes
                // 150x75. A 100x80 image gives 1.25 and is kept as it is.
                val scale = thumbSize.toFloat() / maxOf(it.width, it.height, 1)
                // Each side stays at least one pixel, so 1000x2 at 150 becomes 150x1 instead of
                // 150x0.
                setThumbImage(if (scale >= 1f) it else Bitmap.createScaledBitmap(it,
                    (it.width * scale).toInt().coerceAtLeast(1), (it.height * scale).toInt().coerceAtLeast(1), true))
            }
        }
        val request = SendMessageToWX.Req().apply {
            // The current time makes each call's transaction differ.
            transaction = "miniProgram" + System.currentTimeMillis()
            this.message = message
            scene = SendMessageToWX.Req.WXSceneSession
        }
        // A new API object is created on every share.
        return WXAPIFactory.createWXAPI(context, AppConstants.WECHAT_APP_ID).sendReq(request)
    }

    @JvmStatic
    fun shareMiniProgram(
        context: Context, webpageUrl: String?, userName: String?, path: String?, title: String?,
        description: String?, thumb: Bitmap?, miniprogramType: String?
    ) = shareMiniProgramWithSize(context, webpageUrl, userName, path, title, description, thumb, miniprogramType, 150)
}
