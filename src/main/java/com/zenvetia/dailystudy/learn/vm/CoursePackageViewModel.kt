/*
 * Loads and holds the course list for one round, plus the derived views a course-package screen
 * observes. loadCourseList fetches the courses and tags each LivePlay with its round, expiry and
 * freeze flags. It also attaches a live-room status taken from one of two status endpoints, chosen
 * by platformType, and a local download state, then publishes the list to courseData.
 * loadLabelConfig fills courseTypeData. courseTypeMediator and livePlayData recompute from these
 * two holders, and the remaining suspend helpers run single requests on the IO dispatcher, turning
 * exceptions into null or false.
 */
package com.zenvetia.dailystudy.learn.vm

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.zenvetia.calligraphy.base.AppContextHolder
import com.zenvetia.calligraphy.customtab.CourseTypeBean
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBeanError
import com.zenvetia.dailystudy.learn.entity.CourseDataEntity
import com.zenvetia.dailystudy.learn.entity.CourseStatusBean
import com.zenvetia.dailystudy.learn.entity.FormalCourseBean
import com.zenvetia.dailystudy.learn.entity.LivePlay
import com.zenvetia.dailystudy.learn.entity.StudyPunchBean
import app.common.AppConfig
import app.common.TimeUtils2
import download.DownloadDao
import download.DownloadState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.retrofit.DefaultApiRetrofit
import app.resources2.StringIds
import app.study.api.StudyApi
import app.userinfo.UserManager

class CoursePackageViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Single source of truth for the round's courses; the mediator, livePlayData,
     * getCoursePlaysByType and getUpdateItemPos all read it.
     */
    private val courseData = MutableLiveData<FormalCourseBean>()
    private val courseTypeData = MutableLiveData<List<CourseTypeBean>>()
    private val livePlayData: LiveData<List<LivePlay>?>
    /**
     * This initializer runs after courseData and courseTypeData because property initializers run
     * top to bottom; moving it above them would hand addSource a null source.
     */
    private val courseTypeMediator = MediatorLiveData<List<CourseTypeBean>>().apply {
        // Both sources call selectCourseTypes, so the value follows whichever holder changed last,
        // and it stays null until both course data and course types are present.
        addSource(getCourseData()) { value = selectCourseTypes() }
        addSource(getCourseTypes()) { value = selectCourseTypes() }
    }

    /**
     * The Retrofit service is built only on the first read of courseApi and is then reused.
     */
    private val apiLazy: Lazy<StudyApi> = lazy(ServiceInitializer)

    private object ServiceInitializer: () -> StudyApi {
        override fun invoke(): StudyApi {
            return DefaultApiRetrofit.create5(StudyApi::class.java)
        }
    }

    private val courseApi: StudyApi get() = apiLazy.value

    init {
        // Course type names are looked up only when course data changes, so type lists loaded
        // later are not applied until the next course data emission.
        livePlayData = getCourseData().map { courseBean ->
            val coursePlayList = courseBean?.courseList
            // A null or empty course list yields null rather than an empty list.
            if (coursePlayList.isNullOrEmpty()) {
                null
            } else {
                coursePlayList.filter {
                    // A missing timestamp counts as 0, and the start is compared with the item's
                    // own systemTime rather than the device clock.
                    val startTime = it.startTimeStamp ?: 0L
                    val systemTime = it.systemTime ?: 0L
                    TimeUtils2.isSameDay(startTime, systemTime) && (it.liveType == 1 || it.liveType == 7)
                }
                .map { livePlay ->
                    livePlay.typeName = getCourseTypes().value?.find { it.code == livePlay.courseType }?.name
                    livePlay
                }
            }
        }
    }

    fun loadCourseList(
        pause: Boolean,
        countDown: Int,
        endTime: String?,
        overTime: String?,
        roundId: Int?,
        roundName: String?
    ) {
        viewModelScope.launch {
            try {
                val params = JsonObject().apply {
                    addProperty("roundId", roundId)
                    addProperty("userId", UserManager.getUserId().get())
                }
                val resp = courseApi.findCourseByRound(params)
                val courseList = extractCourseList(resp.data)

                val planStatusList = mutableListOf<CourseStatusBean>()
                // Courses are split by platformType: ordinary ones are looked up by liveId, and
                // "melsanor_pro" ones by videoSourcePro through a second endpoint. Missing ids are
                // sent as 0, and a null result from either lookup adds nothing.
                courseList?.filter { it.platformType != "melsanor_pro" }
                    ?.let { nonProCourse ->
                        if (nonProCourse.isNotEmpty()) {
                            val planIdList = nonProCourse.map { it.liveId ?: 0 }
                            planStatusList.addAll(fetchLiveRoomStatus(planIdList) ?: emptyList())
                        }
                    }

                courseList?.filter { it.platformType == "melsanor_pro" }
                    ?.let { proCourse ->
                        if (proCourse.isNotEmpty()) {
                            val roundId1 = roundId ?: 0
                            val videoSourceProIdList = proCourse.map { it.videoSourcePro ?: 0 }
                            planStatusList.addAll(fetchZenvetiaProRoomStatus(roundId1, videoSourceProIdList) ?: emptyList())
                        }
                    }

                // Every course is mutated in place before courseData is set, so observers never
                // see a list without these flags.
                courseList?.forEach { course ->
                    course.taskId = roundId
                    course.packageClassName = roundName

                    course.paused = pause
                    // For example, countDown 0 or -3 marks the course overdue, while 1 does not.
                    course.overDue = countDown <= 0
                    // A course is frozen only when endTime is null and overTime is present.
                    course.freezing = endTime == null && overTime != null

                    // The first status whose videoId equals the course's liveId is used; with no
                    // match, liveRoomStatus is null.
                    course.liveRoomStatus = planStatusList.find { it.videoId == course.liveId }
                    // Download state is read only for courses that are neither overdue nor frozen
                    // and whose room status is 4; other courses keep their existing
                    // videoDownloadStatus.
                    if (course.overDue == false && course.freezing == false) {
                        if (course.liveRoomStatus?.roomStatus == 4) {
                            course.videoDownloadStatus = getDownloadStatus(
                                roundId ?: 0,
                                course.liveId.toString(),
                                course.id.toString()
                            )
                            "========== 初始查询下载状态 ============  ${course.videoDownloadStatus}"
                        }
                    }
                }
                // On failure courseData becomes null, so livePlayData also emits null and the
                // mediator emits null.
                if (resp.isSuccess) {
                    courseData.value = resp.value
                } else {
                    courseData.value = null
                }
            } catch (e: Exception) {
                e.printStackTrace()
                courseData.value = null
            }
        }
    }

    fun extractCourseList(courseBean: FormalCourseBean?): List<LivePlay>? {
        return courseBean?.courseList
    }

    /**
     * Exceptions become a RespDataJavaBeanError carrying the localized network error text, so the
     * caller only has to check isSuccess.
     */
    private suspend fun requestCourseTypeList(params: JsonObject): RespDataJavaBean<ArrayList<CourseTypeBean>> {
        return withContext(Dispatchers.IO) {
            try {
                courseApi.getCourseTypeList(params)
            } catch (e: Exception) {
                RespDataJavaBeanError(AppContextHolder.getApp().getString(StringIds.bf_network_error), e)
            }
        }
    }

    /**
     * A null planIdList sends an empty videoIds array. An unsuccessful or empty response, or an
     * exception, returns null, which loadCourseList treats as no statuses.
     */
    suspend fun fetchLiveRoomStatus(planIdList: List<Int>?): List<CourseStatusBean>? {
        return withContext(Dispatchers.IO) {
            try {
                val params = JsonObject().apply {
                    add("videoIds", JsonArray().apply { planIdList?.forEach { add(it) } })
                    addProperty("isBf", 0)
                }
                val resp = courseApi.getPackageLiveInfo(params)
                if (resp.isSuccess && !resp.data.isNullOrEmpty()) {
                    resp.data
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
     * The user's id, nickname and avatar URL are sent with the round, and each returned status is
     * converted in place by convertZenvetiaProStatus before the list is returned.
     */
    suspend fun fetchZenvetiaProRoomStatus(
        roundId: Int,
        videoSourceProIdList: List<Int>?
    ): List<CourseStatusBean>? {
        return withContext(Dispatchers.IO) {
            try {
                val params = JsonObject().apply {
                    addProperty("userId", UserManager.getUserId().get())
                    addProperty("userName", UserManager.getNickName().get())
                    addProperty("headImgUrl", UserManager.headImgUrl().get())
                    addProperty("roundId", roundId)
                    add("videoSourceProIds", JsonArray().apply {
                        videoSourceProIdList?.forEach { add(it) }
                    })
                }
                val resp = courseApi.getLiveStatus(params)
                if (resp.isSuccess && !resp.data.isNullOrEmpty()) {
                    resp.data?.forEach {
                        it.convertZenvetiaProStatus()
                    }
                    resp.data
                } else {
                    null
                }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }

    // Maps the stored download state code of the video to a DownloadState ordinal
    private fun getDownloadStatus(roundId: Int, liveId: String, courseId: String): Int {
        val downloadDao = DownloadDao(AppConfig.getInstance().context)
        // The record is found by liveId alone. A missing row or an unlisted code maps to
        // CAN_DOWNLOAD, and a stored nStatus of 4, for example, maps to FINISH_DOWN.ordinal.
        val entity = downloadDao.getEntity(liveId)
        return when(entity?.nStatus) {
            3 -> DownloadState.ON_DOWN.ordinal
            4 -> DownloadState.FINISH_DOWN.ordinal
            5 -> DownloadState.DOWN_ERROR.ordinal
            2 -> DownloadState.PAUSE_DOWN.ordinal
            1 -> DownloadState.WAIT_DOWN.ordinal
            else -> DownloadState.CAN_DOWNLOAD.ordinal
        }
    }

    /**
     * Returns types in the order of courseBean.courseTypeList and drops codes with no match. For
     * example, codes [3, 1, 9] with known types 1 and 3 give [type 3, type 1].
     */
    private fun selectCourseTypes(): List<CourseTypeBean>? {
        val courseTypes = getCourseTypes().value
        if (courseTypes.isNullOrEmpty()) {
            return null
        }

        val courseBean = getCourseData().value ?: return null
        val typeCodes = courseBean.courseTypeList
        if (typeCodes.isNullOrEmpty()) {
            return null
        }

        return typeCodes.mapNotNull { typeCode ->
            courseTypes.find { it.code == typeCode }
        }
    }

    fun getCourseData(): LiveData<FormalCourseBean> =
        courseData

    fun getCourseTypes(): LiveData<List<CourseTypeBean>> =
        courseTypeData

    fun getCourseTypeMediator(): MediatorLiveData<List<CourseTypeBean>> =
        courseTypeMediator

    /**
     * A failed response leaves the previous courseTypeData unchanged, so the mediator keeps its
     * last value.
     */
    fun loadLabelConfig(roundId: Int?) {
        viewModelScope.launch {
            val body = JsonObject().apply {
                addProperty("roundId", roundId)
            }
            val resp = requestCourseTypeList(body)
            if (resp.isSuccess) {
                courseTypeData.value = resp.value
            }
        }
    }

    /**
     * The response is ignored and exceptions are only printed, so callers cannot tell whether the
     * record was saved.
     */
    suspend fun recordLastStudy(roundId: Int?, courseId: Int?) {
        return withContext(Dispatchers.IO) {
            try {
                val params = JsonObject().apply {
                    addProperty("courseId", courseId)
                    addProperty("roundId", roundId)
                    addProperty("userId", UserManager.getUserId().get())
                }
                courseApi.saveStudyRecord(params)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun getLivePlayData(): LiveData<List<LivePlay>?> =
        livePlayData

    /**
     * Returns true only for a successful response whose data reports isStudyPunch; anything else,
     * including an exception, gives false.
     */
    suspend fun checkStudyPunch(roundId: Int): Boolean {
        return withContext(Dispatchers.IO) {
            try {
                val resp = courseApi.checkStudyPunch(roundId)
                if (resp.isSuccess) {
                    resp.data?.isStudyPunch ?: false
                } else {
                    false
                }
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
        }
    }

    /**
     * A successful response with null data throws at the non-null assertion, and the catch turns
     * that into null, the same result as a failed request.
     */
    suspend fun findRoundCourseFile(roundCourseId: Int): List<CourseDataEntity>? {
        return withContext(Dispatchers.IO) {
            try {
                val body = JsonObject().apply {
                    addProperty("userId", UserManager.getUserId().get())
                    addProperty("roundCourseId", roundCourseId)
                }
                val resp = courseApi.queryMaterialDatabase(body)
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
     * Exposes the writable holder so callers can push an updated FormalCourseBean; every observer
     * derived from courseData then recomputes.
     */
    fun getCourseMutableData(): MutableLiveData<FormalCourseBean> {
        return courseData
    }

    /**
     * The taskId argument is used as the course type filter. The result is an index into that
     * filtered list, not into the full course list, and is -1 when nothing matches.
     */
    fun getUpdateItemPos(taskId: Int, uuid: String): Int {
        val coursePlays = getCoursePlaysByType(taskId)
        val updatePos = coursePlays.indexOfFirst { play ->
            //用Id标识唯一对应的播放计划
            "${play.taskId}${play.id}${play.liveId}" == uuid
        }
        "getUpdateItemPos = $updatePos"
        return updatePos
    }

    fun getCoursePlaysByType(courseType: Int): List<LivePlay> {
        // With no course data loaded yet, an empty list is returned.
        val coursePlayList = getCourseData().value ?: return ArrayList()
        return filterByCourseType(courseType, coursePlayList)
    }

    companion object {
        /**
         * Compares courseType by equality against each play; a null courseList gives an empty
         * list.
         */
        fun filterByCourseType(courseType: Int, courseBean: FormalCourseBean): List<LivePlay> {
            return courseBean.courseList?.filter {
                it.courseType == courseType
            } ?: ArrayList()
        }
    }
}
