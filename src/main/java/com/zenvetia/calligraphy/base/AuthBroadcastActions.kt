package com.zenvetia.calligraphy.base

/**
 * Senders and receivers of login and logout broadcasts must share these action strings.
 */
object AuthBroadcastActions {


    private var loginSuccessAction = "com.freestudy.app.ACTION_LOGIN_SUCCESS"

    private var logoutSuccessAction = "com.freestudy.app.ACTION_LOGOUT_SUCCESS"


    fun getLoginSuccessAction(): String {
        return loginSuccessAction
    }


    fun getLogoutSuccessAction(): String {
        return logoutSuccessAction
    }


}
