/*
 * Loads the fund home in one request and exposes the results as read-only LiveData. If that
 * request fails, a second request fetches the teacher. fetch posts the success flag first, then
 * the entity, then the four lists joined into one. refresh only reruns fetch.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.fund

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.network2.ZenvetiaService
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.launch
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * The fund home: the day's fund temperatures. A user the backend serves gets the entity and its
 * four lists, one after another (success set first, so the list is shown); a refused or failed
 * request leaves success false and fetches the teacher who opens the service.
 */
class FundViewModel : ViewModel() {
    private val fundEntity = MutableLiveData<FundEntity?>()
    private val fundList = MutableLiveData<List<FundList>?>()
    private val isSuccess = MutableLiveData<Boolean>()
    private val teacherInfo = MutableLiveData<TeacherInfo?>()

    private val api by lazy { ZenvetiaService.create(FundApi::class.java) }

    fun fundEntityLiveData(): LiveData<FundEntity?> = fundEntity
    fun fundListLiveData(): LiveData<List<FundList>?> = fundList
    fun isSuccessLiveData(): LiveData<Boolean> = isSuccess
    fun teacherInfoLiveData(): LiveData<TeacherInfo?> = teacherInfo

    fun fetch() {
        viewModelScope.launch {
            val result = call { api.fundHome() }
            val entity = result?.value
            // Success needs both the answer's success flag and a non-null entity. A thrown request
            // gives a null result, so it counts as a failure.
            isSuccess.value = result?.isSuccess == true && entity != null
            fundEntity.value = entity
            fundList.value = entity?.fundData?.run {
                // The lists join in a fixed order: wide-base, strategy, overseas, industry. A null
                // list adds nothing, and a null fundData posts a null list.
                listOf(wideBaseList, strategyList, overseasList, industryList).flatMap { it.orEmpty() }
            }
            if (isSuccess.value != true) {
                // The teacher is posted only when that answer succeeds with a value. Otherwise the
                // previous teacher stays.
                call { api.teacherInfo() }?.takeIf { it.isSuccess }?.value?.let { teacherInfo.value = it }
            }
        }
    }

    fun refresh() = fetch()

    /**
     * Cancellation is rethrown so a cleared view model still stops the coroutine. Any other
     * exception is printed and becomes null, which fetch treats as a failure.
     */
    private suspend fun <T> call(request: suspend () -> RespDataJavaBean<T>): RespDataJavaBean<T>? = try {
        request()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }

    interface FundApi {
        @Headers("gateway: 1", "Unsafe: True", "common_params: userId")
        @POST("/joint/app/api/fund/temperature")
        suspend fun fundHome(): RespDataJavaBean<FundEntity>

        @Headers("gateway: 1", "Unsafe: True", "common_params: userId")
        @POST("/joint/app/api/fund/teacher")
        suspend fun teacherInfo(): RespDataJavaBean<TeacherInfo>
    }
}
