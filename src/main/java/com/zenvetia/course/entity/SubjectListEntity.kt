package com.zenvetia.course.entity

/**
 * A subject of a term's study plan: its labels (加考, 必考, 替考, 选考), its status (0 not started,
 * 1 in study, 3 finished), the lessons started of all, the lessons missed and the final score; its
 * study dates and the class rounds it runs in.
 */
data class SubjectListEntity(
        var subjectId: Int = 0,
        var subjectName: String? = null,
        var subjectStatus: Int = 0,
        var labelList: List<String?>? = null,
        var totalLessonCountOfStarted: Int = 0,
        var totalLessonCountOfAll: Int = 0,
        var absenceLessonCount: Int = 0,
        var score: Int = 0,
        var beginDate: String? = null,
        var endDate: String? = null,
        var roundIds: IntArray? = null
)
