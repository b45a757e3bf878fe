package network

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.provider.Settings
import app.userinfo.AppPreferences

/**
 * The device id and type that the login sends with the device upload.
 */
object DeviceHelper {
    /**
     * Stores the device's id (its Android id; fallback when it has none) as AppPreferences.deviceOaid
     * for the next upload.
     */
    @SuppressLint("HardwareIds")
    fun requestDeviceId(context: Context, fallback: String) {
        val id = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        AppPreferences.deviceOaid.set(if (id.isNullOrEmpty()) fallback else id)
    }

    fun getDeviceType(): String = "${Build.MANUFACTURER} ${Build.MODEL}"
}
