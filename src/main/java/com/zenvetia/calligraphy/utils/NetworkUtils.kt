package com.zenvetia.calligraphy.utils

import android.content.Context
import java.net.Inet4Address
import java.net.NetworkInterface

/**
 * The device's addresses, as the login reports them.
 */
object NetworkUtils {
    /** The first IPv4 address of an interface that is up and not the loopback, or "". */
    @JvmStatic
    fun getIPAddress(context: Context): String =
        interfaces().flatMap { it.inetAddresses.toList() }
            .firstOrNull { it is Inet4Address && !it.isLoopbackAddress }?.hostAddress.orEmpty()

    /** The hardware address of the first interface that has one, as "aa:bb:..", or null. */
    @JvmStatic
    fun getMacAddress(): String? =
        interfaces().mapNotNull { it.hardwareAddress }.firstOrNull { it.isNotEmpty() }
            ?.joinToString(":") { "%02x".format(it) }

    private fun interfaces(): List<NetworkInterface> = try {
        NetworkInterface.getNetworkInterfaces()?.toList().orEmpty().filter { it.isUp && !it.isLoopback }
    } catch (e: Exception) {
        emptyList()
    }
}
