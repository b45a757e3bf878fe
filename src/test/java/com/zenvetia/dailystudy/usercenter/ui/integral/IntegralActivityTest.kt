/*
 * Tests the credit home screen built by class under FindAppRule, which provides the stub server
 * and waitFor. The test waits for the balance, the weekly tasks and the latest record from the
 * default answers. It then swaps the sign-in info answer and clicks sign in. It expects a POST to
 * integral/signIn, the success dialog under its tag, and a disabled button.
 */
package com.zenvetia.dailystudy.usercenter.ui.integral

import android.app.Application
import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.zenvetia.appblogic.R
import com.zenvetia.dailystudy.usercenter.ui.main.find.FindAppRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The credit page, as its route /integral/home opens it: the balance and tasks, a sign-in, a draw. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IntegralActivityTest {
    @get:Rule
    val rule = FindAppRule()

    @Test
    fun showsTheBalanceAndTasksAndSigningInShowsTheDayDone() {
        val activity = Robolectric.buildActivity(IntegralActivity::class.java).setup().get()
        val amount = activity.findViewById<TextView>(R.id.tv_integral_amount)
        val signIn = activity.findViewById<TextView>(R.id.btn_sign_in)
        // The first sign-in info (not yet signed) is shown before the server's answer changes.
        rule.waitFor { amount.text.toString() == "320" && signIn.currentTextColor == Color.WHITE }
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.week_task_layout).visibility)
        rule.waitFor { activity.findViewById<TextView>(R.id.tv_latest_remark).text.toString() == "签到 +5" }

        // The answer is replaced before the click, so the sign-in info fetched after signing
        // reports a status of 1, three signed days and 5 credits.
        rule.server.answer("joint/app/api/integral/signInfo", """{"code":200,"msg":"ok","data":
            {"signList":["2026-12-15","2026-12-16","2026-12-17"],"availableIntegralAmount":5,"nowSignStatus":1}}""")
        signIn.performClick()

        rule.waitFor { activity.supportFragmentManager.findFragmentByTag("SignInSuccessDialog") != null }
        assertEquals("POST", rule.server.lastRequest("integral/signIn").method)
        // The button stays disabled once signing in is done.
        assertFalse(signIn.isEnabled)
    }
}
