/*
 * Declares the study endpoints as a Retrofit interface. Each suspend function maps to one GET or
 * POST path and returns the server's reply wrapped in RespDataJavaBean. POST calls send their
 * parameters as a JSON body. Most bodies are Gson JsonObject values; three take an org.json object
 * instead. GET calls use query parameters or none. Every method sets fixed request headers through
 * @Headers, and some add a common_params header naming userId or brandId. Three GET methods
 * default userId from UserManager at call time. The interface holds no state, and StudyApiImpl
 * implements it.
 */
package app.study.api

import com.google.gson.JsonObject
import com.zenvetia.calligraphy.customtab.CourseTypeBean
import com.zenvetia.calligraphy.customtab.PublicClassSkuBean
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import com.zenvetia.dailystudy.learn.entity.AfterClassInfoEntity
import com.zenvetia.dailystudy.learn.entity.BeforeClassInfoEntity
import com.zenvetia.dailystudy.learn.entity.CourseDataEntity
import com.zenvetia.dailystudy.learn.entity.CourseStatusBean
import com.zenvetia.dailystudy.learn.entity.FormalClassesEntity
import com.zenvetia.dailystudy.learn.entity.FormalCourseBean
import com.zenvetia.dailystudy.learn.entity.LearnTrailClassBean
import com.zenvetia.dailystudy.learn.entity.PublicClassBean
import com.zenvetia.dailystudy.learn.entity.StudyPunchBean
import com.zenvetia.dailystudy.learn.entity.TaskNewResultEntity
import com.zenvetia.dailystudy.learn.entity.TrialCourseAllBean
import com.zenvetia.dailystudy.learn.entity.WxMiniBean
import com.zenvetia.dailystudy.learn.question.QuestionJudgementDataObject
import com.zenvetia.dailystudy.learn.question.QuestionResponseDataObject
import com.zenvetia.dailystudy.learn.question.QuestionRestartDataObject
import com.zenvetia.dailystudy.learn.ui.QuestionBankWrapperDataObject
import com.zenvetia.dailystudy.learn.ui.TodayCourseListDataObject

import app.userinfo.UserManager

import java.util.ArrayList

