/*
 * Builds a course entity for a live room and opens one of two bf video pages with it.
 * buildCourseEntity returns the builder unbuilt, so callers can add fields before passing it on.
 * openCoursePlayer then builds the entity, stores it in DataStore under one fixed key and routes
 * to the free or trial page.
 */
package app.common

import android.content.Context
import android.content.Intent
import router.RouteNavigator
import store.DataStore
import com.zenvetia.core.greendao.dao.CourseEntityBuilder

object CourseNavigator {

    fun toRoomMode(type: Int): Int {
        // Only type 1 maps to 1. Every other value, including 0 and negatives, maps to 4.
        return if (type == 1) 1 else 4
    }

    fun buildCourseEntity(
        roomId: String,
        courseLiveStatus: Int,
        fakeLive: Boolean = false,
        proProvider: Boolean = false,
    ): CourseEntityBuilder {
        // The room id fills both the webcast id and the on-show id, while the class id and round
        // id are fixed to "0".
        val builder = CourseEntityBuilder.aCourseEntity()
            .withPlayWebcastId(roomId)
            .withCourseOnShowId(roomId)
            .withCourseLiveStatus(courseLiveStatus)
            .withClassId("0")
            .withNormalCourseRoundId("0")
        if (proProvider) {
            builder.withLiveProvider("melsanor_pro")
        } else {
            builder.withLiveProvider("melsanor")
        }
        if (fakeLive) {
            builder.withIsFakeLive("newLive")
        } else {
            builder.withIsFakeLive("")
        }
        return builder
    }

     fun openCoursePlayer(
        context: Context,
        builder: CourseEntityBuilder,
        free: Boolean = true,
    ) {
        // The PIP finish broadcast goes out before the entity is built and before the new page
        // opens.
        context.sendBroadcast(Intent("com.zenvetia.course.FINISH_NEW_PIP_ACTION"))
        val entity = builder.build()
        // Both branches store the entity under the same key; only the route differs.
        if (free) {
            DataStore.getInstance().put(
                "BFFragmentVideoLandActivity.courseEntity",
                entity,
            )
            RouteNavigator.getInstance().build("/bf/BFFreeCourseVideoActivity")
                .navigation(context)
        } else {
            DataStore.getInstance().put(
                "BFFragmentVideoLandActivity.courseEntity",
                entity,
            )
            RouteNavigator.getInstance().build("/bf/BFTrialVideoActivity")
                .navigation(context)
        }
    }
}
