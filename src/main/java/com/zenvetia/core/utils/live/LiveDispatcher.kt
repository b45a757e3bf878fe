package com.zenvetia.core.utils.live

import android.content.Intent
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.exception.NoRouteFoundException
import com.zenvetia.calligraphy.base.AppContextHolder
import com.zenvetia.core.greendao.dao.CourseEntity
import router.RouteNavigator
import store.DataStore

/**
 * Hands a melsanor lesson to the app's own live room (the bf player pages): the lesson goes to the
 * room through DataStore, as the other openers of that room hand it, and a free lesson opens the
 * free room, any other the trial room. The room is available when its page is in the route tables.
 */
class LiveDispatcher {

    fun isAvailable(): Boolean = try {
        LogisticsCenter.completion(RouteNavigator.getInstance().build(ROOM))
        true
    } catch (e: NoRouteFoundException) {
        false
    }

    fun dispatch(course: CourseEntity) {
        val context = AppContextHolder.getContext()
        // An open picture-in-picture player is finished first, as every opening of the room does.
        context.sendBroadcast(Intent("com.zenvetia.course.FINISH_NEW_PIP_ACTION"))
        DataStore.getInstance().put("BFFragmentVideoLandActivity.courseEntity", course)
        RouteNavigator.getInstance().build(if (course.isFree) FREE_ROOM else ROOM).navigation(context)
    }

    companion object {
        private const val ROOM = "/bf/BFTrialVideoActivity"
        private const val FREE_ROOM = "/bf/BFFreeCourseVideoActivity"

        @JvmField
        val instance = LiveDispatcher()

        fun isAvailable(): Boolean = instance.isAvailable()

        fun enterLiveRoom(course: CourseEntity) = instance.dispatch(course)
    }
}
