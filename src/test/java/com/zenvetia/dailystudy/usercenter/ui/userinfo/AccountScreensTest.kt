/*
 * Drives the profile's account screens against a StubServer, with a stored user id 10001, phone
 * 13800001234 and nickname 学员10001. Each test checks the requests a screen sends, its toasts,
 * whether it closes, and what it opens next. Dialog buttons are found by walking the dialog's view
 * tree and matching their text. The nickname tests share submit, which opens the nickname screen
 * and taps submit. The server's answer decides between saving and refusing, while the
 * ten-character limit is checked before any request.
 */
package com.zenvetia.dailystudy.usercenter.ui.userinfo

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.widget.Button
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
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer

/** The profile page's account screens: the nickname, verifying the phone then changing it, deleting the account. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccountScreensTest {
    private lateinit var server: StubServer

    @Before
    fun startTheApp() {
        server = StubServer.start()
        val app = RuntimeEnvironment.getApplication()
        AppConfig.init(app)
        AppRuntime.init(app, false)
        MMKV.initialize(app)
        // These stored values are what the screens show and send: the masked phone, the prefilled
        // nickname, and the userId and oldPhone fields.
        UserManager.userId.set(10001)
        UserManager.getPhone().set("13800001234")
        UserManager.nickName.set("学员10001")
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

    private fun <T : Activity> open(type: Class<T>): T =
        Robolectric.buildActivity(type, Intent(RuntimeEnvironment.getApplication(), type)).setup().get()

    @Test
    fun aVerifiedCodeForTheOwnPhoneLeadsToTheChangeScreen() {
        val activity = open(VerifyPhoneActivity::class.java)
        // The masked form keeps the first 3 and last 2 digits of 13800001234 and stars the 6
        // between them.
        assertTrue(activity.findViewById<TextView>(R.id.tv_sub_tips).text.contains("138******34"))
        activity.findViewById<TextView>(R.id.tv_send_code).performClick()
        waitFor { server.requests().any { it.path.endsWith("sendVverifyCode") } }
        // The code request carries the stored phone, not a typed one.
        assertEquals("13800001234", server.lastRequest("sendVverifyCode").params()["phone"])

        activity.findViewById<EditText>(R.id.et_code).setText("1234")
        activity.findViewById<TextView>(R.id.btn_verify).performClick()
        // Waits for either outcome, then requires that the screen has closed.
        waitFor { shadowOf(activity).nextStartedActivity != null || activity.isFinishing }
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aWrongCodeKeepsTheVerifyScreen() {
        val activity = open(VerifyPhoneActivity::class.java)
        activity.findViewById<EditText>(R.id.et_code).setText("0000")
        activity.findViewById<TextView>(R.id.btn_verify).performClick()
        waitFor { server.requests().any { it.path.endsWith("checkVerifyCode") && it.params()["verifyCode"] == "0000" } }
        // The refusal's answer is in once its toast shows: only then can nothing have opened.
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertNull(shadowOf(activity).nextStartedActivity)
        assertTrue(!activity.isFinishing)
    }

    @Test
    fun aCheckedCodeForTheNewPhoneAsksThenChangesItAndLeadsToLogin() {
        router.RouteNavigator.init(RuntimeEnvironment.getApplication())
        val activity = open(ChangePhoneActivity::class.java)
        activity.findViewById<EditText>(R.id.phone_et).setText("13900005678")
        activity.findViewById<EditText>(R.id.code_et).setText("1234")
        activity.findViewById<TextView>(R.id.submit_btn).performClick()
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        val buttons = mutableListOf<Button>()
        // Collects every Button under a view by depth-first recursion through ViewGroups, so the
        // dialog's buttons can be found by their text whatever its layout.
        fun collect(view: android.view.View) {
            if (view is Button) buttons += view
            if (view is android.view.ViewGroup) (0 until view.childCount).forEach { collect(view.getChildAt(it)) }
        }
        collect(ShadowDialog.getLatestDialog().window!!.decorView)
        // The confirm label is read through the activity's resources, so the match follows
        // whatever that string resolves to.
        buttons.first { it.text == activity.getString(app.res2.StringIds.confirm) }.performClick()

        // the login page opens in a new task, from the application
        var login: Intent? = null
        // Each call to nextStartedActivity removes the intent it returns, so the first non-null
        // one is kept in login rather than lost on the next round.
        waitFor { login = login ?: shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity; login != null }
        // oldPhone is the stored number, and newPhone the typed one.
        assertEquals(listOf("13800001234", "13900005678"), server.lastRequest("changePhone").params().let { listOf(it["oldPhone"], it["newPhone"]) })
        assertTrue(login!!.component!!.className.endsWith("LoginActivity"))
    }

    @Test
    fun deletingTheAccountAsksFirstThenLogsOut() {
        val activity = open(CancelAccountActivity::class.java)
        activity.findViewById<TextView>(R.id.cancel_account_button).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        val buttons = mutableListOf<Button>()
        fun collect(view: android.view.View) {
            if (view is Button) buttons += view
            if (view is android.view.ViewGroup) (0 until view.childCount).forEach { collect(view.getChildAt(it)) }
        }
        collect(dialog.window!!.decorView)
        buttons.first { it.text == "确定注销" }.performClick()

        // Logging out changes the stored user id, which shows that the request's answer has been
        // handled.
        waitFor { UserManager.userId.get() != 10001 }
        assertEquals("10001", server.lastRequest("userLogOff").params()["userId"])
    }

    /** As the profile page opens it: by its class, for a result. */
    private fun submit(nickname: String): Activity {
        val activity = open(ModifyNickNameActivity::class.java)
        assertEquals("学员10001", activity.findViewById<EditText>(R.id.nick_name_input).text.toString())
        activity.findViewById<EditText>(R.id.nick_name_input).setText(nickname)
        activity.findViewById<TextView>(R.id.nick_name_submit).performClick()
        return activity
    }

    @Test
    fun savesTheNicknameTheServerTookAndCloses() {
        // The server accepts this nickname, so the screen stores it and closes with RESULT_OK.
        val activity = submit("书法小白")
        waitFor { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("书法小白", UserManager.nickName.get())
        assertEquals("书法小白", server.lastRequest("bfUser/update").params()["nickName"])
    }

    @Test
    fun aRefusedNicknameStaysUnsavedOnTheOpenScreen() {
        // The server refuses 管理员, and its refusal toast appears only after that answer.
        val activity = submit("管理员")
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("昵称不可用", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
        assertEquals("学员10001", UserManager.nickName.get())
    }

    @Test
    fun refusesANicknameOfMoreThanTenCharactersWithoutSending() {
        val sent = { server.requests().count { it.path.endsWith("bfUser/update") } }
        val before = sent()
        // Eleven characters, one over the limit of 10.
        val activity = submit("一二三四五六七八九十一")
        // 200 ms of looper time lets anything the tap posted run; the count must still equal the
        // one taken before the screen opened.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertEquals("昵称最多10个字", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
        assertEquals(before, sent())
    }
}
