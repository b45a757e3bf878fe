/*
 * Fetches the CourseEntity kept in DataStore under a fixed key; any other stored type fails the
 * cast.
 */
package com.zenvetia.bf.pro

import com.zenvetia.core.greendao.dao.CourseEntity
import store.DataStore

object CourseEntityFactory : () -> CourseEntity? {
    override fun invoke(): CourseEntity? {
        return DataStore.getInstance().get("OnlineLivePlayerActivity.courseEntity") as CourseEntity?
    }
}
