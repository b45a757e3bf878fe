/*
 * Routes a tapped course reminder entry to a pre-class page, a replay page, the live room, or an
 * explanatory toast. The public jumpToLiveRoom picks a free or paid flow by msgSubType, and each
 * flow fetches entitlement and room status on IO in a coroutine on the main dispatcher.
 * getSystemTime then supplies the server clock to isBeforeClass and isReplayAvailable, which are
 * tested in that order. Only room statuses 3 and 4 reach the two openTrialVideo wrappers. Each
 * wrapper maps the entry's nullable fields to router arguments, using "0", 0 or "" when a field is
 * missing.
 */
package com.zenvetia.dailystudy.usercenter.utils

import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.zenvetia.dailystudy.learn.entity.BeforeClassEntity
import com.zenvetia.dailystudy.learn.entity.CourseStatusBean
import com.zenvetia.dailystudy.usercenter.entity.CourseTipEntry
import app.common.AppConfig
import app.common.TimeUtils2
import app.common.ToastUtils
import app.common.UserUtils
import courseres.StringIds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.res.StringResources
import app.retrofit.DefaultApiRetrofit
import org.json.JSONArray
import org.json.JSONObject
import app.resources3.AppRouter
import app.study.api.StudyApi
import app.study.api.StudyApiImpl
import app.userinfo.UserManager

/**
 * Holds no state. Each jump builds a fresh CoroutineScope that no caller holds, so the flow runs
 * to completion whatever screen started it.
 */
object JumpLiveRoom {

    /**
     * Only an isLock of exactly true takes the first call; null counts as unlocked. The two calls
     * differ in which ids fill the same slots (videoId/roundId versus liveId/courseId), in the
     * teacher field, and in the boolean flag. The locked call passes 0 for the duration, while the
     * unlocked call passes playDuration times 60, so a missing playDuration gives 600 and 15 gives
     * 900.
     */
    private fun startLiveRoomInternal(listBean: CourseTipEntry.ListBean, room_status: Int) {
        if (listBean.isLock == true) {
            AppRouter.openTrialVideo(
                AppContext.application, listBean.courseName?:"", listBean.liveId?.toString() ?: "0", room_status,
                listBean.classId?.toString() ?: "0", listBean.teacherWxId, listBean.videoId ?: 0, listBean.roundId
                    ?: 0,
                1, "", listBean.brandId ?: 0, listBean.skuId ?: 0,
                false, "", "", true, 0, listBean.liveType, 0, listBean.taskId ?: 0
            )
        } else {
            AppRouter.openTrialVideo(
                AppContext.application, listBean.courseName?:"", listBean.liveId?.toString() ?: "0", room_status,
                listBean.classId?.toString() ?: "0", listBean.teacherWxId?:"", listBean.liveId ?: 0, listBean.courseId
                    ?: 0,
                1, "", listBean.brandId ?: 0, listBean.skuId ?: 0,
                false, "", listBean.teacherWxQrUrl?:"", false, (listBean.playDuration ?: 10) * 60, listBean.liveType, 0,
                listBean.taskId ?: 0
            )
        }

    }

    /**
     * Used by the paid flow. The room id and status come from the fetched status bean, not the
     * entry. The entry's id is passed both as a number and as a string, and the punch flag is
     * passed through.
     */
    private fun startRoomWithStatusInternal(listBean: CourseTipEntry.ListBean, bean: CourseStatusBean, isStudyPunch: Boolean) {
        AppRouter.openTrialVideo(
            AppConfig.instance().application, listBean.courseName?:"", bean.roomId?:"",
            bean.roomStatus?:0, listBean.classId?.toString() ?: "0", null, listBean.liveId ?: 0, listBean.id
                ?: 0,
            0, "", listBean.brandId ?: 0,
            0, isStudyPunch, listBean.id?.toString() ?: "0", null, true, 0, listBean.liveType, 0, listBean.taskId ?: 0
        )
    }

