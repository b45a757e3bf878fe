package bridge

/**
 * A page that the Flutter side asks the native side to open or close: its route url, the url's
 * parameters and the arguments handed to the page.
 */
class RouteRequest(
    val url: String,
    val urlParams: Map<String, Any>? = null,
    val arguments: Map<String, Any>? = null
)
