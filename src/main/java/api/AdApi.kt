/*
 * Retrofit suspend endpoints for course and ad content, each wrapping its result in
 * RespDataJavaBean. Every call carries fixed gateway and Unsafe headers.
 */
package api

import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import com.zenvetia.calligraphy.ui.bbs.home.homeprime.SortTabDataObject
import com.zenvetia.dailystudy.quality.entity.CourseRecommendEntity
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * getAdCourseInfo posts a raw JSONArray body. getAdPlan is a GET with adPosition as a query
 * parameter, and its common_params header names userId and painting.
 */
interface AdApi {
    /**
     * 获取组合课程信息
     */
    @Headers("gateway: 1", "Unsafe: True")
    @POST("/joint/app/api/classicalCourse/getAdCourseInfo")
    suspend fun getAdCourseInfo(@Body params: JSONArray): RespDataJavaBean<List<CourseRecommendEntity>>

    /**
     * 获取导航数据
     */
    @Headers("gateway: 1", "Unsafe: True")
    @POST("/stApi/sartreApp/navigation/app/list")
    suspend fun getNavigationList(@Body body: JSONObject): com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean<List<SortTabDataObject>>


    /**
     * 获取广告专栏课
     */
    @Headers("gateway:1", "Unsafe: True", "common_params: userId,painting")
    @GET("/joint/api/adPlan/list")
    suspend fun getAdPlan(@Query("adPosition") adPosition: String): RespDataJavaBean<List<CourseRecommendEntity>>
}
