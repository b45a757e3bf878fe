package com.zenvetia.calligraphy.base

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/**
 * The base of the screens that presenters drive: the presenters ask it whether the device is
 * online before they choose an error message.
 */
interface BaseView {
    fun getContext(): Context

    fun isNetworkAvailable(): Boolean {
        val manager = getContext().getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }
}
