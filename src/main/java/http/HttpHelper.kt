package http

/** Starts a request of the app's request builder, under the name the quiz list calls. */
object HttpHelper {
    @JvmStatic
    fun instance() = HttpClient.newRequest()
}
