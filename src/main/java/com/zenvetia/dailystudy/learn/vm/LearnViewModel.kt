/*
 * Backs a study screen with trial classes, a selected class's task videos with live-room status,
 * subscription state, formal-course data and before/after-class info, all exposed as LiveData.
 * Private request helpers switch to Dispatchers.IO and turn any exception into either null or an
 * error response built with RespDataJavaBeanError, so callers only branch on success. Public load
 * methods launch on viewModelScope and write the results to LiveData with `.value` once back on
 * the main dispatcher. The video list is derived from taskNewResult, so it only changes after
 * loadAllTrailCourse finishes. The remaining suspend helpers return plain values for the caller to
 * use.
 */
package com.zenvetia.dailystudy.learn.vm

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.storage.KeyValueStore
import api.LiveCourseApi
import app.common.DensityUtils
import app.common.TimeUtils2
import app.common.ToastUtils
import app.common.UserUtils
import app.common.WeChatHelper
import app.res.StringResources
import app.resources2.StringIds
import app.retrofit.DefaultApiRetrofit
import app.study.api.StudyApi
import app.userinfo.UserManager
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.zenvetia.calligraphy.base.AppContextHolder
import com.zenvetia.calligraphy.ui.bbs.home.homeprime.SortTabDataObject
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBeanError
import com.zenvetia.dailystudy.learn.entity.AfterClassInfoEntity
import com.zenvetia.dailystudy.learn.entity.BeforeClassInfoEntity
import com.zenvetia.dailystudy.learn.entity.CoursePackageEntity
import com.zenvetia.dailystudy.learn.entity.CourseStatusBean
import com.zenvetia.dailystudy.learn.entity.FormalClassesEntity
import com.zenvetia.dailystudy.learn.entity.LearnTrailClassBean
import com.zenvetia.dailystudy.learn.entity.TaskNewResultEntity
import com.zenvetia.dailystudy.learn.entity.TeacherWxBean
import com.zenvetia.dailystudy.learn.entity.VideoEntity
import com.zenvetia.dailystudy.learn.entity.WxMiniBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

class LearnViewModel(app: Application) : AndroidViewModel(app) {
    //service
    private val service = DefaultApiRetrofit.create5(StudyApi::class.java)

    private val coursePackage = MutableLiveData<CoursePackageEntity>()
    private val teacherWx = MutableLiveData<TeacherWxBean>()
    private val subscribed = MutableLiveData<Boolean>()
    /**
     * Written only by loadCoursePackageList and exposed through getFormalFlag; the suspend
     * function hasFormalCourse() works out its answer separately through judge and does not touch
     * this field.
     */
    private val hasFormalCourse = MutableLiveData<Boolean>()
    /**
     * Receives an empty list when the request fails, so observers cannot tell a failure apart from
     * having no trial classes.
     */
    private val trailClassList = MutableLiveData<List<LearnTrailClassBean>>()
    private var subscribedFlag: MutableLiveData<Boolean?> = MutableLiveData(null)
    /**
     * Changed only through changeCurrentClass.
     */
    private val selectedTrailClass = MutableLiveData<LearnTrailClassBean>()

    /**
     * Must be declared before videoList, because videoList's initializer reads it through
     * getTaskNewResult(); if the order were reversed, that initializer would see an uninitialized
     * field.
     */
    private val taskNewResult = MutableLiveData<TaskNewResultEntity>()
    /**
     * Recomputed each time taskNewResult emits, and only while videoList has an active observer.
     * It yields null when there are no videos; otherwise it keeps type 1 or 7 videos whose start
     * falls on the same day as the server time, and missing timestamps count as 0. Example:
     * today's videos of types 1, 7 and 3 become a list of two, and a type 1 video dated the next
     * day is dropped. A non-empty input can still produce an empty list.
     */
    private val videoList = getTaskNewResult().map { result ->
        if (result?.videoList.isNullOrEmpty()) return@map null
        result?.videoList?.filter {
            TimeUtils2.isSameDay(it.startTimeStamp ?: 0L, it.systemTime ?: 0L)
                    && (it.videoType == 1 || it.videoType == 7)
        }
    }


