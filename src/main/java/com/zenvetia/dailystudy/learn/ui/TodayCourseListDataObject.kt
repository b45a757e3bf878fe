package com.zenvetia.dailystudy.learn.ui

import com.squareup.moshi.JsonClass
import com.zenvetia.dailystudy.learn.entity.LivePlay
import com.zenvetia.dailystudy.learn.entity.VideoEntity

/** One course of today's list: an experience course or a normal one, as differenceType tells. */
@JsonClass(generateAdapter = true)
data class TodayCourseListDataObject(
    val differenceType: Int?,
    val experienceCourse: VideoEntity?,
    val normalCourse: LivePlay?,
)
