package com.zenvetia.course.studypunch

import android.app.Application
import android.widget.TextView
import com.zenvetia.course.CourseAppRule
import com.zenvetia.course.R
import com.zenvetia.course.studypunch.timepicker.APMTimePickerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StudyPunchActivityTest {
    @get:Rule
    val rule = CourseAppRule()
    private val server get() = rule.server
    private fun waitFor(done: () -> Boolean) = rule.waitFor(done)

    /**
     * The plan screen (route /course/StudyPunchActivity; the course route table is not in the build
     * yet, so it starts by its intent) shows the saved plan, and its confirm button sends the plan
     * to the server and moves on to the result screen.
     */
    @Test
    fun thePlanIsLoadedAndTheConfirmedPunchPlanReachesTheServer() {
        val page = Robolectric.buildActivity(StudyPunchActivity::class.java).setup().get()
        waitFor { server.lastRequest("studyPunch/getPunchSetting") != null }
        // the stub's plan: 2400 s, reminder 08:00; a plan that is set shows the "change" label
        waitFor { page.findViewById<TextView>(R.id.tv_confirm).text.toString() == page.getString(R.string.tv_confirm_set) }

        page.findViewById<TextView>(R.id.tv_confirm).performClick()

        waitFor { page.isFinishing }
        val minutes = page.findViewById<TextView>(R.id.tv_current_time).text.toString().toInt()
        val sent = server.lastRequest("studyPunch/savePunchSetting").params()
        assertEquals("08:00", sent["remindTime"])
        assertEquals((minutes * 60).toString(), sent["targetTime"])
        assertEquals(StudyPunchResultActivity::class.java.name, shadowOf(page).nextStartedActivity.component!!.className)
    }

    /** A reminder at half past twelve in the afternoon is sent as 12:30, not 24:30. */
    @Test
    fun anAfternoonTwelveOClockReminderIsSentAsTwelve() {
        val page = Robolectric.buildActivity(StudyPunchActivity::class.java).setup().get()
        waitFor { page.findViewById<TextView>(R.id.tv_confirm).text.toString() == page.getString(R.string.tv_confirm_set) }
        page.findViewById<APMTimePickerView>(R.id.time_picker).setSelectedTime("下午", 12, 30)
        page.findViewById<TextView>(R.id.tv_confirm).performClick()
        waitFor { page.isFinishing }
        assertEquals("12:30", server.lastRequest("studyPunch/savePunchSetting").params()["remindTime"])
    }
}
