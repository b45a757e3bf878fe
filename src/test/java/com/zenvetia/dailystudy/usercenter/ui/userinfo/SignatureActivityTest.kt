/*
 * Checks SignatureActivity against a StubServer: the editor starts with the stored signature, a
 * saved signature is sent and stored, and an empty one is refused. Setup writes a user id and an
 * old signature to UserManager before the activity opens. waitFor polls the main looper until
 * saving has finished the page.
 */
package com.zenvetia.dailystudy.usercenter.ui.userinfo

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import app.userinfo.UserManager
import com.tencent.mmkv.MMKV
import com.zenvetia.calligraphy.base.AppConfig
import com.zenvetia.calligraphy.base.AppRuntime
import com.zenvetia.module.dailylogic.R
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
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer

/** The signature editor, as the profile page's signature row opens it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SignatureActivityTest {
    private lateinit var server: StubServer

    @Before
    fun startTheApp() {
        server = StubServer.start()
        val app = RuntimeEnvironment.getApplication()
        AppConfig.init(app)
        AppRuntime.init(app, false)
        MMKV.initialize(app)
        UserManager.userId.set(10001)
        UserManager.userInfo.signature = "旧签名"
    }

    @After
    fun forgetTheServer() {
        System.clearProperty(StubServer.BASE_URL_PROPERTY)
    }

    /**
     * Polls for up to ten seconds in 20 ms steps of both looper time and real sleep, so the
     * request thread can answer, then asserts that the condition held.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
        assertTrue("timed out", done())
    }

    private fun open() = Robolectric.buildActivity(SignatureActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), SignatureActivity::class.java)).setup().get()

    @Test
    fun aSavedSignatureIsSentStoredAndCloses() {
        val activity = open()
        val edit = activity.findViewById<EditText>(R.id.et_signature)
        assertEquals("旧签名", edit.text.toString())
        edit.setText("每天练字")
        // Four characters typed leave 26, so the counter counts down from a 30-character limit.
        assertEquals("26", activity.findViewById<TextView>(R.id.tv_remaining_count).text.toString())
        activity.findViewById<TextView>(R.id.btn_save).performClick()
        waitFor { activity.isFinishing }
        // The signature goes out as a request parameter and is then written back to UserManager.
        assertEquals("每天练字", server.lastRequest("userInfoManage.action")!!.params()["signature"])
        assertEquals("每天练字", UserManager.userInfo.signature)
    }

    @Test
    fun anEmptySignatureIsNotSent() {
        val activity = open()
        activity.findViewById<EditText>(R.id.et_signature).setText("")
        activity.findViewById<TextView>(R.id.btn_save).performClick()
        assertEquals("请输入签名", ShadowToast.getTextOfLatestToast())
        // The empty check stops the save before any request, so the page stays open.
        assertFalse(activity.isFinishing)
    }
}
