/*
 * Tests the feedback screen's submit path against the stub server. Before each test the server is
 * started and the app libraries are initialised. Each test opens the screen through its intent
 * factory, types into the input and clicks submit. waitFor pumps the main looper until its
 * condition holds and fails with "timed out" otherwise. The checks cover the resulting toast and
 * whether a feedback/submit request was made with the typed content.
 */
package com.zenvetia.dailystudy.usercenter.ui.feedback

import android.app.Application
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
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
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FeedBackActivityTest {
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
     * Polls for up to ten seconds in 20 ms steps, running the main looper and sleeping each time.
     * It checks the condition once more at the end so that a timeout fails the test.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
        assertTrue("timed out", done())
    }

    /** As the mine tab and the profile page open it: through its intent factory. */
    private fun open() = Robolectric.buildActivity(
        FeedBackActivity::class.java,
        FeedBackActivity.createIntent(RuntimeEnvironment.getApplication())
    ).setup().get()

    @Test
    fun sendsTheFeedbackAndSaysItWasTaken() {
        val activity = open()
        activity.findViewById<EditText>(R.id.feedback_input).setText("课程回放希望能倍速播放")
        activity.findViewById<TextView>(R.id.submit_button).performClick()

        // Waits for any toast, then checks below that it is the success text and not some other
        // message.
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast())
        // The submitted content parameter must be the typed text, unchanged.
        assertEquals("课程回放希望能倍速播放",
            server.lastRequest("feedback/submit").params()["content"])
    }

    @Test
    fun refusesFewerThanFiveCharactersWithoutSending() {
        // Counts only submit requests. The count is taken before the screen opens, so requests the
        // screen makes on opening are included on both sides of the comparison.
        val sent = { server.requests().count { it.path.endsWith("feedback/submit") } }
        val before = sent()
        val activity = open()
        // This is two characters, under the five-character minimum.
        activity.findViewById<EditText>(R.id.feedback_input).setText("太慢")
        activity.findViewById<TextView>(R.id.submit_button).performClick()
        // A fixed 200 ms of looper time is given instead of waitFor, because nothing is expected
        // to arrive and any posted send would have run by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertEquals("内容太少了", ShadowToast.getTextOfLatestToast())
        assertEquals(before, sent())
    }
}
