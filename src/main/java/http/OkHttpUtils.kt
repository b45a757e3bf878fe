package http

/** Starts a request of the app's request builder, under the name the protocol screens call. */
object OkHttpUtils {
    /** A new POST request. */
    @JvmStatic
    fun post(): OkHttpRequestBuilder = HttpClient.post()
}
