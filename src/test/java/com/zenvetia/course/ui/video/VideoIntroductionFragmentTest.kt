package com.zenvetia.course.ui.video

import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.core.utils.AccountUtils
import com.zenvetia.core.utils.GlobalCallbackStore.CacheManager
import com.zenvetia.course.CourseAppRule
import com.zenvetia.course.R
import com.zenvetia.course.ui.video.newVideo.NewVideoOnliveActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VideoIntroductionFragmentTest {
    @get:Rule
    val rule = CourseAppRule()

    /** Opens a free class on the live page, as the app does (its class, free, live not replay), and waits for its introduction tab to show. */
    private fun open(): View {
        // a class opened by newIntent in an earlier test may still be handed on in the store
        CacheManager.getInstance().remove("NewVideoOnliveActivitycourseEntity")
        val intent = Intent(rule.app, NewVideoOnliveActivity::class.java)
            .putExtra("courseFreeTalkTrue", true)
            .putExtra("teachUnitId", 301L)
        val page = Robolectric.buildActivity(NewVideoOnliveActivity::class.java, intent).setup().get()
        rule.waitFor { page.supportFragmentManager.fragments.any { it is VideoIntroductionFragment && it.view != null } }
        val root = page.supportFragmentManager.fragments.filterIsInstance<VideoIntroductionFragment>().single().requireView()
        rule.waitFor { root.findViewById<TextView>(R.id.introduction_teacher_name).text.isNotEmpty() }
        return root
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** The course's introduction, its teacher and series from the server; no source, so that section hides; the recommended lectures listed. */
    @Test
    fun showsTheCoursesIntroductionAndRecommendedLectures() {
        val root = open()
        assertEquals("301", rule.server.lastRequest("course/lesson/introduction")!!.params()["courseId"])
        assertEquals("管理学的四大职能与考点", root.text(R.id.introduction_you_can_git_it_content))
        assertEquals("两小时梳理全书重点。", root.text(R.id.introduction_course_introduce_title_content))
        assertEquals("王老师", root.text(R.id.introduction_teacher_name))
        assertEquals("管理学系列第3讲", root.text(R.id.introduction_course_system_title_content))
        assertEquals(View.GONE, root.findViewById<View>(R.id.introduction_course_from_title).visibility)
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.introduction_layout_unimage_layout).visibility)
        assertEquals("报名", root.text(R.id.introduction_sign_btn))
        val list = root.findViewById<RecyclerView>(R.id.introduction_course_recommended_list)
        rule.waitFor { list.adapter!!.itemCount == 2 }
        assertEquals("往期回顾：会计学原理", rule.row(list, 1).findViewById<TextView>(R.id.lectures_item_name).text.toString())
    }

    /** Signing up sends the course; the calendar question comes first, and once answered the button shows the course signed up; a second tap cancels. */
    @Test
    fun signingUpAsksAboutTheCalendarThenShowsSignedUp() {
        val root = open()
        root.findViewById<View>(R.id.introduction_sign_btn).performClick()
        rule.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        val sent = rule.server.lastRequest("course/lesson/apply")!!.params()
        assertEquals("301", sent["courseId"])
        assertEquals("1", sent["applyStatus"])
        assertEquals("报名", root.text(R.id.introduction_sign_btn))

        ShadowDialog.getLatestDialog().findViewById<View>(R.id.live_reminder_cancel).performClick()
        assertEquals("已报名", root.text(R.id.introduction_sign_btn))
        assertEquals(2, AccountUtils.getCalendarAuthStatus(rule.app))

        root.findViewById<View>(R.id.introduction_sign_btn).performClick()
        rule.waitFor { root.text(R.id.introduction_sign_btn) == "报名" }
        assertEquals("0", rule.server.lastRequest("course/lesson/apply")!!.params()["applyStatus"])
    }
}
