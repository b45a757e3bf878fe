/*
 * Gathers the bf video page's network calls as top-level suspend functions. Most build a JSON
 * body, call a Retrofit service and turn a thrown exception into an error answer carrying
 * NETWORK_ERROR, so callers check isSuccess instead of catching. The data wrapper serves
 * RespDataJavaBean answers, and jsonObj serves those whose value the page reads as an org.json
 * JSONObject. loadTkData and loadCourseField write into the page's BFFragmentVideoViewModel, while
 * the rest return their answer. requestSharePoster takes the entity that loadTkData delivers.
 */
package com.zenvetia.bf.vm

import androidx.lifecycle.MutableLiveData
import app.api.GiftApi
import app.common.UserUtils
import app.network2.ZenvetiaService
import com.google.gson.JsonObject
import com.zenvetia.bf.entity.PosterInfoEntity
import com.zenvetia.bf.entity.ShareSwitchInfoEntity
import com.zenvetia.calligraphy.base.AppRuntime
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBeanError
import com.zenvetia.calligraphy.net.retrofit.bean.RespJavaBean
import com.zenvetia.calligraphy.net.retrofit.bean.RespJavaBeanError
import com.zenvetia.calligraphy.net.retrofit.bean.RespJsonObj
import com.zenvetia.core.greendao.dao.CourseEntity
import com.zenvetia.course.ui.video.fragvideo.entity.FragShortVideoEntity
import kotlin.coroutines.cancellation.CancellationException
import org.json.JSONObject
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * The bf video page's own services: when the teacher evaluation pops up, whether a lesson was
 * evaluated, a lesson's course info, its share (推客) switch and poster.
 */
interface BFVideoApi {
    @Headers("gateway:1", "Unsafe: True")
    @POST("/joint/app/api/evaluate/popTime")
    suspend fun getEvaluatePopTime(@Body params: JsonObject): RespDataJavaBean<Int>

    @Headers("gateway:1", "Unsafe: True")
    @POST("/joint/app/api/evaluate/isEvaluated")
    suspend fun isEvaluated(@Body params: JsonObject): RespDataJavaBean<Boolean>

    @Headers("gateway:1", "Unsafe: True")
    @POST("/joint/app/api/classicalCourse/courseInfo")
    suspend fun getCourseInfo(@Body params: JsonObject): RespDataJavaBean<BFCourseInfo>

    @Headers("gateway:1", "Unsafe: True")
    @POST("/joint/app/api/tk/shareSwitch")
    suspend fun getShareSwitch(@Body params: JsonObject): RespDataJavaBean<ShareSwitchInfoEntity>

    @Headers("gateway:1", "Unsafe: True")
    @POST("/joint/app/api/tk/sharePoster")
    suspend fun getSharePoster(@Body params: JsonObject): RespDataJavaBean<PosterInfoEntity>
}

/** A lesson's course as the replay page reads it for its sell views. */
data class BFCourseInfo(
    val roundId: Int? = null,
    val brandId: Int = 0,
    val courseName: String? = null,
    val liveId: Int = 0,
    val skuId: Int? = null,
    val skuName: String? = null
)

private const val NETWORK_ERROR = "网络请求异常"

/**
 * A service is created on each request, not kept.
 */
private fun api() = ZenvetiaService.create(BFVideoApi::class.java)

private fun giftApi() = ZenvetiaService.create(GiftApi::class.java)

/**
 * Looked up with the app context on each request.
 */
private fun userId() = UserUtils.getUserId(AppRuntime.getInstance().getContext())

/**
 * Turns any exception except cancellation into an error answer. CancellationException is rethrown
 * so that a cancelled scope stops instead of seeing a false network error.
 */
private suspend fun <T> data(call: suspend () -> RespDataJavaBean<T>): RespDataJavaBean<T> =
    try {
        call()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        RespDataJavaBeanError(NETWORK_ERROR)
    }

