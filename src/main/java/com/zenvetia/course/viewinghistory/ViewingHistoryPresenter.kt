/*
 * The viewing history page's actions: load pages, delete chosen entries, and release the view.
 */
package com.zenvetia.course.viewinghistory

import com.zenvetia.course.entity.ViewingHistoryEntity

interface ViewingHistoryPresenter {
    fun refresh()

    fun reload()

    fun loadMore()

    fun deleteHistories(histories: List<ViewingHistoryEntity>)

    fun detach()
}
