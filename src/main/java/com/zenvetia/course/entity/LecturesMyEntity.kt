package com.zenvetia.course.entity

/** A lecture the user signed up for: its room (liveWebcastid on liveProvider) and lesson. */
class LecturesMyEntity(
    var id: Int = 0,
    var liveId: Int = 0,
    var lessonName: String? = null,
    var beginTime: String? = null,
    var lessonStatus: Int = 0,
    var liveProvider: String? = null,
    var liveWebcastid: String? = null,
)
