/*
 * Downloads an image URL into a file and broadcasts a media-scan request for it. It then reports
 * success or failure, together with the target file, through an optional callback.
 */
package app.common

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import app.callback.FileCallback
import app.http.HttpClientHolder
import app.resources3.LearnStringRes
import okhttp3.Call
import java.io.File

object ImageDownloader {
    @JvmStatic
    fun saveImage(
        context: Context?,
        url: String?,
        destFile: File?,
        callback: ((Boolean, File?) -> Unit)?
    ) {
        // An empty or null url returns at once, and the callback is never invoked.
        if (TextUtils.isEmpty(url)) {
            return
        }
        var file = destFile
        // With no target file, the image goes into a named folder under the external cache dir.
        // The file is named after the current epoch millis plus .jpg.
        if (file == null) {
            val dir = File(context?.externalCacheDir, AppConfig.getInstance().getStringRes(LearnStringRes.core_zenvetia))
            if (!dir.exists()) {
                dir.mkdirs()
            }
            file = File(dir, System.currentTimeMillis().toString() + ".jpg")
        }

        HttpClientHolder.get().b(url).d().c(object : FileCallback(
            file.parentFile.absolutePath,
            file.name
        ) {
            // The callback gets the planned file, not the response file.
            override fun onResponse(response: File, id: Int) {
                if (context != null) {
                    val mediaScanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                    val contentUri: Uri = Uri.fromFile(response)
                    mediaScanIntent.setData(contentUri)
                    context.sendBroadcast(mediaScanIntent)
                }
                callback?.invoke(true, file)
            }

            override fun onError(call: Call, exception: Exception, id: Int) {
                callback?.invoke(false, file)
            }
        })
    }
}
