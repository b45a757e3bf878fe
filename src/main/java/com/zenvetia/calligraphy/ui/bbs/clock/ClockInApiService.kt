/*
 * Declares the Retrofit suspend calls of the clock-in topic. Each returns the server's
 * RespDataJavaBean wrapper, so callers check its success before reading its data. Three of the
 * calls post a JSONObject body that the caller builds, and one is a GET.
 */
package com.zenvetia.calligraphy.ui.bbs.clock

import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import com.zenvetia.calligraphy.ui.bbs.bean.NewTrialCourseBean
import com.zenvetia.calligraphy.ui.bbs.clock.entity.ClockInTopicInfoEntity
import com.zenvetia.calligraphy.ui.bbs.clock.entity.RecommendCourseBean
import org.json.JSONObject
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The clock-in topic page's requests: the topic, signing up for its activity, the courses it
 * recommends and the trial courses for new users.
 */
interface ClockInApiService {
    /**
     * The two headers are set on each method rather than once for the interface, so every call
     * here repeats them.
     */
    @Headers("gateway: 1", "Unsafe: True")
    @POST("/joint/social/clockIn/activity/info")
    suspend fun getClockInTopicInfo(@Body params: JSONObject): RespDataJavaBean<ClockInTopicInfoEntity>

    /**
     * The sign-up outcome arrives as a Boolean inside the wrapper.
     */
    @Headers("gateway: 1", "Unsafe: True")
    @POST("/joint/social/clockIn/activity/sign")
    suspend fun signActivity(@Body params: JSONObject): RespDataJavaBean<Boolean>

    @Headers("gateway: 1", "Unsafe: True")
    @POST("/joint/social/clockIn/activity/recommendCourses")
    suspend fun getRecommendCourses(@Body params: JSONObject): RespDataJavaBean<List<RecommendCourseBean>>

    /**
     * Unlike the other calls, this one sends the sku id in the URL query instead of a body.
     */
    @Headers("gateway: 1", "Unsafe: True")
    @GET("/joint/social/clockIn/newTrialCourses")
    suspend fun getNewTrialCourses(@Query("skuId") skuId: Int): RespDataJavaBean<List<NewTrialCourseBean>>
}
