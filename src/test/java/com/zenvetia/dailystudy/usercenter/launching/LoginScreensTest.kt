/*
 * Drives the login screens end to end against a stub HTTP server. Pages are opened by route or by
 * intent, and each started intent is checked for its target class and then built as a real
 * activity. The tests assert on the server's recorded requests and on the UserManager values.
 * Every test starts the server, app configuration, MMKV and the router in that order and clears
 * ActivityJumpHelper.targetClass, so a login target left by one test cannot redirect the next. The
 * base-URL property is cleared after each test.
 */
package com.zenvetia.dailystudy.usercenter.launching

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.res2.StringIds
import app.res2.ViewIds
import app.userinfo.UserManager
import com.google.android.material.tabs.TabLayout
import com.tencent.mmkv.MMKV
import com.zenvetia.calligraphy.base.AppConfig
import com.zenvetia.calligraphy.base.AppRuntime
import com.zenvetia.calligraphy.utils.ActivityJumpHelper
import com.zenvetia.dailystudy.usercenter.launching.account.FindAccountActivity
import com.zenvetia.dailystudy.usercenter.launching.account.SubmitAppealActivity
import com.zenvetia.dailystudy.RNBaseActivity
import com.zenvetia.module.dailylogic.R as DailyR
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import router.RouteNavigator
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoginScreensTest {
    /**
     * Kept per test, so request checks and canned answers go to the server this test started.
     */
    private lateinit var server: StubServer
    private lateinit var app: Application

    @Before
    fun startTheApp() {
        server = StubServer.start()
        app = RuntimeEnvironment.getApplication()
        AppConfig.init(app)
        AppRuntime.init(app, false)
        MMKV.initialize(app)
        RouteNavigator.init(app)
        // Cleared here because the fallback test sets it to the older one-click page.
        ActivityJumpHelper.targetClass = null
    }

    @After
    fun forgetTheServer() {
        System.clearProperty(StubServer.BASE_URL_PROPERTY)
    }

    /** Runs the main looper's due work, with its clock moved on a little (delays, countdowns). */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))

    /** Lets the main looper run until the answers of the background requests have come back. */
    private fun waitFor(done: () -> Boolean) {
        // Uses a wall-clock deadline of 10 seconds; each round moves the looper clock 20 ms and
        // sleeps 20 ms so background threads can answer. Unlike the copy in the order test, it
        // fails with "timed out" instead of falling through.
        val end = System.currentTimeMillis() + 10000
        while (!done() && System.currentTimeMillis() < end) {
            idle()
            Thread.sleep(20)
        }
        assertTrue("timed out", done())
    }

    /** Starts the activity that the intent names, as the system would. */
    private fun <T : Activity> start(intent: Intent?, type: Class<T>): ActivityController<T> {
        // Fails fast if the screen under test opened a different class; the intent is then passed
        // to buildActivity so its extras reach the new activity.
        assertEquals(type.name, intent!!.component!!.className)
        return Robolectric.buildActivity(type, intent).setup()
    }

    private fun nextStarted(from: Activity): Intent {
        // peek leaves the intent queued; the following nextStartedActivity consumes it, so each
        // start is read only once.
        waitFor { shadowOf(from).peekNextStartedActivity() != null }
        return shadowOf(from).nextStartedActivity
    }

    /** The login page as every "log in first" button opens it: by its route. */
    private fun openFreeLogin(): ActivityController<FreeLoginActivity> {
        // Navigating with the Application as context records the start on the application shadow,
        // not on an activity.
        RouteNavigator.getInstance().build("/dailylogic/freeloginactivity").navigation(app)
        return start(shadowOf(app).nextStartedActivity, FreeLoginActivity::class.java)
    }

    private fun openPasswordLogin(freeLogin: Activity): PasswordLoginActivity {
        freeLogin.findViewById<View>(ViewIds.tv_password_login).performClick()
        return start(shadowOf(freeLogin).nextStartedActivity, PasswordLoginActivity::class.java).get()
    }

    private fun PasswordLoginActivity.typeIn(phone: String, password: String) {
        mViewBinding.phoneEdit.setText(phone)
        mViewBinding.passwordEdit.setText(password)
    }

    @Test
    fun passwordLoginStoresTheUserAndGoesBackThroughTheLoginPageToTheMainScreen() {
        val freeLogin = openFreeLogin()
        val login = openPasswordLogin(freeLogin.get())

        // The click below sends the cipherLogin request; its stubbed answer carries user 10001 and
        // its token, which the test reads back from UserManager.
        login.typeIn("13800000000", "study2024")
        login.mViewBinding.sendSmsButton.performClick()

        val next = nextStarted(login)
        val sent = server.lastRequest("bfUser/login/cipherLogin").params()
        assertEquals("13800000000", sent["phone"])
        assertEquals("study2024", sent["password"])
        assertEquals(10001L, UserManager.userId.get().toLong())
        assertEquals("token-10001", UserManager.userToken.get())
        // The login page is the target: it gets the intent with "close and go home" (2).
        assertEquals(FreeLoginActivity::class.java.name, next.component!!.className)
        assertEquals(2, next.getIntExtra("transmit_action", -1))
        // Delivering the intent through onNewIntent to the existing login page, instead of
        // starting a new one, is what makes it finish.
        freeLogin.newIntent(next)
        assertTrue(freeLogin.get().isFinishing)
    }

    @Test
    fun aWrongPasswordOrPhoneShowsTheMessageAndAnEmptyFieldKeepsLoginOff() {
        val login = openPasswordLogin(openFreeLogin().get())

        // Each field is empty in turn, and the button stays disabled, so no request can be sent.
        login.typeIn("13800000000", "")
        assertFalse(login.mViewBinding.sendSmsButton.isEnabled)
        login.typeIn("", "study2024")
        assertFalse(login.mViewBinding.sendSmsButton.isEnabled)

        // This number is rejected before any request: the toast is asserted right after the click,
        // with no waiting.
        login.typeIn("23800000000", "study2024")
        login.mViewBinding.sendSmsButton.performClick()
        assertEquals(login.getString(StringIds.login_phone_error_tips), ShadowToast.getTextOfLatestToast())

        // The wrong password does go to the server: its error answer becomes the toast, the stored
        // user id stays 0 and nothing is started.
        login.typeIn("13800000000", "wrong")
        login.mViewBinding.sendSmsButton.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "账号或密码错误" }
        assertEquals(0L, UserManager.userId.get().toLong())
        assertTrue(shadowOf(login).peekNextStartedActivity() == null)
    }

    @Test
    fun onlyTheAbroadTabShowsTheCountryRow() {
        val login = openPasswordLogin(openFreeLogin().get())
        val tabs = login.mViewBinding.tabMergeBinding.tabLayout
        // Tab 1 is the abroad tab; tab 0 hides the country row again.
        tabs.getTabAt(1)!!.select()
        assertEquals(View.VISIBLE, login.mViewBinding.loginPhoneMerge.countryClyt.visibility)
        tabs.getTabAt(0)!!.select()
        assertTrue(login.mViewBinding.loginPhoneMerge.countryClyt.visibility != View.VISIBLE)
    }

    @Test
    fun aCountryPickedOnTheLoginPageShowsBesideTheTypedNumber() {
        val freeLogin = openFreeLogin().get()
        val tabs = freeLogin.findViewById<TabLayout>(DailyR.id.tab_layout)
        tabs.getTabAt(1)!!.select()
        val phone = freeLogin.findViewById<EditText>(ViewIds.et_phone)
        phone.setText("91234567")
        freeLogin.findViewById<View>(DailyR.id.country_clyt).performClick()
        val picked = Intent().putExtra("short", "SG").putExtra("tel", "65").putExtra("name", "新加坡")
        // The picker is not run: a result with the extras CountryCodeActivity returns is fed
        // straight back to the login page.
        shadowOf(freeLogin).receiveResult(shadowOf(freeLogin).nextStartedActivity, Activity.RESULT_OK, picked)
        // The typed number survives picking a country, and the dialing code is shown with a
        // leading plus.
        assertEquals("91234567", phone.text.toString())
        assertEquals("新加坡", freeLogin.findViewById<TextView>(DailyR.id.tv_country_name).text.toString())
        assertEquals("+65", freeLogin.findViewById<TextView>(DailyR.id.tv_country_code).text.toString())

        // Leaving the tab drops the pick: back on it, no country shows.
        tabs.getTabAt(0)!!.select()
        tabs.getTabAt(1)!!.select()
        assertEquals("", freeLogin.findViewById<TextView>(DailyR.id.tv_country_name).text.toString())
    }

    @Test
    fun oneClickLoginFallsBackToTheLoginPageWithoutACarrierGateway() {
        // Under Robolectric there is no carrier gateway, so the one-click page starts the login
        // page and finishes itself.
        RouteNavigator.getInstance().build("/dailylogic/OneClickLoginActivity").navigation(app)
        val oneClick = start(shadowOf(app).nextStartedActivity, OneClickLoginActivityNew::class.java).get()

        val freeLogin = start(nextStarted(oneClick), FreeLoginActivity::class.java).get()
        assertTrue(oneClick.isFinishing)

        // The older one-click page, opened as the login target, falls back the same way after its delay.
        ActivityJumpHelper.targetClass = OneClickLoginActivity::class.java
        // buildIntent resolves to whatever targetClass is set, which is why the setup resets the
        // field.
        val older = start(ActivityJumpHelper.buildIntent(freeLogin), OneClickLoginActivity::class.java).get()
        // nextStarted polls with the looper clock moving, which lets the older page's delay run
        // out.
        start(nextStarted(older), FreeLoginActivity::class.java)
    }

    @Test
    fun theCodeScreenSendsAnSmsAndLogsInWithTheCodeTyped() {
        val freeLogin = openFreeLogin().get()
        // With these extras the screen sends the SMS request on its own when created, which the
        // wait below confirms before any digit is typed.
        val intent = Intent(app, VerificationCodeActivity::class.java).putExtra("phoneNum", "13800000000").putExtra("type", 1)
        val codeScreen = start(intent, VerificationCodeActivity::class.java).get()
        waitFor { server.lastRequest("bfUser/login/sendVverifyCode") != null }

        "1234".forEach { codeScreen.mViewBinding.verificationCodeView.mViewBinding.etInput.setText(it.toString()) }

        // Typing the fourth digit completes the code, which logs in through loginByPhoneForApp
        // without a button press.
        val next = nextStarted(codeScreen)
        assertEquals("1234", server.lastRequest("bfUser/login/loginByPhoneForApp").params()["verifyCode"])
        assertEquals("token-10001", UserManager.userToken.get())
        assertEquals(FreeLoginActivity::class.java.name, next.component!!.className)
        // Unlike the password flow, this test never delivers the intent, so the login page stays
        // open.
        assertFalse(freeLogin.isFinishing)
    }

    @Test
    fun aRefusedSmsShowsTheServersMessage() {
        // Overrides the answer for this path with code 500; its msg is what the screen must toast.
        server.answer("userApi/api/bfUser/login/sendVverifyCode", """{"code": 500, "msg": "发送过于频繁"}""")
        val intent = Intent(app, VerificationCodeActivity::class.java).putExtra("phoneNum", "13800000000").putExtra("type", 1)
        start(intent, VerificationCodeActivity::class.java)
        waitFor { ShadowToast.getTextOfLatestToast() == "发送过于频繁" }
    }

    @Test
    fun aNewPasswordOverTwentyCharactersIsToldTheLengthLimit() {
        val setPwd = start(SetPwdActivity.createIntent(app, "13800000000", 0, -1, false), SetPwdActivity::class.java).get()
        // This is 21 characters, one past the limit of 20; the length message is the latest toast
        // even though the confirmation also differs.
        setPwd.findViewById<EditText>(DailyR.id.et_new_pwd).setText("abcdefghij0123456789x")
        setPwd.findViewById<EditText>(DailyR.id.et_confirm_pwd).setText("abc123")
        setPwd.findViewById<View>(DailyR.id.btn_set_pwd).performClick()
        assertEquals(setPwd.getString(DailyR.string.reset_pwd_limit), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theFreeCourseGuideGoesOnToTheTripPage() {
        val guide = start(Intent(app, FreeGuideActivity::class.java), FreeGuideActivity::class.java).get()
        guide.findViewById<View>(com.zenvetia.dailystudy.ViewIds.btn_go_trip).performClick()
        // Only the class of the started intent is checked, not its extras.
        assertEquals(RNBaseActivity::class.java.name, shadowOf(guide).nextStartedActivity.component!!.className)
    }

    @Test
    fun weChatLoginWithoutABoundPhoneAsksForThePhone() {
        val freeLogin = openFreeLogin().get()
        // The same button id is checked for its text here and on the phone page below, where the
        // text differs.
        assertEquals("登录", freeLogin.findViewById<TextView>(ViewIds.btn_sms_code).text.toString())
        freeLogin.findViewById<View>(ViewIds.tv_wx_login).performClick()

        // The login page gets the WeChat result through this broadcast action and its bundleData
        // extra. The page then calls userLoginForApp and, with no bound phone in the answer, opens
        // the phone page.
        app.sendBroadcast(Intent("com.freestudy.app.ACTION_WE_CHAT_LOGIN").putExtra("bundleData", "wx-open-10002"))
        // One idle lets the receiver run on the main looper.
        idle()

        val wxPhone = start(nextStarted(freeLogin), WxPhoneActivity::class.java).get()
        assertNotNull(server.lastRequest("bfUser/login/userLoginForApp"))
        assertNotNull(wxPhone.mViewBinding.etPhone)
        assertEquals("绑定并登录", wxPhone.mViewBinding.btnSmsCode.text.toString())
    }

    @Test
    fun aForgottenPasswordIsResetAfterTheSmsCodeOrTheAccountIsFoundAgainByAppeal() {
        val login = openPasswordLogin(openFreeLogin().get())
        login.mViewBinding.forgetPasswordText.performClick()
        val forget = start(shadowOf(login).nextStartedActivity, ForgetPassWordActivity::class.java).get()

        forget.findViewById<EditText>(ViewIds.et_user_num).setText("13800000000")
        // Eleven digits are enough to enable the code button; the SMS itself is never requested
        // here.
        assertTrue(forget.findViewById<View>(ViewIds.tv_get_identity_code).isEnabled)
        assertEquals("下一步", forget.findViewById<TextView>(ViewIds.btn_next_step).text.toString())
        forget.findViewById<EditText>(ViewIds.et_identity_num).setText("1234")
        forget.findViewById<View>(ViewIds.btn_next_step).performClick()
        // Next sends the typed code to checkVerifyCode; the set-password page starts after its
        // answer.
        start(nextStarted(forget), SetPwdActivity::class.java)
        assertEquals("1234", server.lastRequest("bfUser/login/checkVerifyCode").params()["verifyCode"])

        forget.findViewById<View>(ViewIds.tv_find_account).performClick()
        val find = start(shadowOf(forget).nextStartedActivity, FindAccountActivity::class.java).get()
        find.findViewById<EditText>(ViewIds.et_old_phone_num).setText("13900000000")
        find.findViewById<EditText>(ViewIds.et_user_name).setText("张三")
        find.findViewById<EditText>(ViewIds.et_id_number).setText("110101199001011234")
        find.findViewById<EditText>(ViewIds.et_new_phone_num).setText("13700000000")
        find.findViewById<View>(ViewIds.btn_sendVerifyCode).performClick()
        find.findViewById<EditText>(ViewIds.et_verification_code).setText("1234")
        assertEquals("找回账号", find.findViewById<TextView>(ViewIds.btn_find_account).text.toString())
        // The typed code is checked against the one the SMS answer brings, not its request: until that answer
        // is in, a tap only says the code is wrong, so tap until the find request goes out.
        waitFor {
            if (server.lastRequest("safetyAuth/findAccount") == null) find.findViewById<View>(ViewIds.btn_find_account).performClick()
            ShadowDialog.getLatestDialog()?.isShowing == true
        }

        // The server asks for appeal materials: the dialog's button opens the appeal screen.
        ShadowDialog.getLatestDialog().findViewById<View>(ViewIds.btn_top).performClick()
        val appeal = start(shadowOf(find).nextStartedActivity, SubmitAppealActivity::class.java).get()
        // The old phone number typed on the find page travels as an extra. The ID number is shown
        // masked, keeping only its first three and last three characters.
        assertEquals("13900000000", appeal.intent.getStringExtra("oldMobile"))
        assertTrue(appeal.binding.tvAppealDetail.text.contains("110************234"))
    }
}
