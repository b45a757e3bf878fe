/*
 * Drives NotificationSettingActivity against a StubServer. The screen loads its switch list on
 * open, shows the fans row once the list arrives, and sends an update request when a switch is
 * tapped. The tests count recorded update requests to check that taps, and only taps, send them.
 * They also override the list path with an error answer to check that the rows stay hidden. Fixed
 * delays are written as waitFor on a wall-clock deadline, so the main looper keeps being pumped
 * for the whole 500 ms.
 */
package com.zenvetia.dailystudy.usercenter.ui.setting

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.CompoundButton
import com.tencent.mmkv.MMKV
import com.zenvetia.appblogic.R
import com.zenvetia.calligraphy.base.AppConfig
import com.zenvetia.calligraphy.base.AppRuntime
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
class NotificationSettingActivityTest {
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
     * Polls for up to 10 000 ms, stepping the main looper and sleeping 20 ms a round, and fails
     * with "timed out" if done is still false.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
        assertTrue("timed out", done())
    }

    private fun open(): NotificationSettingActivity = Robolectric.buildActivity(NotificationSettingActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), NotificationSettingActivity::class.java)).setup().get()

    /** Through DefaultApiRetrofit (Gson): the switches show the server's list, and a toggle sends its setting. */
    @Test
    fun showsTheServersSwitchesAndSendsAToggle() {
        val activity = Robolectric.buildActivity(NotificationSettingActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), NotificationSettingActivity::class.java)).setup().get()
        val fans = activity.findViewById<CompoundButton>(R.id.switch_fans)
        // layout_fans stays GONE while no list has arrived, as the refusal test shows, so its
        // visibility marks the list as bound.
        waitFor { activity.findViewById<View>(R.id.layout_fans).visibility == View.VISIBLE }
        // The starting states come from the server's list: fans off, topic on.
        assertFalse(fans.isChecked)
        assertTrue(activity.findViewById<CompoundButton>(R.id.switch_topic).isChecked)

        fans.performClick()
        waitFor { server.lastRequest("notification/config/update") != null }
        // The fans setting is sent under id "3".
        assertEquals("3", server.lastRequest("stApi/sartreApp/notification/config/update").params()["id"])
    }

    /** Two quick taps send two toggles; applying their answers to the switch sends none more. */
    @Test
    fun twoQuickTapsSendTwoToggles() {
        val activity = open()
        val fans = activity.findViewById<CompoundButton>(R.id.switch_fans)
        waitFor { activity.findViewById<View>(R.id.layout_fans).visibility == View.VISIBLE }
        fans.performClick()
        fans.performClick()
        // Counts every recorded update request, read afresh on each call.
        val toggles = { server.requests().count { it.path.endsWith("notification/config/update") } }
        // Waits both for the two requests and for the switch to settle checked once their answers
        // are applied.
        waitFor { toggles() >= 2 && fans.isChecked }
        // Another 500 ms of pumping: if applying an answer to the switch sent a request of its
        // own, the count would be above 2 by now.
        val answered = System.currentTimeMillis() + 500
        waitFor { System.currentTimeMillis() > answered }
        assertEquals(2, toggles())
        assertTrue(fans.isChecked)
    }

    /** A refused list (no data) leaves the rows hidden, and the screen stays up. */
    @Test
    fun aRefusedListShowsNoSwitches() {
        // Registered before the screen opens, so the first list request already gets the code 500
        // answer.
        server.answer("stApi/sartreApp/notification/config/list", """{"code": 500, "msg": "busy"}""")
        val activity = open()
        waitFor { server.lastRequest("notification/config/list") != null }
        val answered = System.currentTimeMillis() + 500
        waitFor { System.currentTimeMillis() > answered }
        // The refusal neither closes the screen nor shows the rows.
        assertFalse(activity.isFinishing)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.layout_fans).visibility)
    }
}
