package com.zenvetia.calligraphy.ui.bbs.mine

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.zenvetia.calligraphy.net.retrofit.bean.PageWrapper
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import kotlinx.coroutines.launch

/**
 * A paged list of the user's own lists: refresh asks for the first page, loadMore for the one after
 * the current page, each with the screen's params; fetchPage asks the server for it.
 */
abstract class MinePageViewModel<T>(application: Application) : AndroidViewModel(application) {
    val firstPage = 1
    val currentPage = MutableLiveData<Int>()
    val dataList = MutableLiveData<List<T>>()
    val showEmpty = MutableLiveData<Boolean>()
    val hideList = MutableLiveData<Boolean>()
    val refreshComplete = MutableLiveData<Boolean>()
    val noMoreData = MutableLiveData<Boolean>()

    abstract suspend fun fetchPage(params: JsonObject): RespDataJavaBean<PageWrapper<List<T>>>

    fun refresh(params: JsonObject) = load(params, firstPage)

    fun loadMore(params: JsonObject) = load(params, (currentPage.value ?: 0) + 1)

    private fun load(params: JsonObject, page: Int) {
        viewModelScope.launch {
            params.addProperty("page", page)
            params.addProperty("pageSize", PAGE_SIZE)
            val response = fetchPage(params)
            val wrapper = response.value
            if (response.isSuccess && wrapper != null) {
                val items = wrapper.list.orEmpty()
                currentPage.value = page
                // An empty first page shows the empty view; an empty later page only ends the list.
                if (page == firstPage && items.isEmpty()) showEmpty.value = true
                dataList.value = items
                noMoreData.value = wrapper.isLastPage || items.isEmpty()
            } else if (page == firstPage) {
                hideList.value = true
            }
            refreshComplete.value = true
        }
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}
