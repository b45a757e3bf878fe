package com.melsanor.live.http

/**
 * Where the live room's sockets connect: the base URL the player screen hands to startLive. The
 * live, chat and danmu sockets share that server and tell their frames apart by command.
 */
object LiveHttpManager {
    @Volatile
    private var baseUrl: String = ""

    @JvmStatic
    fun setBaseUrl(url: String) {
        baseUrl = url
    }

    @JvmStatic
    fun getBaseUrl(): String = baseUrl

    @JvmStatic
    fun getLiveUrl(): String = baseUrl

    @JvmStatic
    fun getChatUrl(): String = baseUrl

    @JvmStatic
    fun getDanmuUrl(): String = baseUrl
}

/** The presenters name the live URLs' holder ServiceFactory. */
typealias ServiceFactory = LiveHttpManager
