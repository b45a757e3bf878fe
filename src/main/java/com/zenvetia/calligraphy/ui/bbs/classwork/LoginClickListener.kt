/*
 * Opens a login screen through ARouter on click: the one-click route when that preference is on,
 * otherwise the free login page, with transmitAction passed as the transmit_action int extra.
 */
package com.zenvetia.calligraphy.ui.bbs.classwork

import android.content.Context
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import app.userinfo.AppPreferences

class LoginClickListener(
    private val transmitAction: Int,
    private val context: Context
) : View.OnClickListener {
    override fun onClick(v: View) {
        // one-click login when available, otherwise the free login page
        AppPreferences.oneClickLoginEnabled
        val loginRoute = if (AppPreferences.oneClickLoginEnabled.get()) {
            "/dailylogic/OneClickLoginActivity"
        } else {
            "/dailylogic/freeloginactivity"
        }
        // Navigation starts from the context given to the constructor.
        ARouter.getInstance().build(loginRoute).withInt("transmit_action", transmitAction)
            .navigation(context)
    }
}
