package com.zenvetia.dailystudy.learn.entity

import com.squareup.moshi.JsonClass

/**
 * A live course's room and its state, as the study service reports it (read by
 * CourseStatusBeanJsonAdapter).
 */
@JsonClass(generateAdapter = true)
data class CourseStatusBean(
    val id: Int? = null,
    val liveEndTime: String? = null,
    val liveEndTimeNum: Long? = null,
    val liveStartTime: String? = null,
    val liveStartTimeNum: Long? = null,
    val roomId: String? = null,
    var roomStatus: Int? = null,
    val statusDesc: String? = null,
    val teachUnitId: String? = null,
    val thirdRoomStatus: Int? = null,
    val videoId: Int? = null
) {
    /** A pro room reports its state as thirdRoomStatus; this puts it where other rooms keep theirs. */
    fun convertZenvetiaProStatus() {
        thirdRoomStatus?.let { roomStatus = it }
    }
}
