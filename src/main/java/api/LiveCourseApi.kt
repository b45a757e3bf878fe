/*
 * Retrofit suspend endpoints for live courses. They list experience courses, create a mini course
 * and fetch live-room statuses. Each call posts a JSONObject body with fixed gateway headers.
 */
package api

import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import com.zenvetia.dailystudy.learn.entity.CourseStatusBean
import com.zenvetia.dailystudy.usercenter.entity.LiveCourseEntity
import org.json.JSONObject
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * getLiveRoomStatus returns a MutableList, so callers may change the list they get back.
 * createMiniCourse answers only a Boolean.
 */
interface LiveCourseApi {
    /**
     * 获取体验直播课列表
     */
    @Headers("gateway: 1", "Unsafe: True")
    @POST("/joint/app/live/experience/list")
    suspend fun listExperience(@Body body: JSONObject): RespDataJavaBean<List<LiveCourseEntity>>

    /**
     * 创建小班课
     */
    @Headers("gateway: 1", "Unsafe: True")
    @POST("/joint/app/study/mini/course/create")
    suspend fun createMiniCourse(@Body body: JSONObject): RespDataJavaBean<Boolean>
    /**
     * 获取播单状态
     */
    @Headers("gateway: 1", "Unsafe: True")
    @POST("/joint/app/api/play/getLiveRoomStatusList")
    suspend fun getLiveRoomStatus(@Body body: JSONObject): RespDataJavaBean<MutableList<CourseStatusBean>>
}
