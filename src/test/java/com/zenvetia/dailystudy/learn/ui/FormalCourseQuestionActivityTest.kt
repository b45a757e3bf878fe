/*
 * Opens the question bank for class 41 against a stub server and waits for the resumed page's set
 * list. It checks the page titles and the first set's row, then starts that set and feeds back a
 * result to see the row update. The started intent is only recorded by Robolectric, not run, so
 * the result is handed in directly with receiveResult.
 */
package com.zenvetia.dailystudy.learn.ui

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.tencent.mmkv.MMKV
import com.zenvetia.appblogic.R
import com.zenvetia.calligraphy.base.AppConfig
import com.zenvetia.calligraphy.base.AppRuntime
import com.zenvetia.dailystudy.learn.question.QuestionDetailActivity
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FormalCourseQuestionActivityTest {

    @Before
    fun startTheApp() {
        // The server handle is not kept, because this test only reads the page's views.
        StubServer.start()
        val app = RuntimeEnvironment.getApplication()
        AppConfig.init(app)
        AppRuntime.init(app, false)
        MMKV.initialize(app)
    }

    @After
    fun forgetTheServer() {
        System.clearProperty(StubServer.BASE_URL_PROPERTY)
    }

    /**
     * Polls for up to ten seconds, advancing the main looper 20 ms and sleeping 20 ms on each
     * pass, then runs whatever is still queued. A timeout shows up as a failed assert below.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * A class's question bank: a page per course type, each listing its question sets; starting a
     * set opens its questions, and the progress they hand back shows in the set's row.
     */
    @Test
    fun theBankListsTheSetsByTypeAndAStartedSetShowsTheProgressItBringsBack() {
        val app = RuntimeEnvironment.getApplication()
        val page = Robolectric.buildActivity(
            FormalCourseQuestionActivity::class.java,
            FormalCourseQuestionActivity.createIntentWithClass(app, "国画一班", 41)
        ).setup().get()
        val pager = page.findViewById<ViewPager>(R.id.view_pager)
        // Takes the first resumed question-list fragment, so rows are read from a page past
        // onResume. It returns null until one is.
        fun list() = page.supportFragmentManager.fragments.filterIsInstance<FormalCourseQuestionFragment>()
            .firstOrNull { it.isResumed }?.view?.findViewById<RecyclerView>(R.id.question_list)
        waitFor { (list()?.childCount ?: 0) > 0 }

        assertEquals(listOf("课前预习", "课后练习"), (0 until pager.adapter!!.count).map { pager.adapter!!.getPageTitle(it) })
        val row = list()!!.getChildAt(0)
        assertEquals("第一课 山水入门", row.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals("开始练习", row.findViewById<TextView>(R.id.button).text.toString())

        row.findViewById<TextView>(R.id.button).performClick()
        // The button starts the question page for a result, and the extra bundleDataExt1 carries 5
        // for this set.
        val opened = shadowOf(page).nextStartedActivityForResult
        assertEquals(QuestionDetailActivity::class.java.name, opened.intent.component!!.className)
        assertEquals(5, opened.intent.getIntExtra("bundleDataExt1", 0))

        // Progress of 2, 2 and 50f comes back. After that, the row's button turns to 重新练习 and its
        // count reads /2.
        shadowOf(page).receiveResult(opened.intent, Activity.RESULT_OK, Intent()
            .putExtra("bundleDataExt", 2).putExtra("bundleDataExt1", 2).putExtra("bundleDataExt2", 50f))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("重新练习", row.findViewById<TextView>(R.id.button).text.toString())
        assertEquals("/2", row.findViewById<TextView>(R.id.tv_count).text.toString())
    }
}
