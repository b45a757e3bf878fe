package com.zenvetia.bf.vm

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
class BFHomeViewModelTest {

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

    /** The share dialog of a free lesson loads its mini program card and its poster for this lesson and user. */
    @Test
    fun theShareCardAndPosterOfALesson() {
        val server = StubServer.start()
        val app = RuntimeEnvironment.getApplication()
        AppConfig.init(app)
        AppRuntime.init(app, false)
        MMKV.initialize(app)
        UserManager.userId.set(42)
        val model = BFHomeViewModel(app)

        model.loadWeChatInfo("c-3", 12, 7)
        model.loadPosterUrl("c-3", 12, 7)
        waitFor { model.weChatInfo.value != null && model.posterUrl.value != null }
        assertEquals("gh_free_course", model.weChatInfo.value!!.userName)
        assertEquals("https://example.invalid/poster.png", model.posterUrl.value)
        val sent = server.lastRequest("miniApp/getShareInfo")!!.params()
        assertEquals(listOf("c-3", "12", "7"), listOf(sent["classId"], sent["videoId"], sent["taskDetailId"]))
    }
}
