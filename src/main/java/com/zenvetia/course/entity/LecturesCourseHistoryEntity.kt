package com.zenvetia.course.entity

/** A lecture already held: its replay (playWebcastid on liveProvider), lesson and sign-up state. */
class LecturesCourseHistoryEntity(
    var id: Int = 0,
    var liveId: Int = 0,
    var lessonName: String? = null,
    var beginTime: String? = null,
    var lessonStatus: Int = 0,
    var applyStatus: Int = 0,
    var liveProvider: String? = null,
    var playWebcastid: String? = null,
)
