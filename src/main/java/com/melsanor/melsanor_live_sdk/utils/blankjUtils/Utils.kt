package com.melsanor.melsanor_live_sdk.utils.blankjUtils

import android.app.Application

/**
 * Holds the application for the live SDK's utilities.
 */
object Utils {
    private var app: Application? = null

    @JvmStatic
    fun init(application: Application) {
        app = application
    }
}