import org.json.JSONArray
import org.json.JSONObject

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface StudyApi {
    /**
     * Retrofit turns each "name: value" string into its own request header. The common_params
     * header names userId, and the JsonObject body is sent exactly as the caller built it.
     */
    @Headers(
        "gateway: 1",
        "Unsafe: True",
        "common_params: userId",
    )
    @POST("/stApi/sartreApp/study/findCourseByRound2")
    suspend fun findCourseByRound(
        @Body body: JsonObject
    ): RespDataJavaBean<FormalCourseBean>

    @POST("/stApi/sartreApp/normal/todayCourse/list")
    @Headers("gateway: 1", "Unsafe: True")
    suspend fun getTodayCourseList(@Body params: JsonObject): com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean<List<TodayCourseListDataObject>>

    @POST("/stApi/sartreApp/courseRound/courseTypeList")
    @Headers("gateway: 1", "Unsafe: True")
    suspend fun getCourseTypeList(@Body body: JsonObject): RespDataJavaBean<ArrayList<CourseTypeBean>>

    /**
     * Takes an org.json JSONObject rather than the Gson JsonObject most methods here use, so
     * callers must build this body with that library.
     */
    @Headers("gateway: 1", "Unsafe: True")
    @POST("/joint/app/api/play/getLiveRoomStatusList")
    suspend fun getLiveRoomStatusList(@Body params: JSONObject): com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean<List<CourseStatusBean>>

    /**
     * Each call that omits userId computes it from UserManager.getUserInfo() and converts it with
     * toInt(). The value is sent as a query parameter, so userId 42 gives ?userId=42.
     */
    @Headers("gateway: 1", "Unsafe: True")
    @GET("/joint/app/api/studentStudy/experienceCourse/list")
    suspend fun getTrailClassList(@Query("userId") userId: Int = UserManager.getUserInfo().userId.toInt()): com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean<List<LearnTrailClassBean>>

    /**
     * Its common_params header names brandId instead of userId. This is the only method in the
     * interface that asks for brandId.
     */
    @Headers("gateway:1", "Unsafe: True", "common_params: brandId")
    @POST("/stApi/sartreApp/userQuestion/saveAnswer")
    suspend fun saveAnswer(@Body body: JsonObject): com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean<QuestionJudgementDataObject>

    @Headers("gateway: 1", "Unsafe: True")
    @POST("/stApi/sartreApp/userQuestion/preview")
    suspend fun previewQuestion(@Body body: JsonObject): com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean<ArrayList<QuestionBankWrapperDataObject>>

    @Headers("gateway: 1", "Unsafe: True")
    @POST("/stApi/sartreApp/userQuestion/list")
    suspend fun getQuestionList(
        @Body body: JsonObject
    ): com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean<QuestionResponseDataObject>

    /**
     * Takes no parameters and sets no common_params header. The reply carries a single Long inside
     * the wrapper.
     */
    @GET("/joint/app/api/config/freeStudySystemTime")
    @Headers("gateway: 1", "Unsafe: True")
    suspend fun getFreeStudySystemTime(): com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean<Long>

    @Headers("gateway: 1", "Unsafe: True")
    @POST("/stApi/sartreApp/userQuestion/restart")
    suspend fun restartQuestion(
        @Body body: JsonObject
    ): com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean<QuestionRestartDataObject>

    /**
     * Unlike the typed replies elsewhere, the result is a raw org.json JSONArray, so callers read
     * its elements by index and key themselves.
     */
    @Headers("gateway: 1", "Unsafe: True")
    @POST("/stApi/sartreApp/normal/judge")
    suspend fun judge(
        @Body body: JSONObject
    ): com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean<JSONArray>


    /**
     * A GET with no query parameters, so the only user context it sends is the common_params
     * header naming userId.
     */
    @GET("/stApi/sartreApp/study/checkSubscribeForUserId")
    @Headers("gateway: 1", "Unsafe: True", "common_params: userId")
    suspend fun checkSubscribe(): RespDataJavaBean<Boolean>

    @Headers("gateway: 1", "Unsafe: True", "common_params: userId")
    @POST("/joint/app/productOrder/queryValidOrderBySku")
    suspend fun queryValidOrderBySku(
        @Body body: JsonObject
    ): RespDataJavaBean<TrialCourseAllBean>


    @Headers("gateway: 1", "Unsafe: True")
    @POST("/stApi/sartreApp/study/package/live/info")
    suspend fun getPackageLiveInfo(@Body params: JsonObject): com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean<List<CourseStatusBean>>


    @GET("/joint/api/studentStudy/getPublicCourseSkuId")
    @Headers("gateway: 1", "Unsafe: True")
    suspend fun getPublicCourseSku(@Query("userId") userId: Int = UserManager.getUserInfo().userId.toInt()): com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean<List<PublicClassSkuBean>>

    @Headers("gateway: 1", "Unsafe: True")
    @POST("/stApi/sartreApp/material/database/query")
    suspend fun queryMaterialDatabase(@Body params: JsonObject): com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean<List<CourseDataEntity>>

    /**
     * userId has a default but comes before the required skuId. Callers that rely on the default
     * must therefore name the second argument: getPublicClassList(skuId = 7) sends
     * ?userId=<current user>&skuId=7.
     */
    @Headers("gateway: 1", "Unsafe: True")
    @GET("/joint/app/api/studentStudy/getPublicCourseList")
    suspend fun getPublicClassList(
        @Query("userId") userId: Int = UserManager.getUserInfo().userId.toInt(),
        @Query("skuId") skuId: Int
    ): com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean<List<PublicClassBean>>

    /**
     * Declares no return type, so the suspend call yields Unit and callers learn only that it
     * completed. With Retrofit's suspend support, a non-2xx reply or a network failure is thrown
     * as an exception instead.
     */
    @Headers("gateway: 1", "Unsafe: True")
    @POST("/stApi/sartreApp/study/studyRecord")
    suspend fun saveStudyRecord(@Body params: JsonObject)


    @Headers("gateway: 1", "Unsafe: True", "common_params: userId")
    @POST("/stApi/sartreApp/study/formalClasses")
    suspend fun getFormalClasses(@Body params: JsonObject): RespDataJavaBean<FormalClassesEntity>

    @Headers("gateway: 1", "Unsafe: True")
    @POST("/joint/app/study/experience/lock")
    suspend fun lockExperience(@Body params: JSONObject): RespDataJavaBean<JSONObject>

    /**
     * roundId is required and sent as a query parameter, so a roundId of 12 yields ?roundId=12.
     */
    @GET("/stApi/sartreApp/common/checkStudyPunch")
    @Headers("gateway: 1", "Unsafe: True")
    suspend fun checkStudyPunch(@Query("roundId") roundId: Int): RespDataJavaBean<StudyPunchBean>

    @GET("/stApi/sartreApp/study/classSubscribeRecord")
    @Headers("gateway: 1", "Unsafe: True", "common_params: userId")
    suspend fun getClassSubscribeRecord(): RespDataJavaBean<String>

    @Headers("gateway: 1", "Unsafe: True", "common_params: userId")
    @POST("/joint/app/api/config/getCourseBeforeInfo")
    suspend fun getCourseBeforeInfo(@Body body: JsonObject): RespDataJavaBean<BeforeClassInfoEntity>

    @Headers("gateway: 1", "Unsafe: True")
    @POST("/stApi/sartreApp/study/getAppletsShareVo")
    suspend fun getAppletsShareVo(@Body body: JsonObject): RespDataJavaBean<WxMiniBean>

    @Headers("gateway: 1", "Unsafe: True", "common_params: userId")
    @POST("/stApi/sartreApp/study/findCourseByDate")
    suspend fun findCourseByDate(
        @Body body: JsonObject
    ): RespDataJavaBean<FormalCourseBean>

    /**
     * This path lacks the leading slash the other paths have, so Retrofit resolves it against the
     * base URL's own path rather than the host root.
     */
    @Headers("gateway: 1", "Unsafe: True", "common_params: userId")
    @POST("joint/app/api/task/list")
    suspend fun getTaskList(@Body params: JsonObject): RespDataJavaBean<TaskNewResultEntity>

    @Headers("gateway: 1", "Unsafe: True", "common_params: userId")
    @POST("/joint/app/api/config/getCourseAfterInfo")
    suspend fun getCourseAfterInfo(
        @Body body: JsonObject
    ): RespDataJavaBean<AfterClassInfoEntity>

    /**
     * Shares the List<CourseStatusBean> reply type with getLiveRoomStatusList and
     * getPackageLiveInfo, so one bean parses three different endpoints.
     */
    @Headers("gateway: 1", "Unsafe: True")
    @POST("/stApi/sartreApp/melsanorPro/liveStatus")
    suspend fun getLiveStatus(@Body params: JsonObject): com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean<List<CourseStatusBean>>

}
