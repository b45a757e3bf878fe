package com.zenvetia.core.net.request

/** Starts a form request to the app's API, under the names the course screens call: RequestFactory's builder. */
object RequestHelper {
    @JvmStatic
    fun builder(): RequestBuilder = RequestFactory.newBuilder()

    @JvmStatic
    fun newBuilder(): RequestBuilder = RequestFactory.newBuilder()

    @JvmStatic
    fun create(): RequestBuilder = RequestFactory.newBuilder()
}
