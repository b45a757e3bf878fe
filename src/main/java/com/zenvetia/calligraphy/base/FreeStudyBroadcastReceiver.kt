package com.zenvetia.calligraphy.base

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Hands the WeChat auth code that WXEntryActivity broadcasts ("bundleData" of
 * com.freestudy.app.ACTION_WE_CHAT_LOGIN) to the login screen that registered it. A second copy:
 * the login screens use com.zenvetia.core.utils.FreeStudyBroadcastReceiver, which does this too.
 */
class FreeStudyBroadcastReceiver(private val callback: WxLoginCallback?) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent?.action == "com.freestudy.app.ACTION_WE_CHAT_LOGIN") {
            callback?.onLoginSuccess(intent.getStringExtra("bundleData"))
        }
    }

    interface WxLoginCallback {
        fun onLoginSuccess(openId: String?)

        fun onLoginFailed(msg: String?) {}
    }
}
