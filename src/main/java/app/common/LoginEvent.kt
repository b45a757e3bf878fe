package app.common

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/** The user and network state that the statistics events carry. */
object LoginEvent {
    /** 1 when a user is logged in, else 0. */
    fun getUserState(context: Context): Int = if (UserUtils.isLogin(context)) 1 else 0

    /** 0 without a network, 1 on Wi-Fi, 2 on mobile data, 3 on any other network. */
    fun getNetType(context: Context): Int {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return 0
        val caps = manager.getNetworkCapabilities(manager.activeNetwork) ?: return 0
        return when {
            caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> 1
            caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> 2
            else -> 3
        }
    }
}
