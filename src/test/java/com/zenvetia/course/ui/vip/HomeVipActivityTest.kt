/*
 * Checks the VIP home screen with no user signed in, driven through its full Robolectric
 * lifecycle. It asserts which of the two content blocks is visible. It then clicks the calendar
 * icon in the action bar's custom view and reads the next started intent.
 */
package com.zenvetia.course.ui.vip

import android.app.Application
import android.content.Intent
import android.view.View
import com.zenvetia.course.CourseAppRule
import com.zenvetia.course.R
import com.zenvetia.course.ui.calendar.NewScheduleActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HomeVipActivityTest {
    @get:Rule val rule = CourseAppRule()

    /** Signed out, the vip home offers the login and hides its content; the bar's calendar opens the schedule. */
    @Test
    fun signedOutTheHomeOffersLoginAndItsCalendarOpensTheSchedule() {
        // setup() runs create, start and resume, so the views are laid out before they are
        // queried.
        val screen = Robolectric.buildActivity(HomeVipActivity::class.java, Intent(rule.app, HomeVipActivity::class.java)).setup()
        val page = screen.get()
        assertEquals(View.GONE, page.findViewById<View>(R.id.fragment_home_vip_ll_hide).visibility)
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.fragment_home_vip_ll_login).visibility)

        // The calendar icon sits in the action bar's custom view, not in the content layout, so
        // the test fails here if there is no action bar.
        val calendar = page.supportActionBar!!.customView.findViewById<View>(R.id.headerRightImage)
        assertEquals(View.VISIBLE, calendar.visibility)
        calendar.performClick()
        // Robolectric records the started intent instead of launching the activity, and the test
        // reads it back.
        assertEquals(NewScheduleActivity::class.java.name, shadowOf(page).nextStartedActivity.component?.className)
        // Walks the activity through the rest of its lifecycle so no screen stays open into the
        // next test.
        screen.pause().stop().destroy()
    }
}
