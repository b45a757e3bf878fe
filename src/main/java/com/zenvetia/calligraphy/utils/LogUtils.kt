package com.zenvetia.calligraphy.utils

import android.util.Log

/** Debug logging of the image compressors. */
object LogUtils {
    @JvmStatic
    fun d(tag: String?, message: String?) {
        Log.d(tag, message ?: "")
    }
}
