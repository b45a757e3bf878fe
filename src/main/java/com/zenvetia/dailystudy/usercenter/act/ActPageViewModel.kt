/*
 * Fetches an activity's detail and the check-in activity list, and joins a group, by sending small
 * JSON parameter objects to the CheckInApi service. Each public fetch method launches a coroutine
 * in viewModelScope. A private helper calls the service on the IO dispatcher and turns exceptions
 * into error responses. The response, converted with toResult, is then assigned to that method's
 * LiveData. reqActivitySign instead hands its response straight back to a suspending caller.
 */
package com.zenvetia.dailystudy.usercenter.act

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBeanError
import com.zenvetia.calligraphy.ui.bbs.column.bean.ColumnZanBean
import com.zenvetia.calligraphy.utils.toResult
import com.zenvetia.dailystudy.usercenter.act.bean.CheckInActInfoBean
import com.zenvetia.dailystudy.usercenter.entity.RecommendActInfoBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.network2.ZenvetiaService
import model.ApiResult as Result
import app.userinfo.UserManager

class ActPageViewModel : ViewModel() {

    /**
     * These public mutable fields are the same objects that the get…LiveData methods return typed
     * as read-only LiveData.
     */
    val joinGroupLiveData = MutableLiveData<Result<String>>()

    val actDetailLiveData = MutableLiveData<Result<RecommendActInfoBean>>()

    val checkInListLiveData = MutableLiveData<Result<List<CheckInActInfoBean>>>()

    private val columnZanLiveData = MutableLiveData<Result<ColumnZanBean>>()

    /**
     * Exceptions from creating the service or from the call become an error response carrying the
     * exception, so a failure reaches the LiveData as an error result instead of ending the
     * coroutine; the other helpers follow the same pattern.
     */
    private suspend fun reqActDetail(params: JsonObject): RespDataJavaBean<RecommendActInfoBean> =
        withContext(Dispatchers.IO) {
            try {
                ZenvetiaService.create(CheckInApi::class.java).getActivityDetail(params)
            } catch (e: Exception) {
                e.printStackTrace()
                RespDataJavaBeanError<RecommendActInfoBean>("网络请求异常", e)
            }
        }

    private suspend fun reqActivityList(params: JsonObject): RespDataJavaBean<List<CheckInActInfoBean>> =
        withContext(Dispatchers.IO) {
            try {
                ZenvetiaService.create(CheckInApi::class.java).getCheckInActivityList(params)
            } catch (e: Exception) {
                e.printStackTrace()
                RespDataJavaBeanError<List<CheckInActInfoBean>>("网络请求异常", e)
            }
        }

    private suspend fun reqJoinGroup(params: JsonObject): RespDataJavaBean<String> =
        withContext(Dispatchers.IO) {
            try {
                ZenvetiaService.create(CheckInApi::class.java).joinGroup(params)
            } catch (e: Exception) {
                e.printStackTrace()
                RespDataJavaBeanError<String>("网络请求异常", e)
            }
        }

    /**
     * The request body takes the current user id from UserManager plus the given activity id, and
     * the response goes back to the suspending caller without touching any LiveData.
     */
    suspend fun reqActivitySign(activityId: Int): RespDataJavaBean<Boolean> =
        withContext(Dispatchers.IO) {
            try {
                val params = JsonObject().apply {
                    addProperty("userId", UserManager.getInstance().getUserId())
                    addProperty("activityId", activityId)
                }
                ZenvetiaService.create(CheckInApi::class.java).signIn(params)
            } catch (e: Exception) {
                e.printStackTrace()
                RespDataJavaBeanError<Boolean>("网络请求异常", e)
            }
        }

    fun getActDetailLiveData(): LiveData<Result<RecommendActInfoBean>> = actDetailLiveData

    fun fetchActDetail(id: Int) {
        viewModelScope.launch {
            val params = JsonObject().apply {
                addProperty("id", id)
            }
            // This assignment runs on the main thread, since the launch resumes there after
            // withContext, and each call replaces the previous value.
            actDetailLiveData.value = reqActDetail(params).toResult()
        }
    }

    /**
     * size is sent unchanged, so a call with no argument sends {"size":50}.
     */
    fun fetchActivityList(size: Int = 50) {
        viewModelScope.launch {
            val params = JsonObject().apply {
                addProperty("size", size)
            }
            checkInListLiveData.value = reqActivityList(params).toResult()
        }
    }

    fun getCheckInListLiveData(): LiveData<Result<List<CheckInActInfoBean>>> = checkInListLiveData

    fun getJoinGroupLiveData(): LiveData<Result<String>> = joinGroupLiveData

    fun joinGroup(bfGroupId: String) {
        viewModelScope.launch {
            val params = JsonObject().apply {
                addProperty("bfGroupId", bfGroupId)
            }
            joinGroupLiveData.value = reqJoinGroup(params).toResult()
        }
    }

    companion object
}
