/*
 * Holds a learning calendar's state for one screen: it loads a day's courses, annotates each live
 * lesson with room and download status, and publishes the response through LiveData.
 * formalCourseData is the hub of that flow. Two MediatorLiveData objects derive from it: the years
 * and months that have courses, and the course-type tabs, which are matched against a separately
 * supplied type catalogue. The tabs stay empty until both the course data and the catalogue set by
 * setCourseTypes have arrived. Helper suspend functions wrap single API calls on the IO dispatcher
 * and turn any exception into false, null or a plain return.
 */
package com.zenvetia.dailystudy.learn.vm

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import download.DownloadState
import app.common.AppConfig
import app.common.UserUtils
import app.retrofit.DefaultApiRetrofit
import app.study.api.StudyApi
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.zenvetia.calligraphy.customtab.CourseTypeBean
import com.zenvetia.dailystudy.learn.entity.CourseDataEntity
import com.zenvetia.dailystudy.learn.entity.CourseStatusBean
import com.zenvetia.dailystudy.learn.entity.FormalCourseBean
import com.zenvetia.dailystudy.learn.entity.HasCourseDateBean
import com.zenvetia.dailystudy.learn.entity.LivePlay
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import download.DownloadDao

class CourseCalendarViewModel(application: Application) : AndroidViewModel(application) {
    private val formalCourseData = MutableLiveData<FormalCourseBean>() // 正式课列表
    fun getFormalCourse(): LiveData<FormalCourseBean> {
        return formalCourseData
    }

    private val selectedCourseType = MutableLiveData<CourseTypeBean>() // 选中的课程类型
    fun getSelectedCourseType(): LiveData<CourseTypeBean> {
        return selectedCourseType
    }

    /**
     * Assigned in init, so it can be declared here without an initializer.
     */
    private val hasCourseDateData: MediatorLiveData<List<HasCourseDateBean>> // 带有正式课的年月
    fun getHasCourseDate(): MediatorLiveData<List<HasCourseDateBean>> {
        return hasCourseDateData
    }

    private val courseTypeMediator: MediatorLiveData<List<CourseTypeBean>> // 课程Tab
    fun getCourseTypes(): MediatorLiveData<List<CourseTypeBean>> {
        return courseTypeMediator
    }

    private val courseTypeListData = MutableLiveData<List<CourseTypeBean>>()
    fun getCourseTypeListLiveData(): LiveData<List<CourseTypeBean>> {
        return courseTypeListData
    }

    fun getSelectedCourseTypeLiveData(): MutableLiveData<CourseTypeBean> {
        return selectedCourseType
    }

    /**
     * This block must run after formalCourseData and courseTypeListData are initialized, because
     * addSource reads both; declaring them above init guarantees that order.
     */
    init {
        // 初始化带有正式课的年月列表数据
        hasCourseDateData = MediatorLiveData<List<HasCourseDateBean>>().apply {
            addSource(formalCourseData) {
                // A response without hasCourseDate publishes an empty list instead of null, so
                // observers always get a list.
                value = it.hasCourseDate ?: ArrayList()
            }
        }

        // 初始化课程类型Tab
        courseTypeMediator = MediatorLiveData<List<CourseTypeBean>>().apply {
            // The tabs are rebuilt when either the day's course data or the type catalogue
            // changes, so the order of arrival does not matter.
            addSource(formalCourseData) {
                value = buildCourseTypeList()
            }
            addSource(getCourseTypeListLiveData()) {
                value = buildCourseTypeList()
            }
        }
    }

