/*
 * Holds the user's interests as LiveData. loadInterests and submitInterests each launch in
 * viewModelScope, call UserInterestApi through request, and post the outcome to interestData or
 * submitResult. request turns every failure except cancellation into an error response, so the
 * observers receive a value instead of an exception.
 */
package com.zenvetia.calligraphy.ui.bbs.interest

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.network2.ZenvetiaService
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.zenvetia.calligraphy.net.retrofit.bean.RespBase
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBeanError
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.launch
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * The interest calls. The program names no server path for reading or saving the interests, so
 * these paths are the project's.
 */
interface UserInterestApi {
    @Headers("gateway:1", "Unsafe: True", "common_params: userId")
    @POST("/joint/social/interest/list")
    suspend fun getUserInterest(@Body params: JsonObject): RespDataJavaBean<UserInterestBean>

    @Headers("gateway:1", "Unsafe: True", "common_params: userId")
    @POST("/joint/social/interest/save")
    suspend fun saveUserInterest(@Body params: JsonObject): RespDataJavaBean<Boolean>
}

/**
 * The user's interests for HomeActivity and UserInterestSelectActivity: HomeActivity opens the
 * screen when the server asks for it, and the screen lists and saves the chosen ones.
 */
class UserInterestViewModel : ViewModel() {

    private val _interestData = MutableLiveData<UserInterestBean?>()
    val interestData: LiveData<UserInterestBean?> = _interestData

    private val _submitResult = MutableLiveData<Boolean>()
    val submitResult: LiveData<Boolean> = _submitResult

    /**
     * Sends an empty JSON body. It is also callable from any coroutine, and it returns the wrapped
     * response without touching the LiveData.
     */
    suspend fun getUserInterest(): RespBase<UserInterestBean> = request { it.getUserInterest(JsonObject()) }

    fun loadInterests() {
        viewModelScope.launch {
            val resp = getUserInterest()
            // Posts null both when the call fails and when it succeeds without data.
            _interestData.value = if (resp.isSuccessDataNotNull()) resp.value else null
        }
    }

    fun submitInterests(skuIds: Set<Int>) {
        viewModelScope.launch {
            // The body is {"skuIds":[...]} with each id once, because the input is a Set; an empty
            // set sends an empty array.
            val body = JsonObject().apply { add("skuIds", JsonArray().apply { skuIds.forEach { add(it) } }) }
            // True only when the call succeeded and the server answered true; a null or false
            // value counts as failure.
            _submitResult.value = request { it.saveUserInterest(body) }.let { it.isSuccess && it.value == true }
        }
    }

    private suspend fun <T> request(call: suspend (UserInterestApi) -> RespDataJavaBean<T>): RespBase<T> = try {
        call(ZenvetiaService.create(UserInterestApi::class.java))
    } catch (e: CancellationException) {
        // Rethrown so that clearing the view model cancels the coroutine rather than posting an
        // error result.
        throw e
    } catch (e: Exception) {
        // The message falls back to an empty string when the exception has none.
        RespDataJavaBeanError(e.message ?: "", e)
    }
}
