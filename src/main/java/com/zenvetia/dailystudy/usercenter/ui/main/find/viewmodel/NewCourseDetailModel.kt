/*
 * Every call goes through request, which runs the suspend call in viewModelScope and hands the
 * payload to a callback only on success with data. requestCourseDetail posts the course. For a
 * LinkTeacher course it then chains fetchWxCode for the course's itemNo, so the QR code lands in
 * teacherQrCode. The other calls hand their payload to the caller rather than to LiveData.
 * Ordering goes to OrderApi and the rest to NewCourseApi.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.find.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.OrderApi
import app.common.ToastUtils
import app.network2.ZenvetiaService
import com.google.gson.JsonObject
import com.zenvetia.calligraphy.base.AppContextHolder
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import com.zenvetia.calligraphy.ui.bbs.advertise.SignExperienceCourseDataObject
import com.zenvetia.dailystudy.usercenter.entity.NewCourseBean
import kotlinx.coroutines.launch
import org.json.JSONObject
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * The discovery course detail page: the course (courseId, type), taking a free course, ordering a paid one, and the
 * teacher's WeChat for a course already taken or sold through a teacher (buyWay LinkTeacher). A failed request shows
 * the server's message and calls no callback.
 */
class NewCourseDetailModel : ViewModel() {

    val courseDetail = MutableLiveData<NewCourseBean>()
    val teacherQrCode = MutableLiveData<SignExperienceCourseDataObject?>()

    private val api by lazy { ZenvetiaService.create(NewCourseApi::class.java) }

    fun requestCourseDetail(json: JsonObject) = request({ api.courseDetail(json) }) { course ->
        courseDetail.value = course
        // teacherQrCode is asked for only after the course itself loaded; a failed QR request
        // toasts and leaves teacherQrCode as it was.
        if (course.buyWay == "LinkTeacher") {
            fetchWxCode(JsonObject().apply { addProperty("itemNo", course.itemNo) }) { teacherQrCode.value = it }
        }
    }

    fun receiveFreeCourse(json: JsonObject, onReceived: (SignExperienceCourseDataObject) -> Unit) =
        request({ api.receiveFreeCourse(json) }, onReceived)

    fun fetchWxCode(json: JsonObject, onLoaded: (SignExperienceCourseDataObject) -> Unit) =
        request({ api.wxCode(json) }, onLoaded)

    fun createOrder(json: JsonObject, onCreated: (NewCourseOrder) -> Unit) =
        request({ ZenvetiaService.create(OrderApi::class.java).createOrder(JSONObject(json.toString())) }) {
            onCreated(NewCourseOrder(it.orderNumber.orEmpty()))
        }

    private fun <T> request(call: suspend () -> RespDataJavaBean<T>, onData: (T) -> Unit) {
        viewModelScope.launch {
            // A thrown exception becomes a null result, which falls through to the toast below
            // with the network-error text.
            val result = try {
                call()
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            val data = result?.value
            // Success and non-null data are both needed. A success with null data toasts the
            // response's rsdesp, or the network-error text when that is null.
            if (result != null && result.isSuccess && data != null) onData(data)
            else ToastUtils.showToast(AppContextHolder.getInstance(), result?.rsdesp ?: networkError())
        }
    }

    private fun networkError() = AppContextHolder.getInstance().getString(app.res2.StringIds.daily_netowrk_error)

    /** The order a paid course gets; an empty number when the backend gave none. */
    class NewCourseOrder(val orderNumber: String)

    /**
     * Each endpoint is a suspend POST with a Gson JSON body and the same three headers, returning
     * its payload wrapped in RespDataJavaBean.
     */
    interface NewCourseApi {
        @Headers("gateway: 1", "Unsafe: True", "common_params: userId")
        @POST("/joint/app/api/discovery/courseDetail")
        suspend fun courseDetail(@Body body: JsonObject): RespDataJavaBean<NewCourseBean>

        @Headers("gateway: 1", "Unsafe: True", "common_params: userId")
        @POST("/joint/app/api/discovery/receiveFreeCourse")
        suspend fun receiveFreeCourse(@Body body: JsonObject): RespDataJavaBean<SignExperienceCourseDataObject>

        @Headers("gateway: 1", "Unsafe: True", "common_params: userId")
        @POST("/joint/app/api/discovery/wxCode")
        suspend fun wxCode(@Body body: JsonObject): RespDataJavaBean<SignExperienceCourseDataObject>
    }
}
