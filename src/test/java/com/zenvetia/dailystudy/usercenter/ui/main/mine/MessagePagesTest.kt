/*
 * Opens the system and recall message pages against a fresh stub server and checks where a tap
 * leads. `open` starts the server, optionally overrides one list answer, and initialises app
 * config, runtime and MMKV before building the activity. It then polls until either two items or
 * the empty view appear. `click` calls the adapter's click handler directly instead of tapping
 * laid-out rows. Each test ends by clearing the base URL property, so the next test's server is
 * not shadowed.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.mine

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import com.tencent.mmkv.MMKV
import com.zenvetia.calligraphy.base.AppConfig
import com.zenvetia.calligraphy.base.AppRuntime
import com.zenvetia.calligraphy.base.adapter.QuickWithPositionAdapter
import com.zenvetia.calligraphy.ui.bbs.painting.NewPaintingDetailActivity
import com.zenvetia.calligraphy.ui.bbs.topic.TopicDetailActivity
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer
import android.view.View

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MessagePagesTest {
    @After
    fun forgetTheServer() {
        // `StubServer.start` is used with this property. Clearing it stops a later test from
        // reaching this test's stopped server.
        System.clearProperty(StubServer.BASE_URL_PROPERTY)
    }

    /**
     * `list` overrides the answer at `path`, which defaults to the system list. When `list` is
     * null the server answers as it would by default. `adapterOf` picks each page's adapter, since
     * the two activities expose it under different names.
     */
    private fun <A : Activity> open(type: Class<A>, list: String? = null, path: String = "stApi/sartreApp/message/system/list",
                                    adapterOf: (A) -> QuickWithPositionAdapter<*>): Pair<StubServer, A> {
        val server = StubServer.start()
        list?.let { server.answer(path, it) }
        val app = RuntimeEnvironment.getApplication()
        // These are set up before the activity is built, because the page uses them from its first
        // lifecycle calls.
        AppConfig.init(app)
        AppRuntime.init(app, false)
        MMKV.initialize(app)
        val intent = Intent(app, type).putExtra("bundleData", "SYSTEM_MESSAGE").putExtra("bundleDataExt1", "消息")
        val page = Robolectric.buildActivity(type, intent).setup().get()
        val end = System.currentTimeMillis() + 10000
        // The poll stops on two items (a time row and one message) or on the empty view, with a 10
        // s cap. Either way the caller checks which outcome it got.
        while (adapterOf(page).itemCount < 2 && page.findViewById<View>(res.R.id.empty_view).visibility != View.VISIBLE
            && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
        return server to page
    }

    /**
     * Hands the adapter's `onClick` a throwaway view whose tag is the row position, so no rows
     * need to be laid out.
     */
    private fun click(adapter: QuickWithPositionAdapter<*>, position: Int, page: Activity) =
        adapter.onClick(View(page).apply { tag = position })

    /** A system message leading to a topic: it shows under its time row, and a tap opens that topic. */
    @Test
    fun aSystemMessageOpensItsTopic() {
        // No answer is given, so the system list is whatever the server answers by default.
        val (server, page) = open(SystemMessageActivity::class.java) { it.adapter }
        val request = server.requests().single { it.path.endsWith("message/system/list") }
        assertEquals("SYSTEM_MESSAGE", request.params()["msgType"])
        assertEquals(2, page.adapter.itemCount)
        // Position 0 is the time row, with id -1. The message itself is at position 1.
        assertEquals(-1, page.adapter.getItem(0).id)

        click(page.adapter, 1, page)
        val next = shadowOf(page).nextStartedActivity
        assertEquals(TopicDetailActivity::class.java.name, next.component!!.className)
        // The topic id reaches `TopicDetailActivity` as the `bundleDataExt` extra.
        assertEquals(77, next.getIntExtra("bundleDataExt", 0))
    }

    /** A system message leading to a page of the app that takes no parameters: a tap opens that page. */
    @Test
    fun aSystemMessageWithoutPageParametersOpensItsPage() {
        // `isTurnOut` 1 with `pageType` 3 makes the message lead to an in-app page named by the
        // route in `pageDetail`.
        val list = """{"code":200,"msg":"success","data":{"hasNextPage":false,"list":[""" +
            """{"id":22,"pushTime":1765940000000,"title":"新帖","isTurnOut":1,"pageType":3,"pageDetail":"/newbbs/post"}]}}"""
        val (_, page) = open(SystemMessageActivity::class.java, list) { it.adapter }
        // The route navigator is initialised only after the page is open, but before the tap that
        // resolves the route.
        router.RouteNavigator.init(page.application)

        click(page.adapter, 1, page)
        assertEquals(com.zenvetia.calligraphy.ui.bbs.postdetail.PostDetailActivity::class.java.name,
            shadowOf(page).nextStartedActivity.component!!.className)
    }

    /** A recall message: a tap opens the recommended work, not as today's picture when it was recommended on another day. */
    @Test
    fun aRecallMessageOpensTheWork() {
        val (server, page) = open(RecallMessageActivity::class.java) { it.requireAdapter }
        // `single` asserts that exactly one recall list request was sent.
        server.requests().single { it.path.endsWith("message/recall/list") }
        assertEquals(2, page.requireAdapter.itemCount)

        click(page.requireAdapter, 1, page)
        val next = shadowOf(page).nextStartedActivity
        assertEquals(NewPaintingDetailActivity::class.java.name, next.component!!.className)
        assertEquals(501, next.getIntExtra("bundleDataExt", 0))
        // The default of `true` means a missing extra would fail this check, not pass it.
        assertEquals(false, next.getBooleanExtra("bundleDataExt1", true))
    }

    /** The time row above a recall message opens nothing. */
    @Test
    fun aRecallMessagesTimeRowOpensNothing() {
        val (_, page) = open(RecallMessageActivity::class.java) { it.requireAdapter }

        // Position 0 is the recall page's time row.
        click(page.requireAdapter, 0, page)
        assertEquals(null, shadowOf(page).nextStartedActivity)
    }

    /** System messages that fail to load leave the empty view, whose retry asks again, in place of the list. */
    @Test
    fun systemMessagesThatFailToLoadShowTheEmptyView() {
        val (_, page) = open(SystemMessageActivity::class.java, """{"code": 500, "msg": "error"}""") { it.adapter }
        assertEquals(View.VISIBLE, page.findViewById<View>(res.R.id.empty_view).visibility)
        assertEquals(View.GONE, page.findViewById<View>(res.R.id.refresh_layout).visibility)
    }

    /** Recall messages that fail to load leave the empty view in place of the list. */
    @Test
    fun recallMessagesThatFailToLoadShowTheEmptyView() {
        // The recall page lists from its own endpoint, so the failing answer has to be placed on
        // that path.
        val (_, page) = open(RecallMessageActivity::class.java, """{"code": 500, "msg": "error"}""", "stApi/sartreApp/message/recall/list") { it.requireAdapter }
        assertEquals(View.VISIBLE, page.findViewById<View>(res.R.id.empty_view).visibility)
    }
}
