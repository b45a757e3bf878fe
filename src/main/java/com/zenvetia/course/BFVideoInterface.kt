package com.zenvetia.course

import com.zenvetia.core.greendao.dao.CourseEntity

/**
 * What a video page offers its option dialogs: the lesson it plays, and the small-window count
 * the more-dialog reads and writes (0 while the small window is open).
 */
interface BFVideoInterface {
    fun getCourseEntiy(): CourseEntity

    fun getGiftCount(): Int

    fun onGiftCountUpdated(count: Int)
}
