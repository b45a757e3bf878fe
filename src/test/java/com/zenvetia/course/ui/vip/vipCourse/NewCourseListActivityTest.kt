/*
 * Checks the course-plan screen NewCourseListActivity against the replies of the rule's fake
 * server. The package list comes first, then the chosen package's plan, and the plan request's
 * parameters are read back with lastRequest. Each test opens the screen with a bare intent and
 * waits until the pass count text shows the plan has loaded before asserting. The tests cover the
 * first package's plan and download button, switching package through the dialog, a failed package
 * list, a short term note, and a recreated screen's term pages. Values such as 5001, 71 and 72
 * rest on the server's default replies, which only two tests override.
 */
package com.zenvetia.course.ui.vip.vipCourse

import android.app.Application
import android.content.Intent
import android.widget.ListView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.zenvetia.course.CourseAppRule
import com.zenvetia.course.R
import com.zenvetia.course.ui.vip.CoursePackageDetailResourceActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NewCourseListActivityTest {
    @get:Rule val rule = CourseAppRule()

    /**
     * setup() takes the activity through create, start and resume before the test looks at it.
     */
    private fun open() = Robolectric.buildActivity(NewCourseListActivity::class.java,
        Intent(rule.app, NewCourseListActivity::class.java)).setup()

    private fun text(page: NewCourseListActivity, id: Int) = page.findViewById<TextView>(id).text.toString()

    /** The first package's plan is shown on its current term; the download button opens the package's materials. */
    @Test
    fun theFirstPackagesPlanIsShownOnItsCurrentTerm() {
        val screen = open()
        val page = screen.get()
        // The pass count only reads 1/4 once the first package's plan has arrived, so it serves as
        // the loaded signal for the asserts that follow.
        rule.waitFor { text(page, R.id.tv_pass_count) == "已通过科目1/4个" }
        assertEquals("汉语言文学▾", text(page, R.id.tv_current_package))
        assertEquals("128", text(page, R.id.tv_study_day_count))
        // The plan request is keyed by the first package's order detail id, 5001.
        assertEquals("5001", rule.server.lastRequest("course/package/courseList")!!.params()["orderDetailId"])
        assertEquals(2, page.findViewById<TabLayout>(R.id.tab_layout).tabCount)
        // Two terms give two tabs, and the pager opens on index 1, the second term, rather than on
        // the first.
        assertEquals(1, page.findViewById<ViewPager>(R.id.vp_course_pager).currentItem)

        page.findViewById<android.view.View>(R.id.iv_download).performClick()
        val opened = shadowOf(page).nextStartedActivity
        assertEquals(CoursePackageDetailResourceActivity::class.java.name, opened.component?.className)
        assertEquals(71, opened.getIntExtra("packageId", 0))
        screen.pause().stop().destroy()
    }

    /** Switching package in the package dialog loads and shows that package's plan. */
    @Test
    fun switchingPackageLoadsItsPlan() {
        val screen = open()
        val page = screen.get()
        rule.waitFor { text(page, R.id.tv_pass_count) == "已通过科目1/4个" }

        page.findViewById<android.view.View>(R.id.ll_current_package).performClick()
        // The package dialog is found as the latest dialog Robolectric recorded, and its choices
        // sit under the standard list id.
        val list = ShadowDialog.getLatestDialog().findViewById<ListView>(android.R.id.list)
        // Position 1 picks the second package. The view argument may be null because only the
        // position and id are handed to the listener.
        list.performItemClick(null, 1, 1)
        rule.waitFor { text(page, R.id.tv_pass_count) == "已通过科目0/2个" }
        assertEquals("工商管理▾", text(page, R.id.tv_current_package))
        // The new plan request names package 72, the second entry, and the 0/2 pass count waited
        // for above belongs to that plan.
        assertEquals("72", rule.server.lastRequest("course/package/courseList")!!.params()["packageId"])
        screen.pause().stop().destroy()
    }

    /** A failed package list swaps the plan for the no-network page. */
    @Test
    fun aFailedPackageListOffersARetry() {
        // An rs of 0 marks the package-list reply as failed.
        rule.server.answer("course/package/list", """{"rs":0,"rsdesp":"busy"}""")
        val screen = open()
        val page = screen.get()
        // The plan layout going gone is the signal, and the no-data layout must be visible at the
        // same time.
        rule.waitFor { page.findViewById<android.view.View>(R.id.layout_has_data).visibility == android.view.View.GONE }
        assertEquals(android.view.View.VISIBLE, page.findViewById<android.view.View>(R.id.layout_no_data).visibility)
        screen.pause().stop().destroy()
    }

    /** A term note shorter than the bolded part is shown as it is. */
    @Test
    fun aShortTermNoteIsShown() {
        // A plan with one current term, no subjects and a term note that is just the term's name.
        // The tip view must show that note unchanged.
        rule.server.answer("course/package/courseList", """{"rs":1,"rsdesp":"ok","resultMessage":{"passSubjectCount":0,"totalSubjectCount":0,
            "studySchedule":"","termDesp":"第二学期","packageHasExamPlan":1,"subjectList":[],"termSubject":[{"term":2,"termCode":"第二学期",
            "currentTerm":1,"termTotalLessonCount":0,"termStartedLessonCount":0,"termAttendLessonCount":0,"studySchedule":"","subjectDTOList":[]}]}}""")
        val screen = open()
        val page = screen.get()
        rule.waitFor { text(page, R.id.tv_has_plan_term_tip) == "第二学期" }
        screen.pause().stop().destroy()
    }

    /** A screen recreated (as on rotation) shows each term's page once, with its subjects. */
    @Test
    fun aRecreatedScreenShowsEachTermsPageOnce() {
        val screen = open()
        rule.waitFor { text(screen.get(), R.id.tv_pass_count) == "已通过科目1/4个" }
        // recreate destroys the activity and builds a new one from its saved state, as a rotation
        // would, so the fragment manager restores the old pages.
        screen.recreate()
        val page = screen.get()
        rule.waitFor { text(page, R.id.tv_pass_count) == "已通过科目1/4个" }
        // Counting the page fragments catches restored pages being added again beside fresh ones:
        // two terms must give exactly two.
        val pages = page.supportFragmentManager.fragments.filterIsInstance<NewCoursePageFragment>()
        assertEquals(2, pages.size)
        // The second page's list must be visible, showing that the restored page got its subjects
        // again.
        assertEquals(android.view.View.VISIBLE, pages[1].requireView().findViewById<android.view.View>(com.zenvetia.course.CourseIds.rv_course_list).visibility)
        screen.pause().stop().destroy()
    }
}
