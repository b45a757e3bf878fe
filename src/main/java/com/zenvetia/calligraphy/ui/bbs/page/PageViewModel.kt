/*
 * Drives paged loading for BBS lists. loadNextPage and refreshPage each check isLoading, then
 * launch a coroutine in viewModelScope that calls the subclass's requestPage with pageNum + 1. The
 * append helpers take a page response, copy its pageNum and isLastPage into pageNum and
 * noMoreData, and add its items to a LiveData or StateFlow list. loadState and refreshing together
 * mark a request in flight, and isLoading reads both, so either kind of request stops a new one
 * from starting.
 */
package com.zenvetia.calligraphy.ui.bbs.page

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.resources.StringResourceIds
import com.zenvetia.calligraphy.base.AppContextHolder
import com.zenvetia.calligraphy.ui.bbs.BBSBaseViewModel
import com.zenvetia.calligraphy.ui.bbs.BbsApiService
import com.zenvetia.calligraphy.ui.bbs.PageResponseDataObject
import com.zenvetia.calligraphy.utils.SingleLiveData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

abstract class PageViewModel(
    repo: BbsApiService,
    val pageSize: Int = 10
) : BBSBaseViewModel(repo) {
    /**
     * Page number of the last response handled by appendPage or appendToFlow. At 0 nothing has
     * loaded yet, so the next request asks for page 1.
     */
    var pageNum: Int = 0

    val loadState = SingleLiveData<LoadState2>()

    /**
     * 下拉刷新
     */
    val refreshing = SingleLiveData<Boolean>()

    val noMoreData = SingleLiveData<Boolean>()

    /**
     * Reads .value, so it sees only values already set, not ones still queued through postValue.
     */
    private fun isLoading() = loadState.value == LoadState2.LOADING || refreshing.value == true

    fun loadNextPage() {
        if (isLoading()) {
            return
        }
        // Once a response has marked the last page, further calls only show a toast until
        // refreshPage resets the flag to false.
        if (noMoreData.value == true) {
            toastMessage.postValue(AppContextHolder.context.getString(StringResourceIds.PageViewModel_string_no_more_data))
            return
        }
        viewModelScope.launch {
            loadState.value = LoadState2.LOADING
            // Asks for the page after the last one recorded: with pageNum 3 it requests page 4
            // with pageSize items. LOADDONE is set only after the suspending call returns.
            requestPage(pageNum + 1, pageSize)
            loadState.value = LoadState2.LOADDONE
        }
    }

    /**
     * A null response changes nothing. Otherwise the page state is updated first, and the LiveData
     * then gets a new list of the old items followed by response.list. If list or its current
     * value is null, no items are added.
     */
    fun <T> appendPage(list: MutableLiveData<List<T>>?, response: PageResponseDataObject<T>?) {
        response?.let{
            pageNum = it.pageNum
            noMoreData.postValue(it.isLastPage)
            list?.value?.toMutableList()?.also { result ->
                result.addAll(it.list) }?.run {
                    list.value = this
                }
            }
        }

    /**
     * Uses the same copy-and-append as appendPage for a plain list, leaving pageNum and noMoreData
     * unchanged.
     */
    fun <T> appendData(
        list: MutableLiveData<List<T>>?,
        dataQuery: List<T>,
    ) {
        list?.value?.toMutableList()?.also {
            it.addAll(dataQuery)
        }?.run {
            list.value = this
        }
    }

    /**
     * StateFlow form of appendPage. It merges from the value read once, and then each loop pass
     * rereads the current value and tries compareAndSet until the merged list is stored.
     */
    fun <T> appendToFlow(
        results: MutableStateFlow<List<T>>?,
        response: PageResponseDataObject<T>?,
    ) {
        response?.let {
            pageNum = it.pageNum
            noMoreData.postValue(it.isLastPage)
            results?.value?.toMutableList()?.also { result ->
                result.addAll(it.list)
            }?.run {
                while (true) {
                    val oldValue = results.value
                    if (results.compareAndSet(oldValue, this)) {
                        break
                    }
                }
            }
        }
    }

    /**
     * Only the append helpers here update pageNum and noMoreData, so paging state moves forward
     * only through them.
     */
    abstract suspend fun requestPage(pageNum: Int, pageSize: Int)

    fun refreshPage(withoutListener: Boolean = false) {
        if (isLoading()) {
            return
        }
        // Set before the launch, so isLoading rejects any overlapping call at once.
        refreshing.value = true
        if (!withoutListener) {
            onRefreshStart()
        }
        viewModelScope.launch {
            // Reset so that the request below asks for page 1, after clearData has emptied the
            // subclass's lists.
            pageNum = 0
            noMoreData.postValue(false)
            clearData()
            requestPage(pageNum + 1, pageSize)
            if (!withoutListener) {
                onRefreshSuccess()
            }
            refreshing.value = false
        }
    }

    open fun onRefreshStart() {
    }

    open fun onRefreshSuccess() {

    }

    abstract fun clearData()
}
