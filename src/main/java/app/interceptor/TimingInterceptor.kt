package app.interceptor

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Stamps each request with the server's clock: the local time corrected by the offset the app
 * last measured against the server, in the "timestamp" header unless the request has one.
 */
class TimingInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (request.header("timestamp") != null) return chain.proceed(request)
        return chain.proceed(request.newBuilder().header("timestamp", serverTime().toString()).build())
    }

    companion object {
        @Volatile
        private var serverTimeOffset = 0L

        /** The server's time minus the local clock, in milliseconds. */
        @JvmStatic
        fun setServerTimeOffset(offset: Long) {
            serverTimeOffset = offset
        }

        /** The current time by the server's clock. */
        @JvmStatic
        fun serverTime(): Long = System.currentTimeMillis() + serverTimeOffset
    }
}
