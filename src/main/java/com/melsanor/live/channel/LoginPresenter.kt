package com.melsanor.live.channel

import com.melsanor.live.http.LiveHttpManager

/** The URL a live socket connects to when start() is given none: the room's base URL. */
object LoginPresenter {
    @JvmStatic
    fun defaultUrl(): String = LiveHttpManager.getBaseUrl()
}
