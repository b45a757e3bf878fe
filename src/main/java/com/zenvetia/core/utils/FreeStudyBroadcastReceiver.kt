package com.zenvetia.core.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.zenvetia.calligraphy.base.bean.VideoDownloadStatusBean
import org.json.JSONObject

/**
 * The study screens' receiver: hands the "bundleData" extra of the app's broadcasts to the
 * listener it was made with, as the listener's kind reads it (WeChat auth code, play status
 * change of a class id, download status JSON).
 */
class FreeStudyBroadcastReceiver(private val listener: Any?) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        intent ?: return
        when (intent.action) {
            "com.freestudy.app.ACTION_WE_CHAT_LOGIN" -> {
                (listener as? Callback)?.onReceive(intent.getStringExtra("bundleData"))
                (listener as? WxLoginCallback)?.onLoginSuccess(intent.getStringExtra("bundleData"))
            }

            "com.freestudy.app.ACTION_VIDEO_CHANGE_STATUS" -> {
                val id = intent.extras?.get("bundleData")?.toString()?.toIntOrNull()
                (listener as? VideoStatusListener)?.onVideoStatusChange(id)
            }

            "com.freestudy.app.ACTION_VIDEO_DOWN_STATUS" -> {
                val bean = parseDownloadStatus(intent.getStringExtra("bundleData"))
                (listener as? VideoDownloadListener)?.onVideoDownloadStatus(bean)
                (listener as? DownloadStatusListener)?.onDownloadStatusChanged(bean)
            }
        }
    }

    private fun parseDownloadStatus(json: String?): VideoDownloadStatusBean? {
        json ?: return null
        return runCatching {
            val obj = JSONObject(json)
            VideoDownloadStatusBean(
                obj.optString("type"),
                obj.optString("uuid"),
                if (obj.has("status")) obj.optInt("status") else null
            )
        }.getOrNull()
    }

    interface Callback {
        fun onReceive(code: String?)
    }

    /** The login screens' form: the WeChat auth code that WXEntryActivity broadcasts. */
    interface WxLoginCallback {
        fun onLoginSuccess(openId: String?)

        fun onLoginFailed(msg: String?) {}
    }

    interface VideoStatusListener {
        fun onVideoStatusChange(id: Int?)
    }

    interface VideoDownloadListener {
        fun onVideoDownloadStatus(bean: VideoDownloadStatusBean?)
    }

    interface DownloadStatusListener {
        fun onDownloadStatusChanged(videoDownloadStatusBean: VideoDownloadStatusBean?)
    }
}
