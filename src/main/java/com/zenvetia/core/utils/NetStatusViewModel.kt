/*
 * Keeps a LiveData of the current network kind. The init block seeds it and registers a
 * connectivity receiver on the application context. The receiver re-reads the network and
 * publishes only changes, and onCleared unregisters it. Both paths share currentType, where Wi-Fi
 * wins over cellular.
 */
package com.zenvetia.core.utils

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * The network the device is on (none, Wi-Fi or mobile data) for a player screen: read when the
 * model is made and again on every connectivity change while it lives.
 */
class NetStatusViewModel(application: Application) : AndroidViewModel(application) {
    private val live = MutableLiveData<NetType>()
    val netType: LiveData<NetType> get() = live

    @Suppress("DEPRECATION")
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val type = currentType(context)
            // Skipping equal values keeps observers quiet when a broadcast leaves the network kind
            // unchanged; setValue suits here since the receiver is registered without a handler
            // and runs on the main thread.
            if (live.value != type) live.value = type
        }
    }

    init {
        live.value = currentType(application)
        @Suppress("DEPRECATION")
        application.registerReceiver(receiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
    }

    fun netTypeLive(): LiveData<NetType> = netType

    override fun onCleared() {
        // Must pair with the registration in init, or the application context keeps holding the
        // receiver and this model.
        getApplication<Application>().unregisterReceiver(receiver)
    }

    private fun currentType(context: Context): NetType {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // No active network, or no capabilities for it, reads as NONE, and so does any transport
        // other than Wi-Fi or cellular.
        val caps = manager.getNetworkCapabilities(manager.activeNetwork) ?: return NetType.NONE
        return when {
            caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> NetType.WIFI
            caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> NetType.MOBILE
            else -> NetType.NONE
        }
    }
}
