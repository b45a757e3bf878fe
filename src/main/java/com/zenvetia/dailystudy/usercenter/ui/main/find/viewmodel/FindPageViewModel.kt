/*
 * Loads data for a discovery page: ad plan entries for a position, course details for a list of ad
 * entries, and the sort tab list. Each request runs on the IO dispatcher through an `AdApi` built
 * by `DefaultApiRetrofit`. Exceptions are caught and replaced by an error bean that carries a
 * localized message, so callers get null or an error result instead of a throw.
 * `getFindPageConfig` fetches tabs only when none are held, publishes the filtered list through
 * `sortTabs`, and mirrors the outcome into `KeyValueStore`.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.find.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.AdApi
import app.res.StringResources
import app.res.R
import app.retrofit.DefaultApiRetrofit
import app.storage.KeyValueStore
import app.userinfo.UserManager
import com.zenvetia.calligraphy.base.AppContextHolder
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBeanError
import com.zenvetia.calligraphy.net.retrofit.bean.RespJavaBeanError
import com.zenvetia.calligraphy.ui.bbs.advertise.AdPosition
import com.zenvetia.calligraphy.ui.bbs.advertise.AdvertiseDataObject
import com.zenvetia.calligraphy.ui.bbs.home.homeprime.SortTabDataObject
import com.zenvetia.dailystudy.quality.entity.CourseRecommendEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

class FindPageViewModel : ViewModel() {

    /**
     * Null after a failed fetch. Because `isNullOrEmpty` treats null as empty, the next
     * `getFindPageConfig` call retries.
     */
    private val sortTabs: MutableLiveData<List<SortTabDataObject>?> = MutableLiveData()

    /**
     * 获取广告计划位列表
     */
    suspend fun getAdPlanList(position: AdPosition): List<CourseRecommendEntity>? {
        val res = withContext(Dispatchers.IO) {
            try {
                val api: AdApi = DefaultApiRetrofit.create(AdApi::class.java)
                api.getAdPlan(position.name)
            } catch (e: Exception) {
                e.printStackTrace()
                RespJavaBeanError(AppContextHolder.getContext().getString(R.string.AdvertiseViewModel_string_network_error))
            }
        }
        // The list is returned only when the response succeeded and carries data. Otherwise the
        // result is null, including after a caught exception.
        return if (res.isSuccessDataNotNull()) {
            res.value
        } else null
    }


    /**
     * 获取推广课信息
     */
    suspend fun getCourseRecommend(adDataList: List<AdvertiseDataObject>): List<CourseRecommendEntity?>? {
        val res = withContext(Dispatchers.IO){
            try {
                val idArray = JSONArray()
                for (entity in adDataList) {
                    // Entries without `pageParam` are skipped. An empty or fully skipped input
                    // still sends an empty array.
                    if (entity.pageParam != null) {
                        val idObj = JSONObject()
                        idObj.put("adId", entity.id)
                        idObj.put("type", entity.pageParam!!.optString("type"))
                        idObj.put("courseId", entity.pageParam!!.optString("courseId"))
                        idArray.put(idObj)
                    }
                }
                val api: AdApi = DefaultApiRetrofit.create(AdApi::class.java)
                api.getAdCourseInfo(idArray)
            } catch (e: Exception) {
                RespDataJavaBeanError(AppContextHolder.getContext().getString(StringResources.al_get_recommend_course_info_failed))
            }
        }

        // Success is not checked here, unlike in `getAdPlanList`. The caller gets whatever value
        // the response or error bean holds.
        return res.value
    }



    fun getFindPageConfig(){
        // Returns early once tabs are loaded, so repeated calls do not refetch.
        if (!sortTabs.value.isNullOrEmpty()) return
        viewModelScope.launch {
            val res: com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean<List<SortTabDataObject>> = getFindSkuTabReq()
            if (res.isSuccess && res.value != null) {
                // keeps only tabs that are the follow or recommend tab, or carry no regular sku id
                sortTabs.value = res.data?.filterNot { item ->
                    item.skuId != -1 && item.skuName != "关注" && item.skuId != null && item.skuName != "推荐"
                }
                // Stores `res.value` as is, not the filtered list published above.
                KeyValueStore.getInstance().put("HomePage.all_sku", res.value)
            } else {
                // On failure both the LiveData and the stored key are cleared, so no stale tabs
                // remain.
                sortTabs.value = null
                KeyValueStore.getInstance().put("HomePage.all_sku", null)
            }
        }
    }


    /**
     * 获取排序Tab列表
     */
    suspend fun getFindSkuTabReq(): com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean<List<SortTabDataObject>> {
        return withContext(Dispatchers.IO) {
            try {
                val params = JSONObject().apply {
                    // Any exception raised while building the params or calling the API is caught
                    // below and becomes the error bean.
                    put("userId", UserManager.getInstance().getUserId().toInt())
                }
                val api = DefaultApiRetrofit.create(AdApi::class.java)
                api.getNavigationList(params)
            } catch (e: Exception) {
                e.printStackTrace()
                com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBeanError(AppContextHolder.getContext().getString(StringResources.al_get_find_page_info_failed), e)
            }
        }
    }


    fun getSortTabs(): MutableLiveData<List<SortTabDataObject>?> {
        return sortTabs
    }
}
