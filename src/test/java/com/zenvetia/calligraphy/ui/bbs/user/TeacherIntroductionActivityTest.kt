/*
 * Starts its own stub server and the app's base setup, then opens the teacher introduction page
 * for a class id. It polls until the page has asked for that class's round info. No shared rule is
 * used, so setup and teardown are written out: the server starts first, then AppConfig, AppRuntime
 * and MMKV are initialized. After the test, the server's base-URL system property is cleared.
 */
package com.zenvetia.calligraphy.ui.bbs.user

import android.app.Application
import android.os.Looper
import com.tencent.mmkv.MMKV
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

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TeacherIntroductionActivityTest {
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
        // Clearing the property keeps a later test class from picking up this server's base URL.
        System.clearProperty(StubServer.BASE_URL_PROPERTY)
    }

    /** The teacher page asks the server for the class's round info (the resume) by the class id it was opened with. */
    @Test
    fun thePageAsksForTheResumeOfItsClass() {
        // The answer carries a resume URL, but the test checks only the request the page made, not
        // what it shows.
        server.answer("stApi/sartreApp/courseRound/courseInfo", """{"code":200,"msg":"ok","data":{"resumeUrl":"http://localhost/resume.png"}}""")
        val app = RuntimeEnvironment.getApplication()
        val page = Robolectric.buildActivity(TeacherIntroductionActivity::class.java,
            TeacherIntroductionActivity.createIntent(app, 7)).setup().get()
        // Polls for at most 10000 ms. Each turn advances the main looper by 20 ms and sleeps 20
        // ms, so both posted main-thread work and background network work can progress.
        val end = System.currentTimeMillis() + 10000
        while (server.lastRequest("courseRound/courseInfo") == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
        val request = server.lastRequest("courseRound/courseInfo")
        // Fails with no request when the ten-second poll ran out without the call arriving.
        assertTrue("no request", request != null)
        assertEquals("7", request!!.params()["courseId"])
        // The page stays open after the answer, so the reply did not make it close.
        assertEquals(false, page.isFinishing)
    }
}
