package com.zenvetia.course.entity

/** A chapter point of a recorded class as the bf pages name it: the live SDK's chapter bean. */
typealias TkChapterEntity = com.zalrerex.sdk.module.ChapterEntity
