package com.zenvetia.dailystudy

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.dailystudy.learn.ui.TodayCourseListAdapter
import tab.CourseType
import androidx.viewpager.widget.ViewPager
import app.res.ViewIds
import app.userinfo.AppPreferences
import com.google.android.material.tabs.TabLayout
import com.zenvetia.calligraphy.ui.bbs.postdetail.PostDetailActivity
import com.zenvetia.dailystudy.learn.ui.LearnFragment
import com.zenvetia.dailystudy.usercenter.ui.main.MainPagerAdapter
import com.zenvetia.dailystudy.usercenter.ui.main.find.FindAppRule
import com.zenvetia.dailystudy.usercenter.ui.main.mine.MineFragment
import com.zenvetia.mall.home.mall.HomeMallOptFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The main screen: its tab bar under the pager, and the links it is handed. */
@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {
    @get:Rule
    val rule = FindAppRule()

    @Before
    fun consented() {
        AppPreferences.confirmUserPrivacy.set(true)
    }

    @Test
    fun theTabBarShowsEachTabAndSwitchesThePager() {
        AppPreferences.contactEnabled.set(true)
        AppPreferences.showMallEntry.set(true)
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val tabs = homeView<TabLayout>(activity)
        val pager = homeView<ViewPager>(activity)
        val titles = (0 until tabs.tabCount).map {
            tabs.getTabAt(it)!!.customView!!.findViewById<TextView>(ViewIds.item_tab_text).text.toString()
        }
        assertEquals(listOf("发现", "学习", "通讯录", "商城", "我的"), titles)
        // the pager fills the screen above the tab bar (a tab as high as the screen left it none)
        assertTrue(pager.bottom <= tabs.top && pager.height > tabs.height)

        tabs.getTabAt(1)!!.select()
        rule.waitFor { (pager.adapter as MainPagerAdapter).currentFragment is LearnFragment }
        assertEquals(1, pager.currentItem)
        tabs.getTabAt(4)!!.select()
        rule.waitFor { (pager.adapter as MainPagerAdapter).currentFragment is MineFragment }
    }

    @Test
    fun theLearnTabsTodayPageShowsTodaysCoursesFromTheServer() {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // As the main screen does when today's courses are due: the learn tab, on its today page.
        activity.switchToTab(CourseType.LEARN, 0)
        val pager = homeView<ViewPager>(activity)
        lateinit var list: RecyclerView
        rule.waitFor {
            val page = ((pager.adapter as MainPagerAdapter).currentFragment as? LearnFragment)?.view
            list = page?.let { all(it).firstOrNull { v -> v is RecyclerView && v.adapter is TodayCourseListAdapter } } as? RecyclerView
                ?: return@waitFor false
            // the course's row, with the state that its room's answer gives (live)
            rule.rows(list).map { all(it).filterIsInstance<TextView>().map { v -> v.text.toString() } }
                .any { it.contains("第一课 执笔与运笔") && it.contains("直播中") }
        }
    }

    /** A trial lesson's row bound again while it counts down to its start still turns live at the start. */
    @Test
    fun aTrialLessonBoundAgainTurnsLiveAtItsStart() {
        rule.server.answer("stApi/sartreApp/normal/todayCourse/list", """{"code": 200, "msg": "success", "data": [{"differenceType": 1,
            "experienceCourse": {"id": 501, "classNameByCourseName": "书法体验课 第一讲", "mStartTimeStamp": 1765539000000, "mSystemTime": 1765538940000, "liveStatus": 1}}]}""")
        assertTrue(!rowOfALessonBoundAgainAfterItsStart("书法体验课 第一讲").contains("未开始"))
    }

    /** A paid lesson's row bound again while it counts down to its start still turns live at the start. */
    @Test
    fun aLessonBoundAgainTurnsLiveAtItsStart() {
        rule.server.answer("stApi/sartreApp/normal/todayCourse/list", """{"code": 200, "msg": "success", "data": [{"differenceType": 0,
            "normalCourse": {"id": 303, "chapter": 3, "courseName": "第三课 笔墨纸砚", "courseType": 1, "liveId": 9003, "liveType": 1,
            "startTimeStamp": 1765530000000, "systemTime": 1765529940000, "className": "国画一班", "classId": "41", "skuId": 16, "locked": true}}]}""")
        assertTrue(rowOfALessonBoundAgainAfterItsStart("第三课 笔墨纸砚").contains("直播中"))
    }

    /** The texts of today's lesson row [title], bound again 40 seconds into its 60-second countdown and seen 25 seconds later. */
    private fun rowOfALessonBoundAgainAfterItsStart(title: String): List<String> {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        activity.switchToTab(CourseType.LEARN, 0)
        val pager = homeView<ViewPager>(activity)
        lateinit var list: RecyclerView
        val row = { rule.rows(list).map { all(it).filterIsInstance<TextView>().map { v -> v.text.toString() } }.firstOrNull { it.contains(title) } }
        rule.waitFor {
            val page = ((pager.adapter as MainPagerAdapter).currentFragment as? LearnFragment)?.view
            list = page?.let { all(it).firstOrNull { v -> v is RecyclerView && v.adapter is TodayCourseListAdapter } } as? RecyclerView
                ?: return@waitFor false
            row()?.contains("未开始") == true
        }
        // 40 of its 60 seconds later the row is bound again; 20 seconds on, the lesson has started
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(40))
        list.adapter!!.notifyDataSetChanged()
        rule.rows(list)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(25))
        return row()!!
    }

    /** Today's lesson rows counting down to a start two hours away stop counting once the screen is left. */
    @Test
    fun lessonRowsStopCountingDownWhenTheScreenIsLeft() {
        rule.server.answer("stApi/sartreApp/normal/todayCourse/list", """{"code": 200, "msg": "success", "data": [{"differenceType": 1,
            "experienceCourse": {"id": 501, "classNameByCourseName": "书法体验课 第一讲", "mStartTimeStamp": 1765545600000, "mSystemTime": 1765538400000, "liveStatus": 1}},
            {"differenceType": 0, "normalCourse": {"id": 303, "chapter": 3, "courseName": "第三课 笔墨纸砚", "courseType": 1, "liveId": 9003, "liveType": 1,
            "startTimeStamp": 1765545600000, "systemTime": 1765538400000, "className": "国画一班", "classId": "41", "skuId": 16, "locked": true}}]}""")
        val screen = Robolectric.buildActivity(HomeActivity::class.java).setup()
        screen.get().switchToTab(CourseType.LEARN, 0)
        val pager = homeView<ViewPager>(screen.get())
        var rows = emptyList<View>()
        val texts = { rows.map { all(it).filterIsInstance<TextView>().map { v -> v.text.toString() } } }
        rule.waitFor {
            val page = ((pager.adapter as MainPagerAdapter).currentFragment as? LearnFragment)?.view
            val list = page?.let { all(it).firstOrNull { v -> v is RecyclerView && v.adapter is TodayCourseListAdapter } } as? RecyclerView
                ?: return@waitFor false
            rows = rule.rows(list).filter { all(it).any { v -> v is TextView && v.text.toString() in listOf("书法体验课 第一讲", "第三课 笔墨纸砚") } }
            rows.size == 2 && texts().all { it.contains("未开始") }
        }
        screen.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(3))
        assertTrue(texts().all { it.contains("未开始") })
    }

    /** The mall tab's category row: a product's struck-through price is its original price. */
    @Test
    fun theMallTabsCategoryRowStrikesTheOriginalPrice() {
        AppPreferences.contactEnabled.set(true)
        AppPreferences.showMallEntry.set(true)
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val pager = homeView<ViewPager>(activity)
        homeView<TabLayout>(activity).getTabAt(3)!!.select()
        lateinit var price: TextView
        rule.waitFor {
            val mall = (pager.adapter as MainPagerAdapter).currentFragment as? HomeMallOptFragment
            if (mall?.view == null) return@waitFor false
            val row = rule.rows(mall.binding.mallSpuCategoryRecycler).firstOrNull() ?: return@waitFor false
            price = rule.rows(row.findViewById(com.zenvetia.appblogic.R.id.rv_products)).firstOrNull()
                ?.findViewById(com.zenvetia.appblogic.R.id.tv_original_price) ?: return@waitFor false
            true
        }
        assertEquals("¥49", price.text.toString())
    }

    /**
     * The main screen's own pager or tab bar: a child of its root. A lookup by id would find the
     * find tab's, which uses the same ids and comes first, inside the pager.
     */
    private inline fun <reified T : View> homeView(activity: HomeActivity): T {
        val root = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        return (0 until root.childCount).map(root::getChildAt).first { it is T } as T
    }

    private fun all(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())

    @Test
    fun aPostLinkHandedToTheMainScreenOpensThePost() {
        val activity = Robolectric.buildActivity(
            HomeActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("zenvetia://post?postId=42"))
        ).setup().get()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(PostDetailActivity::class.java.name, opened.component?.className)
        assertEquals(42, opened.getIntExtra("bundleDataExt", 0))
        assertTrue(!activity.isFinishing)
    }
}
