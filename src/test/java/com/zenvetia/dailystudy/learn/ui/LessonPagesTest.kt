package com.zenvetia.dailystudy.learn.ui

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.appblogic.R
import com.zenvetia.calligraphy.ui.bbs.home.homeprime.SortTabDataObject
import com.zenvetia.core.greendao.dao.CourseEntity
import com.zenvetia.dailystudy.HomeActivity
import com.zenvetia.dailystudy.learn.adapter.LearnLiveCourseRvAdapter
import com.zenvetia.dailystudy.learn.adapter.LearnTodayLiveHeader
import com.zenvetia.dailystudy.learn.entity.BeforeClassEntity
import com.zenvetia.dailystudy.learn.entity.ValidOrderEntity
import com.zenvetia.dailystudy.usercenter.ui.learn.LearnMainActivity
import com.zenvetia.dailystudy.usercenter.ui.main.find.FindAppRule
import java.time.Duration
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import app.storage.KeyValueStore
import course.CourseItemEntity
import router.RouteNavigator
import store.DataStore

/** A class's lesson pages as the learn tab opens them: before and after a lesson, the class's lessons, today's lessons, the calendar. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LessonPagesTest {
    @get:Rule
    val rule = FindAppRule()

    private val host by lazy { Robolectric.buildActivity(Activity::class.java).setup().get() }

    private fun <A : Activity> started(type: Class<A>, start: (Activity) -> Unit): A {
        start(host)
        return Robolectric.buildActivity(type, shadowOf(host).nextStartedActivity).setup().get()
    }

    private fun Activity.shows(text: String) =
        ArrayList<View>().also { window.decorView.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty()

    /** A trial lesson's page shows how many signed up; its community entry goes to the home's find tab. */
    @Test
    fun beforeALessonTheSignUpsShowAndTheCommunityEntryGoesHome() {
        val page = started(BeforeClassActivity::class.java) {
            BeforeClassActivity.start(it, BeforeClassEntity().apply { skuId = 1; courseClassify = 1; titleName = "第一课"; startTime = System.currentTimeMillis() + 3600000 })
        }
        val signUps = page.findViewById<TextView>(R.id.tv_remind_num)
        rule.waitFor { signUps.text.contains("128") }
        assertEquals("1", rule.server.lastRequest("getCourseBeforeInfo")!!.params()["skuId"])

        page.findViewById<View>(R.id.community_entry).performClick()
        assertEquals(HomeActivity::class.java.name, shadowOf(page).nextStartedActivity.component!!.className)
        assertTrue(page.isFinishing)
    }

    /** After a lesson its title and length show; back closes the page. */
    @Test
    fun afterALessonItsLengthShowsAndBackCloses() {
        val page = started(AfterClassActivity::class.java) { AfterClassActivity.start(it, 1, 41, 3, "第三课", 2, true) }
        rule.waitFor { page.mViewBinding.summaryLayout.durationText.text.toString() == "01:30:00" }
        assertEquals("第三课", page.mViewBinding.titleText.text.toString())

        page.mViewBinding.backButton.performClick()
        assertTrue(page.isFinishing)
    }

    /** A class opened from the course packages lists its lessons under the class's name. */
    @Test
    fun aClassListsItsLessons() {
        val order = ValidOrderEntity(classId = 41, className = "国画一班", taskId = 5, skuId = 1, countDown = 30)
        val page = Robolectric.buildActivity(CourseListActivity::class.java, CourseListActivity.createIntent(rule.app, order)).setup().get()
        rule.waitFor { page.shows("第一课 执笔与运笔") }
        assertEquals("5", rule.server.lastRequest("findCourseByRound2")!!.params()["roundId"])
    }

    /** The class group's today list shows the live lessons of the day; its close button closes it. */
    @Test
    fun todaysLessonsShowAndCloseCloses() {
        RouteNavigator.init(rule.app)
        RouteNavigator.getInstance().build("/app/TodayCourseListDialog").withInt("bundleData", 5).withString("bundleDataExt", "g1").navigation(rule.app)
        val page = Robolectric.buildActivity(TodayCourseListDialog::class.java, shadowOf(rule.app).nextStartedActivity).setup().get()
        rule.waitFor { page.shows("第一课 执笔与运笔") }
        assertTrue(!page.shows("第二课 墨分五色"))

        page.findViewById<View>(R.id.close_button).performClick()
        assertTrue(page.isFinishing)
    }

    /** A locked lesson of today's list bound again while it counts down to its start still turns live at the start. */
    @Test
    fun aLessonOfTodaysListBoundAgainTurnsLiveAtItsStart() {
        rule.server.answer("stApi/sartreApp/study/findCourseByRound2", """{"code": 200, "msg": "success", "data": {"courseTypeList": [1], "courseList": [
            {"id": 303, "chapter": 3, "courseName": "第三课 笔墨纸砚", "courseType": 1, "liveId": 9003, "liveType": 1, "startTimeStamp": 1765530000000,
             "systemTime": 1765529940000, "className": "国画一班", "classId": "41", "skuId": 1, "locked": true}]}}""")
        RouteNavigator.init(rule.app)
        RouteNavigator.getInstance().build("/app/TodayCourseListDialog").withInt("bundleData", 5).withString("bundleDataExt", "g1").navigation(rule.app)
        val page = Robolectric.buildActivity(TodayCourseListDialog::class.java, shadowOf(rule.app).nextStartedActivity).setup().get()
        rule.waitFor { page.shows("第三课 笔墨纸砚") }
        val list = all(page.window.decorView).first { it is RecyclerView } as RecyclerView
        val living = { rule.rows(list)[0].findViewById<View>(R.id.living_view).visibility == View.VISIBLE }
        assertTrue(!living())
        // 40 of its 60 seconds later the row is bound again; 20 seconds on, the lesson has started
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(40))
        list.adapter!!.notifyDataSetChanged()
        rule.rows(list)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(25))
        assertTrue(living())
    }

    /** A live lesson at the head of the trial tab, bound again while it counts down to its start, still turns live at the start. */
    @Test
    fun aTrialTabsLessonBoundAgainTurnsLiveAtItsStart() {
        val header = LearnTodayLiveHeader(host)
        host.setContentView(header)
        val lesson = CourseItemEntity().apply {
            mId = 501; classNameByCourseName = "书法体验课 第一讲"; mStartTimeStamp = 1765539000000; mSystemTime = 1765538940000; liveStatus = 1
        }
        header.setData(listOf(lesson))
        val list = header.getChildAt(0) as RecyclerView
        val living = { rule.rows(list)[0].findViewById<View>(R.id.live_layout).visibility == View.VISIBLE }
        assertTrue(!living())
        // 40 of its 60 seconds later the row is bound again; 20 seconds on, the lesson has started
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(40))
        header.setData(listOf(lesson))
        rule.rows(list)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(25))
        assertTrue(living())
    }

    /** The calendar opens on this month and its arrow turns to the next. */
    @Test
    fun theCalendarOpensOnThisMonthAndTurnsToTheNext() {
        val page = started(LearnCourseCalendarActivity::class.java) {
            LearnCourseCalendarActivity.start(it, ValidOrderEntity(classId = 41, className = "国画一班", taskId = 5), null)
        }
        val now = Calendar.getInstance()
        val next = (now.clone() as Calendar).apply { add(Calendar.MONTH, 1) }
        val title = page.mViewBinding.tvCalendarDate
        assertEquals("${now.get(Calendar.YEAR)}年${now.get(Calendar.MONTH) + 1}月", title.text.toString())

        page.mViewBinding.ivNextMonth.performClick()
        rule.waitFor { title.text.toString() == "${next.get(Calendar.YEAR)}年${next.get(Calendar.MONTH) + 1}月" }
    }

    /** My courses: the learn tab in a page of its own, with the learner's class and its lessons. */
    @Test
    fun myCoursesShowTheClassAndItsLessons() {
        val page = Robolectric.buildActivity(LearnMainActivity::class.java, Intent(rule.app, LearnMainActivity::class.java)).setup().get()
        rule.waitFor { page.shows("国画一班") && page.shows("第一课 执笔与运笔") }
    }

    /**
     * My courses: a live lesson tapped before its start (by the server's clock) waits on its own page, which at the
     * start enters the live room as a study-punch lesson when the punch check says so.
     */
    @Test
    fun aLessonTappedBeforeItsStartEntersItsRoomAtTheStartAsAPunchLesson() {
        val page = Robolectric.buildActivity(LearnMainActivity::class.java, Intent(rule.app, LearnMainActivity::class.java)).setup().get()
        lateinit var lessons: RecyclerView
        rule.waitFor {
            lessons = all(page.window.decorView).filterIsInstance<RecyclerView>()
                .firstOrNull { it.adapter is LearnLiveCourseRvAdapter && it.adapter!!.itemCount > 0 } ?: return@waitFor false
            true
        }
        rule.rows(lessons).first().performClick()
        var next: Intent? = null
        rule.waitFor { next = next ?: shadowOf(page).nextStartedActivity; next != null }
        val before = Robolectric.buildActivity(BeforeClassActivity::class.java, next).setup().get()
        val countdown = before.findViewById<TextView>(R.id.tv_countdown)
        rule.waitFor { countdown.text.isNotEmpty() }

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(3))
        rule.waitFor { before.isFinishing }
        // asked for the lesson's class round (国画一班's task)
        assertEquals("5", rule.server.lastRequest("checkStudyPunch")!!.params()["roundId"])
        val lesson = DataStore.getInstance()["BFFragmentVideoLandActivity.courseEntity"] as CourseEntity
        assertEquals("第一课 执笔与运笔", lesson.courseName)
        assertTrue(lesson.isStudyPunch)
    }

    private fun all(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())

    /** The fragment as the fragment manager gives it back when its screen is rebuilt (rotation, a restored process). */
    private fun <F : Fragment> rebuilt(fragment: F): F {
        val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        screen.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment, "page").commitNow()
        screen.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        @Suppress("UNCHECKED_CAST")
        return (screen.get().supportFragmentManager.findFragmentByTag("page") as F).also { assertTrue(it.view!!.isShown) }
    }

    /** After a painting lesson its page shows once, also when the screen is rebuilt with it. */
    @Test
    fun afterAPaintingLessonARebuiltScreenShowsItsPageOnce() {
        KeyValueStore.getInstance().put("HomePage.all_sku", listOf(SortTabDataObject(skuId = 15)))
        AfterClassActivity.start(host, 15, 41, 3, "第三课", 2, true)
        val screen = Robolectric.buildActivity(AfterClassActivity::class.java, shadowOf(host).nextStartedActivity).setup()
        screen.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, screen.get().supportFragmentManager.fragments.filterIsInstance<PaintingAfterClassFragment>().size)
    }

    /** The painting page after a lesson comes back for its summary when its screen is rebuilt. */
    @Test
    fun thePaintingPageAfterALessonSurvivesItsScreenBeingRebuilt() {
        assertEquals(3, rebuilt(PaintingAfterClassFragment(3)).summaryId)
    }

    /** The painting page before a lesson comes back for its preview when its screen is rebuilt. */
    @Test
    fun thePaintingPageBeforeALessonSurvivesItsScreenBeingRebuilt() {
        assertEquals(5, rebuilt(PaintingBeforeClassFragment(5)).previewId)
    }

    /** The fortune page before and after a lesson comes back for its type when its screen is rebuilt. */
    @Test
    fun theFortunePageSurvivesItsScreenBeingRebuilt() {
        assertEquals(2, rebuilt(ZhouYiBeforeNAfterClassFragment(2)).type)
    }
}
