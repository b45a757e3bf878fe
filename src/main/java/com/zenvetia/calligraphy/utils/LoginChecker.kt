/*
 * Checks the stored login flag and, when the user is logged out, either shows a login prompt or
 * routes straight to a login page.
 */
package com.zenvetia.calligraphy.utils

import android.app.Activity
import android.content.Context
import com.zenvetia.calligraphy.base.CommonDialog2
import app.res.common.CoreStringRes
import app.userinfo.AppPreferences
import com.alibaba.android.arouter.launcher.ARouter

object LoginChecker {
    /** Callers reach the object as LoginChecker.instance too. */
    @JvmStatic val instance: LoginChecker get() = this

    /**
     * True means the user is logged out and must log in. The prompt is shown unless the context is
     * a finishing Activity, and its login button goes through LoginClickListener with action 0.
     */
    fun checkLoginAndPrompt(context: Context): Boolean {
        if (!AppPreferences.loginStatus.value) {
            if (context !is Activity || !context.isFinishing) {
                CommonDialog2.Builder(context)
                    .setTitle(CoreStringRes.core_warm_prompt).setMessage(CoreStringRes.core_no_permission_prompt)
                    .setNegativeText(CoreStringRes.recent_watch_right_cancel)
                    .setPositiveText(CoreStringRes.core_login)
                    .setPositiveListener(LoginClickListener(0, context)).build().show()
            }
            return true
        }
        return false
    }

    /** Whether the user must log in first (true, with the prompt), as checkLoginAndPrompt. */
    @JvmStatic
    fun checkLogin(context: Context): Boolean = checkLoginAndPrompt(context)

    @JvmStatic
    fun startLogin(context: Context): Boolean = navigateToLogin(context)

    /**
     * Returns false without navigating when the user is already logged in. Otherwise it opens the
     * one-click page when canLoginFast is set, or the other login page if not, and passes
     * transmitAction as transmit_action.
     */
    fun navigateToLogin(context: Context, transmitAction: Int = 0): Boolean {
        if (!AppPreferences.loginStatus.value) {
            val page = if (AppPreferences.canLoginFast.value) {
                "/dailylogic/OneClickLoginActivity"
            } else {
                "/dailylogic/freeloginactivity"
            }
            ARouter.getInstance().build(page)
                .withInt("transmit_action", transmitAction)
                .navigation(context)
            return true
        }
        return false
    }
}
