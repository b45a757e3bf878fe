package com.zenvetia.course.entity

/**
 * A package's exam plan: the province it is examined in (with how many more times it may be
 * changed), how many more times the subjects may be changed, and the exam dates with their
 * subjects. examSubjectPassTrue 1 marks a plan whose subjects were arranged for the learner; state
 * 1 then asks for the arrangement's introduction.
 */
data class ExamPlanEntity(
        var provinceId: Int = 0,
        var provinceName: String? = null,
        var provinceModifiableNumber: Int? = null,
        var courseModifiableNumber: Int? = null,
        var examSubjectPassTrue: Int = 0,
        var state: Int = 0,
        var examSubjectArrangeDTOs: List<ExamPlanDateEntity>? = null
)

/** One exam date (yyyy-MM-dd), its note, and the subjects of its morning and afternoon. */
data class ExamPlanDateEntity(
        var examTime: String? = null,
        var examTimeShowContent: String? = null,
        var subjectArrangeDTOs: List<ExamPlanSubjectEntity>? = null
)

/** The subject of one period ("am" or "pm") of an exam date; subjectId -1 when there is none to pick. */
data class ExamPlanSubjectEntity(
        var period: String? = null,
        var subjectId: Int? = null,
        var subjectName: String? = null,
        var isChangeable: Int? = null,
        var isChanged: String? = null,
        var ifExam: String? = null,
        var reason: String? = null
)
