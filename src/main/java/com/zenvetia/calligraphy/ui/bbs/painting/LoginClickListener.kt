/*
 * On click, opens one of two login screens through the router, picking the one-click screen when
 * the fast-login preference is set, and passes the given action code along under transmit_action.
 */
package com.zenvetia.calligraphy.ui.bbs.painting

import android.content.Context
import android.view.View
import router.RouteNavigator
import app.userinfo.AppPreferences

class LoginClickListener(
    private val transmitAction: Int,
    private val context: Context
) : View.OnClickListener {
    override fun onClick(v: View) {
        val path = if (AppPreferences.canLoginFast.get()) {
            "/dailylogic/OneClickLoginActivity"
        } else {
            "/dailylogic/freeloginactivity"
        }
        RouteNavigator.getInstance()
            .build(path)
            .withInt("transmit_action", transmitAction)
            .navigation(context)
    }
}
