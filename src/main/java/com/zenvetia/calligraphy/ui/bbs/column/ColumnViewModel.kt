/*
 * Holds the state for one column's screen: the column info and its paged post list. selectColumn
 * stores the id, launches the info fetch and then calls refreshPage from the base class.
 * requestPage reads the stored id, so the id has to be set before the list loads. reqColumnInfo
 * does its network call on the IO dispatcher and turns any exception into an error bean, so
 * callers get a result rather than a throw.
 */
package com.zenvetia.calligraphy.ui.bbs.column

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.zenvetia.calligraphy.base.app
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBeanError
import com.zenvetia.calligraphy.ui.bbs.BbsApiService
import com.zenvetia.calligraphy.ui.bbs.PageResponseDataObject
import com.zenvetia.calligraphy.ui.bbs.column.bean.ColumnInfoBean
import com.zenvetia.calligraphy.ui.bbs.page.PageViewModel
import com.zenvetia.calligraphy.ui.bbs.postadapter.PostListViewObject
import com.zenvetia.calligraphy.utils.toResult
import com.zenvetia.module.bbs.R
import model.ApiResult as Result
import app.network2.ZenvetiaService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 专栏详情
 */
class ColumnViewModel(private val bbsRepo: BbsApiService) : PageViewModel(bbsRepo, 20) {
    // 专栏信息
    private val columnInfoData = MutableLiveData<Result<ColumnInfoBean>>()
    //专栏
    private val columnListData = MutableLiveData<List<PostListViewObject>>()
    /**
     * Read by requestPage; before any selectColumn it is null and 0 is sent.
     */
    private val columnIdData = MutableLiveData<Int>()
    override fun clearData() {
        // postValue lets the list be cleared from any thread.
        columnListData.postValue(arrayListOf())
    }

    override suspend fun requestPage(page: Int, size: Int) {
        val columnId = columnIdData.value ?: 0
        val result = bbsRepo.requestColumnPostsPage(pageNum + 1, size, columnId)
        // Only a success with a non-null value is appended; failures leave the list as it was.
        if (result.isSuccess() && result.value != null) {
            appendPage(columnListData, result.value)
        }
    }

    fun getColumnInfoLiveData(): LiveData<Result<ColumnInfoBean>> {
        return columnInfoData
    }

    // 拉取专栏详情
    fun getColumnInfo(columnId: Int) {
        viewModelScope.launch {
            // viewModelScope runs on the main thread, so setting value directly is allowed; the IO
            // work happens inside reqColumnInfo.
            columnInfoData.value = reqColumnInfo(columnId).toResult()
        }
    }

    fun getColumnList(): MutableLiveData<List<PostListViewObject>> {
        return columnListData
    }

    // 请求专栏详情
    suspend fun reqColumnInfo(columnId: Int): RespDataJavaBean<ColumnInfoBean> =
            withContext(Dispatchers.IO) {
                try {
                    val jsonObject = JsonObject()
                    jsonObject.addProperty("columnId", columnId)
                    ZenvetiaService.create(ColumnDetailApi::class.java)
                            .fetchColumnDetail(jsonObject)
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    // The returned error bean carries the network error string and the exception.
                    RespDataJavaBeanError(app.getString(R.string.BBSRepository_string_network_error), ex)
                }
            }

    fun selectColumn(columnId: Int) {
        // Set before refreshPage so the new page request uses this column.
        columnIdData.value = columnId
        getColumnInfo(columnId)
        refreshPage()
    }
}
