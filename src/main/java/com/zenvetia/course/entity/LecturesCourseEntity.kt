package com.zenvetia.course.entity

/** One listed lecture: its live class (live) while still to come, else its replay (history). */
class LecturesCourseEntity(
    var live: LecturesCourseLiveEntity? = null,
    var history: LecturesCourseHistoryEntity? = null,
)
