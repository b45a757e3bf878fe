/*
 * Routes a tap on a today-course entry to the screen or message that fits its timing and live-room
 * status. It first fetches the room status, through the pro lookup when platformType is
 * "melsanor_pro" and the regular one otherwise. If learnViewModel's isCourseStarted passes,
 * BeforeClassActivity opens; if isLiveCourseOngoing passes, AfterClassActivity opens. Otherwise it
 * fetches the punch-in state, stops with a toast for locked courses, and maps roomStatus to a
 * not-begun toast, a player launch or a no-replay toast.
 */
package com.zenvetia.dailystudy.learn.ui

import androidx.lifecycle.lifecycleScope
import app.common.ToastUtils
import app.res.StringResources
import com.zenvetia.dailystudy.learn.entity.BeforeClassEntity
import com.zenvetia.dailystudy.learn.entity.CourseStatusBean
import com.zenvetia.dailystudy.learn.entity.LivePlay
import kotlinx.coroutines.launch

private suspend fun TodayCourseListFragment.startNormalLearn(courseEntity: LivePlay) {
    //1、判断跳入回播还是直播间
    //直播间状态信息
    val statusBean:CourseStatusBean?
    if (courseEntity.platformType != "melsanor_pro") {
        // A missing liveId becomes 0 in this one-element id list.
        val ids = arrayListOf<Int>(courseEntity.liveId ?: 0)
        val courseStatusBeans: List<CourseStatusBean>? = todayCourseViewModel.getLiveRoomStatus(ids)
        // Only the first status is read; the list must hold at least one entry, while a null list
        // leaves statusBean null.
        statusBean = courseStatusBeans?.get(0)
    }else{
        val ids = arrayListOf<Int>(courseEntity.videoSourcePro ?: 0)
        // The pro lookup is keyed by videoSourcePro and also passes taskId, each defaulting to 0
        // when null.
        val zenvetiaProLiveState: List<CourseStatusBean>? = todayCourseViewModel.getProLiveRoomStatus(ids,courseEntity.taskId ?: 0)
        statusBean = zenvetiaProLiveState?.get(0)
    }

    // 当前时间
    val systemTime = learnViewModel.getSystemTime()
    // 课程开始时间
    val startTime = courseEntity.startTimeStamp ?: 0L
    // 直播类型
    val liveType = (courseEntity.liveType ?: -1)
    // Both timing checks compare against the same systemTime; a null start time falls back to 0
    // and a null liveType to -1.
    if (learnViewModel.isCourseStarted(startTime, liveType, systemTime)) {
        BeforeClassActivity.start(requireContext(), BeforeClassEntity().apply {
            skuId = courseEntity.skuId
            taskDetailId = courseEntity.id
            classId = courseEntity.classId
            courseClassify = 2
            titleName = courseEntity.courseName
            this.startTime = courseEntity.startTimeStamp ?: 0L
            id = courseEntity.liveId
            videoType = courseEntity.liveType ?: -1
            brandId = courseEntity.brandId
            locked = courseEntity.isLock
            taskId = courseEntity.taskId
            liveId = courseEntity.liveId
            platformType = courseEntity.platformType
            videoSourcePro = courseEntity.videoSourcePro
            courseName = courseEntity.courseName ?: ""
            // Calling toString on a null packageId yields the text "null".
            packageId = courseEntity.packageId.toString()
            this.liveType = courseEntity.liveType
        })
        return
    } else {
        // 直播间状态
        val roomStatus = statusBean?.roomStatus ?: -1
        // When no status came back, roomStatus reaches this check as -1.
        if (learnViewModel.isLiveCourseOngoing(startTime, liveType, roomStatus, systemTime)) {
            AfterClassActivity.start(
                requireContext(),
                courseEntity.skuId,
                courseEntity.id,
                courseEntity.packageId,
                courseEntity.courseName,
                0,
                courseEntity.taskType != 0
            )
            return
        } else {
            //2、上课打卡
            val isStudyPunch = todayCourseViewModel.checkStudyPunch(courseEntity.taskId ?: 0)

            // Only an explicit true stops here; a null locked value goes on to the status switch.
            if (courseEntity.locked == true) {
                ToastUtils.show(requireContext(), getString(StringResources.al_course_no_begin))
                return
            }
            // A null statusBean, or any status other than 1 to 5, matches no branch, so nothing
            // happens.
            when (statusBean?.roomStatus) {
                1, 2 -> {
                    ToastUtils.show(
                        requireContext(),
                        getString(StringResources.al_course_no_begin)
                    )
                }
                3, 4 -> {
                    // Running in lifecycleScope ties this work to the fragment's lifecycle, so it
                    // is cancelled once that lifecycle is destroyed.
                    lifecycleScope.launch {
                        todayCourseViewModel.recordLastStudy(courseEntity.taskId, courseEntity.id)
                        // The non-null assertion holds, since a null statusBean cannot match the
                        // 3, 4 branch.
                        startPlayer(courseEntity, statusBean!!, isStudyPunch)
                    }
                }
                5 -> {
                    ToastUtils.show(
                        requireContext(),
                        getString(StringResources.al_course_no_replay)
                    )
                }
            }
        }
    }
}
