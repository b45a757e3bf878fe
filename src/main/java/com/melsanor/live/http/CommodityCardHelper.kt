package com.melsanor.live.http

/**
 * The live room's login token, as the player screen receives it, for the room channel to log in
 * again with after a reconnect; and whether the room runs in debug mode.
 */
object CommodityCardHelper {
    @Volatile
    private var token: String? = null

    @Volatile
    private var debug = false

    @JvmStatic
    fun setToken(token: String?) {
        this.token = token
    }

    @JvmStatic
    fun getLoginToken(): String? = token

    @JvmStatic
    fun setDebugMode(debug: Boolean) {
        this.debug = debug
    }

    @JvmStatic
    fun isDebugMode(): Boolean = debug
}
