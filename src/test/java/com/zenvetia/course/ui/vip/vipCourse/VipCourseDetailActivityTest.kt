/*
 * Tests the subject page VipCourseDetailActivity, built through its newIntent in the same way the
 * plan's subject row builds it, against the rule's fake server. open waits until the lesson list
 * holds four rows, then returns the activity together with that list. The first test reads the
 * rows and the request's parameters, then taps the live lesson and checks both the started intent
 * and the lesson handed over through CacheManager. The second test makes the same tap in an
 * expired package and expects a dialog instead of a new screen.
 */
package com.zenvetia.course.ui.vip.vipCourse

import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.core.greendao.dao.CourseEntity
import com.zenvetia.core.utils.GlobalCallbackStore.CacheManager
import com.zenvetia.course.CourseAppRule
import com.zenvetia.course.R
import com.zenvetia.course.ui.video.newVideo.NewVideoOnliveActivity
import com.zenvetia.course.ui.vip.ExpiredCourseDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import router.RouteNavigator

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VipCourseDetailActivityTest {
    @get:Rule val rule = CourseAppRule()

    /** Opens a subject of the plan as the plan's subject row does, and waits for its lessons (below the header row). */
    private fun open(isExpired: Int): Pair<VipCourseDetailActivity, RecyclerView> {
        RouteNavigator.init(rule.app)
        // Subject 21 and order detail 5001 are the values that the list request and the
        // handed-over lesson are checked against. The expired flag is the only argument that
        // differs between the tests.
        val intent = VipCourseDetailActivity.newIntent(rule.app, 21, 5001, 3, isExpired, "汉语言文学", "管理学原理",
            "2026-09-01", "2027-01-15", true, intArrayOf(901), 71)
        val page = Robolectric.buildActivity(VipCourseDetailActivity::class.java, intent).setup().get()
        // The list is taken as the first child of the content root, which is the page's whole
        // layout.
        val list = page.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as RecyclerView
        // Four rows: a header at 0, two lessons at 1 and 2, and the mock exam at 3.
        rule.waitFor { list.adapter!!.itemCount == 4 }
        return page to list
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** The subject's lessons and mock exam are listed from the server; tapping the live lesson opens it on the live page. */
    @Test
    fun theSubjectsLessonsAreListedAndALessonOpens() {
        val (page, list) = open(isExpired = 0)
        val sent = rule.server.lastRequest("course/subject/courseList")!!.params()
        // The lesson list is requested with the subject and order detail ids taken from the
        // intent.
        assertEquals(listOf("21", "5001"), listOf(sent["subjectId"], sent["ordDetailId"]))
        val live = rule.row(list, 1)
        assertEquals("管理学原理·计划职能", live.text(R.id.tv_name_vip_course_adapter))
        assertEquals("直播中", live.text(R.id.tv_coure_time_vip_course))
        assertEquals("去上课", live.text(R.id.tv_goto_class_vip_course_adapter))
        assertEquals("管理学原理·组织职能", rule.row(list, 2).text(R.id.tv_name_vip_course_adapter))
        assertEquals("管理学原理模考", rule.row(list, 3).text(R.id.mock_exam_name))

        live.findViewById<View>(R.id.rl_content_vip_course_adapter).performClick()
        val opened = shadowOf(page).nextStartedActivity
        assertEquals(NewVideoOnliveActivity::class.java.name, opened.component?.className)
        assertEquals("ONLIVE", opened.getStringExtra("newVideoStatus"))
        // The lesson is passed through CacheManager under a fixed key rather than in the intent.
        // remove takes it out so it does not stay behind for other tests.
        val lesson = CacheManager.getInstance().remove("NewVideoOnliveActivitycourseEntity") as CourseEntity
        assertEquals(listOf(7401, 21, 5001), listOf(lesson.courseId, lesson.subjectId, lesson.ordDetailId))
    }

    /** In an expired package a lesson's tap offers the expired-course dialog instead of the lesson. */
    @Test
    fun anExpiredPackagesLessonOffersTheExpiredDialog() {
        val (page, list) = open(isExpired = 1)
        rule.row(list, 1).findViewById<View>(R.id.rl_content_vip_course_adapter).performClick()
        // With the expired flag set, the tap shows ExpiredCourseDialog and no screen is started.
        assertTrue((ShadowDialog.getLatestDialog() as ExpiredCourseDialog).isShowing)
        assertNull(shadowOf(page).nextStartedActivity)
    }
}