    /**
     * This field and afterClassInfo are written only on a successful response, so a failed load
     * keeps the previous value.
     */
    private val beforeClassInfo = MutableLiveData<BeforeClassInfoEntity>()
    private val afterClassInfo = MutableLiveData<AfterClassInfoEntity>()


    /**
     * Exceptions become an error response carrying the localized network-error text, so
     * loadCoursePackageList only checks isSuccess.
     */
    private suspend fun requestFormalClasses(params: JsonObject): RespDataJavaBean<FormalClassesEntity> {
        return withContext(Dispatchers.IO) {
            try {
                DefaultApiRetrofit.create5(StudyApi::class.java).getFormalClasses(params)
            } catch (e: Exception) {
                RespDataJavaBeanError(
                    AppContextHolder.get().getString(StringIds.bf_network_error), e
                )
            }
        }
    }

    /**
     * Returns null when the response is not successful or anything throws; a successful response
     * with null data makes `!!` throw, and the catch turns that into null as well.
     */
    private suspend fun requestTrailClassList(): List<LearnTrailClassBean>? {
        return withContext(Dispatchers.IO) {
            try {
                val resp = DefaultApiRetrofit.create5(StudyApi::class.java).getTrailClassList()
                if (resp.isSuccess) {
                    resp.data!!
                } else {
                    null
                }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }

    /**
     * taskId is never sent to the server; it is only stamped onto each returned video, along with
     * classId. Any failure of the task request or any exception returns null.
     */
    private suspend fun requestTrailCourseList(classId: Int, taskId: Int): TaskNewResultEntity? {
        return withContext(Dispatchers.IO) {
            try {

                val params = JsonObject().apply {
                    addProperty("classId", classId)
                    addProperty("userId", UserUtils.getUserId(getApplication()))
                }
                // Only classId and the current userId are sent.
                val result = service.getTaskList(params)
                if (result.isSuccess) {
                    // Null data or a null video list falls back to an empty list, so the status
                    // request below still runs with an empty videoList.
                    val videoList = result.data?.videoList ?: mutableListOf()
                    // Every type other than 7 is reported as 1; for example, id 42 with type 3
                    // becomes {"id":42,"videoType":1}.
                    val videoRequest = videoList.map {
                        JSONObject().apply {
                            put("id", it.id ?: 0)
                            put("videoType", if (it.videoType == 7) 7 else 1)
                        }
                    }
                    // Null when the status call fails or returns nothing; every video's
                    // liveRoomStatus then ends up null.
                    val liveStatusList = getLiveRoomStatus(videoRequest)
                    result.data?.apply {
                        videoList.forEach {
                            // teacherUrl and systemTime resolve to the response data's own
                            // properties (the apply receiver), copied onto each video.
                            it.teacherUrl = teacherUrl
                            it.systemTime = systemTime
                            it.classId = classId
                            it.taskId = taskId
                            it.liveRoomStatus =
                                liveStatusList?.firstOrNull { s -> s.videoId == it.id }
                        }
                        // Inside apply, the local videoList shadows the receiver's property, so
                        // the loop above annotates the local list and this line stores a fresh
                        // ArrayList of those same entries.
                        this.videoList = ArrayList(videoList)
                    }

                    result.value
                } else {
                    null
                }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }

    /**
     * Like the other two helpers below it, this converts any thrown exception into an error
     * response with the network-error text instead of propagating it.
     */
    private suspend fun checkSubscribeForUserId(): RespDataJavaBean<Boolean> {
        return withContext(Dispatchers.IO) {
            try {
                service.checkSubscribe()
            } catch (e: Exception) {
                RespDataJavaBeanError(
                    AppContextHolder.get().getString(StringIds.bf_network_error), e
                )
            }
        }
    }

    private suspend fun requestClassSubscribeRecord(): RespDataJavaBean<String> {
        return withContext(Dispatchers.IO) {
            try {
                service.getClassSubscribeRecord()
            } catch (e: Exception) {
                RespDataJavaBeanError(
                    AppContextHolder.get().getString(StringIds.bf_network_error), e
                )
            }
        }
    }

    private suspend fun requestAppletsShareVo(params: JsonObject): RespDataJavaBean<WxMiniBean> {
        return withContext(Dispatchers.IO) {
            try {
                service.getAppletsShareVo(params)
            } catch (e: Exception) {
                RespDataJavaBeanError(
                    AppContextHolder.get().getString(StringIds.bf_network_error), e
                )
            }
        }
    }

    fun getSelectedTrailClass(): LiveData<LearnTrailClassBean> {
        return selectedTrailClass
    }

    /**
     * Uses the userId from UserManager, unlike the other requests, which use UserUtils. An
     * exception becomes an error response with no message, and any unsuccessful response yields
     * null.
     */
    suspend fun getFormalCourseType(): JSONArray? {
        return withContext(Dispatchers.IO) {
            val params = JSONObject().apply {
                put("userId", UserManager.instance().userId)
            }
            val resp = try {
                DefaultApiRetrofit.create5(StudyApi::class.java).judge(params)
            } catch (e: Exception) {
                com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBeanError<JSONArray>()
            }
            if (resp.isSuccess) {
                resp.value
            } else {
                null
            }
        }
    }

    /**
     * Wraps the given objects as {"videoList":[...]}. A failed call, an exception or an empty
     * result all return null, so callers never receive an empty list.
     */
    suspend fun getLiveRoomStatus(videoIds: List<JSONObject>): List<CourseStatusBean>? {
        return withContext(Dispatchers.IO) {
            try {
                val jsonObject = JSONObject().apply {
                    val videoList = JSONArray().apply {
                        videoIds.forEach { put(it) }
                    }
                    put("videoList", videoList)
                }
                val result = service.getLiveRoomStatusList(jsonObject)
                if (result.isSuccess && (result.data?.size ?: 0) > 0) {
                    result.data
                } else {
                    null
                }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

    }

    fun getTaskNewResult(): LiveData<TaskNewResultEntity> {
        return taskNewResult
    }

    fun getSubscribeStatus(): LiveData<Boolean> {
        return subscribed
    }

    /**
     * Writes only when the response reports success with non-null data; failures leave the
     * previous value and show nothing.
     */
    fun loadSubscribeStatus() {
        viewModelScope.launch {
            val resp = checkSubscribeForUserId()
            if (resp.isSuccessDataNotNull) {
                subscribed.value = resp.data!!
            }
        }
    }


    /**
     * Falls back to the device clock when the request fails, returns null data or throws, so the
     * result is not guaranteed to be server time.
     */
    suspend fun getSystemTime(): Long {
        return withContext(Dispatchers.IO) {
            try {
                val resp = service.getFreeStudySystemTime()
                if (resp.isSuccess) {
                    resp.data ?: System.currentTimeMillis()
                } else {
                    System.currentTimeMillis()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                System.currentTimeMillis()
            }
        }
    }

    fun getVideoList(): LiveData<List<VideoEntity>?> {
        return videoList
    }

    fun getTrailClassList(): LiveData<List<LearnTrailClassBean>> {
        return trailClassList
    }

    /**
     * Two steps run in order: the subscription record must succeed before the applet share info is
     * requested. Either failure shows the same bind-failed toast.
     */
    fun handleSubscribeWx() {
        viewModelScope.launch {
            val resp = requestClassSubscribeRecord()
            if (!resp.isSuccess) {
                ToastUtils.show(
                    getApplication(),
                    AppContextHolder.get().getString(StringResources.al_bind_failed)
                )
                return@launch
            }

            val params = JsonObject().apply {
                addProperty("appletName", "freeStudyWechatGuide")
                add("innerParams", JsonArray().apply {
                    add(JsonObject().apply {
                        addProperty("userId", UserUtils.getUserId(getApplication()))
                    })
                })
            }
            val appletResp = requestAppletsShareVo(params)
            if (appletResp.isSuccess && appletResp.data != null) {
                // Set to true before the mini program is launched, so the flag does not depend on
                // the launch itself.
                subscribed.value = true
                WeChatHelper.launchMiniProgram(
                    getApplication(),
                    appletResp.data!!.originalId,
                    appletResp.data!!.path,
                    if (DensityUtils.getStatusFlag(getApplication())) 1 else 0
                )
            } else {
                ToastUtils.show(
                    getApplication(),
                    AppContextHolder.get().getString(StringResources.al_bind_failed)
                )
            }
        }
    }

    /**
     * True only when judge returns a non-empty array; a failed request yields null, which counts
     * as false.
     */
    suspend fun hasFormalCourse(): Boolean {
        val formalCourseType = getFormalCourseType()
        return formalCourseType != null && formalCourseType.length() > 0
    }

    fun getFormalFlag(): LiveData<Boolean> {
        return hasFormalCourse
    }

    /**
     * Reads a cached list from local storage rather than fetching it; a missing or null entry
     * gives false.
     */
    fun hasSku(skuId: Int): Boolean {
        //1. 获取用户sku列表
        val list = KeyValueStore.getInstance().read<List<SortTabDataObject>?>("HomePage.all_sku")
        return list?.any { it.skuId == skuId } ?: false
    }

    /**
     * Only type 1 counts here, not 7; for example, type 7 with status 5 on the same day returns
     * false.
     */
    fun isLiveCourseOngoing(
        startTimeStamp: Long,
        videoType: Int,
        liveRoomStatus: Int,
        systemTime: Long
    ): Boolean {
        val isLiveCourse = videoType == 1
        val isToday = TimeUtils2.isSameDay(startTimeStamp, systemTime)
        val isOnGoing = liveRoomStatus == 5
        return isLiveCourse && isToday && isOnGoing
    }

    /**
     * Returns true only for a type 1 or 7 video that starts later on the same day or exactly at
     * systemTime. Example: with systemTime at 10:00, a 14:00 start returns true and a 09:00 start
     * returns false.
     */
    fun isCourseStarted(
        startTimeStamp: Long,
        videoType: Int,
        systemTime: Long
    ): Boolean {
        return (videoType == 1 || videoType == 7) &&
                TimeUtils2.isSameDay(startTimeStamp, systemTime) &&
                startTimeStamp >= systemTime
    }

    //课程预约
    suspend fun remindLiveCourse(
        userId: String,
        classId: Int,
        channelSku: Int,
        itemNo: String,
        teacherWxId: String,
        groupMemberTeacherId: Int,
        groupId: Int,
    ): Boolean {
        // The channelCode is fixed. An exception becomes an error response carrying the
        // reserve-failed text, but only the success flag is returned, so the caller never sees
        // that message.
        val resp = withContext(Dispatchers.IO) {
            try {
                val params = JSONObject().apply {
                    put("userId", userId)
                    put("classId", classId)
                    put("channelSku", channelSku)
                    put("itemNo", itemNo)
                    put("channelCode", "STUDY_PAGE_EXPERIENCE")
                    put("teacherWxId", teacherWxId)
                    put("groupMemberTeacherId", groupMemberTeacherId)
                    put("groupId", groupId)
                }
                DefaultApiRetrofit.create5(LiveCourseApi::class.java).createMiniCourse(params)
            } catch (e: Exception) {
                e.printStackTrace()
                RespDataJavaBeanError(
                    AppContextHolder.get().getString(StringResources.al_reserve_remind_failed),
                    e
                )
            }
        }
        return resp.isSuccess
    }

    /**
     * Observers of trailClassList receive either the fetched list or an empty one.
     */
    fun loadAllTrailClassList() {
        viewModelScope.launch {
            val result = requestTrailClassList()
            trailClassList.value = result ?: mutableListOf()
        }
    }

    /**
     * A failure emits an empty TaskNewResultEntity rather than skipping the update, and that value
     * then passes through the videoList mapping.
     */
    fun loadAllTrailCourse(classId: Int, taskId: Int) {
        viewModelScope.launch {
            val result = requestTrailCourseList(classId, taskId)
            taskNewResult.value = result ?: TaskNewResultEntity()
        }
    }

    /**
     * The assignment runs in a coroutine on viewModelScope, so it happens on the main dispatcher
     * and is dropped once the ViewModel is cleared.
     */
    fun changeCurrentClass(bean: LearnTrailClassBean) {
        viewModelScope.launch {
            selectedTrailClass.value = bean
        }
    }

    fun getAfterClassInfo(): LiveData<AfterClassInfoEntity> {
        return afterClassInfo
    }

    fun getBeforeClassInfo(): LiveData<BeforeClassInfoEntity> {
        return beforeClassInfo
    }

    /**
     * classId is an Int here, so it is sent as a JSON number; loadCourseBeforeInfo takes a String
     * and sends it as a JSON string.
     */
    fun loadCourseAfterInfo(skuId: Int, taskDetailId: Int, classId: Int, courseClassify: Int) {
        viewModelScope.launch {
            val resp = withContext(Dispatchers.IO) {
                try {
                    val params = JsonObject().apply {
                        addProperty("skuId", skuId)
                        addProperty("taskDetailId", taskDetailId)
                        addProperty("classId", classId)
                        addProperty("courseClassify", courseClassify)
                    }
                    DefaultApiRetrofit.create5(StudyApi::class.java).getCourseAfterInfo(params)
                } catch (e: Exception) {
                    RespDataJavaBeanError(
                        AppContextHolder.get().getString(StringIds.bf_network_error),
                        e
                    )
                }
            }
            if (resp.isSuccess) {
                afterClassInfo.value = resp.value
            }
        }
    }

    fun loadCourseBeforeInfo(skuId: Int, taskDetailId: Int, classId: String, courseClassify: Int) {
        viewModelScope.launch {
            val resp = withContext(Dispatchers.IO) {
                try {
                    val json = JsonObject().apply {
                        addProperty("skuId", skuId)
                        addProperty("taskDetailId", taskDetailId)
                        addProperty("classId", classId)
                        addProperty("courseClassify", courseClassify)
                    }
                    DefaultApiRetrofit.create5(StudyApi::class.java).getCourseBeforeInfo(json)
                } catch (e: Exception) {
                    RespDataJavaBeanError(
                        AppContextHolder.get().getString(StringIds.bf_network_error),
                        e
                    )
                }
            }
            if (resp.isSuccess) {
                beforeClassInfo.value = resp.value
            }
        }
    }

    fun getCoursePackage(): LiveData<CoursePackageEntity> {
        return coursePackage
    }

    /**
     * A successful response whose classType is not exactly "FORMAL", or is missing, sets the flag
     * to false. A missing package becomes an empty CoursePackageEntity. On failure only the flag
     * is cleared, and coursePackage keeps its previous value.
     */
    fun loadCoursePackageList() {
        viewModelScope.launch {
            val params = JsonObject().apply {
                addProperty("appChannelName", "EASY_STUDY")
            }
            val resp = requestFormalClasses(params)
            if (resp.isSuccess) {
                val classType = resp.value?.classType ?: ""
                hasFormalCourse.value = classType == "FORMAL"
                val formalClasses = resp.value?.formalClasses ?: CoursePackageEntity()
                coursePackage.value = formalClasses
            } else {
                hasFormalCourse.value = false
            }
        }
    }
}
