package com.zenvetia.course.ui.vip.examplan.introducedialog

/** The introduction of a plan's arranged subjects: the subjects examined, and those added to the exam. */
data class CourseIntroduceEntity(
        var examCourseGroupList: List<String>? = null,
        var addedExamCourseGroup: List<String>? = null
)