    /**
     * Returns the server time when the call succeeds with data. A failed response, null data, a
     * null response (the !! throws and is caught) or any exception falls back to the device clock,
     * so callers always get a value.
     */
    suspend fun getSystemTime(): Long = withContext(Dispatchers.IO) {
        try {
            val response = DefaultApiRetrofit.create5(StudyApi::class.java).getFreeStudySystemTime()
            if (response!!.isSuccess) {
                response.data?:System.currentTimeMillis()
            } else {
                System.currentTimeMillis()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            System.currentTimeMillis()
        }
    }

    /**
     * All three conditions must hold: liveType 1 only, start on the same day as systemTime, and
     * room status 5. For example, liveType 7 with status 5 is never a replay.
     */
    fun isReplayAvailable(startTime: Long, liveType: Int, roomStatus: Int, systemTime: Long): Boolean {
        return liveType == 1 && TimeUtils2.isSameDay(startTime, systemTime) && roomStatus == 5
    }

    /**
     * Types 1 and 7 qualify only when the start is later today or exactly now. Start == systemTime
     * counts as before class, while a start one millisecond earlier does not.
     */
    fun isBeforeClass(startTime: Long, liveType: Int, systemTime: Long): Boolean {
        return (liveType == 1 || liveType == 7) && TimeUtils2.isSameDay(startTime, systemTime) && startTime >= systemTime
    }

    /**
     * Any other msgSubType, including null, does nothing; so does no entry.
     */
    fun jumpToLiveRoom(listBean: CourseTipEntry.ListBean?){
        if (listBean == null) return
        // Exact, case-sensitive string comparison.
        if (listBean.msgSubType == "PAID"){
            toPaidLiveRoom(listBean)
        } else if ( listBean.msgSubType == "FREE"){
            toFreeLiveRoom(listBean)
        }
    }

    private fun toFreeLiveRoom(listBean: CourseTipEntry.ListBean) {
        // Both requests are started before either is awaited, so they run concurrently on IO.
        CoroutineScope(Dispatchers.Main).launch {
            val experience = async(Dispatchers.IO) {
                val lockExperienceParam = JSONObject()
                lockExperienceParam.put("userId", UserUtils.getUserId(AppContext.application))
                lockExperienceParam.put("classId", listBean.classId)
                lockExperienceParam.put("skuId", listBean.skuId)
                StudyApiImpl.lockExperience(lockExperienceParam)
            }

            val isLiveRoomStatus = async(Dispatchers.IO) {
                val param = JSONObject()
                val list = JSONArray()
                val videoListBean = JSONObject()
                videoListBean.put("id", listBean.videoId)
                // The requested videoType is 7 for liveType 2 and 1 for every other liveType.
                videoListBean.put("videoType", if(listBean.liveType == 2) 7 else 1)
                list.put(videoListBean)
                param.put("videoList", list)
                // Only the first status of the returned list is used; an empty or null list leaves
                // liveRoomMark null, which falls to the final else below.
                StudyApiImpl.getLiveRoomStatusList(param).value?.firstOrNull()
            }

            val experienceMark = experience.awaitOrError().value
            val liveRoomMark = isLiveRoomStatus.awaitOrError().value

            val systemTime = getSystemTime()

            // a missing or zero live start time falls back to the course start date
            val liveStartTime = liveRoomMark?.liveStartTimeNum?.takeIf { it != 0L } ?: listBean.courseStartDate ?: 0L
            // If the status start is 0 and courseStartDate is null, the start becomes 0 and the
            // same-day test decides.
            if (isBeforeClass(liveStartTime, listBean.liveType, systemTime)) {
                val beforeClassEntity = BeforeClassEntity()
                beforeClassEntity.skuId=listBean.skuId
                beforeClassEntity.taskDetailId=listBean.courseId
                // productPackageId is turned into a string here, while the replay bundle below
                // passes it as an int.
                beforeClassEntity.classId=listBean.productPackageId.toString()
                beforeClassEntity.courseClassify=1//免费  //1 免费 2付费
                beforeClassEntity.titleName=listBean.courseName//标题
                beforeClassEntity.startTime=liveStartTime
                beforeClassEntity.id=listBean.liveId
                beforeClassEntity.videoType=listBean.liveType
                beforeClassEntity.liveId=listBean.liveId
                beforeClassEntity.teacherWxId = listBean.teacherWxId
                beforeClassEntity.brandId=listBean.brandId
                beforeClassEntity.locked =listBean.isLock
                ARouter.getInstance().build("/learn/BeforeClassActivity").with(Bundle().apply {
                    putParcelable("bundleData",beforeClassEntity)
                }).navigation(AppContext.application)
                return@launch
            }

            // Unlike the pre-class check, this uses the raw liveStartTimeNum with no
            // courseStartDate fallback, and a missing status becomes -1, which can never match 5.
            val liveStart = liveRoomMark?.liveStartTimeNum ?: 0L
            val roomStatus = liveRoomMark?.roomStatus ?: -1
            if (isReplayAvailable(liveStart, listBean.liveType, roomStatus, systemTime)) {
                ARouter.getInstance().build("/learn/AfterClassActivity").with(Bundle().apply {
                    putInt("bundleDataExt1", listBean.skuId?:0)
                    putInt("bundleDataExt2", listBean.courseId?:0)
                    putInt("bundleDataExt3", listBean.productPackageId?:0)
                    // Ext4 is 1 here and 0 in the paid flow, matching courseClassify 1 for free
                    // and 2 for paid.
                    putInt("bundleDataExt4", 1)
                    putString("titleName", listBean.courseName)
                    putBoolean("hasHomeWork",listBean.isWork?:false)
                }).navigation(AppContext.application)
                return@launch
            }

            // Reached only after both earlier checks fail. So status 5 here means no same-day
            // liveType 1 replay, and null or any other status shows the overdue tip.
            if (liveRoomMark?.roomStatus == 1 || liveRoomMark?.roomStatus == 2) {
                ToastUtils.show(AppContext.application, AppContext.application.getString(StringResources.al_course_no_begin))
            } else if (liveRoomMark?.roomStatus == 3 || liveRoomMark?.roomStatus == 4) {
                // This overwrites isLock on the caller's entry before routing. If the experience
                // reply is missing, isLock becomes null, which startLiveRoomInternal treats as
                // unlocked.
                listBean.isLock = experienceMark?.value?.optBoolean("status")
                // The !! cannot fail because this branch only runs for status 3 or 4.
                startLiveRoomInternal(listBean, liveRoomMark?.roomStatus!!)
            } else if (liveRoomMark?.roomStatus == 5) {
                ToastUtils.show(AppContext.application, AppContext.application.getString(StringResources.al_course_no_replay))
            } else {
                ToastUtils.show(AppContext.application, AppContext.application.getString(StringIds.course_package_over_due_tips))
            }
        }
    }

    private fun toPaidLiveRoom(listBean: CourseTipEntry.ListBean) {
        CoroutineScope(Dispatchers.Main).launch {
            // Unlike the free flow, this request is awaited before the status request starts, so
            // the two run one after another.
            val formalClass = async(Dispatchers.IO) {
                val param = JsonObject()
                param.addProperty("appChannelName", "EASY_STUDY")
                StudyApiImpl.getFormalClasses(param)
            }

            // An order is found only when classType is "FORMAL" and a valid order's taskId equals
            // the entry's roundId; otherwise it stays null.
            val validOrderEntity = formalClass.awaitOrError().value?.value?.run {
                if (classType == "FORMAL"){
                    formalClasses?.validOrderList?.find { it.taskId == listBean.roundId }
                }else{
                    null
                }
            }

            val courseStatus = async(Dispatchers.IO) {
                // Entries whose platformType is "melsanor_pro" query by videoSourcePro and
                // roundId, and each returned status is converted in place. Every other platform
                // queries package live info by liveId and courseId.
                if (listBean.platformType != "melsanor_pro"){
                    val requestParam = JsonObject()
                    val videoIds = JsonArray()
                    videoIds.add(listBean.liveId)
                    requestParam.add("videoIds", videoIds)
                    requestParam.addProperty("isBf", 0)
                    requestParam.addProperty("courseId", listBean.courseId)
                    StudyApiImpl.getPackageLiveInfo(requestParam)
                }else{
                    val param = JsonObject()
                    param.addProperty("userId", UserManager.userId().get())
                    param.addProperty("userName", UserManager.userName().get())
                    param.addProperty("headImgUrl", UserManager.headImgUrl().get())
                    param.addProperty("roundId", listBean.roundId)
                    val arrayVideoProIds = JsonArray()
                    arrayVideoProIds.add(listBean.videoSourcePro)
                    param.add("videoSourceProIds", arrayVideoProIds)
                    StudyApiImpl.getLiveStatus(param).apply {
                        if (isSuccessDataNotNull){
                            data?.forEach { it.convertZenvetiaProStatus() }
                        }
                    }
                }
            }

            // The status request is already running, so every early return below leaves it
            // finishing unused.
            if (validOrderEntity == null) {
                ToastUtils.show(
                    AppContext.application, AppContext.application.getString(
                        StringIds.view_all_course_tips
                    )
                )
                return@launch
            }

            // Checks run in a fixed order: paused first, then freezing (an operation date with no
            // freezing date), then a countDown that is null or ≤ 0.
            if (validOrderEntity.paused == true) {
                ToastUtils.show(AppContext.application, AppContext.application.getString(StringIds.course_package_paused_tips))
                return@launch
            }else if (validOrderEntity.freezingDate == null&&validOrderEntity.freezingOperationDate!=null) {
                ToastUtils.show(AppContext.application, AppContext.application.getString(StringIds.course_package_freezing_tips))
                return@launch
            }else if ( (validOrderEntity.countDown ?: 0) <= 0){
                ToastUtils.show(AppContext.application, AppContext.application.getString(StringIds.course_package_over_due_tips))
                return@launch
            }

            // A failed or empty status list ends the flow with no message.
            val courseStatusList = courseStatus.awaitOrError().value?.value ?: return@launch
            val courseStatusBean = courseStatusList.firstOrNull() ?: return@launch
            val systemTime = getSystemTime()

            // a missing or zero live start time falls back to the course start date
            val liveStartTime = courseStatusBean.liveStartTimeNum?.takeIf { it != 0L } ?: listBean.courseStartDate ?: 0L
            if (isBeforeClass(liveStartTime, listBean.liveType, systemTime)) {
                val beforeClassEntity = BeforeClassEntity()
                beforeClassEntity.skuId=validOrderEntity.skuId
                beforeClassEntity.taskDetailId=listBean.courseId
                beforeClassEntity.classId=listBean.productPackageId.toString()
                beforeClassEntity.courseClassify=2//付费  //1 免费 2付费
                beforeClassEntity.titleName=listBean.courseName//标题
                beforeClassEntity.startTime=liveStartTime
                beforeClassEntity.id=listBean.liveId
                beforeClassEntity.videoType=listBean.liveType
                beforeClassEntity.brandId=listBean.brandId
                // The paid pre-class entry is always marked locked and carries the order's skuId
                // and the entry's roundId as taskId.
                beforeClassEntity.locked =true
                beforeClassEntity.taskId=listBean.roundId
                beforeClassEntity.liveId=listBean.liveId
                ARouter.getInstance().build("/learn/BeforeClassActivity").with(Bundle().apply {
                    putParcelable("bundleData",beforeClassEntity)
                }).navigation(AppContext.application)
                return@launch
            }

            // As in the free flow, the replay test uses the raw start time with no fallback.
            val liveStart = courseStatusBean.liveStartTimeNum ?: 0L
            val roomStatus = courseStatusBean.roomStatus ?: -1
            if (isReplayAvailable(liveStart, listBean.liveType, roomStatus, systemTime)) {
                ARouter.getInstance().build("/learn/AfterClassActivity").with(Bundle().apply {
                    putInt("bundleDataExt1", validOrderEntity.skuId?:0)
                    // The paid replay passes the entry's id and the order's classId, where the
                    // free flow passes courseId and productPackageId.
                    putInt("bundleDataExt2", listBean.id?:0)
                    putInt("bundleDataExt3", validOrderEntity.classId?:0)
                    putInt("bundleDataExt4", 0)
                    putString("titleName", listBean.courseName)
                    putBoolean("hasHomeWork",listBean.isWork?:false)
                }).navigation(AppContext.application)
                return@launch
            }

            if (courseStatusBean.roomStatus == 1 || courseStatusBean.roomStatus == 2) {
                ToastUtils.show(AppContext.application, AppContext.application.getString(StringResources.al_course_no_begin))
                return@launch
            }

            if (courseStatusBean.roomStatus == 3 || courseStatusBean.roomStatus == 4) {
                // The punch check runs only for live statuses 3 and 4; a missing reply means
                // isStudyPunch is false.
                val punchRespData = withContext(Dispatchers.IO) {
                    StudyApiImpl.checkStudyPunch(listBean.roundId?:0)
                }
                if (validOrderEntity != null) {
                    val isStudyPunch = punchRespData.value?.isStudyPunch ?: false
                    startRoomWithStatusInternal(listBean,courseStatusBean,isStudyPunch)
                } else {
                    ToastUtils.show(AppContext.application, AppContext.application.getString(StringIds.course_package_over_due_tips))
                }
            } else if (courseStatusBean.roomStatus == 5) {
                ToastUtils.show(AppContext.application, AppContext.application.getString(StringResources.al_course_no_replay))
            }
        }
    }
}
