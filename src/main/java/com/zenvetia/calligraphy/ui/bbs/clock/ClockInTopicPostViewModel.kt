/*
 * Loads pages of clock-in topic posts through the PageViewModel paging flow, in pages of 20, and
 * appends each successful page to postList.
 */
package com.zenvetia.calligraphy.ui.bbs.clock

import androidx.lifecycle.MutableLiveData
import com.zenvetia.calligraphy.ui.bbs.BbsApiService
import com.zenvetia.calligraphy.ui.bbs.page.PageViewModel
import com.zenvetia.calligraphy.ui.bbs.postadapter.PostListViewObject

class ClockInTopicPostViewModel(private val bbsRepo: BbsApiService) : PageViewModel(bbsRepo, 20) {

    val postList = MutableLiveData<List<PostListViewObject>>()
    private val currentPage = MutableLiveData<Int>()

    override fun clearData() {
        postList.postValue(ArrayList())
    }

    /**
     * The page argument is not used. The request passes currentPage (0 when unset) and pageNum +
     * 1. A failed response or a null value appends nothing.
     */
    override suspend fun requestPage(page: Int, pageSize: Int) {
        val respBase =
            bbsRepo.clockInTopicPosts(
                currentPage.value ?: 0,
                pageNum + 1,
                pageSize
            )
        if (respBase.isSuccess && respBase.value != null) {
            appendPage(postList, respBase.value)
        }
    }

    /**
     * Assigning value uses setValue, so this must be called on the main thread. The new
     * currentPage is in place before refreshPage sends the request.
     */
    fun setPageAndReload(page: Int) {
        currentPage.value = page
        refreshPage()
    }
}
