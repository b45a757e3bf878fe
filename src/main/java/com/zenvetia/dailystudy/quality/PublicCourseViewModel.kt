package com.zenvetia.dailystudy.quality

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.OrderApi
import app.network2.ZenvetiaService
import com.google.gson.JsonObject
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBeanError
import com.zenvetia.calligraphy.ui.bbs.advertise.AdvertiseDataObject
import com.zenvetia.course.ui.video.fragvideo.entity.CreateOrderEntity
import com.zenvetia.dailystudy.quality.entity.AdTeacherQrBean
import com.zenvetia.dailystudy.quality.entity.CourseDetailCommentEntity
import com.zenvetia.dailystudy.usercenter.entity.NewCourseBean
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.launch
import org.json.JSONObject
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * The public course detail: the course (by its id and entry type, or an advert's product), its comments, joining it
 * as a member, a free course's order, cancelling an unpaid order and an advert's teacher. A failed request leaves
 * the screen's data as it was; the suspend calls answer a failed request as an error bean.
 */
class PublicCourseViewModel : ViewModel() {
    val courseDetailLiveData = MutableLiveData<NewCourseBean?>()
    val commentLiveData = MutableLiveData<CourseDetailCommentEntity?>()
    /** The order number of a course joined as a member; null or empty when joining failed. */
    val joinResultLiveData = MutableLiveData<String?>()
    /** A free course's order, once made. */
    val preOrderLiveData = MutableLiveData<CreateOrderEntity?>()

    private val api by lazy { ZenvetiaService.create(PublicCourseApi::class.java) }

    fun getCourseDetail(courseId: String, entryType: Int) = loadDetail(JsonObject().apply {
        addProperty("courseId", courseId)
        addProperty("entryType", entryType)
    })

    fun getCourseDetailBySkuId(skuId: Int) = loadDetail(JsonObject().apply { addProperty("productSkuId", skuId) })

    private fun loadDetail(body: JsonObject) {
        viewModelScope.launch {
            val resp = call { api.courseDetail(body) }
            if (resp.isSuccessDataNotNull) courseDetailLiveData.value = resp.value
        }
    }

    suspend fun fetchCourseInfo(courseId: String, entryType: Int): RespDataJavaBean<NewCourseBean> = call {
        api.courseDetail(JsonObject().apply {
            addProperty("courseId", courseId)
            addProperty("entryType", entryType)
        })
    }

    fun getCourseComments(courseId: String) {
        viewModelScope.launch {
            val resp = call { api.courseComments(JsonObject().apply { addProperty("courseId", courseId) }) }
            if (resp.isSuccessDataNotNull) commentLiveData.value = resp.value
        }
    }

    fun joinVipCourse(courseId: Int, skuId: Int) {
        viewModelScope.launch {
            val resp = call {
                api.joinVipCourse(JsonObject().apply {
                    addProperty("courseId", courseId)
                    addProperty("skuId", skuId)
                })
            }
            joinResultLiveData.value = if (resp.isSuccess) resp.value else null
        }
    }

    fun createFreeOrder(courseId: String, itemNo: String) {
        viewModelScope.launch {
            val body = JSONObject().put("itemNo", itemNo).put("courseId", courseId).put("count", 1)
            val resp = call { ZenvetiaService.create(OrderApi::class.java).createOrder(body) }
            if (resp.isSuccessDataNotNull) preOrderLiveData.value = resp.value
        }
    }

    /** Answers the server's message in data when the order is not cancelled. */
    suspend fun cancelOrder(orderNumber: String): RespDataJavaBean<String> =
        call { api.cancelOrder(JsonObject().apply { addProperty("orderNumber", orderNumber) }) }

    suspend fun getAdTeacherQrCode(advertise: AdvertiseDataObject): RespDataJavaBean<AdTeacherQrBean> = call {
        api.adTeacherQrCode(JsonObject().apply {
            addProperty("adId", advertise.id)
            addProperty("productSkuId", advertise.productSkuId)
        })
    }

    private suspend fun <T> call(request: suspend () -> RespDataJavaBean<T>): RespDataJavaBean<T> = try {
        request()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        RespDataJavaBeanError(e.message ?: "", e)
    }

    /** The public course service (the code names no paths: these are the project's). */
    interface PublicCourseApi {
        @Headers("gateway: 1", "Unsafe: True", "common_params: userId")
        @POST("/joint/app/api/publicCourse/detail")
        suspend fun courseDetail(@Body body: JsonObject): RespDataJavaBean<NewCourseBean>

        @Headers("gateway: 1", "Unsafe: True", "common_params: userId")
        @POST("/joint/app/api/publicCourse/evaluates")
        suspend fun courseComments(@Body body: JsonObject): RespDataJavaBean<CourseDetailCommentEntity>

        @Headers("gateway: 1", "Unsafe: True", "common_params: userId")
        @POST("/joint/app/api/publicCourse/joinByVip")
        suspend fun joinVipCourse(@Body body: JsonObject): RespDataJavaBean<String>

        @Headers("gateway: 1", "Unsafe: True", "common_params: userId")
        @POST("/joint/app/api/publicCourse/cancelOrder")
        suspend fun cancelOrder(@Body body: JsonObject): RespDataJavaBean<String>

        @Headers("gateway: 1", "Unsafe: True", "common_params: userId")
        @POST("/joint/app/api/publicCourse/adTeacherQrCode")
        suspend fun adTeacherQrCode(@Body body: JsonObject): RespDataJavaBean<AdTeacherQrBean>
    }
}
