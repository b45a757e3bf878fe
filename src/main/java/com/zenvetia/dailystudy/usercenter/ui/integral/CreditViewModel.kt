/*
 * Loads the user's credit detail records one page at a time and publishes each page through
 * LiveData. getCreditDetail requests the current pageNum on the IO dispatcher, then updates the
 * list, page counter and flags back on the main thread. loadNextPage is the paging entry point: it
 * refuses to start while a load is running or after the last page, marks LOADING, advances pageNum
 * and then calls getCreditDetail. A first direct call to getCreditDetail fetches page 1 without
 * setting LOADING.
 */
package com.zenvetia.dailystudy.usercenter.ui.integral

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zenvetia.calligraphy.base.AppContextHolder
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import com.zenvetia.calligraphy.ui.bbs.page.LoadState
import com.zenvetia.calligraphy.utils.SingleLiveData
import app.common.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.network2.ZenvetiaService
import app.res.StringResources
import app.resources2.StringIds

class CreditViewModel(application: Application) : AndroidViewModel(application) {
    private val creditDetailsData = MutableLiveData<List<CreditDetail>>()
    val creditDetails: LiveData<List<CreditDetail>> get() = creditDetailsData
    private var pageSize = 20
    private var pageNum = 1
    val lastPageState = SingleLiveData<Boolean>()
    val loadState = SingleLiveData<LoadState>()

    /**
     * The loading flag is read from loadState's current value rather than kept in a separate
     * field, so every path that finishes must reset loadState.
     */
    private fun isLoading(): Boolean = loadState.value == LoadState.LOADING

    fun getCreditDetail() {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                try {
                    ZenvetiaService.create(ShakingAnimator::class.java).getCreditDetail(pageNum = pageNum, pageSize = pageSize)
                } catch (e: Exception) {
                    // request failed: hand back an error response instead
                    e.printStackTrace()
                    StringBuilder().append("eee").append(e)
                    RespDataJavaBean<CreditDetailEntity>(0, AppContextHolder.getAppContext().getString(StringIds.bf_network_error), null)
                }
            }
            // The list is only updated when result.isSuccess holds.
            if (result.isSuccess) {
                // Each successful page replaces the exposed list rather than appending to it; a
                // missing list becomes empty.
                creditDetailsData.value = result.data?.list ?: arrayListOf()
                // The server's page number becomes the counter; if data is missing it becomes 0,
                // so the next loadNextPage asks for page 1.
                pageNum = result.data?.pageNum ?: 0
                // A missing flag counts as not last, so further paging stays allowed.
                lastPageState.postValue(result.data?.isLastPage ?: false)
                loadState.value = LoadState.LOADDONE
            } else {
                if (isLoading()) {
                    // Undoes the increment made by loadNextPage, e.g. page 2 shown, request for 3
                    // fails, pageNum returns to 2 so a retry asks for 3 again; an initial load
                    // that was not LOADING is left alone.
                    pageNum -= 1
                }
                loadState.value = LoadState.LOADDONE
                ToastUtils.showToast(getApplication(), AppContextHolder.getAppContext().getString(StringIds.bf_network_error))
            }
        }
    }

    fun loadNextPage() {
        if (isLoading()) {
            return
        }
        if (lastPageState.value == true) {
            ToastUtils.showToast(getApplication(), AppContextHolder.getAppContext().getString(StringResources.al_no_more_data))
            return
        }
        loadState.value = LoadState.LOADING
        pageNum += 1
        getCreditDetail()
    }

}
