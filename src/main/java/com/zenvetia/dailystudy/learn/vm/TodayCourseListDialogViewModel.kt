/*
 * Loads the courses of one round for a dialog, adds derived flags, live-room status and local
 * download state to each lesson, and exposes the result as LiveData. getCourseList runs in
 * viewModelScope. It posts the round and user id to findCourseByRound, fetches room status for
 * every live id through getLiveRoomStatus, annotates each LivePlay, and then publishes to
 * courseWrapData. In init, livePlays is derived from courseWrap, while the mediator recomputes the
 * matched course types whenever courseWrap or courseTypeList changes. checkStudyPunch and
 * recordLastStudy are separate suspend calls to the same API on the IO dispatcher, and each only
 * prints its exceptions.
 */
package com.zenvetia.dailystudy.learn.vm

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.common.AppConfig
import app.common.TimeUtils2
import app.common.UserUtils
import app.retrofit.DefaultApiRetrofit
import app.study.api.StudyApi
import download.DownloadState
import download.DownloadDao
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.zenvetia.calligraphy.customtab.CourseTypeBean
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import com.zenvetia.dailystudy.learn.entity.CourseStatusBean
import com.zenvetia.dailystudy.learn.entity.FormalCourseBean
import com.zenvetia.dailystudy.learn.entity.LivePlay
import com.zenvetia.dailystudy.learn.entity.StudyPunchBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TodayCourseListDialogViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Public and mutable, while courseWrap exposes the same object read-only; every write here
     * reruns both the livePlays map and the mediator sources.
     */
    val courseWrapData: MutableLiveData<FormalCourseBean?> = MutableLiveData()
    private val courseTypeData: MutableLiveData<List<CourseTypeBean>?> = MutableLiveData()
    private val mediatorLiveData = MediatorLiveData<List<CourseTypeBean>?>()
    /**
     * Assigned once in init from courseWrap, so it holds no value until courseWrap has been set.
     */
    private val courseListData: LiveData<List<LivePlay>?>

    val courseWrap: LiveData<FormalCourseBean?>
        get() = courseWrapData
    val courseTypeList: LiveData<List<CourseTypeBean>?>
        get() = courseTypeData
    val livePlays: LiveData<List<LivePlay>?>
        get() = courseListData

    /**
     * Maps the nStatus of the stored download record for videoId onto a DownloadState ordinal; a
     * missing record or any status outside 1 to 5 gives CAN_DOWNLOAD, for example nStatus 3 gives
     * ON_DOWN.ordinal.
     */
    private fun getVideoDownloadStatus(parentId: Int, videoId: String, outerVideoId: String): Int {
        // A new DownloadDao is built on each call, so the loop in getCourseList creates one for
        // every lesson that reaches this lookup.
        val downloadDao = DownloadDao(AppConfig.getInstance().getContext())
        val entity = downloadDao.getEntity(videoId)
        return when (entity?.nStatus) {
            2 -> DownloadState.PAUSE_DOWN.ordinal
            5 -> DownloadState.DOWN_ERROR.ordinal
            1 -> DownloadState.WAIT_DOWN.ordinal
            3 -> DownloadState.ON_DOWN.ordinal
            4 -> DownloadState.FINISH_DOWN.ordinal
            else -> DownloadState.CAN_DOWNLOAD.ordinal
        }
    }

    /**
     * Returns the known types whose code matches each code in the wrap's courseTypeList, in the
     * wrap's order. Codes with no match are skipped, and a repeated code adds its type twice.
     * Either list being null or empty gives null. Example: known codes 1, 2, 3 and wrap codes [3,
     * 1] give [type 3, type 1].
     */
    private fun checkCourseTypeList(): List<CourseTypeBean>? {
        var list: ArrayList<CourseTypeBean>? = null
        courseTypeList.value?.let { courseTypeList ->
            if (courseTypeList.isNotEmpty()) {
                courseWrap.value?.courseTypeList?.let { codeList ->
                    if (codeList.isNotEmpty()) { //筛选出matchedTypes
                        val targetCode = courseWrap.value?.courseTypeList
                        list = targetCode?.let { tmpCodeList ->
                            ArrayList<CourseTypeBean>().also {
                                tmpCodeList.forEach { code ->
                                    courseTypeList.find { it.code == code.toInt() }?.let { type -> it.add(type) }
                                }
                            }
                        }
                    }
                }
            }
        }
        return list
    }

    /**
     * Returns the server's isStudyPunch flag, or false for an unsuccessful response, null data or
     * any exception.
     */
    suspend fun checkStudyPunch(roundId: Int): Boolean = withContext(Dispatchers.IO) {
        var checkStudyPunch = false
        try {
            val studyApi = DefaultApiRetrofit.create5(StudyApi::class.java)
            val respDataJavaBean5: RespDataJavaBean<StudyPunchBean> = studyApi.checkStudyPunch(roundId)
            if (respDataJavaBean5.isSuccess) {
                val studyPunchBean = respDataJavaBean5.data
                checkStudyPunch = studyPunchBean?.isStudyPunch ?: false
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        checkStudyPunch
    }

    /**
     * Only unwraps the lesson list; a null wrap gives null.
     */
    fun getCourseWrap(wrap: FormalCourseBean?): List<LivePlay>? {
        return wrap?.courseList


    }



    /**
     * Fire-and-forget loader whose results arrive through courseWrap and livePlays; failures are
     * only printed.
     */
    fun getCourseList(roundId: Int?) {
        viewModelScope.launch {
            try {
                val obj = JsonObject().apply {
                    // Gson stores a null roundId as a JSON null rather than omitting the key.
                    addProperty("roundId", roundId)
                    addProperty("userId", UserUtils.getUserId(getApplication()))
                }
                val studyApi = DefaultApiRetrofit.create5(StudyApi::class.java)
                val respDataJavaBean = studyApi.findCourseByRound(obj)
                val courseWrap: FormalCourseBean? = respDataJavaBean.data
                val courseList: List<LivePlay>? = getCourseWrap(courseWrap)
                // A lesson without a liveId contributes 0, so the status request carries one id
                // per lesson.
                val videoIds = courseList?.map { it.liveId ?: 0 }
                // The status lookup runs before the course response's success flag is checked.
                val liveRoomStatus: List<CourseStatusBean>?  = getLiveRoomStatus(videoIds)
                // Mutates each LivePlay in place. A null or zero countDown marks it overdue.
                // Freezing is true only when freezingOperationDate is set and freezingDate is
                // null.
                courseList?.forEach { courseItem ->
                    val liveId = courseItem.liveId
                    courseItem.taskId = roundId
                    courseItem.packageClassName = courseItem.className
                    //课程过期时间<=0
                    courseItem.overDue = (courseItem.countDown ?: 0) <= 0
                    //判断是否冻结状态
                    courseItem.freezing =
                        courseItem.freezingDate == null && courseItem.freezingOperationDate != null
                    //获取LiveRoomStatus
                    courseItem.liveRoomStatus = liveRoomStatus?.firstOrNull {
                        it.videoId == liveId
                    }
                    // Only lessons that are neither overdue nor frozen and whose room status is 4
                    // get a download status; the rest keep whatever videoDownloadStatus the bean
                    // already held.
                    if (courseItem.overDue == false && courseItem.freezing == false) {
                        val liveRoomStatusCourseItem: CourseStatusBean? = courseItem.liveRoomStatus
                        liveRoomStatusCourseItem?.let { liveRoomStatusCourseItem ->
                            val status: Int? = liveRoomStatusCourseItem.roomStatus
                            if (status == 4) {
                                // The download record is looked up by liveId as a string, so a
                                // null liveId is looked up as "null".
                                courseItem.videoDownloadStatus = getVideoDownloadStatus(
                                    roundId ?: 0, liveId.toString(),
                                    courseItem.id.toString()
                                )
                            }
                        }
                    }
                }
                // On an unsuccessful response nothing is published, so observers keep the previous
                // value.
                if (respDataJavaBean.isSuccess) {
                    courseWrapData.value = respDataJavaBean.value
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Sends all ids in one request with isBf 0. It returns null for an unsuccessful response, a
     * null or empty list, or an exception, so callers cannot tell a missing status from a failure.
     */
    suspend fun getLiveRoomStatus(videoIds: List<Int>?): List<CourseStatusBean>? {
        return withContext(Dispatchers.IO) {
            try {
                val jsonObject = JsonObject().apply {
                    val jsonArray = JsonArray()
                    // A null id list sends an empty videoIds array.
                    videoIds?.forEach {
                        jsonArray.add(it)
                    }
                    add("videoIds",jsonArray)
                    addProperty("isBf", 0)
                }
                val studyApi = DefaultApiRetrofit.create5(StudyApi::class.java)
                val respDataJavaBean: com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean<List<CourseStatusBean>> =
                    studyApi.getPackageLiveInfo(jsonObject)
                return@withContext if (respDataJavaBean.isSuccess && (respDataJavaBean.data?.size ?: 0) > 0) {
                    respDataJavaBean.data
                } else {
                    null
                }
            } catch (e: Exception) {
                e.printStackTrace()
                return@withContext null
            }
        }
    }

    /**
     * Posts courseId, roundId and the user id to saveStudyRecord; the response is ignored and
     * errors are only printed.
     */
    suspend fun recordLastStudy(roundId: Int?, courseId: Int?) {
        withContext(Dispatchers.IO) {
            try {
                val obj = JsonObject().apply {
                    addProperty("courseId", courseId)
                    addProperty("roundId", roundId)
                    addProperty("userId", UserUtils.getUserId(getApplication()))
                }
                val studyApi = DefaultApiRetrofit.create5(StudyApi::class.java)
                studyApi.saveStudyRecord(obj)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    init {
        // Both sources recompute the same list, so whichever arrives first yields null until the
        // other has a non-empty value.
        mediatorLiveData.addSource(courseWrap) {
            mediatorLiveData.value = checkCourseTypeList()
        }
        mediatorLiveData.addSource(courseTypeList) {
            mediatorLiveData.value = checkCourseTypeList()
        }

        // Only today's courses whose live type is 1 or 7, labelled with their course type name
        courseListData = courseWrap.map {
            // typeName uses courseTypeList's value at the moment courseWrap changes; a later
            // courseTypeList update does not rerun this map. Example: a lesson whose start and
            // system timestamps fall on the same day with liveType 7 is kept, while liveType 2 is
            // dropped.
            if (!it?.courseList.isNullOrEmpty()) {
                it?.courseList?.filter {
                        f -> TimeUtils2.isSameDay(f.startTimeStamp?:0,f.systemTime?:0)
                    && (f.liveType == 1 || f.liveType == 7)
                }?.map { targetCourse ->
                    targetCourse.also {
                        it.typeName = courseTypeList.value?.find { type -> type.code == it.courseType }?.name
                    }
                }
            } else {
                null
            }
        }
    }
}
