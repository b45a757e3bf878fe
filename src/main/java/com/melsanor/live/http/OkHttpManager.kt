package com.melsanor.live.http

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

class OkHttpManager {
    companion object {
        /**
         * One shared instance, built once under a lock on first access.
         */
        val INSTANCE: OkHttpManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED, ::OkHttpManager)
    }

    /** OkHttp 实例 */
    private val okHttpClient by lazy { newBuilder().build() }
    private val newClient by lazy { newBuilder().build() }
    private val newClient1 by lazy { newBuilder().build() }

    fun getClient(): OkHttpClient {
        return okHttpClient
    }

    /**
     * Every call makes a new builder whose logging keeps headers and bodies out of the device log;
     * reads time out after 30 s, writes and connects after 20 s.
     */
    private fun newBuilder(): OkHttpClient.Builder {
        val loggingInterceptor = HttpLoggingInterceptor()
        loggingInterceptor.level = HttpLoggingInterceptor.Level.NONE

        val builder = OkHttpClient.Builder()
                .readTimeout(30000, TimeUnit.MILLISECONDS)
                .writeTimeout(20000, TimeUnit.MILLISECONDS)
                .connectTimeout(20000, TimeUnit.MILLISECONDS)
                .addInterceptor(loggingInterceptor)
        return builder
    }
}
