/*
 * Opens a login screen via ARouter when clicked and hands transmitAction to it as the
 * transmit_action int extra.
 */
package com.zenvetia.calligraphy.ui.bbs.painting

import android.content.Context
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import app.userinfo.AppPreferences

internal class TransmitLoginClickListener(
    private val transmitAction: Int,
    private val context: Context,
) : View.OnClickListener {
    override fun onClick(v: View) {
        // 跳转登录
        val path = if (AppPreferences.canLoginFast.value) {
            "/dailylogic/OneClickLoginActivity"
        } else {
            "/dailylogic/freeloginactivity"
        }
        ARouter.getInstance().build(path)
            .withInt("transmit_action", transmitAction)
            .navigation(context)
    }
}
