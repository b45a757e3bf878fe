/*
 * Click listener that opens a login screen through ARouter, passing transmitAction along as the
 * transmit_action int extra.
 */
package com.zenvetia.calligraphy.ui.bbs.painting

import android.content.Context
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import app.userinfo.AppPreferences

internal class LoginRedirectClickListener(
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
