/*
 * Checks the finance "more" list with its own set-up instead of FindAppRule. Before each test it
 * starts a StubServer and initialises config, runtime, MMKV and the image pipeline; after each
 * test it clears the server's base URL property. Each test registers a finance/find answer.
 * footerTextOnceLoaded then opens the page and polls until the footer leaves its loading text,
 * returning the list together with the final footer line.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.find

import android.app.Application
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.res.StringResources
import app.res.ViewIds
import app.resources3.LearnStringRes
import com.facebook.drawee.backends.pipeline.Fresco
import com.tencent.mmkv.MMKV
import com.zenvetia.calligraphy.base.AppConfig
import com.zenvetia.calligraphy.base.AppRuntime
import com.zenvetia.course.ui.free.lectures.PostListFooterView
import image.ImagePipeline
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer

/** The finance tab's "more" page: the articles a page at a time, and the footer's end line. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DailyFinanceMoreActivityTest {
    private lateinit var server: StubServer
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun startTheApp() {
        server = StubServer.start()
        AppConfig.init(app)
        AppRuntime.init(app, false)
        MMKV.initialize(app)
        // The image pipeline is initialised only when Fresco reports that it has not been
        // initialised yet, as in the first test of a run.
        if (!Fresco.hasBeenInitialized()) ImagePipeline.init(app)
    }

    @After
    fun forgetTheServer() {
        System.clearProperty(StubServer.BASE_URL_PROPERTY)
    }

    private fun footerTextOnceLoaded(): Pair<RecyclerView, String> {
        val activity = Robolectric.buildActivity(DailyFinanceMoreActivity::class.java,
            DailyFinanceMoreActivity.createIntent(app)).setup().get()
        val list = activity.findViewById<RecyclerView>(ViewIds.recycler_view)
        fun footer(): String {
            // The footer is found among the list's child views by type, and its second child is
            // read as the line of text. A missing footer or a non-text child gives an empty
            // string.
            val footer = (0 until list.childCount).map { list.getChildAt(it) }.filterIsInstance<PostListFooterView>().firstOrNull()
            return (footer?.getChildAt(1) as? TextView)?.text?.toString().orEmpty()
        }
        val loading = app.getString(com.zenvetia.dailystudy.R.string.PostListFooterView_string_loading)
        val end = System.currentTimeMillis() + 10000
        // Polls for at most ten seconds. If the footer is still empty or loading by then, the last
        // reading is returned and the test's assertion fails on it.
        while ((footer().isEmpty() || footer() == loading) && System.currentTimeMillis() < end) {
            // Idling advances only the main looper. The sleep that follows lets real time pass as
            // well, for work the looper does not run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
            // Each round measures the list and lays it out on a 1080 by 1920 area, so that newly
            // bound rows, footer included, exist as child views.
            list.measure(0, 0)
            list.layout(0, 0, 1080, 1920)
        }
        return list to footer()
    }

    @Test
    fun theArticlesOfTheLastPageShowAndTheFooterSaysThereIsNoMore() {
        server.answer(
            "stApi/sartreApp/channel/finance/find",
            """{"code":200,"msg":"ok","data":{"isLastPage":true,"pageNum":1,"pageSize":20,"pages":1,"total":2,"list":[
                {"id":7,"pageTitle":"基金入门","pageUrl":"https://example.org/7","createTime":0,"viewCount":"12"},
                {"id":8,"pageTitle":"债券是什么","pageUrl":"https://example.org/8","createTime":0,"viewCount":"3"}]}}"""
        )

        val (list, footer) = footerTextOnceLoaded()

        assertEquals(app.getString(LearnStringRes.core_no_more), footer)
        val titles = (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(ViewIds.tv_title)?.text?.toString() }
        assertEquals(listOf("基金入门", "债券是什么"), titles)
        val sent = server.lastRequest("finance/find").params()
        // The first load must ask for page one at twenty items per page.
        assertEquals("1", sent["pageNum"])
        assertEquals("20", sent["pageSize"])
    }

    @Test
    fun aFailedLoadEndsTheListWithTheFailureLine() {
        server.answer("stApi/sartreApp/channel/finance/find", """{"code":500,"msg":"down"}""")

        val (list, footer) = footerTextOnceLoaded()

        assertEquals(app.getString(StringResources.al_load_failed), footer)
        assertTrue((0 until list.childCount).none { list.getChildAt(it).findViewById<TextView>(ViewIds.tv_title) != null })
    }
}
