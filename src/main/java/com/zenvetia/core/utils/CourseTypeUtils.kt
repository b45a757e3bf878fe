package com.zenvetia.core.utils

import com.zenvetia.core.greendao.dao.CourseEntity

/**
 * What kind of lesson a course is, as the video pages branch on it. A lesson with live status 4
 * is a replay (opened in "POINT" mode: the recorded video, its short videos and study record);
 * a replay of class type 0 also has the knowledge page.
 */
object CourseTypeUtils {
    @JvmStatic
    fun isPoint(course: CourseEntity?): Boolean = course?.courseLiveStatus == 4

    @JvmStatic
    fun isPointVideo(course: CourseEntity?): Boolean = isPoint(course)

    @JvmStatic
    fun isPointCourse(course: CourseEntity?): Boolean = isPoint(course)

    @JvmStatic
    fun isVideoCourse(course: CourseEntity?): Boolean = isPoint(course)

    @JvmStatic
    fun isRecordCourse(course: CourseEntity?): Boolean = isPoint(course)

    @JvmStatic
    fun isRecordedCourse(course: CourseEntity?): Boolean = isPoint(course)

    @JvmStatic
    fun isKnowledgeCourse(course: CourseEntity?): Boolean = isPoint(course) && course?.classType == 0
}
