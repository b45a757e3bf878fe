/*
 * Opens the course-plan screen, waits for its plan, and checks that the help button adds a
 * StudyHelpDialogFragment whose know button removes it again.
 */
package com.zenvetia.course.ui.vip.vipCourse

import android.app.Application
import android.content.Intent
import android.widget.TextView
import com.zenvetia.course.CourseAppRule
import com.zenvetia.course.R
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NewCourseListDialogsTest {
    @get:Rule val rule = CourseAppRule()

    /** With a valid package the help button shows the study help; its button closes it. */
    @Test
    fun theHelpButtonShowsTheStudyHelpAndItsButtonClosesIt() {
        val screen = Robolectric.buildActivity(NewCourseListActivity::class.java,
            Intent(rule.app, NewCourseListActivity::class.java)).setup()
        val page = screen.get()
        rule.waitFor { page.findViewById<TextView>(R.id.tv_pass_count).text.toString() == "已通过科目1/4个" }
        page.findViewById<android.view.View>(R.id.iv_study_plan_help).performClick()
        // The fragment is looked up afresh on each call, since fragment transactions add and
        // remove it between the checks.
        fun help() = page.supportFragmentManager.fragments.filterIsInstance<StudyHelpDialogFragment>().firstOrNull()
        // Waiting for its view, not just the fragment, makes sure the dialog's layout exists
        // before its button is clicked.
        rule.waitFor { help()?.view != null }

        help()!!.requireView().findViewById<TextView>(R.id.btn_know).performClick()
        // Null means the fragment manager no longer holds the dialog once the button has been
        // handled.
        rule.waitFor { help() == null }
        screen.pause().stop().destroy()
    }
}
