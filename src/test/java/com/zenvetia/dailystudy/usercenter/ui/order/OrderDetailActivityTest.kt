/*
 * Drives the order and deposit detail screens in Robolectric against a StubServer. The tests check
 * what each screen requests, what it shows from the answer, and what its copy buttons put on the
 * clipboard. Each test runs startTheApp to start the server and the app's config, runtime and
 * MMKV. It then builds an activity from that screen's own intent factory and uses waitFor to pump
 * the main looper until the server's answer has reached the views. forgetTheServer clears the
 * server's system property after each test.
 */
package com.zenvetia.dailystudy.usercenter.ui.order

import android.app.Application
import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.userinfo.AppPreferences
import com.tencent.mmkv.MMKV
import com.zenvetia.calligraphy.base.AppConfig
import com.zenvetia.calligraphy.base.AppRuntime
import com.zenvetia.module.dailylogic.R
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

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OrderDetailActivityTest {
    /**
     * Started afresh for each test in startTheApp; the tests read back its recorded requests with
     * lastRequest.
     */
    private lateinit var server: StubServer
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun startTheApp() {
        // The server starts first, then config and runtime, then MMKV. MMKV.initialize must come
        // before any MMKV store is used, and the login flag is written last, after all of them.
        server = StubServer.start()
        AppConfig.init(app)
        AppRuntime.init(app, false)
        MMKV.initialize(app)
        AppPreferences.loginStatus.set(true)
    }

    @After
    fun forgetTheServer() {
        // Removes the property named by StubServer.BASE_URL_PROPERTY, so it does not stay in the
        // shared JVM's system properties for the next test.
        System.clearProperty(StubServer.BASE_URL_PROPERTY)
    }

    /**
     * Polls done for up to 10 000 ms of wall time. Each round advances the paused main looper by
     * 20 ms, running what other threads posted to it, then sleeps 20 ms of real time so those
     * threads can progress. The final assertTrue checks done once more: a condition met on the
     * last round still passes, and one never met fails with "timed out". For example, an answer
     * that lands after 3 rounds returns in about 60 ms.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
        assertTrue("timed out", done())
    }

    /** As an order of the order list opens it: the paid order by its number, and its teacher's WeChat to copy. */
    @Test
    fun aPaidOrderShowsItsItemAndNumberAndCopiesItsTeachersWechat() {
        // setup() runs create, start and resume, so the detail request goes out before waitFor.
        // The number view is empty until the answer has been bound, which is what the wait keys
        // on.
        val page = Robolectric.buildActivity(OrderDetailActivity::class.java, OrderDetailActivity.createIntent(app, "DS20261217001")).setup().get()
        val orderNo = page.findViewById<TextView>(R.id.tv_order_no)
        waitFor { orderNo.text.isNotEmpty() }

        // The number given to createIntent is what the screen sends as orderNo.
        assertEquals("DS20261217001", server.lastRequest("order/orderDetail")!!.params()["orderNo"])
        assertEquals("DS20261217001", orderNo.text.toString())
        assertEquals("楷书入门课", page.findViewById<TextView>(R.id.tv_order_title).text.toString())
        assertEquals("¥199", page.findViewById<TextView>(R.id.tv_order_price).text.toString())
        // After-sale stays offered once the config (not closed) arrives, as the order can still launch one.
        waitFor { server.lastRequest("order/afterSaleConfig") != null && page.findViewById<View>(R.id.after_sale).visibility == View.VISIBLE }

        // Copies the teacher's WeChat id from the order's answer; the clipboard's first item must
        // hold exactly that text.
        page.findViewById<View>(R.id.order_wechat_copy).performClick()

        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("teacher_wang", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    /** As a deposit order of the order list opens it: the deposit of that class, and its number to copy. */
    @Test
    fun aDepositShowsItsCourseAndAmountAndCopiesItsNumber() {
        // The first argument of newIntent, 31, comes back as the request's classId.
        val page = Robolectric.buildActivity(DepositDetailActivity::class.java, DepositDetailActivity.newIntent(app, 31, 41)).setup().get()
        val depositNo = page.findViewById<TextView>(R.id.tv_order_no)
        waitFor { depositNo.text.isNotEmpty() }

        assertEquals("31", server.lastRequest("deposit/detail")!!.params()["classId"])
        assertEquals("行书进阶课", page.findViewById<TextView>(R.id.tv_order_title).text.toString())
        assertEquals("¥50", page.findViewById<TextView>(R.id.tv_order_price).text.toString())

        // The deposit number is checked only through the clipboard, after tv_copy has copied it.
        page.findViewById<View>(R.id.tv_copy).performClick()

        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("DP20261217008", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }
}
