package account

import app.userinfo.AppPreferences

/** The login state as the painting list reads it: the stored login and one-click login flags. */
object AccountHelper {
    @JvmStatic
    fun loginFlag() = AppPreferences.loginStatus

    @JvmStatic
    fun oneClickLoginFlag() = AppPreferences.canLoginFast
}
