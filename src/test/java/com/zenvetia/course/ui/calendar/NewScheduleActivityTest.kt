/*
 * Robolectric tests that drive the schedule screen against the stub server that CourseAppRule
 * provides. Each test registers canned JSON replies for the class-dates and schedule-list paths,
 * opens the activity and waits until the list or a view reaches the expected state. It then checks
 * the parameters the screen sent and what it rendered. All dates are built from the real current
 * day, so the expected strings move with the calendar. Before each tap or pull, a test registers a
 * new list reply and then expects that reply's lesson in the list.
 */
package com.zenvetia.course.ui.calendar

import android.app.Application
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView
import com.zenvetia.bf.trial.BFTrialVideoActivity
import com.zenvetia.core.greendao.dao.CourseEntity
import com.zenvetia.course.CourseAppRule
import com.zenvetia.course.R
import com.zenvetia.course.ui.calendar.month.MonthCalendarView
import com.zenvetia.course.ui.calendar.week.WeekCalendarView
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import router.RouteNavigator
import store.DataStore

/**
 * Robolectric starts a plain Application in place of the manifest's, so the app, the stub server
 * and the waiting all come from CourseAppRule.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NewScheduleActivityTest {
    /**
     * The annotation targets the getter because JUnit looks for rules on public members, and a
     * Kotlin property's backing field is private.
     */
    @get:Rule
    val rule = CourseAppRule()
    /**
     * A getter, so the server is read while a test runs, not when the class is constructed, which
     * happens before the rule is applied.
     */
    private val server get() = rule.server
    /**
     * This is the same year-month-day shape the screen sends as request parameters, so strings
     * made here compare equal to what it sends.
     */
    private val format = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)

    private fun day(calendar: Calendar) = format.format(calendar.time)

    /**
     * Each call returns a new Calendar at the current time, shifted by offset days with month and
     * year rollover, so callers may change it freely.
     */
    private fun today(offset: Int = 0) = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, offset) }

    /**
     * The days are sorted as strings, which for zero-padded year-month-day is chronological order,
     * so the reply lists class days in ascending order whatever order they are passed in.
     */
    private fun classDays(vararg days: String) =
        """{"rs":1,"rsdesp":"ok","resultMessage":[${days.sorted().joinToString(",") { "{\"date\":\"$it\"}" }}]}"""

    /**
     * Each row must already be a JSON object; rs 1 marks the reply as a success.
     */
    private fun lessons(vararg rows: String) = """{"rs":1,"rsdesp":"ok","resultMessage":{"data":[${rows.joinToString(",")}]}}"""

    /**
     * The id fills the teach unit id and both room ids ("room" + id). In these tests status 4
     * shows as attended, 0 as upcoming and 1 as live.
     */
    private fun lesson(id: Int, name: String, date: String, status: Int = 4) =
        """{"type":"lesson","teachUnitId":$id,"teachUnitName":"$name","packageName":"汉语言文学","attendClassDate":"$date",
           "attendClassTime":"19:00-21:00","attendClassTeacher":"王老师","teacherId":31,"courseLiveStatus":$status,
           "isAttend":1,"liveProvider":"melsanor","playWebcastId":"room$id","courseOnShowId":"room$id"}"""

    /** The schedule as the VIP home page's calendar button starts it, once its first lessons are listed. */
    private fun open(rows: Int): Pair<NewScheduleActivity, RecyclerView> {
        // setup() runs the activity through create, start and resume, so both initial requests are
        // made here.
        val page = Robolectric.buildActivity(NewScheduleActivity::class.java, Intent(rule.app, NewScheduleActivity::class.java))
            .setup().get()
        // The pull-to-refresh frame wraps the RecyclerView that actually holds the adapter.
        val list = page.findViewById<PullToRefreshRecyclerView>(R.id.activity_calendar_for_course_list).refreshableView
        // rows must equal the number of lessons in the list reply; the wait ends only once that
        // many rows are bound.
        rule.waitFor { list.adapter?.itemCount == rows }
        return page to list
    }

    private fun name(list: RecyclerView, position: Int) =
        rule.row(list, position).findViewById<TextView>(R.id.schedule_list_item_course_name).text.toString()

    /** The first cell of a calendar page that shows the day of month. */
    private fun cell(view: View, dayOfMonth: Int): View? = when {
        // A depth-first search for the first TextView showing the number; if a page shows the same
        // number twice, the earlier one wins.
        view is TextView && view.text.toString() == dayOfMonth.toString() -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { cell(view.getChildAt(it), dayOfMonth) }
        else -> null
    }

    /** The schedule loads the days with classes, selects the latest one up to today and lists the lessons from it. */
    @Test
    fun theLessonsFromTheLatestClassDayAreListed() {
        // Today is both a class day and the latest class day not after today, so the screen should
        // select it.
        val today = day(today())
        val later = day(today(3))
        // The class days are two days ago, today and three days ahead.
        server.answer("course/schedule/classDates", classDays(day(today(-2)), today, later))
        server.answer("course/schedule/list", lessons(lesson(501, "现代汉语·语音", today), lesson(502, "现代汉语·词汇", later, 0)))
        val (page, list) = open(2)

        // The class-dates request is made for today.
        assertEquals(today, server.lastRequest("course/schedule/classDates")!!.params()["date"])
        val sent = server.lastRequest("course/schedule/list")!!.params()
        // The list runs from the selected day to a later class day. Only two class days exist from
        // today on here, so it ends at the later one; the pull test shows where it stops when
        // there are more.
        assertEquals(listOf(today, later), listOf(sent["startDate"], sent["endDate"]))
        val first = rule.row(list, 0)
        assertEquals("现代汉语·语音", name(list, 0))
        // The time label is the lesson date as month and day, then a space, then the lesson's time
        // range.
        assertEquals(SimpleDateFormat("MM月dd日 ", Locale.CHINA).format(today().time) + "19:00-21:00",
            first.findViewById<TextView>(R.id.schedule_list_item_course_time).text.toString())
        assertEquals("已出勤", first.findViewById<TextView>(R.id.schedule_list_item_course_status).text.toString())
        assertEquals("即将开始", rule.row(list, 1).findViewById<TextView>(R.id.schedule_list_item_course_status).text.toString())
        // Calendar.MONTH counts from 0, so 1 is added; the label has no zero padding.
        assertEquals("" + (today().get(Calendar.MONTH) + 1),
            page.findViewById<TextView>(R.id.activity_calendar_for_week_month).text.toString())
    }

    /** A day tapped in the week strip lists the lessons from that day on. */
    @Test
    fun aDayTappedInTheWeekLoadsItsLessons() {
        // another day of this week (Sunday to Saturday)
        val other = today(if (today().get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) 1 else -1)
        // other is a class day in the same Sunday-to-Saturday week as today.
        server.answer("course/schedule/classDates", classDays(day(other), day(today())))
        server.answer("course/schedule/list", lessons(lesson(501, "现代汉语·语音", day(today()))))
        val (page, list) = open(1)

        // This reply is registered before the tap so that the reload triggered by the tap receives
        // it.
        server.answer("course/schedule/list", lessons(lesson(503, "古代汉语·文字", day(other))))
        // currentWeekView is the visible week page; !! fails the test if none is shown.
        val week = page.findViewById<WeekCalendarView>(R.id.activity_calendar_for_week).currentWeekView!!
        cell(week, other.get(Calendar.DAY_OF_MONTH))!!.performClick()
        // Both conditions are checked because the last list request is the initial one until the
        // tap is handled.
        rule.waitFor { server.lastRequest("course/schedule/list")!!.params()["startDate"] == day(other) && name(list, 0) == "古代汉语·文字" }
        // Once the selected day is not today, the title offers to go back to today.
        assertEquals("回到今天", page.findViewById<TextView>(R.id.actionbarTitle_schedule).text.toString())
    }

    /** The selected cell of a calendar page. */
    private fun selected(view: View): View? = when {
        // The day cell that is in the selected state, found depth-first.
        view is TextView && view.isSelected -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { selected(view.getChildAt(it)) }
        else -> null
    }

    /** The week strip turned to the next week selects its Sunday, and the month calendar follows it there. */
    @Test
    fun turningTheWeekSelectsItsSundayAndTheMonthFollows() {
        server.answer("course/schedule/classDates", classDays(day(today())))
        server.answer("course/schedule/list", lessons(lesson(501, "现代汉语·语音", day(today()))))
        val (page, _) = open(1)

        val week = page.findViewById<WeekCalendarView>(R.id.activity_calendar_for_week)
        // Moving the pager forward one item shows the following week.
        week.currentItem = week.currentItem + 1
        // DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7, so adding 8 minus it reaches next
        // Sunday. A Wednesday (4) gives +4, a Sunday gives +7 and a Saturday gives +1.
        val sunday = today(8 - today().get(Calendar.DAY_OF_WEEK))
        // The month label follows that Sunday, which can fall in the next month.
        assertEquals("" + (sunday.get(Calendar.MONTH) + 1), page.findViewById<TextView>(R.id.activity_calendar_for_week_month).text.toString())
        assertEquals("回到今天", page.findViewById<TextView>(R.id.actionbarTitle_schedule).text.toString())
        val month = page.findViewById<MonthCalendarView>(R.id.mcvCalendar).currentMonthView!!
        // If no cell is selected, the cast of null fails the test.
        assertEquals(sunday.get(Calendar.DAY_OF_MONTH).toString(), (selected(month) as TextView).text.toString())
    }

    /** The month calendar opens from the strip's button; a day tapped in it lists its lessons and closes it. */
    @Test
    fun aDayTappedInTheMonthLoadsItsLessons() {
        // The target is the 1st of this month, or the 2nd when today is the 1st, so it differs
        // from today and lies on the current month page.
        val target = today().apply { set(Calendar.DAY_OF_MONTH, if (get(Calendar.DAY_OF_MONTH) == 1) 2 else 1) }
        server.answer("course/schedule/classDates", classDays(day(target), day(today())))
        server.answer("course/schedule/list", lessons(lesson(501, "现代汉语·语音", day(today()))))
        val (page, list) = open(1)

        // This layout in the week strip opens the month calendar.
        page.findViewById<View>(R.id.activity_week_click_to_month_layout).performClick()
        val month = page.findViewById<MonthCalendarView>(R.id.mcvCalendar)
        assertEquals(View.VISIBLE, month.visibility)
        // The new reply is registered before the day is tapped in the month view.
        server.answer("course/schedule/list", lessons(lesson(504, "古代汉语·音韵", day(target))))
        cell(month.currentMonthView!!, target.get(Calendar.DAY_OF_MONTH))!!.performClick()
        rule.waitFor { server.lastRequest("course/schedule/list")!!.params()["startDate"] == day(target) && name(list, 0) == "古代汉语·音韵" }
        // Choosing a day hides the month calendar as INVISIBLE, not GONE, and shows the week strip
        // again.
        assertEquals(View.INVISIBLE, month.visibility)
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.activity_calendar_for_week).visibility)
    }

    /** A pull on the list from its top or end by half its height. */
    private fun pull(frame: View, down: Boolean) {
        // All three events share one down time and are 10 ms apart.
        val time = SystemClock.uptimeMillis()
        val x = frame.width / 2f
        val y = frame.height / 2f
        // The gesture starts at the centre and moves half the height: down=true ends at the bottom
        // edge (a pull from the top), false ends at the top edge (a pull from the end).
        val to = if (down) y + frame.height / 2f else y - frame.height / 2f
        frame.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        frame.dispatchTouchEvent(MotionEvent.obtain(time, time + 10, MotionEvent.ACTION_MOVE, x, to, 0))
        frame.dispatchTouchEvent(MotionEvent.obtain(time, time + 20, MotionEvent.ACTION_UP, x, to, 0))
    }

    /** Pulling the list down puts the seven class days before it above it; pulling it up puts the ones after it below. */
    @Test
    fun pullingTheListLoadsTheClassDaysBeforeAndAfterIt() {
        // Nineteen class days, one for each day from 9 days ago to 9 days ahead, spread into the
        // vararg.
        server.answer("course/schedule/classDates", classDays(*(-9..9).map { day(today(it)) }.toTypedArray()))
        server.answer("course/schedule/list", lessons(lesson(501, "现代汉语·语音", day(today()))))
        val (page, list) = open(1)
        val sent = server.lastRequest("course/schedule/list")!!.params()
        // The first batch covers seven class days from today, offsets 0 to 6.
        assertEquals(listOf(day(today()), day(today(6))), listOf(sent["startDate"], sent["endDate"]))
        // Touches go to the pull-to-refresh frame, not to the inner list.
        val frame = page.findViewById<PullToRefreshRecyclerView>(R.id.activity_calendar_for_course_list)

        server.answer("course/schedule/list", lessons(lesson(506, "现代汉语·修辞", day(today(8)))))
        pull(frame, false)
        rule.waitFor { list.adapter?.itemCount == 2 }
        val next = server.lastRequest("course/schedule/list")!!.params()
        // The next batch starts at offset 7 and stops at 9, because no class days exist after
        // that.
        assertEquals(listOf(day(today(7)), day(today(9))), listOf(next["startDate"], next["endDate"]))
        // The later lessons are appended, so the new lesson is at position 1.
        assertEquals("现代汉语·修辞", name(list, 1))

        server.answer("course/schedule/list", lessons(lesson(507, "现代汉语·文字", day(today(-3)))))
        pull(frame, true)
        rule.waitFor { list.adapter?.itemCount == 3 }
        val before = server.lastRequest("course/schedule/list")!!.params()
        // Pulling down loads the seven class days before today, offsets -7 to -1.
        assertEquals(listOf(day(today(-7)), day(today(-1))), listOf(before["startDate"], before["endDate"]))
        // The earlier lessons are prepended, so the new lesson is at position 0.
        assertEquals("现代汉语·文字", name(list, 0))
    }

    /** A melsanor lesson that is live opens the app's live room with the lesson. */
    @Test
    fun aLiveLessonOpensTheLiveRoom() {
        // The click below starts an activity, so the router is set up with the test app first.
        RouteNavigator.init(rule.app)
        server.answer("course/schedule/classDates", classDays(day(today())))
        // Status 1 makes the lesson live.
        server.answer("course/schedule/list", lessons(lesson(505, "现代汉语·语法", day(today()), 1)))
        val (_, list) = open(1)

        rule.row(list, 0).performClick()
        // The shadow application records the activity start instead of launching it.
        val started = shadowOf(rule.app).nextStartedActivity
        assertEquals(BFTrialVideoActivity::class.java.name, started.component!!.className)
        // The course reaches the live room through DataStore under this key, not through the
        // intent.
        val course = DataStore.getInstance().get("BFFragmentVideoLandActivity.courseEntity") as CourseEntity
        // The course id comes from the lesson's teach unit id, and the webcast id from its room
        // field.
        assertEquals(505, course.courseId)
        assertEquals("room505", course.playWebcastId)
    }

    /** A failed load shows the network error and says so. */
    @Test
    fun aFailedLoadShowsTheNetworkError() {
        // No list reply is registered; the class-dates failure alone must reach the error page.
        server.answer("course/schedule/classDates", """{"rs":0,"rsdesp":"服务异常"}""")
        // The activity is built directly because open would wait for rows that never come.
        val page = Robolectric.buildActivity(NewScheduleActivity::class.java, Intent(rule.app, NewScheduleActivity::class.java)).setup().get()
        val error = page.findViewById<View>(R.id.activity_course_packagelist_rl_nodata)
        rule.waitFor { error.visibility == View.VISIBLE }
        assertEquals(page.getString(R.string.no_network_tips),
            page.findViewById<TextView>(R.id.activity_course_packagelist_tv_nodata).text.toString())
        // The toast shows the fixed disconnected text, not the reply's rsdesp.
        assertEquals("网络断开连接", ShadowToast.getTextOfLatestToast())
    }

    /** A schedule reply without a lesson list says there are no lessons coming, instead of crashing. */
    @Test
    fun aReplyWithoutLessonsSaysNoneAreComing() {
        server.answer("course/schedule/classDates", classDays(day(today())))
        // resultMessage has no data field at all.
        server.answer("course/schedule/list", """{"rs":1,"rsdesp":"ok","resultMessage":{}}""")
        Robolectric.buildActivity(NewScheduleActivity::class.java, Intent(rule.app, NewScheduleActivity::class.java)).setup()
        // The expected result is this toast, with no crash.
        rule.waitFor { ShadowToast.getTextOfLatestToast() == "近期没有课程了" }
    }
}
