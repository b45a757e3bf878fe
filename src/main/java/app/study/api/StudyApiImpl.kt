/*
 * Gives callers one shared StudyApi instance by wrapping a Retrofit proxy and forwarding every
 * call to it unchanged. The proxy is created from StudyApi::class.java on DefaultApiRetrofit's
 * Retrofit instance when the object is first used. Retrofit builds each request from the
 * annotations on the interface methods it was given. Each override passes its arguments straight
 * through and returns the proxy's result. It adds no caching, retries or error handling, so
 * exceptions from a request reach the caller as they are. Apart from the proxy, the object keeps
 * no state.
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

import java.util.ArrayList

import org.json.JSONArray
import org.json.JSONObject

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

import app.retrofit.DefaultApiRetrofit

object StudyApiImpl : StudyApi {
    /**
     * Kotlin initializes this field when StudyApiImpl is first accessed, so getRetrofit() must be
     * usable by then. Every method below forwards to this single proxy.
     */
    private val api = DefaultApiRetrofit.getRetrofit().create(StudyApi::class.java)

    /**
     * Forwards the body untouched. The request is built from the interface's annotations on this
     * method, which the proxy reads.
     */
    @Headers("gateway: 1", "Unsafe: True", "common_params: userId")
    @POST("/stApi/sartreApp/study/findCourseByRound2")
    override suspend fun findCourseByRound(@Body body: JsonObject): RespDataJavaBean<FormalCourseBean>  {
        return api.findCourseByRound(body)
    }

    @Headers("gateway: 1", "Unsafe: True")
    @POST("/stApi/sartreApp/normal/todayCourse/list")
    override suspend fun getTodayCourseList(@Body params: JsonObject): com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean<List<TodayCourseListDataObject>> {
        return api.getTodayCourseList(params)
    }

    @Headers("gateway: 1", "Unsafe: True")
    @POST("/stApi/sartreApp/courseRound/courseTypeList")
    override suspend fun getCourseTypeList(@Body body: JsonObject): RespDataJavaBean<ArrayList<CourseTypeBean>> {
        return api.getCourseTypeList(body)
    }

    /**
     * Passes the org.json JSONObject through without converting it to Gson's type.
     */
    @Headers("gateway: 1", "Unsafe: True")
    @POST("/joint/app/api/play/getLiveRoomStatusList")
    override suspend fun getLiveRoomStatusList(@Body params: JSONObject): com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean<List<CourseStatusBean>> {
        return api.getLiveRoomStatusList(params)
    }

    /**
     * An override cannot restate default values, but it inherits the interface's default. So
     * StudyApiImpl.getTrailClassList() called with no argument still reads the user from
     * UserManager before this body runs.
     */
    @GET("/joint/app/api/studentStudy/experienceCourse/list")
    @Headers("gateway: 1", "Unsafe: True")
    override suspend fun getTrailClassList(@Query("userId") userId: Int): com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean<List<LearnTrailClassBean>> {
        return api.getTrailClassList(userId)
    }

    /**
     * Forwards to the only endpoint here whose common_params header names brandId.
     */
    @Headers("gateway:1", "Unsafe: True", "common_params: brandId")
    @POST("/stApi/sartreApp/userQuestion/saveAnswer")
    override suspend fun saveAnswer(@Body body: JsonObject): com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean<QuestionJudgementDataObject> {
        return api.saveAnswer(body)
    }

    @Headers("gateway: 1", "Unsafe: True")
    @POST("/stApi/sartreApp/userQuestion/preview")
    override suspend fun previewQuestion(@Body body: JsonObject): com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean<ArrayList<QuestionBankWrapperDataObject>> {
        return api.previewQuestion(body)
    }

    @Headers("gateway: 1", "Unsafe: True")
    @POST("/stApi/sartreApp/userQuestion/list")
    override suspend fun getQuestionList(@Body body: JsonObject): com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean<QuestionResponseDataObject> {
        return api.getQuestionList(body)
    }

    /**
     * Returns the wrapped Long exactly as received, with no conversion here.
     */
    @GET("/joint/app/api/config/freeStudySystemTime")
    @Headers("gateway: 1", "Unsafe: True")
    override suspend fun getFreeStudySystemTime(): com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean<Long> {
        return api.getFreeStudySystemTime()
    }

    @Headers("gateway: 1", "Unsafe: True")
    @POST("/stApi/sartreApp/userQuestion/restart")
    override suspend fun restartQuestion(@Body body: JsonObject): com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean<QuestionRestartDataObject> {
        return api.restartQuestion(body)
    }

    /**
     * The JSONArray reply is returned as it arrived, leaving element parsing to the caller.
     */
    @Headers("gateway: 1", "Unsafe: True")
    @POST("/stApi/sartreApp/normal/judge")
    override suspend fun judge(@Body body: JSONObject): com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean<JSONArray> {
        return api.judge(body)
    }

    /**
     * There are no arguments to forward; user identity travels only through the common_params
     * header.
     */
    @GET("/stApi/sartreApp/study/checkSubscribeForUserId")
    @Headers("gateway: 1", "Unsafe: True", "common_params: userId")
    override suspend fun checkSubscribe(): RespDataJavaBean<Boolean> {
        return api.checkSubscribe()
    }

    @Headers("gateway: 1", "Unsafe: True", "common_params: userId")
    @POST("/joint/app/productOrder/queryValidOrderBySku")
    override suspend fun queryValidOrderBySku(@Body body: JsonObject): RespDataJavaBean<TrialCourseAllBean> {
        return api.queryValidOrderBySku(body)
    }

    /**
     * Passes the Gson body through and returns the proxy's list of status beans unchanged.
     */
    @Headers("gateway: 1", "Unsafe: True")
    @POST("/stApi/sartreApp/study/package/live/info")
    override suspend fun getPackageLiveInfo(@Body params: JsonObject): com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean<List<CourseStatusBean>> {
        return api.getPackageLiveInfo(params)
    }

    /**
     * Like getTrailClassList, this inherits the UserManager default for userId when called without
     * one.
     */
    @GET("/joint/api/studentStudy/getPublicCourseSkuId")
    @Headers("gateway: 1", "Unsafe: True")
    override suspend fun getPublicCourseSku(@Query("userId") userId: Int): com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean<List<PublicClassSkuBean>> {
        return api.getPublicCourseSku(userId)
    }

    @Headers("gateway: 1", "Unsafe: True")
    @POST("/stApi/sartreApp/material/database/query")
    override suspend fun queryMaterialDatabase(@Body params: JsonObject): com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean<List<CourseDataEntity>> {
        return api.queryMaterialDatabase(params)
    }

    /**
     * Both query values pass through in order. With the inherited default, a call that names only
     * skuId, such as skuId = 3, still sends the current user's id.
     */
    @GET("/joint/app/api/studentStudy/getPublicCourseList")
    @Headers("gateway: 1", "Unsafe: True")
    override suspend fun getPublicClassList(@Query("userId") userId: Int, @Query("skuId") skuId: Int): com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean<List<PublicClassBean>> {
        return api.getPublicClassList(userId, skuId)
    }

    /**
     * Returning the proxy's Unit keeps the suspend point, so the caller resumes only after the
     * request finishes or throws.
     */
    @Headers("gateway: 1", "Unsafe: True")
    @POST("/stApi/sartreApp/study/studyRecord")
    override suspend fun saveStudyRecord(@Body params: JsonObject) {
        return api.saveStudyRecord(params)
    }

    @Headers("gateway: 1", "Unsafe: True", "common_params: userId")
    @POST("/stApi/sartreApp/study/formalClasses")
    override suspend fun getFormalClasses(@Body body: JsonObject): RespDataJavaBean<FormalClassesEntity> {
        return api.getFormalClasses(body)
    }

    /**
     * Both the argument and the reply are org.json objects, passed through unchanged.
     */
    @Headers("gateway: 1", "Unsafe: True")
    @POST("/joint/app/study/experience/lock")
    override suspend fun lockExperience(@Body params: JSONObject): RespDataJavaBean<JSONObject> {
        return api.lockExperience(params)
    }

    /**
     * roundId goes to the proxy unchanged; no range check is made here.
     */
    @GET("/stApi/sartreApp/common/checkStudyPunch")
    @Headers("gateway: 1", "Unsafe: True")
    override suspend fun checkStudyPunch(@Query("roundId") roundId: Int): RespDataJavaBean<StudyPunchBean> {
        return api.checkStudyPunch(roundId)
    }

    @GET("/stApi/sartreApp/study/classSubscribeRecord")
    @Headers("gateway: 1", "Unsafe: True", "common_params: userId")
    override suspend fun getClassSubscribeRecord(): RespDataJavaBean<String> {
        return api.getClassSubscribeRecord()
    }

    @Headers("gateway: 1", "Unsafe: True", "common_params: userId")
    @POST("/joint/app/api/config/getCourseBeforeInfo")
    override suspend fun getCourseBeforeInfo(@Body body: JsonObject): RespDataJavaBean<BeforeClassInfoEntity> {
        return api.getCourseBeforeInfo(body)
    }

    @Headers("gateway: 1", "Unsafe: True")
    @POST("/stApi/sartreApp/study/getAppletsShareVo")
    override suspend fun getAppletsShareVo(@Body body: JsonObject): RespDataJavaBean<WxMiniBean> {
        return api.getAppletsShareVo(body)
    }

    /**
     * Uses the same FormalCourseBean reply type as findCourseByRound, and both forward the body as
     * given.
     */
    @Headers("gateway: 1", "Unsafe: True", "common_params: userId")
    @POST("/stApi/sartreApp/study/findCourseByDate")
    override suspend fun findCourseByDate(@Body body: JsonObject): RespDataJavaBean<FormalCourseBean> {
        return api.findCourseByDate(body)
    }

    /**
     * Delegates to the endpoint declared with a relative path, so its final URL depends on the
     * base URL's path.
     */
    @Headers("gateway: 1", "Unsafe: True", "common_params: userId")
    @POST("joint/app/api/task/list")
    override suspend fun getTaskList(@Body params: JsonObject): RespDataJavaBean<TaskNewResultEntity> {
        return api.getTaskList(params)
    }

    /**
     * Returns AfterClassInfoEntity, where getCourseBeforeInfo returns BeforeClassInfoEntity. Both
     * carry the common_params header naming userId.
     */
    @Headers("gateway: 1", "Unsafe: True", "common_params: userId")
    @POST("/joint/app/api/config/getCourseAfterInfo")
    override suspend fun getCourseAfterInfo(@Body body: JsonObject): RespDataJavaBean<AfterClassInfoEntity> {
        return api.getCourseAfterInfo(body)
    }

    /**
     * This is the third delegate returning List<CourseStatusBean>. Each of the three reaches a
     * different endpoint, so callers must choose by endpoint, not by reply type.
     */
    @Headers("gateway: 1", "Unsafe: True")
    @POST("/stApi/sartreApp/melsanorPro/liveStatus")
    override suspend fun getLiveStatus(@Body params: JsonObject): com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean<List<CourseStatusBean>> {
        return api.getLiveStatus(params)
    }

}
