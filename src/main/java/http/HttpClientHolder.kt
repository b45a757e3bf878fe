package http

import okhttp3.OkHttpClient

/**
 * The OkHttp client that the Application builds at start (timeouts and interceptors); every
 * request of HttpClient goes through it. Before the start sets one, a plain client is used.
 */
object HttpClientHolder {
    private var client: OkHttpClient? = null

    @JvmStatic
    fun setClient(client: OkHttpClient) {
        this.client = client
    }

    @JvmStatic
    fun get(): OkHttpClient = client ?: OkHttpClient().also { client = it }
}
