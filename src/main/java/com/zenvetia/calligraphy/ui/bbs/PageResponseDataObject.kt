package com.zenvetia.calligraphy.ui.bbs

import com.squareup.moshi.JsonClass

/**
 * One page of a paged list reply (read by PageResponseDataObjectJsonAdapter): which page, how many
 * in all, whether it is the last, and its items.
 */
@JsonClass(generateAdapter = true)
data class PageResponseDataObject<T>(
    val pageNum: Int = 0,
    val pageSize: Int = 0,
    val size: Int = 0,
    val total: Int = 0,
    val isLastPage: Boolean = false,
    var list: List<T> = emptyList()
) {
    companion object {
        /** The same page with each item passed through mapper; a missing page stays missing. */
        fun <E, R> convert(page: PageResponseDataObject<E>?, mapper: (E) -> R): PageResponseDataObject<R>? =
            page?.let { PageResponseDataObject(it.pageNum, it.pageSize, it.size, it.total, it.isLastPage, it.list.map(mapper)) }
    }
}
