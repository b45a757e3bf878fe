/*
 * Pages through the finance articles: loadData restarts from page 1, and loadMore asks for the
 * page after pageNum. Each page that arrives is posted alone to financeList, not joined to earlier
 * pages. pageNum, loading and loadJob are shared by both calls. loading keeps a second loadMore
 * out while one is in flight, and pageNum advances only when a page arrives.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.find.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.FinanceApi
import app.retrofit.DefaultApiRetrofit
import com.zenvetia.dailystudy.usercenter.entity.FinanceItemEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * The daily finance articles, a page at a time: each page loaded is posted to financeList; a failed
 * load sets loadFailed, an empty first page noData, and the last page noMore. A click is counted
 * on the server.
 */
class DailyFinanceViewModel : ViewModel() {

    private val api get() = DefaultApiRetrofit.create5(FinanceApi::class.java)

    val financeList = MutableLiveData<List<FinanceItemEntity>?>()
    val loadFailed = MutableLiveData(false)
    val noData = MutableLiveData(false)
    val noMore = MutableLiveData(false)

    private var pageNum = 0
    private var loading = false
    private var loadJob: Job? = null

    fun loadData() {
        // Cancelling can stop the running load before it clears loading, so loading is reset here
        // by hand; otherwise loadMore would return at once and never start the new load.
        loadJob?.cancel()
        loading = false
        pageNum = 0
        noMore.value = false
        loadMore()
    }

    fun loadMore() {
        if (loading || noMore.value == true) return
        loading = true
        // The page is fixed before launching: with pageNum 2, page 3 is asked for, and a failure
        // leaves pageNum at 2 so the next loadMore asks for page 3 again.
        val page = pageNum + 1
        loadJob = viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                try {
                    api.findFinance(JSONObject().put("pageNum", page).put("pageSize", PAGE_SIZE))
                        .takeIf { it.isSuccessDataNotNull }?.value
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            }
            loading = false
            if (result == null) {
                loadFailed.value = true
                return@launch
            }
            pageNum = page
            loadFailed.value = false
            financeList.value = result.list
            // Only an empty first page counts as no data; an empty later page just replaces the
            // list.
            noData.value = page == 1 && result.list.isEmpty()
            if (noData.value != true && result.isLastPage) noMore.value = true
        }
    }

    fun recordArticleClick(id: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                api.addView(JSONObject().put("id", id))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private companion object {
        const val PAGE_SIZE = 20
    }
}
