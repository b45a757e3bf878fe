/*
 * Builds WeChat share requests and the pictures, links and files that go with them. Every share
 * ends in send, which wraps a WXMediaMessage in a SendMessageToWX request marked with a scene
 * (chat or timeline) and hands it to a WeChat API object made for the app id. Most public names
 * only forward to shareLink, the mini program share or shareImage, each fixing the scene. A
 * thumbnail first passes through thumbnail, which shrinks the picture until its longer side is at
 * most THUMB_SIZE px. The post links, view capture, file addresses and album save do not go
 * through WeChat and keep no state.
 */
package com.zenvetia.calligraphy.utils

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import app.common.FileShareHelper
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.zenvetia.calligraphy.base.AppConstants
import com.zenvetia.core.net.NetConfig
import java.io.File

/**
 * Sharing to WeChat (a chat or the moments timeline) through the WeChat SDK: web pages with a
 * thumbnail, images and mini program pages; the share links of community posts; and the poster
 * helpers (capture a view, save a picture to the album). Each share returns whether WeChat took
 * the request.
 */
object ShareUtils {
    /**
     * The longest side, in px, that a thumbnail may have; thumbnail scales down to it but never
     * up.
     */
    private const val THUMB_SIZE = 150

    // Links -------------------------------------------------------------------------------------

    /** The H5 page of a post, with the channel it was shared from and the page that shared it. */
    @JvmStatic
    fun getPostShareUrl(postId: Int?, shareChannel: Int?, sourceCode: String?): String =
        "${NetConfig.getH5BaseUrl()}/postDetail?postId=${postId ?: 0}&shareChannel=${shareChannel ?: 0}&sourceCode=${sourceCode.orEmpty()}"

    /**
     * These names all forward to getPostShareUrl unchanged. A null postId or shareChannel becomes
     * 0 and a null sourceCode becomes empty, so postId 12, shareChannel null and sourceCode "home"
     * give ".../postDetail?postId=12&shareChannel=0&sourceCode=home".
     */
    @JvmStatic fun buildPageUrl(postId: Int?, shareChannel: Int?, sourceCode: String?) = getPostShareUrl(postId, shareChannel, sourceCode)
    @JvmStatic fun buildPostUrl(postId: Int?, shareChannel: Int?, sourceCode: String?) = getPostShareUrl(postId, shareChannel, sourceCode)
    @JvmStatic fun buildShareLink(postId: Int?, shareChannel: Int?, sourceCode: String?) = getPostShareUrl(postId, shareChannel, sourceCode)
    @JvmStatic fun buildShareUrl(postId: Int?, shareChannel: Int?, sourceCode: String?) = getPostShareUrl(postId, shareChannel, sourceCode)
    @JvmStatic fun buildUrl(postId: Int?, shareChannel: Int?, sourceCode: String?) = getPostShareUrl(postId, shareChannel, sourceCode)
    @JvmStatic fun getShareSource(postId: Int?, shareChannel: Int?, sourceCode: String?) = getPostShareUrl(postId, shareChannel, sourceCode)

    // Web pages ---------------------------------------------------------------------------------

    /** Sends a web page card (title, description, link, thumbnail) to a chat or the timeline. */
    @JvmStatic
    fun shareLink(context: Context, title: String?, description: String?, url: String?, thumb: Bitmap?, scene: Int): Boolean {
        // A null url becomes an empty link rather than a null one.
        val message = WXMediaMessage(WXWebpageObject(url.orEmpty())).apply {
            this.title = title
            this.description = description
            // The card is still sent without a thumbnail when thumb is null.
            thumb?.let { setThumbImage(thumbnail(it)) }
        }
        // The "webpage" prefix goes into the request's transaction tag (see send).
        return send(context, "webpage", message, scene)
    }

    /** title2 and url2 are the second slots some screens fill with the same title and link. */
    @JvmStatic
    fun shareLink(context: Context, title: String?, description: String?, title2: String?, url: String?, url2: String?, thumb: Bitmap?) =
        shareLink(context, title ?: title2, description, url ?: url2, thumb, SendMessageToWX.Req.WXSceneSession)

