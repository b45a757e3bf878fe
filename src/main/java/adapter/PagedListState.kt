/*
 * Contract for paged list state: page index, refreshing flag and the current items.
 */
package adapter

interface PagedListState {
    fun setPageIndex(index: Int)
    fun isRefreshing(): Boolean
    fun setRefreshing(refreshing: Boolean)
    fun getItems(): List<Any>
}
