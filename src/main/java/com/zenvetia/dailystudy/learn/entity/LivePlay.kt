package com.zenvetia.dailystudy.learn.entity

import android.os.CountDownTimer
import com.squareup.moshi.JsonClass

/**
 * One lesson of a study plan (live, replay or task), as the study service lists it and
 * LivePlayJsonAdapter reads it. countDownTimer is the screen's own timer for the lesson and is
 * never read from JSON.
 */
@JsonClass(generateAdapter = true)
data class LivePlay(
    var id: Int?,
    var chapter: Int?,
    var courseName: String?,
    var courseType: Int?,
    var liveId: Int?,
    var liveType: Int?,
    var videoSource: String?,
    var isData: Int?,
    var unlockMode: Int?,
    var courseStartDate: String?,
    var startTimeStamp: Long?,
    var lecturerId: Int?,
    var lecturerName: String?,
    var photoUrl: String?,
    var taskType: Int?,
    var taskDetail: String?,
    var lastStudyTime: Boolean?,
    var playSeconds: Int?,
    var systemTime: Long?,
    var brandId: Int?,
    var lastStudyRecord: Boolean?,
    var locked: Boolean?,
    var isEvaluate: Boolean?,
    var paused: Boolean? = false,
    var overDue: Boolean? = false,
    var freezing: Boolean? = false,
    var taskId: Int?,
    var packageClassName: String?,
    var typeName: String?,
    var videoDownloadStatus: Int?,
    var liveRoomStatus: CourseStatusBean? = null,
    var isLock: Boolean?,
    var classId: String? = null,
    var finishTime: Int? = null,
    var skuId: Int? = null,
    var packageId: Int? = null,
    var className: String? = null,
    var countDown: Int? = null,
    var freezingDate: String? = null,
    var freezingOperationDate: String? = null,
    @Transient var countDownTimer: CountDownTimer? = null,
    var roundId: Int? = null,
    var platformType: String? = null,
    var videoSourcePro: Int? = null
) {
    /** Set when a countdown to the start ends: the row then shows the course as live (3). */
    var unlock: Boolean? = null
    var liveStatus: Int? = null
}
