package app.http

import app.network.callback.BaseJsonCallback
import http.HttpClient

/**
 * GET requests in the short form the download helpers use: get().b(url).d().c(callback) sends
 * the request through the app's client (http.HttpClient) and hands the parsed answer to the
 * callback on the main thread.
 */
object HttpClientHolder {
    @JvmStatic
    fun get() = GetRequest()

    class GetRequest internal constructor() {
        private val request = HttpClient.newBuilder().get()

        /** The address. */
        fun b(url: String?) = apply { request.url(url ?: "") }

        /** Builds the call. */
        fun d() = Call(request.build())
    }

    class Call internal constructor(private val call: HttpClient.HttpCall) {
        /** Sends the request. */
        fun <T> c(callback: BaseJsonCallback<T>) = call.enqueue(callback)
    }
}
