package com.zenvetia.calligraphy

import android.content.Context

/**
 * Opens the login screen for a user who has to log in first (see LoginNavigator2 for the screen it
 * picks).
 */
object LoginNavigator {
    fun navigateToLogin(context: Context?) {
        LoginNavigator2.navigateLoginActivity(null, context)
    }

    fun login(toast: String? = null, context: Context?) {
        LoginNavigator2.navigateLoginActivity(toast, context)
    }
}
