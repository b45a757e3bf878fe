package router

/**
 * The router as the native pages call it: it hands on to bridge.RouterDispatcher, the one that
 * FlutterMethodChannel dispatches the Flutter side's events through.
 */
object RouterDispatcher {
    @JvmStatic
    fun instance(): bridge.RouterDispatcher = bridge.RouterDispatcher.instance
}
