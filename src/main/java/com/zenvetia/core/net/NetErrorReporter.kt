package com.zenvetia.core.net

import android.content.Context
import com.umeng.analytics.MobclickAgent

/** Reports a failed request to the app's statistics as a "net_error" event with its code. */
object NetErrorReporter {
    @JvmStatic
    fun report(context: Context, code: String, message: String) {
        MobclickAgent.onEventObject(context, "net_error", mapOf("code" to code, "message" to message))
    }
}
