/*
 * Loads a round's course data and course types on viewModelScope, fetching each on the IO
 * dispatcher and posting the results into two LiveData fields. courseTypeMediator listens to both
 * and recomputes which course types have matching data whenever either changes, so the two loads
 * may finish in any order. Network exceptions are caught and turned into error responses before
 * they reach the loaders.
 */
package com.zenvetia.im.vm

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.common.UserUtils
import app.network2.ZenvetiaService
import app.resources2.StringIds
import com.google.gson.JsonObject
import com.zenvetia.calligraphy.base.AppContextHolder
import com.zenvetia.calligraphy.customtab.CourseTypeBean
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBeanError
import com.zenvetia.im.entity.CourseDataInfoEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CourseDataViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * 权益数据
     */
    private val courseDataList = MutableLiveData<List<CourseDataInfoEntity>?>()

    private val courseTypeList = MutableLiveData<List<CourseTypeBean>?>()

    /**
     * Must stay below courseDataList and courseTypeList: the getters read here have no backing
     * field and return those fields, which would still be null at this point if declared later.
     */
    val courseTypeMediator =
        MediatorLiveData<List<CourseTypeBean>?>().apply {
            // Both callbacks ignore the emitted value and reread both lists, so either load
            // finishing triggers the same full recomputation.
            addSource(courseDataLiveData) { value = getMatchedCourseTypes() }
            addSource(courseTypeLiveData) { value = getMatchedCourseTypes() }
        }

    val courseDataLiveData: LiveData<List<CourseDataInfoEntity>?>
        get() = courseDataList

    val courseTypeLiveData: LiveData<List<CourseTypeBean>?>
        get() = courseTypeList

    /**
     * Returns the same object as courseDataLiveData, so any outside write here also reaches
     * courseTypeMediator.
     */
    val mutableCourseData: MutableLiveData<List<CourseDataInfoEntity>?>
        get() = courseDataList

    private suspend fun fetchCourseTypeList(params: JsonObject): RespDataJavaBean<List<CourseTypeBean>> = withContext(Dispatchers.IO) {
        try {
            ZenvetiaService.create(CommodityCardHelper::class.java).getCourseTypeList(params)
        } catch (e: Exception) {
            // The error response carries the localized network-error text and the caught
            // exception, so callers only check isSuccess.
            val message = AppContextHolder.getContext().getString(StringIds.bf_network_error)
            RespDataJavaBeanError<List<CourseTypeBean>>(message, e)
        }
    }


    private suspend fun fetchCourseDataList(params: JsonObject): RespDataJavaBean<List<CourseDataInfoEntity>> = withContext(Dispatchers.IO) {
        try {
            ZenvetiaService.create(CommodityCardHelper::class.java).getCourseDataList(params)
        } catch (e: Exception) {
            val message = AppContextHolder.getContext().getString(StringIds.bf_network_error)
            RespDataJavaBeanError<List<CourseDataInfoEntity>>(message, e)
        }
    }


    fun loadCourseDataList(roundId: Int?) {
        viewModelScope.launch {
            val params = JsonObject().apply {
                addProperty("roundId", roundId)
                addProperty("userId", UserUtils.getUserId(getApplication()))
            }
            val result = fetchCourseDataList(params)
            if (result.isSuccess) {
                mutableCourseData.value = result.value
            } else {
                // A failed load clears the data to null, which makes courseTypeMediator emit null
                // as well.
                mutableCourseData.value = null
            }
        }
    }


    fun getCourseDataByType(type: Int): List<CourseDataInfoEntity> {
        // Returns a fresh empty list before any data loads. Otherwise order is kept: entries of
        // types [1,2,1] asked for type 1 give the first and third.
        val data = courseDataLiveData.value ?: return ArrayList()
        return data.filter { it.courseType == type }
    }


    fun loadLabelConfig(roundId: Int?) {
        viewModelScope.launch {
            val params = JsonObject().apply { addProperty("roundId", roundId) }
            val result = fetchCourseTypeList(params)
            if (result.isSuccess) {
                // With no else branch, a failed request keeps any earlier course types.
                courseTypeList.value = result.value
            }
        }
    }


    /**
     * 过滤有数据的权益类型
     */
    private fun getMatchedCourseTypes(): List<CourseTypeBean>? {
        // Yields null when either list is missing or empty, but an empty list when both hold data
        // and no code matches.
        val courseTypes = courseTypeLiveData.value ?: return null
        if (courseTypes.isEmpty()) return null

        val courseData = courseDataLiveData.value ?: return null
        if (courseData.isEmpty()) return null

        val matchedCourseTypes = ArrayList<CourseTypeBean>()
        // Keeps courseTypes order: codes [1,2,3] against data types [2,2,3] give the beans for 2
        // and 3, each once.
        courseTypes.forEach { type ->
            val data = courseDataLiveData.value?.firstOrNull { it.courseType == type.code }
            if (data != null) {
                matchedCourseTypes.add(type)
            }
        }

        return matchedCourseTypes
    }
}
