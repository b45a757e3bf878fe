package com.zenvetia.calligraphy.utils

import android.content.Context

/** Build and input checks by the names the login screens use; DensityUtils does the work. */
object AppChannelUtils {
    fun isDebugMode(context: Context): Boolean = DensityUtils.isDebuggable(context)

    /** A test channel is a debuggable build. */
    fun isTestChannel(context: Context): Boolean = DensityUtils.isDebuggable(context)

    fun isValidPhone(phone: String?): Boolean = DensityUtils.isValidPhone(phone)
}
