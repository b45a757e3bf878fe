/*
 * Loads the free class's lessons and sends the learner's sign-up through a Retrofit service. Each
 * request runs in viewModelScope and publishes its result through one of two LiveData fields that
 * the dialog observes.
 */
package com.zenvetia.bf.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.UserUtils
import app.network2.ZenvetiaService
import com.google.gson.JsonObject
import com.zenvetia.bf.entity.BFViewAllCourseEntity
import com.zenvetia.calligraphy.base.AppRuntime
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import kotlinx.coroutines.launch
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface BFViewAllFreeCourseApi {
    @Headers("gateway:1", "Unsafe: True")
    @POST("/joint/app/api/classicalCourse/freeCourseList")
    suspend fun getCourseList(@Body params: JsonObject): RespDataJavaBean<List<BFViewAllCourseEntity>>

    @Headers("gateway:1", "Unsafe: True")
    @POST("/joint/app/api/classicalCourse/freeCourseSignUp")
    suspend fun signUp(@Body params: JsonObject): RespDataJavaBean<Boolean>
}

/**
 * The "all free lessons" dialog: the lessons of the free class, and the learner's sign-up to it
 * (true once the server took it, false when it refused or failed).
 */
class BFViewAllFreeCourseViewModel : ViewModel() {

    private val courseList = MutableLiveData<List<BFViewAllCourseEntity>>()
    private val signUpResult = MutableLiveData<Boolean>()

    /**
     * A new service is created for each request.
     */
    private fun api() = ZenvetiaService.create(BFViewAllFreeCourseApi::class.java)

    fun getCourseList(): LiveData<List<BFViewAllCourseEntity>> = courseList

    fun getSignUpResult(): LiveData<Boolean> = signUpResult

    fun loadCourses(classId: String?) {
        viewModelScope.launch {
            // Any exception becomes null here, and the check below treats null like a refused
            // answer.
            val resp = try {
                api().getCourseList(JsonObject().apply { addProperty("classId", classId) })
            } catch (e: Exception) {
                null
            }
            // A failed or refused load leaves the previous list in place. A success with no value
            // gives an empty list, so observers get an empty dialog instead of nothing.
            if (resp != null && resp.isSuccess) {
                courseList.value = resp.value ?: emptyList()
            }
        }
    }

    fun signUp(classId: String?, itemNo: String?, skuId: Int?) {
        viewModelScope.launch {
            val resp = try {
                api().signUp(JsonObject().apply {
                    // The user id is read from the app context at call time. Gson adds null class,
                    // item and sku ids as JSON null.
                    addProperty("userId", UserUtils.getUserId(AppRuntime.getInstance().getContext()))
                    addProperty("classId", classId)
                    addProperty("itemNo", itemNo)
                    addProperty("skuId", skuId)
                })
            } catch (e: Exception) {
                null
            }
            // Every sign-up posts a value, true only for a successful answer whose value is true,
            // so the dialog hears back even on failure.
            signUpResult.value = resp != null && resp.isSuccess && resp.value == true
        }
    }
}
