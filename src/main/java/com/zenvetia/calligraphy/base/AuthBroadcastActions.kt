/*
 * Holds the broadcast action strings sent on login and logout success, readable from Kotlin and
 * Java.
 */
package com.zenvetia.calligraphy.base

object AuthBroadcastActions {


    /** The actions themselves, for callers that reach them through instance. */
    val instance: AuthBroadcastActions
        @JvmName("instanceValue") get() = this

    /**
     * The setter is private and nothing shown assigns it. JvmName avoids a clash with
     * getLoginSuccessAction below.
     */
    var loginSuccessAction = "com.freestudy.app.ACTION_LOGIN_SUCCESS"
        @JvmName("loginSuccessActionValue") get
        private set

    var logoutSuccessAction = "com.freestudy.app.ACTION_LOGOUT_SUCCESS"
        @JvmName("logoutSuccessActionValue") get
        private set


    fun getLoginSuccessAction(): String {
        return loginSuccessAction
    }


    fun getLogoutSuccessAction(): String {
        return logoutSuccessAction
    }


}
