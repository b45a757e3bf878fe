/*
 * Tests the credit detail list against the stub server. The server and app libraries are set up
 * before each test, and the screen is opened by an explicit intent. The first test relies on the
 * server's default answer of two entries and checks each row's remark and signed amount. The
 * second test first replaces that answer with an empty last page and expects the empty view to
 * take the list's place. waitFor pumps the main looper and fails on a ten-second timeout.
 */
package com.zenvetia.dailystudy.usercenter.ui.integral

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tencent.mmkv.MMKV
import com.zenvetia.appblogic.R
import com.zenvetia.calligraphy.base.AppConfig
import com.zenvetia.calligraphy.base.AppRuntime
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

/** The credit details, as the credit page's detail entry opens them: by class. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CreditDetailActivityTest {
    private lateinit var server: StubServer

    @Before
    fun startTheApp() {
        server = StubServer.start()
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
     * Same polling as elsewhere: 20 ms of looper time plus 20 ms of sleep per pass, with a final
     * check that fails the test on a timeout.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
        assertTrue("timed out", done())
    }

    private fun open() = Robolectric.buildActivity(CreditDetailActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), CreditDetailActivity::class.java)).setup().get()

    @Test
    fun listsTheServersChangesWithTheirSigns() {
        val activity = open()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        // Waits for exactly two adapter items, the default answer's count. A null adapter counts
        // as zero.
        waitFor { (list.adapter?.itemCount ?: 0) == 2 }
        // Both measure specs are unspecified and the layout gives 1080 by 1920, which is enough
        // for the two rows to be created as children.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        assertEquals("每日签到", rows[0].findViewById<TextView>(R.id.remark_text).text.toString())
        // A positive change is shown with a leading plus, so 10 reads "+10" and a loss of 5 reads
        // "-5".
        assertEquals("+10", rows[0].findViewById<TextView>(R.id.amount_text).text.toString())
        assertEquals("-5", rows[1].findViewById<TextView>(R.id.amount_text).text.toString())
        // The first load asks for page 1.
        assertEquals("1", server.lastRequest("integral/detail").params()["pageNum"])
    }

    @Test
    fun anEmptyPageShowsTheEmptyView() {
        // Answered on the full path before the screen opens, so the very first load gets an empty
        // list marked as the last page.
        server.answer("joint/app/api/integral/detail",
            "{\"code\": 20000, \"msg\": \"success\", \"data\": {\"pageNum\": 1, \"isLastPage\": true, \"list\": []}}")
        val activity = open()
        waitFor { activity.findViewById<View>(R.id.empty_view).visibility == View.VISIBLE }
        assertEquals(View.GONE, activity.findViewById<View>(R.id.recycler_view).visibility)
    }
}