/** An answer whose data the page reads as an org.json object. */
private suspend fun jsonObj(call: suspend () -> RespJsonObj): RespJavaBean<JSONObject> =
    try {
        val resp = call()
        // The Gson value is parsed again from its JSON text as an org.json object. A null value
        // stays null, and rs and rsdesp pass through unchanged.
        RespJavaBean(resp.rs, resp.rsdesp, resp.value?.let { JSONObject(it.toString()) })
    } catch (e: Exception) {
        // A failure in the call and a failure in the parse both give this error answer.
        RespJavaBeanError(NETWORK_ERROR)
    }

/** The lesson the page opened with becomes its course field. */
internal fun loadCourseField(courseEntity: CourseEntity, vm: BFFragmentVideoViewModel) {
    vm.updateCourseField(courseEntity)
}

/**
 * Fetches the short video list of paperCode for studentId through the gift API; courseId goes out
 * as the unitId field.
 */
internal suspend fun requestFragData(
    studentId: Int,
    paperCode: String,
    courseId: Int
): RespJavaBean<List<FragShortVideoEntity>> = try {
    giftApi().getVideoQuestions(JsonObject().apply {
        addProperty("studentId", studentId)
        addProperty("paperCode", paperCode)
        addProperty("unitId", courseId)
    })
} catch (e: Exception) {
    RespJavaBeanError(NETWORK_ERROR)
}

/**
 * Sends only the user id; the answer's value is an Int.
 */
internal suspend fun requestEvaluatePopTime() = data {
    api().getEvaluatePopTime(JsonObject().apply { addProperty("userId", userId()) })
}

/** Loads whether the lesson may be shared and hands it to the page's share switch. */
internal suspend fun loadTkData(classId: Int, vm: BFFragmentVideoViewModel, taskDetailId: String?) {
    val resp = data {
        api().getShareSwitch(JsonObject().apply {
            addProperty("userId", userId())
            addProperty("classId", classId)
            addProperty("taskDetailId", taskDetailId)
        })
    }
    // Only a success with data updates the switch; otherwise the switch keeps its value. The value
    // is set directly, so this must run on the main thread.
    if (resp.isSuccessDataNotNull) {
        (vm.getShareSwitchInfoLiveData() as MutableLiveData<ShareSwitchInfoEntity>).value = resp.value
    }
}

/**
 * Sends the sku, teacher, live and round of the share switch entity from loadTkData.
 */
internal suspend fun requestSharePoster(entity: ShareSwitchInfoEntity) = data {
    api().getSharePoster(JsonObject().apply {
        addProperty("userId", userId())
        addProperty("skuId", entity.skuId)
        addProperty("teacherEnt", entity.teacherEnt)
        addProperty("liveId", entity.liveId)
        addProperty("roundId", entity.roundId)
    })
}

internal suspend fun requestLiveGiftList() = jsonObj {
    giftApi().getLiveGiftList(JSONObject().put("liveType", "replay").put("channel", "app"))
}

/** Whether the user has already evaluated the lesson (task detail) of the given class type. */
internal suspend fun requestGiftAffordable(taskDetailId: Int, classType: Int): Boolean = data {
    // The result is true only for a successful answer whose value is true; a network error or a
    // null value reads as false.
    api().isEvaluated(JsonObject().apply {
        addProperty("userId", userId())
        addProperty("taskDetailId", taskDetailId)
        addProperty("classType", classType)
    })
}.let { it.isSuccess && it.value == true }

/**
 * The body fixes liveType to replay and channel to app; the other fields pass as given.
 */
internal suspend fun requestSendGift(
    teachUnitid: Int,
    liveId: String,
    teacher263: String,
    giftId: Int,
    giftCount: Int,
    coinCount: Int
) = jsonObj {
    giftApi().sendGift(
        JSONObject().put("userId", userId()).put("teachUnitid", teachUnitid).put("liveType", "replay")
            .put("liveId", liveId).put("channel", "app").put("teacher263", teacher263)
            .put("giftId", giftId).put("giftCount", giftCount).put("coinCount", coinCount)
    )
}

internal suspend fun requestCourseInfo(courseId: Int) = data {
    api().getCourseInfo(JsonObject().apply { addProperty("courseId", courseId) })
}

/**
 * Here the user id comes from the caller, not from the app context.
 */
internal suspend fun requestGoldAmount(userId: String) = jsonObj {
    giftApi().getGoldAmount(JSONObject().put("userId", userId))
}
