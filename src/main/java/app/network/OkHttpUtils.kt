package app.network

import app.network.request.RequestBuilders

/** Starts a request of the app's request builder, under the name the pay success screen calls. */
object OkHttpUtils {
    @JvmStatic
    fun newRequest() = RequestBuilders.newRequest()
}
