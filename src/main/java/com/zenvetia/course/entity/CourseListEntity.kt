/*
 * Holds a course list summary: subject pass counts, lesson counts for packages without an exam
 * plan, schedule and term text, an exam-plan flag, and subject lists by term and overall.
 */
package com.zenvetia.course.entity

data class CourseListEntity(
        var passSubjectCount: Int,
        var totalSubjectCount: Int,
        var totalLessonCountNoExamPlan: Int,
        var startedLessonCountNoExamPlan: Int,
        var attendLessonCountNoExamPlan: Int,
        var studySchedule: String?,
        var termDesp: String?,
        var packageHasExamPlan: Int,
        var termSubject: ArrayList<TermSubjectEntity>,
        var subjectList: ArrayList<SubjectListEntity>
)
