/*
 * Covers the screens around the study punch. These are the result page filled from the stub
 * server's punch result, the calendar its date link opens, the guide the plan page's help link
 * opens, and the finished-punch dialog that leads to the share card. Each started screen is built
 * from the intent recorded on the previous page's shadow, so the extras carried across are the
 * ones really sent. openResult returns only once the minutes label shows "40分钟", because the label
 * is written after the result request is answered.
 */
package com.zenvetia.course.studypunch

import android.app.Application
import android.os.Looper
import android.widget.CalendarView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.zenvetia.course.CourseAppRule
import com.zenvetia.course.R
import com.zenvetia.course.studypunch.calendar.StudyCalendarActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The punch's result page, and the guide, calendar and share card that the punch pages open. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StudyPunchScreensTest {
    @get:Rule
    val rule = CourseAppRule()

    /**
     * Reads the text of a TextView by id on any of these activities.
     */
    private fun text(page: android.app.Activity, id: Int) = page.findViewById<TextView>(id).text.toString()

    private fun openResult(): StudyPunchResultActivity {
        val page = Robolectric.buildActivity(StudyPunchResultActivity::class.java).setup().get()
        rule.waitFor { text(page, R.id.tv_minute) == "40分钟" }
        return page
    }

    /** The result shows the day's punch from the server; its date link opens the calendar. */
    @Test
    fun theResultShowsThePunchAndItsDateOpensTheCalendar() {
        val page = openResult()
        assertEquals("10", text(page, R.id.tv_punch_get_time))
        assertEquals("3", text(page, R.id.tv_study_time))
        assertEquals("打卡未完成", text(page, R.id.tv_punch_state))

        page.findViewById<android.view.View>(R.id.ll_go_calendar).performClick()
        val started = shadowOf(page).nextStartedActivity
        val calendar = Robolectric.buildActivity(StudyCalendarActivity::class.java, started).setup().get()
        assertEquals("打卡日历", calendar.title.toString())
        // The calendar's content view is the CalendarView itself, with no layout around it.
        assertTrue(calendar.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0) is CalendarView)
    }

    /** The plan page's help link opens the punch rules. */
    @Test
    fun thePlansHelpOpensTheRules() {
        val plan = Robolectric.buildActivity(StudyPunchActivity::class.java).setup().get()
        // Waits for the settings request so the plan page has loaded before its help link is
        // clicked.
        rule.waitFor { rule.server.lastRequest("studyPunch/getPunchSetting") != null }
        plan.findViewById<TextView>(R.id.study_punch_guide).performClick()
        val guide = Robolectric.buildActivity(StudyPunchGuideActivity::class.java, shadowOf(plan).nextStartedActivity).setup().get()
        assertEquals("如何打卡", guide.title.toString())
        // The guide's content is a ViewGroup whose first child is the TextView holding the rules
        // text.
        assertEquals(guide.getString(R.string.study_punch_guide_text), (guide.findViewById<android.view.ViewGroup>(android.R.id.content)
            .getChildAt(0) as android.view.ViewGroup).getChildAt(0).let { (it as TextView).text.toString() })
    }

    /** A finished punch opens its dialog from the ring; its share opens the share card with the run, and cancel closes it. */
    @Test
    fun aFinishedPunchIsSharedOnItsCard() {
        // Replaces the default answer with a finished punch: completeStatus 1, 2700 s studied
        // against a 2400 s target, 5 continuous days, 20 in total and 80 percent beyond.
        rule.server.answer("studyPunch/getPunchResult", """{"rs":1,"rsdesp":"ok","resultMessage":{"completeStatus":1,
            "targetTime":2400,"currentStudyTime":2700,"continueDays":5,"totalDays":20,"beyondPercent":80}}""")
        val page = openResult()
        assertEquals("打卡已完成", text(page, R.id.tv_punch_state))
        page.findViewById<android.view.View>(R.id.ll_progress).performClick()
        // Idles the main looper so the dialog's fragment transaction is committed before it is
        // looked up by its tag.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = page.supportFragmentManager.findFragmentByTag("打卡弹窗") as DialogFragment
        dialog.requireView().findViewById<android.view.View>(R.id.tv_share).performClick()
        // Idles again so the activity start from the share click is recorded.
        shadowOf(Looper.getMainLooper()).idle()

        val share = Robolectric.buildActivity(PunchShareActivity::class.java, shadowOf(page).nextStartedActivity).setup().get()
        // The share card's 80%, 5 and 20 come from beyondPercent, continueDays and totalDays in
        // the answer above.
        rule.waitFor { text(share, R.id.tv_study_time_over) == "80%" }
        assertEquals("5", text(share, R.id.tv_study_time))
        assertEquals("20", text(share, R.id.tv_study_time_total))
        share.findViewById<TextView>(R.id.tv_cancel).performClick()
        assertTrue(share.isFinishing)
    }
}
