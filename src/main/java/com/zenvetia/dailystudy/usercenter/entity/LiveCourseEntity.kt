package com.zenvetia.dailystudy.usercenter.entity

import course.CourseItemEntity

/**
 * A live trial lesson of the learning and recommendation lists: its live room (liveId, videoId,
 * videoType 7 for a replay), class, sku, brand and task, the goods it is sold as (itemNo), the
 * teacher's WeChat and group to join, when it starts, how long it may be watched (minutes), and
 * whether the user is locked out or has signed up to listen.
 */
class LiveCourseEntity : CourseItemEntity() {
    var liveId: Int? = null
    var videoId: Int? = null
    var videoType: Int? = null
    var classId: Int? = null
    var skuId: Int? = null
    var brandId: Int? = null
    var taskId: Int? = null
    var taskdetailId: Int? = null
    var itemNo: String? = null
    var teacherWxId: String? = null
    var teacherWxQrUrl: String? = null
    var groupId: Int? = null
    var groupMemberTeacherId: Int? = null
    var coursesStartTime: String? = null
    var playDuration: Int? = null
    var isLock: Boolean? = null
    var preListenSignUp: Boolean? = null

    override fun getMLiveStartTime(): String? = coursesStartTime ?: super.getMLiveStartTime()
}
