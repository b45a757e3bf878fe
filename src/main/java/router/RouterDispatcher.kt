package router

/**
 * The router as the native pages call it: it hands on to bridge.RouterDispatcher, the one that
 * FlutterMethodChannel dispatches the Flutter side's events through.
 */
object RouterDispatcher {
    @JvmStatic
    fun instance(): bridge.RouterDispatcher = bridge.RouterDispatcher.instance

    @JvmStatic
    fun getInstance(): RouterDispatcher = this

    /** Opens the page that request's path names, with its parameters, as a Flutter page. */
    fun navigate(request: RouteRequest) {
        instance().open(bridge.RouteRequest(request.path, request.params))
    }
}
