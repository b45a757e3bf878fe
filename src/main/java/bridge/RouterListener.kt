package bridge

/**
 * Opens and closes the native containers of Flutter pages for RouterDispatcher.
 */
interface RouterListener {
    fun openPage(options: RouteRequest)

    fun closePage(options: RouteRequest)
}
