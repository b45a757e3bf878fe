/*
 * Calls JumpLiveRoom.jumpToLiveRoom for free and paid course reminders against a StubServer and
 * checks which toast, if any, results. Setup answers the server-time request with the current
 * time, and course() starts each course a day earlier, so the code sees a class that has already
 * passed. Each case answers the stubbed endpoints it needs, calls the jump, then waits on the main
 * looper for a toast.
 */
package com.zenvetia.dailystudy.usercenter.utils

import android.app.Application
import android.os.Looper
import app.res.StringResources
import com.tencent.mmkv.MMKV
import com.zenvetia.calligraphy.base.AppConfig
import com.zenvetia.calligraphy.base.AppRuntime
import com.zenvetia.dailystudy.usercenter.entity.CourseTipEntry
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer

/** The live-course reminder's "enter the room" (LiveRemindDialog, the /app/JumpLiveRoom service). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class JumpLiveRoomTest {
    private lateinit var server: StubServer
    private lateinit var app: Application

    @Before
    fun startTheApp() {
        server = StubServer.start()
        app = RuntimeEnvironment.getApplication()
        AppConfig.init(app)
        AppRuntime.init(app, false)
        MMKV.initialize(app)
        server.answer("joint/app/api/config/freeStudySystemTime", """{"code":200,"msg":"ok","data":${System.currentTimeMillis()}}""")
    }

    @After
    fun forgetTheServer() {
        System.clearProperty(StubServer.BASE_URL_PROPERTY)
    }

    /**
     * Returns the first toast to appear within ten seconds, or null if none does.
     */
    private fun waitForToast(): String {
        val end = System.currentTimeMillis() + 10000
        while (ShadowToast.getTextOfLatestToast() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
        return ShadowToast.getTextOfLatestToast()
    }

    /**
     * Fixed video and round ids let the requests be checked, while liveType 1 and the given
     * msgSubType choose the path taken.
     */
    private fun course(type: String) = CourseTipEntry.ListBean().apply {
        msgSubType = type
        liveType = 1
        videoId = 77
        roundId = 31
        // yesterday: neither before class nor a same-day replay
        courseStartDate = System.currentTimeMillis() - 86_400_000L
    }

    @Test
    fun aFreeRoomThatHasNotBegunSaysSoAndAPaidOneWithoutItsOrderPointsToTheCourses() {
        server.answer("joint/app/study/experience/lock", """{"code":200,"msg":"ok","data":{"status":false}}""")
        server.answer("joint/app/api/play/getLiveRoomStatusList", """{"code":200,"msg":"ok","data":[{"roomStatus":1}]}""")
        JumpLiveRoom.jumpToLiveRoom(course("FREE"))
        assertEquals(app.getString(StringResources.al_course_no_begin), waitForToast())
        // The room status request is made with the course's videoId.
        assertTrue(server.lastRequest("getLiveRoomStatusList").body.contains("\"id\":77"))

        // Cleared so that the wait below does not return the first case's toast.
        ShadowToast.reset()
        server.answer("stApi/sartreApp/study/formalClasses", """{"code":200,"msg":"ok","data":{"classType":"TRIAL"}}""")
        server.answer("stApi/sartreApp/study/package/live/info", """{"code":200,"msg":"ok","data":[]}""")
        JumpLiveRoom.jumpToLiveRoom(course("PAID"))
        assertEquals(app.getString(courseres.StringIds.view_all_course_tips), waitForToast())
    }

    /** A paid course whose order holds but whose room the server no longer lists: nothing opens, and the app goes on. */
    @Test
    fun aPaidRoomThatTheServerDoesNotListOpensNothing() {
        server.answer("stApi/sartreApp/study/package/live/info", """{"code":200,"msg":"ok","data":[]}""")
        val failures = mutableListOf<Throwable>()
        // Collects anything thrown on this thread, so a crash fails the assert instead of the run.
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> failures += e }
        try {
            JumpLiveRoom.jumpToLiveRoom(course("PAID").apply { roundId = 5 })
            val end = System.currentTimeMillis() + 2000
            while (failures.isEmpty() && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
                Thread.sleep(20)
            }
        } finally {
            // Reset in finally, so later tests get the default handler even if the wait throws.
            Thread.currentThread().uncaughtExceptionHandler = null
        }
        assertNotNull(server.lastRequest("package/live/info"))
        assertEquals(emptyList<Throwable>(), failures)
        // No toast is shown either: the code stays silent when the room is not listed.
        assertNull(ShadowToast.getTextOfLatestToast())
    }
}
