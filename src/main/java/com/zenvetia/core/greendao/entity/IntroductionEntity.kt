package com.zenvetia.core.greendao.entity

/**
 * One course's introduction as the video page's introduction tab shows it: the lesson, its time,
 * the sign-up state (applyStatus 0 not signed up, 1 signed up), and either text sections
 * (lessonDetailType 1) or one detail image (lessonDetailUrl).
 */
class IntroductionEntity(
    var courseId: Int = 0,
    var lessonName: String? = null,
    var beginTime: String? = null,
    var endTime: String? = null,
    var applyStatus: Int = 0,
    var lessonDetailType: Int = 0,
    var lessonDetailUrl: String? = null,
    var lessonHarvest: String? = null,
    var lessonRemark: String? = null,
    var teacherName: String? = null,
    var teacherRemark: String? = null,
    var teacherImgUrl: String? = null,
    var lessonSeries: String? = null,
    var lessonSource: String? = null,
)
