/*
 * Pages the user's visit history into historyList, which PaintingFootprintAdapter reads and
 * watches directly. requestPage appends a page only when the response succeeds with non-null data.
 * clearData empties the list, and refresh delegates to PageViewModel's refreshPage.
 */
package com.zenvetia.calligraphy.ui.bbs.painting

import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import com.zenvetia.calligraphy.ui.bbs.BbsApiService
import com.zenvetia.calligraphy.ui.bbs.PageResponseDataObject
import com.zenvetia.calligraphy.ui.bbs.page.PageViewModel

/**
 * 书法足迹viewModel
 */
class PaintingFootprintViewModel(
    repo: BbsApiService,
    pageSize: Int = 10
) : PageViewModel(repo, pageSize) {

    val historyList = ObservableArrayList<PaintingSearchDataObject>()

    override fun clearData() = historyList.clear()

    override suspend fun requestPage(pageNum: Int, pageSize: Int) {
        repository.requestVisitHistory(pageNum, pageSize).run {
            if (this.isSuccessDataNotNull) {
                appendPage(MutableLiveData(), value as PageResponseDataObject?)
                // Items are added at the end, so each later page reaches the adapter as a ranged
                // insert at the list's current size.
                value?.list?.run { historyList.addAll(this) }
            }
        }
    }

    fun refresh() = refreshPage()

}
