/*
 * Opens the viewing history and taps the row of an expired lesson. It checks the notice dialog's
 * message, and that the dialog's button both closes it and starts the home screen on the
 * quality-course tab. The message and the button are found by their position in the dialog's
 * content view.
 */
package com.zenvetia.course.viewinghistory

import android.app.Application
import android.content.Intent
import com.zenvetia.core.PostRecyclerView
import com.zenvetia.course.CourseAppRule
import com.zenvetia.course.R
import router.RouteNavigator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
class MyViewingHistoryDialogsTest {
    @get:Rule val rule = CourseAppRule()

    /** An expired lesson tells so; its button closes the notice and goes to the home screen's quality-course tab. */
    @Test
    fun anExpiredLessonSendsToTheQualityCourseTab() {
        // The router is set up before the screen, since this test follows the button out to the
        // home screen.
        RouteNavigator.init(rule.app)
        val screen = Robolectric.buildActivity(MyViewingHistoryActivity::class.java,
            Intent(rule.app, MyViewingHistoryActivity::class.java)).setup()
        val page = screen.get()
        val list = page.findViewById<PostRecyclerView>(R.id.historyRecyclerView).refreshableView
        rule.waitFor { (list.adapter?.itemCount ?: 0) == 4 }
        // Row 2 of the default history is the expired lesson.
        rule.row(list, 2).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        // The dialog's layout is the content root's first child. Its child 0 holds the message and
        // its child 1 is the button.
        val content = (dialog.findViewById<android.view.ViewGroup>(android.R.id.content)).getChildAt(0) as android.view.ViewGroup
        assertEquals("您购买的中国古代文学史第9讲已过服务期，课程已移至【精品课】平台，点击前往观看",
            (content.getChildAt(0) as android.widget.TextView).text.toString())

        content.getChildAt(1).performClick()
        assertFalse(dialog.isShowing)
        val home = shadowOf(page).nextStartedActivity
        // The home screen is matched by class name only.
        assertEquals("com.zenvetia.dailystudy.HomeActivity", home.component?.className)
        // targetIndex carries the tab as the enum's ordinal, and the -1 default makes a missing
        // extra fail.
        assertEquals(tab.CourseType.QUALITY_COURSE.ordinal, home.getIntExtra("targetIndex", -1))
        screen.pause().stop().destroy()
    }
}
