package com.zenvetia.bf.pro

import com.zenvetia.core.greendao.dao.CourseEntity
import store.DataStore

/** The lesson the pro live page plays, as the router leaves it in the data store before opening it. */
object ProLiveCourseHolder {
    val courseEntity: CourseEntity?
        get() = DataStore.getInstance().get("OnlineLivePlayerActivity.courseEntity") as CourseEntity?
}
