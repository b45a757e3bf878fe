/*
 * Reports the active network's transport as a small code by reading its capabilities from
 * ConnectivityManager. getNetworkType is the same call under another name.
 */
package com.zenvetia.core.net

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/** The kind of network the device is on: 0 none, 1 Wi-Fi (or wired), 2 mobile data. */
object NetworkUtils {
    @JvmStatic
    fun networkType(context: Context): Int {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Returns 0 when there is no active network or its capabilities are unknown.
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return 0
        // Wi-Fi and Ethernet come first, so a network that has both those transports and cellular
        // still gives 1. Any other transport also falls back to 1.
        return when {
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> 1
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> 2
            else -> 1
        }
    }

    @JvmStatic
    fun getNetworkType(context: Context): Int = networkType(context)
}