    /**
     * These names all share a web page card to a chat (WXSceneSession).
     */
    @JvmStatic fun share(context: Context, title: String?, description: String?, url: String?, thumb: Bitmap?) = toSession(context, title, description, url, thumb)
    @JvmStatic fun shareToSession(context: Context, title: String?, description: String?, url: String?, thumb: Bitmap?) = toSession(context, title, description, url, thumb)
    @JvmStatic fun shareToWeChatSession(context: Context, title: String?, description: String?, url: String?, thumb: Bitmap?) = toSession(context, title, description, url, thumb)
    @JvmStatic fun shareToWxChat(context: Context, title: String?, description: String?, url: String?, thumb: Bitmap?) = toSession(context, title, description, url, thumb)
    @JvmStatic fun shareToWxFriends(context: Context, title: String?, description: String?, url: String?, thumb: Bitmap?) = toSession(context, title, description, url, thumb)
    @JvmStatic fun shareToWx(context: Context, title: String?, description: String?, url: String?, thumb: Bitmap?) = toSession(context, title, description, url, thumb)
    @JvmStatic fun shareWechatFriends(context: Context, title: String?, description: String?, url: String?, thumb: Bitmap?) = toSession(context, title, description, url, thumb)

    /**
     * These names all share a web page card to the timeline (WXSceneTimeline).
     */
    @JvmStatic fun shareToTimeline(context: Context, title: String?, description: String?, url: String?, thumb: Bitmap?) = toTimeline(context, title, description, url, thumb)
    @JvmStatic fun shareToTimelineSession(context: Context, title: String?, description: String?, url: String?, thumb: Bitmap?) = toTimeline(context, title, description, url, thumb)
    @JvmStatic fun shareToWeChatTimeline(context: Context, title: String?, description: String?, url: String?, thumb: Bitmap?) = toTimeline(context, title, description, url, thumb)
    @JvmStatic fun shareToWxTimeline(context: Context, title: String?, description: String?, url: String?, thumb: Bitmap?) = toTimeline(context, title, description, url, thumb)
    @JvmStatic fun shareWechatMoments(context: Context, title: String?, description: String?, url: String?, thumb: Bitmap?) = toTimeline(context, title, description, url, thumb)
    @JvmStatic fun shareText(context: Context, title: String?, description: String?, url: String?, thumb: Bitmap?) = toTimeline(context, title, description, url, thumb)

    /**
     * Both private helpers only choose the scene; shareLink does the rest.
     */
    private fun toSession(context: Context, title: String?, description: String?, url: String?, thumb: Bitmap?) =
        shareLink(context, title, description, url, thumb, SendMessageToWX.Req.WXSceneSession)

    private fun toTimeline(context: Context, title: String?, description: String?, url: String?, thumb: Bitmap?) =
        shareLink(context, title, description, url, thumb, SendMessageToWX.Req.WXSceneTimeline)

    // Mini program pages ------------------------------------------------------------------------

    /** Sends a mini program page (path of the mini program userName, webpageUrl for old WeChats) to a chat. */
    @JvmStatic
    fun share(context: Context, path: String, userName: String, webpageUrl: String, title: String?, description: String?, thumb: Bitmap?): Boolean {
        // The mini program's userName and path pick the page to open, and webpageUrl is the
        // fallback the KDoc gives for old WeChat versions.
        val program = WXMiniProgramObject().apply {
            this.webpageUrl = webpageUrl
            this.userName = userName
            this.path = path
        }
        // The title, description and optional thumbnail are set the same way as on a web page
        // card.
        val message = WXMediaMessage(program).apply {
            this.title = title
            this.description = description
            thumb?.let { setThumbImage(thumbnail(it)) }
        }
        // A mini program page always goes to a chat; no call here sends one to the timeline.
        return send(context, "miniProgram", message, SendMessageToWX.Req.WXSceneSession)
    }

