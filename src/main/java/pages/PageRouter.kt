package pages

/**
 * The page ids registered at start whose pages the router may open.
 */
object PageRouter {
    private val pages = mutableSetOf<Int>()

    fun register(pageId: Int) {
        pages.add(pageId)
    }
}
