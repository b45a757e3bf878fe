/*
 * Clears the stored login state and routes to one of two login screens through ARouter.
 */
package com.zenvetia.calligraphy

import android.content.Context
import android.content.Intent
import app.userinfo.AppPreferences
import app.userinfo.UserManager
import com.alibaba.android.arouter.launcher.ARouter

object LoginNavigator2 {

    /**
     * Clearing only happens when the user is marked as logged in or force is true. Otherwise the
     * call does nothing, so repeated calls after logout don't reopen the login screen.
     */
    fun navigateToLogin(toast: String?, context: Context?, force: Boolean) {
        if (AppPreferences.loginStatus.get() || force) {
            AppPreferences.clearLoginStatus()
            UserManager.clearUserInfo()
            navigateLoginActivity(toast, context)
        }
    }

    fun navigateLoginActivity(
        toast: String?,
        context: Context?
    ) {
        // Chooses the one-click login screen when canLoginFast is set, otherwise the free-login
        // route. CLEAR_TASK together with NEW_TASK starts login in a fresh task with earlier
        // screens removed.
        ARouter
            .getInstance()
            .build(if (AppPreferences.canLoginFast.get()) "/dailylogic/OneClickLoginActivity" else "/dailylogic/freeloginactivity")
            .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            .withString("Toast", toast)
            .withInt("transmit_action", 2)
            .navigation(context)
    }
}
