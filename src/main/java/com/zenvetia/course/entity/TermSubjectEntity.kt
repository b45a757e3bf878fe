package com.zenvetia.course.entity

/** One term of a course package: its code (the tab's text), whether it is the current one, its lesson counts and its subjects. */
data class TermSubjectEntity(
        var term: Int,
        var termCode: String?,
        var currentTerm: Int,
        var termTotalLessonCount: Int,
        var termStartedLessonCount: Int,
        var termAttendLessonCount: Int,
        var studySchedule: String?,
        var subjectDTOList: ArrayList<SubjectListEntity>?
)
