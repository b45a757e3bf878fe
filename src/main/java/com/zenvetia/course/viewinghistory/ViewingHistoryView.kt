package com.zenvetia.course.viewinghistory

import com.zenvetia.course.entity.ViewingHistoryEntity

/** The viewing history page as its presenter drives it: pages of history, the footer's states, deletes. */
interface ViewingHistoryView {
    fun showHistory(result: List<ViewingHistoryEntity>)

    fun appendHistory(result: List<ViewingHistoryEntity>)

    fun showEmpty()

    fun showNetworkError()

    fun showLoadMore()

    fun showLoadFailed()

    fun showNoMoreData()

    fun hideFooter()

    fun resetSelection()

    fun showDeleteFailed()
}