    /**
     * Only uuid is used for the lookup. Stored statuses 1 to 5 map to DownloadState ordinals, and
     * a missing record or any other value means the item can still be downloaded.
     */
    private fun queryDownloadStatus(roundId: Int, uuid: String, playId: String): Int {
        val vodDownLoadMyEntity = DownloadDao(AppConfig.getInstance().getApplication()).findByUuid(uuid)
        return when (vodDownLoadMyEntity?.nStatus) {
            1 -> DownloadState.WAIT_DOWN.ordinal
            2 -> DownloadState.PAUSE_DOWN.ordinal
            3 -> DownloadState.ON_DOWN.ordinal
            5 -> DownloadState.DOWN_ERROR.ordinal
            4 -> DownloadState.FINISH_DOWN.ordinal
            else -> DownloadState.CAN_DOWNLOAD.ordinal
        }
    }

    /**
     * 创建课程类型Tab
     */
    private fun buildCourseTypeList(): List<CourseTypeBean> {
        // If either the catalogue or the day's type codes are missing or empty, no tabs are shown.
        val courseTypeBeanList = getCourseTypeListLiveData().value
        if (courseTypeBeanList.isNullOrEmpty()) return ArrayList()
        if (formalCourseData.value?.courseTypeList.isNullOrEmpty()) return ArrayList()

        val typeList = formalCourseData.value?.courseTypeList ?: return ArrayList()
        val list = ArrayList<CourseTypeBean>()
        // Tabs follow the order of the day's type codes. For example, codes [B, A] with catalogue
        // [A, B, C] give tabs [B, A].
        typeList.forEach {
            list.add(courseTypeBeanList.first { ct ->
                ct.code == it
            })
        }
        return list
    }

