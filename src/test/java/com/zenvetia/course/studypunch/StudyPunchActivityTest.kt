package com.zenvetia.course.studypunch

import android.app.Application
import android.os.Looper
import android.widget.TextView
import com.tencent.mmkv.MMKV
import com.zenvetia.calligraphy.base.AppConfig
import com.zenvetia.calligraphy.base.AppRuntime
import com.zenvetia.course.R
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
class StudyPunchActivityTest {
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

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
        assertTrue("timed out", done())
    }

    /**
     * The plan screen (route /course/StudyPunchActivity; the course route table is not in the build
     * yet, so it starts by its intent) shows the saved plan, and its confirm button sends the plan
     * to the server and moves on to the result screen.
     */
    @Test
    fun thePlanIsLoadedAndTheConfirmedPunchPlanReachesTheServer() {
        val page = Robolectric.buildActivity(StudyPunchActivity::class.java).setup().get()
        waitFor { server.lastRequest("studyPunch/getPunchSetting") != null }
        // the stub's plan: 2400 s, reminder 08:00; a plan that is set shows the "change" label
        waitFor { page.findViewById<TextView>(R.id.tv_confirm).text.toString() == page.getString(R.string.tv_confirm_set) }

        page.findViewById<TextView>(R.id.tv_confirm).performClick()

        waitFor { page.isFinishing }
        val minutes = page.findViewById<TextView>(R.id.tv_current_time).text.toString().toInt()
        val sent = server.lastRequest("studyPunch/savePunchSetting").params()
        assertEquals("08:00", sent["remindTime"])
        assertEquals((minutes * 60).toString(), sent["targetTime"])
        assertEquals(StudyPunchResultActivity::class.java.name, shadowOf(page).nextStartedActivity.component!!.className)
    }
}
