package com.zenvetia.course.entity

/** A lecture still to be held live: its room (liveWebcastid on liveProvider), lesson and sign-up state. */
class LecturesCourseLiveEntity(
    var id: Int = 0,
    var liveId: Int = 0,
    var lessonName: String? = null,
    var beginTime: String? = null,
    var lessonStatus: Int = 0,
    var applyStatus: Int = 0,
    var liveProvider: String? = null,
    var liveWebcastid: String? = null,
)
