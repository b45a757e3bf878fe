/*
 * On click, navigates to the one-click login route when quick login is enabled or to the other
 * login route otherwise, carrying requestCode as "transmit_action".
 */
package com.zenvetia.calligraphy.ui.bbs.postdetail

import android.content.Context
import android.view.View
import app.userinfo.AppPreferences
import router.RouteNavigator

class LoginRouteViewClickListener(
    private val requestCode: Int,
    private val context: Context
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Only a stored true counts.
        val canLoginFast = AppPreferences.getCanLoginFast().get() == true
        val route = RouteNavigator.getInstance().build(if (canLoginFast) "/dailylogic/OneClickLoginActivity" else "/dailylogic/freeloginactivity")
        route.withInt("transmit_action", requestCode).navigation(context)

    }
}
