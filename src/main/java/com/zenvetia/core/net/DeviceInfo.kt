package com.zenvetia.core.net

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.provider.Settings

/**
 * The device identifiers sent when the device registers. The IMEI and the serial number need a
 * privileged permission since Android 10: they are "" then.
 */
object DeviceInfo {
    @JvmStatic
    fun getImei(context: Context): String = ""

    @SuppressLint("HardwareIds")
    @JvmStatic
    fun getAndroidId(context: Context): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID).orEmpty()

    @JvmStatic
    fun getSerialNumber(context: Context): String = ""

    @JvmStatic
    fun getDeviceModel(): String = Build.MODEL.orEmpty()
}
