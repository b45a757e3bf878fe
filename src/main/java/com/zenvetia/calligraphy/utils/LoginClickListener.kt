/*
 * Opens a login page when the prompt's button is clicked.
 */
package com.zenvetia.calligraphy.utils

import android.content.Context
import android.view.View
import app.userinfo.AppPreferences
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 登录提示点击事件
 */
class LoginClickListener(private val transmitAction: Int, private val context: Context) : View.OnClickListener {
    override fun onClick(v: View?) {
        AppPreferences.canLoginFast
        // Chooses the page the same way navigateToLogin does, but does not check whether the user
        // is already logged in.
        ARouter.getInstance().build(
            if (AppPreferences.canLoginFast.value)
                "/dailylogic/OneClickLoginActivity" else "/dailylogic/freeloginactivity")
            .withInt("transmit_action", transmitAction)
            .navigation(context)
    }
}
