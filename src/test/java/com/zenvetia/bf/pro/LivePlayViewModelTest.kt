package com.zenvetia.bf.pro

import android.app.Application
import android.os.Looper
import app.userinfo.UserManager
import com.tencent.mmkv.MMKV
import com.zenvetia.calligraphy.base.AppConfig
import com.zenvetia.calligraphy.base.AppRuntime
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LivePlayViewModelTest {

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

    /** The online live player enters a round with the room's token; a failed request keeps the last one. */
    @Test
    fun theRoomTokenOfARound() {
        val server = StubServer.start()
        val app = RuntimeEnvironment.getApplication()
        AppConfig.init(app)
        AppRuntime.init(app, false)
        MMKV.initialize(app)
        UserManager.userId.set(42)
        val model = LivePlayViewModel()

        model.fetchToken(31, 2)
        waitFor { model.roomData.value != null }
        assertEquals("room-token-7", model.roomData.value!!.token)
        val sent = server.lastRequest("live/roomToken")!!.params()
        assertEquals(listOf("42", "31", "2"), listOf(sent["userId"], sent["roundId"], sent["videoSourcePro"]))

        server.answer("joint/app/api/live/roomToken", """{"code": 500, "msg": "busy", "data": null}""")
        model.fetchToken(31, 2)
        waitFor { server.requests().count { it.path.endsWith("live/roomToken") } == 2 }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertEquals("room-token-7", model.roomData.value!!.token)
    }
}
