package com.zenvetia.bf.view

import android.app.Application
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.userinfo.UserManager
import com.tencent.mmkv.MMKV
import com.zenvetia.bf.R
import com.zenvetia.calligraphy.base.AppConfig
import com.zenvetia.calligraphy.base.AppRuntime
import com.zenvetia.core.greendao.dao.CourseEntity
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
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
class BFShareCourseDialogTest {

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
     * The share dialog of a free lesson: without WeChat the card is not sent and the dialog stays;
     * the poster button hands the lesson's poster on and closes it.
     */
    @Test
    fun thePosterIsHandedOnAndWithoutWeChatNothingIsShared() {
        val server = StubServer.start()
        val app = RuntimeEnvironment.getApplication()
        AppConfig.init(app)
        AppRuntime.init(app, false)
        MMKV.initialize(app)
        UserManager.userId.set(42)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var poster: String? = null
        val dialog = BFShareCourseDialog.newInstance(CourseEntity().apply { classId = "c-3"; videoId = 12 }, true, "livepage") { poster = it }
        dialog.show(activity.supportFragmentManager, "share")
        waitFor { server.lastRequest("miniApp/getShareImg") != null && server.lastRequest("miniApp/getShareInfo") != null }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        val root = dialog.requireView()

        root.findViewById<View>(R.id.btn_share_wechat).performClick()
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isAdded)

        root.findViewById<View>(R.id.btn_share_poster).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("https://example.invalid/poster.png", poster)
        assertFalse(dialog.isAdded)
    }
}
