/*
 * Drives ChangePassWordActivity against a StubServer. fill types the old password, the new one and
 * its repeat, then taps save. Each test then reads the request the server recorded or the latest
 * toast. startTheApp stores the phone number 13800001234, which the screen sends along with both
 * passwords.
 */
package com.zenvetia.dailystudy.usercenter.ui.setting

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
import org.junit.Assert.assertNull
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

/** Changing the password, as the app's settings page opens it: by class. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChangePassWordActivityTest {
    private lateinit var server: StubServer

    @Before
    fun startTheApp() {
        server = StubServer.start()
        val app = RuntimeEnvironment.getApplication()
        AppConfig.init(app)
        AppRuntime.init(app, false)
        MMKV.initialize(app)
        // The stored phone goes out as the request's phone field; it is written after
        // MMKV.initialize and before any screen opens.
        UserManager.getPhone().set("13800001234")
    }

    @After
    fun forgetTheServer() {
        System.clearProperty(StubServer.BASE_URL_PROPERTY)
    }

    /**
     * Up to 10 000 ms of 20 ms looper steps, each followed by a 20 ms real sleep, then a final
     * check that fails with "timed out".
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
        assertTrue("timed out", done())
    }

    private fun open() = Robolectric.buildActivity(ChangePassWordActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), ChangePassWordActivity::class.java)).setup().get()

    /**
     * Every call fills all three fields, so each call is a complete attempt. The refusal test
     * reads its toast right after the tap, so the length and match checks must show their toast
     * within the tap itself.
     */
    private fun fill(activity: ChangePassWordActivity, old: String, new: String, again: String) {
        activity.findViewById<EditText>(R.id.activity_change_old_password).setText(old)
        activity.findViewById<EditText>(R.id.activity_change_new_password).setText(new)
        activity.findViewById<EditText>(R.id.activity_change_new_password_again).setText(again)
        activity.findViewById<TextView>(R.id.tv_save).performClick()
    }

    @Test
    fun aValidChangeIsSentAndTheScreenCloses() {
        val activity = open()
        // Valid: the old password has 6 characters, and both new entries match at 8.
        fill(activity, "old123", "new12345", "new12345")
        waitFor { activity.isFinishing }
        val sent = server.lastRequest("bfUser/login/cipherModify")!!.params()
        assertEquals("old123", sent["oldPassWord"])
        assertEquals("new12345", sent["newPassWord"])
        assertEquals("13800001234", sent["phone"])
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun shortOrDifferingPasswordsAreRefusedWithoutARequest() {
        val activity = open()
        // "old" has 3 characters, so the 6-character minimum applies to the old field too.
        fill(activity, "old", "new12345", "new12345")
        assertEquals("密码不能少于6位", ShadowToast.getTextOfLatestToast())
        // Every length passes now; only the two new entries differ.
        fill(activity, "old123", "new12345", "new54321")
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast())
        // Drains the looper first, so a request queued by either tap would already be recorded
        // before the null check.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(server.lastRequest("cipherModify"))
    }
}
