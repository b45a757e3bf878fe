package com.zenvetia.dailystudy.quality.entity

/** A micro course (short video) card of the quality course list. */
open class QMicroCourseItemBean(
    val id: Int? = null,
    val title: String? = null,
    val coverPic: String? = null,
    val playCount: Int? = null,
)
