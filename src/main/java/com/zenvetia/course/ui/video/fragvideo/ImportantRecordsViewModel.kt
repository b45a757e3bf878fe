/*
 * Loads the important-records list from the server one page at a time and exposes the result and
 * UI states to observers. refresh resets paging and calls loadCard for the first page, while
 * loadNextPage moves pageNo forward when more records remain. loadCard builds a JSON request and
 * runs the service call on the IO dispatcher. Back on the main thread it updates the paging
 * counters from the response, publishes the list and signals loadingLiveData and toastLiveData.
 */
package com.zenvetia.course.ui.video.fragvideo

import android.app.Application
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.zenvetia.calligraphy.net.retrofit.bean.RespJavaBeanError
import app.network2.ZenvetiaService as RetrofitManager
import com.zenvetia.core.utils.AccountUtils
import com.zenvetia.course.ui.video.fragvideo.api.ImportantRecordsService
import com.zenvetia.course.ui.video.fragvideo.entity.ImportantRecordsDetailEntity
import com.zenvetia.course.ui.video.fragvideo.entity.ImportantRecordsEntity
import com.zenvetia.course.ui.video.fragvideo.entity.ImportantRecordsListEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ImportantRecordsViewModel(application: Application) : AndroidViewModel(application) {

    //重点标记列表
    val teachUnitLiveData = MutableLiveData<List<ImportantRecordsListEntity>>()

    /**
     * Total record count reported by the server. loadNextPage compares it with pageNo * pageSize
     * to decide whether another page exists.
     */
    var totalNum: Int = 0

    val imageUrls = ArrayList<String>()

    /**
     * refresh sets this true and loadNextPage sets it false, so loadCard uses it to tell a
     * first-page load from a next-page load.
     */
    val hasMore: ObservableBoolean = ObservableBoolean(true)

    var pageNo = 1
    var pageSize = 20

    val showEmpty: ObservableBoolean = ObservableBoolean(false)

    //页面显示错误
    val showError: ObservableBoolean = ObservableBoolean(false)

    //recyclerView正在加载
    private val loadingLiveDataLazy by lazy { MutableLiveData<Boolean>() }

    //teakemit不足总数的吐丝
    private val toastLiveDataLazy by lazy { MutableLiveData<Boolean>() }

    /**
     * Set false when refresh starts and true when any loadCard finishes, whether it succeeded or
     * failed.
     */
    val loadingLiveData: MutableLiveData<Boolean>
        get() = loadingLiveDataLazy

    /**
     * Set false when loadNextPage starts a request, and true when loading ends or when no further
     * page exists.
     */
    val toastLiveData: MutableLiveData<Boolean>
        get() = toastLiveDataLazy

    private fun loadCard(ordDetailId : Int?, subjectId : Int?) {
        val req = JsonObject()
        req.addProperty("stuId", AccountUtils.getIntUserId(getApplication<Application>()))
        req.addProperty("ordDetailId", ordDetailId)
        req.addProperty("subjectId", subjectId)
        req.addProperty("pageNo", pageNo)
        req.addProperty("pageSize", pageSize)
        "req == ${req.toString()}"
        viewModelScope.launch {
            val respJavaBean = withContext(Dispatchers.IO) {
                try {
                    RetrofitManager.instance.create(ImportantRecordsService::class.java)
                        .queryImportantCard(req)
                } catch (e : Exception) {
                    showError.set(true)
                    // An exception becomes an error response that carries a message, so the code
                    // below handles it through the same isSuccess check.
                    RespJavaBeanError<ImportantRecordsEntity>("网络请求异常")
                }

            }
            if (respJavaBean.isSuccess) {
                // The server's paging values overwrite the local ones, falling back to page 1,
                // size 20 and total 0 when they are missing.
                pageNo = respJavaBean.getValue()?.pageNo ?: 1
                pageSize = respJavaBean.getValue()?.pageSize ?: 20
                totalNum = respJavaBean.getValue()?.totalNum ?: 0
                "pageNo : $pageNo ======== pageSize : $pageSize ====== totalNum : $totalNum"
                val recordsSize = respJavaBean.getValue()?.teachUnitList?.size ?: 0
                // An empty result counts only on a first-page load. An empty next page leaves
                // showEmpty unchanged.
                if (hasMore.get() && recordsSize <= 0) {
                    showEmpty.set(true)
                }

                // Each page's list replaces the LiveData value instead of being appended, so
                // observers receive one page at a time. A missing list publishes null.
                teachUnitLiveData.value = respJavaBean.getValue()?.teachUnitList ?: null
            } else if (!hasMore.get()) {
                // A failed next-page request goes back to the page that last loaded.
                pageNo--
            }
            loadingLiveData.value = true
            toastLiveData.value = true

        }
    }

    /**
     * 加载后续数据
     */
    fun loadNextPage(ordDetailId : Int?, subjectId : Int?) {
        hasMore.set(false)
        // Example with pageSize 20 and totalNum 45: pageNo 1 gives 20 ≤ 45 and loads page 2, then
        // 40 ≤ 45 loads page 3. After that 60 > 45, so it only raises the toast.
        if (pageNo * pageSize <= totalNum) {
            toastLiveData.value = false
            pageNo++
            loadCard(ordDetailId, subjectId)
        } else {
            toastLiveData.value = true
        }
    }

    /**
     * 刷新数据
     */
    fun refresh(ordDetailId : Int?, subjectId : Int?) {
        // Paging is reset before loadCard so that the request asks for page 1 with size 20.
        pageNo = 1
        pageSize = 20
        hasMore.set(true)
        loadingLiveData.value = false
        loadCard(ordDetailId, subjectId)
    }

    /**
     * 缓存url数组
     */
    fun cacheImageUrls(list: List<ImportantRecordsDetailEntity>?) {
        // Null or empty input returns early and keeps the previous URLs. Otherwise the cache is
        // replaced with one entry per item, and a null fileUrl is stored as an empty string.
        if (list.isNullOrEmpty()) {
            return
        }
        imageUrls.clear()
        list.forEach {
            imageUrls.add(it.fileUrl.orEmpty())
        }
        "重点标记urlsize : ${imageUrls.size}"
    }


}
