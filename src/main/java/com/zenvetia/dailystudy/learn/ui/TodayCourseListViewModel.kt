/*
 * Loads today's course list for the user from StudyApi, adds live-room status and download state
 * to each entry, and publishes the result through LiveData. loadTodayCourseList runs in
 * viewModelScope and may narrow the list to differenceType 0 entries. It then splits the list:
 * differenceType 0 entries carry a LivePlay, handled by loadLiveRoomStatus, and differenceType 1
 * entries carry a VideoEntity, handled by attachTrialLiveRoomStatus. Both steps change the entity
 * objects in place before the list is posted, and loadFinishedLiveData is set to true after every
 * attempt. The network helpers run on Dispatchers.IO and mostly turn errors or unsuccessful
 * responses into null or false.
 */
package com.zenvetia.dailystudy.learn.ui

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.study.api.StudyApi
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.zenvetia.calligraphy.base.AppConfig
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import com.zenvetia.calligraphy.utils.SingleLiveData
import com.zenvetia.dailystudy.learn.entity.CourseDataEntity
import com.zenvetia.dailystudy.learn.entity.CourseStatusBean
import com.zenvetia.dailystudy.learn.entity.LivePlay
import com.zenvetia.dailystudy.learn.entity.StudyPunchBean
import com.zenvetia.dailystudy.learn.entity.VideoEntity
import com.zenvetia.calligraphy.base.AppContextHolder
import app.common.UserUtils
import download.DownloadDao
import download.DownloadState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.network2.ZenvetiaService as RetrofitClient
import org.json.JSONArray
import org.json.JSONObject
import app.userinfo.UserManager

class TodayCourseListViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Set only after both status steps finish, so observers get the fully updated entries in one
     * update.
     */
    private val courseListLiveData = MutableLiveData<ArrayList<TodayCourseListDataObject>>()
    private val loadFinishedLiveData = SingleLiveData<Boolean>();
    private val roundIdLiveData = SingleLiveData<Int>()

    /**
     * Shared client used only by fetchTrialStatuses; every other call creates its own StudyApi
     * instance.
     */
    private val api = RetrofitClient.create(StudyApi::class.java)

    /**
     * Splits the plays by platformType. "melsanor_pro" entries are queried by videoSourcePro, the
     * rest by liveId, and a null id becomes 0. Each play is then matched against the combined
     * results: pro plays match status.id against videoSourcePro, the others match status.videoId
     * against liveId.
     */
    private suspend fun loadLiveRoomStatus(livePlayList: List<LivePlay>) {
        val statusBeanList = mutableListOf<CourseStatusBean>()
        if (livePlayList.any{it.platformType == "melsanor_pro"}){
            val videoSourceProIds = livePlayList.map { it.videoSourcePro ?: 0 }
            // Indexing is safe because any() was true, so the list is not empty. The roundId comes
            // from the first play even if that play is not a pro one.
            val roundId = livePlayList[0].taskId ?: 0
            getProLiveRoomStatus(videoSourceProIds, roundId)?.let{
                statusBeanList.addAll(it)
            }
        }
        val oldLivePlays = livePlayList.filter{it.platformType != "melsanor_pro"}
        if (oldLivePlays.isNotEmpty()){
            val videoIds = oldLivePlays.map { it.liveId ?: 0 }
            getLiveRoomStatus(videoIds)?.let {
                statusBeanList.addAll(it)
            }
        }
        for (livePlay in livePlayList) {
            val videoId = livePlay.liveId
            val videoSourceProId = livePlay.videoSourcePro
            livePlay.packageClassName = livePlay.className
            // A null countDown counts as 0, so countDown null or 0 gives overDue true, while 3
            // gives false.
            livePlay.overDue = (livePlay.countDown ?: 0) <= 0
            // A play counts as frozen only when freezingOperationDate is set and freezingDate is
            // still null.
            livePlay.freezing = livePlay.freezingDate == null && livePlay.freezingOperationDate != null
            // With duplicate ids the first status wins. If a request failed or nothing matches,
            // liveRoomStatus becomes null.
            val statusBean = statusBeanList.firstOrNull{
                if (livePlay.platformType == "melsanor_pro"){
                    it.id == videoSourceProId
                }else it.videoId == videoId
            }
            livePlay.liveRoomStatus = statusBean
            // The download state is looked up, keyed by liveId as a string, only for plays that
            // are not overdue, not frozen, and have roomStatus 4.
            if (livePlay.overDue == false && livePlay.freezing == false && livePlay.liveRoomStatus?.roomStatus == 4) {
                livePlay.videoDownloadStatus = getDownloadStatus(videoId.toString())
            }
        }
    }

    /**
     * Each video is sent as {id, videoType}. Type 7 stays 7 and any other type becomes 1, so type
     * 3 is sent as 1. The returned statuses are matched back by videoId against the entity id.
     */
    private suspend fun attachTrialLiveRoomStatus(videoList: List<VideoEntity>) {
        val videoIds = videoList.map {
            JSONObject().apply {
                put("id", it.id ?: 0)
                put("videoType", if (it.videoType == 7) 7 else 1)
            }
        }
        val statusBeanList = fetchTrialStatuses(videoIds)
        for (videoEntity in videoList) {
            videoEntity.classId = videoEntity.classId
            videoEntity.taskId = videoEntity.taskId
            val statusBean = statusBeanList?.firstOrNull { it.videoId == videoEntity.id }
            videoEntity.liveRoomStatus = statusBean
        }
    }

    /**
     * Returns null on an exception, an unsuccessful response, or a null or empty data list, so
     * callers cannot tell "no statuses" apart from an error.
     */
    private suspend fun fetchTrialStatuses(videoIds: List<JSONObject>): List<CourseStatusBean>? =
        withContext(Dispatchers.IO){
            try {
                val jsonObject = JSONObject()
                jsonObject.put("videoList", JSONArray().apply { videoIds.forEach(::put) })
                try {
                    val response = api.getLiveRoomStatusList(jsonObject) as RespDataJavaBean<List<CourseStatusBean>?>
                    if (response.isSuccess && response.data != null && response.data!!.size > 0) {
                        response.data
                    } else null
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            }catch (e: Exception){
                e.printStackTrace()
                null
            }
        }

    /**
     * Maps the stored nStatus 1 to 5 to the DownloadState ordinals WAIT_DOWN through DOWN_ERROR,
     * so 4 gives FINISH_DOWN.ordinal. A missing record or any other value gives
     * CAN_DOWNLOAD.ordinal.
     */
    private fun getDownloadStatus(classId: String): Int {
        val downDao = DownloadDao(AppContextHolder.getContext())
        val entity = downDao.findById(classId)
        var downloadStatus: Int
        downloadStatus = if (entity != null) {
            when (entity.nStatus) {
                1 -> DownloadState.WAIT_DOWN.ordinal
                2 -> DownloadState.PAUSE_DOWN.ordinal
                3 -> DownloadState.ON_DOWN.ordinal
                4 -> DownloadState.FINISH_DOWN.ordinal
                5 -> DownloadState.DOWN_ERROR.ordinal
                else -> DownloadState.CAN_DOWNLOAD.ordinal
            }
        } else {
            DownloadState.CAN_DOWNLOAD.ordinal
        }
        return downloadStatus
    }

    /**
     * Returns true only when the call succeeds, data is present and isStudyPunch is true. A null
     * flag or any exception gives false.
     */
    suspend fun checkStudyPunch(roundId: Int): Boolean = withContext(Dispatchers.IO){
        try {
            val response = RetrofitClient.create(StudyApi::class.java).checkStudyPunch(roundId) as com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean<StudyPunchBean?>
            if (response.isSuccess && response.data != null) {
                response.data!!.isStudyPunch ?: false
            } else false
        }catch (e: Exception){
            e.printStackTrace()
            false
        }
    }

    /**
     * A successful response with null data fails on the !!, and the catch then turns that into
     * null. An unsuccessful response also gives null.
     */
    suspend fun findRoundCourseFile(roundCourseId: Int): List<CourseDataEntity>? = withContext(Dispatchers.IO){
        try {
            val body = JsonObject().apply{
                addProperty("userId", UserManager.userId().get())
                addProperty("roundCourseId", roundCourseId)
            }
            val response = RetrofitClient.create(StudyApi::class.java).queryMaterialDatabase(body) as RespDataJavaBean<List<CourseDataEntity>?>
            return@withContext if (response.isSuccess) response.data!! else null
        } catch (e:Exception){
            e.printStackTrace()
            null
        }
    }

    /**
     * Sends the ids with isBf fixed at 0. A failure, an exception, or an empty or null result
     * gives null.
     */
    suspend fun getLiveRoomStatus(videoIds : List<Int>): List<CourseStatusBean>? = withContext(Dispatchers.IO){
        try {
            val requestBody = JsonObject().apply {
                add("videoIds", JsonArray().apply { videoIds.forEach(::add) })
                addProperty("isBf", 0)
            }
            val response = RetrofitClient.create(StudyApi::class.java).getPackageLiveInfo(requestBody) as RespDataJavaBean<List<CourseStatusBean>?>
            if (response.isSuccess && response.data != null && response.data!!.size >0) {
                return@withContext response.data
            } else return@withContext null
        }catch (e: Exception){
            e.printStackTrace()
            null
        }
    }

    /**
     * The request body, which includes the user's id, name and head image, is built outside the
     * try, so an exception there reaches the caller. Each returned status is passed through
     * convertZenvetiaProStatus before it is returned, so loadLiveRoomStatus matches on the
     * converted beans.
     */
    suspend fun getProLiveRoomStatus(videoSourceProIds : List<Int>, roundId: Int): List<CourseStatusBean>? {
        return withContext(Dispatchers.IO){
            val requestBody = JsonObject().apply{
                addProperty("userId", UserManager.userId().get())
                addProperty("userName", UserManager.userName().get())
                addProperty("headImgUrl", UserManager.headImgUrl().get())
                addProperty("roundId", roundId)
                add("videoSourceProIds", JsonArray().apply { videoSourceProIds.forEach(::add) })
            }
            try {
                val response = RetrofitClient.create(StudyApi::class.java).getLiveStatus(requestBody) as RespDataJavaBean<List<CourseStatusBean>?>
                if (response.isSuccessDataNotEmpty){
                    response.data?.forEach{it.convertZenvetiaProStatus()}
                    return@withContext response.data
                } else return@withContext null
            }catch (e: Exception){
                e.printStackTrace()
                null
            }
        }
    }

    /**
     * Returns the mutable holder itself, not a copy.
     */
    fun getTodayCourseList(): MutableLiveData<ArrayList<TodayCourseListDataObject>> {
        return courseListLiveData;
    }

    fun loadTodayCourseList(): Job = viewModelScope.launch {
            try {
                val jsonObject = JsonObject()
                jsonObject.addProperty("userId",UserManager.userId().get())
                val dataObject = RetrofitClient.create(StudyApi::class.java).getTodayCourseList(jsonObject) as RespDataJavaBean<List<TodayCourseListDataObject>?>
                if (dataObject.isSuccessDataNotNull){
                    // Null data leaves the method early. The finally block still signals that
                    // loading finished, and the current list is left unchanged.
                    var todayList: List<TodayCourseListDataObject> = dataObject.value ?: return@launch
                    // In this app variant only normal courses are shown, unless there are none
                    if (AppConfig.instance.isZhouyiApp()) {
                        // For example, types [0,1,1] shrink to the single 0 entry, while [1,1] is
                        // kept whole.
                        val normalCourseList = todayList.filter { it.differenceType == 0 }
                        if (normalCourseList.isNotEmpty()){
                            todayList = normalCourseList
                        }
                    }
                    // Entries whose normalCourse is null get no status update but still appear in
                    // the posted list.
                    val livePlayList = todayList.filter { it.differenceType == 0 }.mapNotNull { it.normalCourse }
                    loadLiveRoomStatus(livePlayList)
                    val videoList = todayList.filter { it.differenceType == 1 }.mapNotNull { it.experienceCourse }
                    attachTrialLiveRoomStatus(videoList)
                    // The posted ArrayList holds the same entry objects that the two status steps
                    // just changed.
                    courseListLiveData.value = ArrayList(todayList)
                }
            } catch (e:Exception){
                e.printStackTrace()
            } finally {
                // Runs after success, an early return or an exception, so the flag fires on every
                // attempt.
                loadFinishedLiveData.value = true
            }
        }

    fun getLoadFinished(): SingleLiveData<Boolean>{
        return loadFinishedLiveData
    }

    fun getRoundIdLiveData() = roundIdLiveData
    /**
     * The response is ignored and exceptions are only printed. The userId here comes from
     * UserUtils rather than UserManager, unlike the other requests.
     */
    suspend fun recordLastStudy(roundId: Int?, courseId: Int?){
        withContext(Dispatchers.IO){
            try {
                val body = JsonObject().apply {
                    addProperty("courseId", courseId)
                    addProperty("roundId", roundId)
                    addProperty("userId", UserUtils.getUserId(getApplication()))
                }
                RetrofitClient.create(StudyApi::class.java).saveStudyRecord(body)
            } catch (e: Exception){
                e.printStackTrace()
            }
        }
    }

}
