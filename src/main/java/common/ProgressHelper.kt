package common

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import com.zenvetia.calligraphy.utils.ShareUtils

/**
 * Shares a study-progress card (a web page with its title, text and picture) to a WeChat friend or
 * the timeline through ShareUtils, and tells the gallery about a picture just saved.
 */
object ProgressHelper {
    @JvmStatic
    fun shareToFriend(context: Context, title: String?, description: String?, url: String?, thumb: Bitmap?) =
        ShareUtils.shareToSession(context, title, description, url, thumb)

    @JvmStatic
    fun shareToTimeline(context: Context, title: String?, description: String?, url: String?, thumb: Bitmap?) =
        ShareUtils.shareToTimeline(context, title, description, url, thumb)

    @Suppress("DEPRECATION")
    @JvmStatic
    fun notifyGallery(context: Context, bitmap: Bitmap?) {
        val pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        context.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(pictures)))
    }
}