    /**
     * Another name for the mini program share, with the same arguments in the same order.
     */
    @JvmStatic
    fun sharePage(context: Context, path: String, userName: String, webpageUrl: String, title: String?, description: String?, thumb: Bitmap?) =
        share(context, path, userName, webpageUrl, title, description, thumb)

    // Images ------------------------------------------------------------------------------------

    /** Sends a picture to a chat or the timeline; nothing is sent without one. */
    @JvmStatic
    fun shareImage(context: Context, bitmap: Bitmap?, scene: Int): Boolean {
        // A null picture returns false before any WeChat API object is made.
        if (bitmap == null) return false
        // The full bitmap goes in the image object, and its scaled copy from thumbnail is the
        // preview.
        val message = WXMediaMessage(WXImageObject(bitmap)).apply { setThumbImage(thumbnail(bitmap)) }
        // The "img" prefix goes into the request's transaction tag (see send).
        return send(context, "img", message, scene)
    }

    /**
     * These names share to a chat (WXSceneSession). Only the bitmap is used; the file Uri that
     * some of them take is passed to nothing.
     */
    @JvmStatic fun shareImage(context: Context, bitmap: Bitmap?) = shareImage(context, bitmap, SendMessageToWX.Req.WXSceneSession)
    @JvmStatic fun shareToFriends(context: Context, bitmap: Bitmap?) = shareImage(context, bitmap, SendMessageToWX.Req.WXSceneSession)
    @JvmStatic fun shareBitmapToFriends(context: Context, bitmap: Bitmap?) = shareImage(context, bitmap, SendMessageToWX.Req.WXSceneSession)
    @JvmStatic fun shareToWeChat(context: Context, bitmap: Bitmap?) = shareImage(context, bitmap, SendMessageToWX.Req.WXSceneSession)
    @JvmStatic fun shareToSession(context: Context, bitmap: Bitmap?, file: Uri?) = shareImage(context, bitmap, SendMessageToWX.Req.WXSceneSession)
    @JvmStatic fun shareImageToWechat(context: Context, bitmap: Bitmap?, file: Uri?) = shareImage(context, bitmap, SendMessageToWX.Req.WXSceneSession)
    @JvmStatic fun shareBitmapFileToWeChat(context: Context, bitmap: Bitmap?, file: Uri?) = shareImage(context, bitmap, SendMessageToWX.Req.WXSceneSession)

    /**
     * These names share to the timeline (WXSceneTimeline), in the same way as the chat forms
     * above.
     */
    @JvmStatic fun shareToCircle(context: Context, bitmap: Bitmap?) = shareImage(context, bitmap, SendMessageToWX.Req.WXSceneTimeline)
    @JvmStatic fun shareBitmapToCircle(context: Context, bitmap: Bitmap?) = shareImage(context, bitmap, SendMessageToWX.Req.WXSceneTimeline)
    @JvmStatic fun shareToMoments(context: Context, bitmap: Bitmap?) = shareImage(context, bitmap, SendMessageToWX.Req.WXSceneTimeline)
    @JvmStatic fun shareToFriendCircle(context: Context, bitmap: Bitmap?) = shareImage(context, bitmap, SendMessageToWX.Req.WXSceneTimeline)
    @JvmStatic fun shareToTimeline(context: Context, bitmap: Bitmap?, file: Uri?) = shareImage(context, bitmap, SendMessageToWX.Req.WXSceneTimeline)
    @JvmStatic fun shareImageToTimeline(context: Context, bitmap: Bitmap?, file: Uri?) = shareImage(context, bitmap, SendMessageToWX.Req.WXSceneTimeline)
    @JvmStatic fun shareBitmapFileToTimeline(context: Context, bitmap: Bitmap?, file: Uri?) = shareImage(context, bitmap, SendMessageToWX.Req.WXSceneTimeline)

    // Posters and files -------------------------------------------------------------------------