    /**
     * Returns false on a failed response, a null flag or any exception, so the caller only sees a
     * yes or no answer.
     */
    suspend fun checkStudyPunch(roundId: Int): Boolean = withContext(Dispatchers.IO) {
        var canSign = false
        try {
            val studyApi = DefaultApiRetrofit.create(StudyApi::class.java)
            val result = studyApi.checkStudyPunch(roundId)
            if (result.isSuccess) {
                canSign = result.data?.isStudyPunch ?: false
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        canSign
    }

    /**
     * Returns null when the call fails or throws, which callers can tell apart from an empty list
     * of materials.
     */
    suspend fun findRoundCourseFile(roundCourseId: Int): List<CourseDataEntity>? {
        return withContext(Dispatchers.IO) {
            var formalCourse: List<CourseDataEntity>? = null
            try {
                val jsonObject = JsonObject()
                jsonObject.addProperty("roundCourseId", roundCourseId)
                val studyApi = DefaultApiRetrofit.create(StudyApi::class.java)
                val result = studyApi.queryMaterialDatabase(jsonObject)
                formalCourse = if (result.isSuccess) {
                    result.data!!
                } else {
                    null
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            formalCourse
        }
    }

    /**
     * The status parameters are copied onto every live lesson of the day before the result is
     * published, so list rows can render without further lookups.
     */
    fun getCourseListForAGivenDay(
        paused: Boolean, // 是否暂停
        countDown: Int, // 倒计时
        freezingDate: String?, // 冻结时间
        freezingOperationDate: String?, // 冻结操作时间
        taskId: Int?, // 任务ID
        className: String?,// 套包名称
        courseDate: String?, // 查询日期
    ) {
        "请求 ==== $courseDate ====的课程数据"
        viewModelScope.launch {
            try {
                val jsonObject = JsonObject()
                jsonObject.addProperty("roundId", taskId)
                jsonObject.addProperty("userId", UserUtils.getUserId(getApplication()))
                jsonObject.addProperty("courseDate", courseDate)
                val result = DefaultApiRetrofit.create(StudyApi::class.java).findCourseByDate(jsonObject)
                val courseList = result.data?.courseList // 直播课列表
                // A lesson without a liveId is sent to the status request as 0.
                val videoIds = courseList?.map { it.liveId ?: 0 }
                val courseStatusList = getLiveRoomStatus(videoIds)
                // If no room statuses come back, the lessons keep their default fields but the
                // response is still published below.
                if (!courseStatusList.isNullOrEmpty()) courseList?.forEach {
                    val tag = it.liveId
                    it.taskId = taskId
                    it.packageClassName = className
                    it.paused = paused
                    // For example, countDown 0 marks the lesson overdue, and freezing needs a null
                    // freezingDate together with a non-null freezingOperationDate.
                    it.overDue = countDown <= 0
                    it.freezing = freezingDate == null && freezingOperationDate != null
                    it.liveRoomStatus = courseStatusList.find { data -> data.videoId == tag }
                    // Overdue or frozen lessons skip the download lookup below, leaving their
                    // download status unset.
                    if (it.overDue == true || it.freezing == true) {
                        return@forEach
                    }
                    // Room status 4 is the only case that looks up a stored download, keyed by the
                    // liveId as a string.
                    if (it.liveRoomStatus?.roomStatus == 4) { // 获取直播回放视频下载状态
                        it.videoDownloadStatus =
                            queryDownloadStatus(
                                taskId ?: 0,
                                "${tag.toString()}",
                                "${it.id.toString()}")
                    }
                }
                if (result.isSuccess) {
                    // viewModelScope runs on the main dispatcher, so assigning value directly here
                    // is allowed.
                    formalCourseData.value = result.value
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Returns an empty list until a day's courses have loaded; otherwise filtering is delegated
     * with this roundId.
     */
    fun getLivePlays(roundId: Int): List<LivePlay> {
        val courseDataEntity = getFormalCourse().value
        if (courseDataEntity == null) {
            return ArrayList()
        }
        return CoursePackageViewModel.filterByCourseType(roundId, courseDataEntity)
    }

    suspend fun getLiveRoomStatus(videoIds: List<Int>?): List<CourseStatusBean>? {
        return withContext(Dispatchers.IO) {
            var result: List<CourseStatusBean>? = null
            try {
                val jsonObject = JsonObject()
                val jsonArray = JsonArray()
                videoIds?.forEach { jsonArray.add(it) }
                jsonObject.add("videoIds", jsonArray)
                // Returns null on failure, on an exception or when the server returns no statuses.
                jsonObject.addProperty("isBf", 0)
                val courseStatusResp = DefaultApiRetrofit.create(StudyApi::class.java).getLiveStatus(jsonObject)
                if (courseStatusResp.isSuccess && (courseStatusResp.data?.size ?: 0) > 0) {
                    result = courseStatusResp.data
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            result
        }
    }

    /**
     * 查找需要更新的item
     */
    fun getUpdateItemPos(roundId: Int, uuid: String): Int {
        // Builds the key by joining taskId, id and liveId as text, for example 12, 3 and 45 give
        // "12345". The result is -1 when nothing matches.
        val livePlays = getLivePlays(roundId)
        val itemData = livePlays.find {
            val uuid2 = it.taskId.toString() + it.id.toString() + it.liveId.toString()
            uuid == uuid2
        }
        var updateItemPos = -1
        if (itemData != null) {
            updateItemPos = livePlays.indexOf(itemData)
        }
        "getUpdateItemPos = $updateItemPos"
        return updateItemPos
    }

    /**
     * The save is fire and forget: its response is not checked and errors are only printed.
     */
    suspend fun recordLastStudy(roundId: Int?, courseId: Int?) {
        withContext(Dispatchers.IO) {
            try {
                val jsonObject = JsonObject()
                jsonObject.addProperty("courseId", courseId)
                jsonObject.addProperty("roundId", roundId)
                jsonObject.addProperty("userId", UserUtils.getUserId(getApplication()))
                val apiRetrofit = DefaultApiRetrofit.create(StudyApi::class.java)
                apiRetrofit.saveStudyRecord(jsonObject)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun setCourseTypes(data: List<CourseTypeBean>?) {
        // Passing null publishes an empty catalogue, which also clears the tabs through the
        // mediator.
        courseTypeListData.value = data ?: ArrayList()
    }
}
