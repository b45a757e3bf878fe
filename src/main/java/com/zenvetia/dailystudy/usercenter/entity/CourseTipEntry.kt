package com.zenvetia.dailystudy.usercenter.entity

import com.zenvetia.calligraphy.base.IKeepEntity

/**
 * A page of course reminders or system messages. The lists show a time header row (id -1,
 * pushTime only) before each message.
 */
class CourseTipEntry : IKeepEntity {
    var list: List<ListBean>? = null
    /** False on the last page: the list then loads no more. */
    var hasNextPage: Boolean = false

    /**
     * One reminder: the lesson (course, live room and its type, class, round, sku, brand, task,
     * free or paid in msgSubType) it opens, with its text; or a system message (title, content,
     * isTurnOut 1 when it leads somewhere).
     */
    class ListBean : IKeepEntity {
        var id: Int? = null
        var pushTime: Long? = null
        var msgContent: String? = null
        var msgSubType: String? = null
        var title: String? = null
        var content: String? = null
        var isTurnOut: Int? = null
        var courseId: Int? = null
        var courseName: String? = null
        var courseStartDate: Long? = null
        var liveId: Int? = null
        var liveType: Int = 0
        var videoId: Int? = null
        var classId: Int? = null
        var roundId: Int? = null
        var productPackageId: Int? = null
        var brandId: Int? = null
        var skuId: Int? = null
        var taskId: Int? = null
        var teacherWxId: String? = null
        var teacherWxQrUrl: String? = null
        var playDuration: Int? = null
        var isLock: Boolean? = null
        var isWork: Boolean? = null
        var platformType: String? = null
        var videoSourcePro: Int? = null
        /** Where a system message leads: 1 a topic (topicId), 2 a post (taskId), 3 a page (pageDetail, pageJson). */
        var pageType: Int? = null
        var topicId: Int? = null
        var pageDetail: String? = null
        var pageJson: String? = null
    }
}