    /** The view as it is drawn now, at its own size. */
    @JvmStatic
    fun captureView(view: View): Bitmap {
        // Bitmap.createBitmap throws for a width or height of 0, so a view that has not been laid
        // out yet gives a blank 1×1 bitmap instead.
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        // The view draws itself onto the bitmap's canvas at its current state, so it should be
        // laid out and filled in before this is called.
        view.draw(Canvas(bitmap))
        return bitmap
    }

    @JvmStatic fun captureBitmap(view: View) = captureView(view)

    /** The shareable (FileProvider) address of a saved file, or null without one. */
    @JvmStatic fun getFileUri(context: Context, file: File?): Uri? = FileShareHelper.getFileUri(context, file)
    /**
     * A null path stays null, so FileShareHelper gets a null file.
     */
    @JvmStatic fun getFileUri(context: Context, path: String?): Uri? = getFileUri(context, path?.let { File(it) })
    @JvmStatic fun getUriForFile(context: Context, file: File?): Uri? = getFileUri(context, file)
    @JvmStatic fun prepareShareFile(context: Context, file: File?): Uri? = getFileUri(context, file)

    /** Puts the picture into the phone's album; true when it is there. */
    @JvmStatic
    fun saveImage(context: Context, bitmap: Bitmap?): Boolean {
        // A null picture returns false before anything is added to the album.
        if (bitmap == null) return false
        // The display name carries the current time in milliseconds, and the MIME type matches the
        // JPEG written below.
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, "share_${System.currentTimeMillis()}.jpg")
            put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
        }
        val resolver = context.contentResolver
        // When the resolver cannot make an album entry, the call returns false with nothing
        // written.
        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return false
        // The result is that of compress (JPEG, quality 100), and it is false when the entry
        // cannot be opened for writing. The stream is closed either way.
        return resolver.openOutputStream(uri)?.use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) } ?: false
    }

    /**
     * These names forward to saveImage; only the bitmap is used.
     */
    @JvmStatic fun saveBitmap(context: Context, bitmap: Bitmap?) = saveImage(context, bitmap)
    @JvmStatic fun saveBitmapToFile(context: Context, bitmap: Bitmap?, file: Uri?) = saveImage(context, bitmap)
    @JvmStatic fun saveImgToAlbum(context: Context, bitmap: Bitmap?, file: Uri?) = saveImage(context, bitmap)

    // WeChat ------------------------------------------------------------------------------------

    private fun send(context: Context, type: String, message: WXMediaMessage, scene: Int): Boolean {
        // Each call builds a new request, so a message is never reused between shares.
        val request = SendMessageToWX.Req().apply {
            // The tag is the type prefix ("webpage", "miniProgram" or "img") followed by the
            // current time in milliseconds, which lets shares of the same type made at different
            // moments be told apart.
            transaction = type + System.currentTimeMillis()
            this.message = message
            this.scene = scene
        }
        // The result is whether sendReq handed the request to WeChat, not whether the user went on
        // to share it.
        return WXAPIFactory.createWXAPI(context, AppConstants.WECHAT_APP_ID).sendReq(request)
    }

    /**
     * The original is returned unchanged when it is already small enough; otherwise a filtered,
     * scaled copy keeps the aspect ratio.
     */
    private fun thumbnail(bitmap: Bitmap): Bitmap {
        // The 1 in maxOf keeps a 0×0 bitmap from dividing by zero. For 600×300 the scale is
        // 150/600 = 0.25.
        val scale = THUMB_SIZE.toFloat() / maxOf(bitmap.width, bitmap.height, 1)
        // A 100×80 picture gives a scale of 1.5 and is returned as it is, so pictures are never
        // enlarged.
        if (scale >= 1f) return bitmap
        // 600×300 becomes 150×75. For 3000×10 the scale is 0.05, and the short side would truncate
        // to 0, so coerceAtLeast keeps it at 1.
        return Bitmap.createScaledBitmap(bitmap, (bitmap.width * scale).toInt().coerceAtLeast(1), (bitmap.height * scale).toInt().coerceAtLeast(1), true)
    }
}
