/*
 * Tests the credit tips dialog and the sign-in success dialog on a bare AppCompatActivity with no
 * server. Each dialog gets its amount through bundleData and is shown with showNow so its view
 * exists at once. Clicking OK and idling the looper removes the dialog. A sign-in dialog with no
 * arguments shows a score of 0.
 */
package com.zenvetia.dailystudy.usercenter.ui.integral

import android.app.Application
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import app.res.ViewIds
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IntegralDialogsTest {

    /**
     * JUnit makes a new test instance for each test, so every test gets its own freshly set-up
     * activity.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    /**
     * Runs queued main-looper work, so a dismiss posted by the OK click is committed before
     * isAdded is checked.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** As the credit screen shows a received task's credit: the amount in bundleData, showNow. */
    @Test
    fun receivedCreditDialogShowsTheAmountAndClosesOnOk() {
        val dialog = IntegralTipsDialog()
        dialog.arguments = bundleOf("bundleData" to 30)
        dialog.showNow(activity.supportFragmentManager, "IntegralTipsDialog")

        // An amount of 30 in bundleData appears in the title text.
        assertEquals("获得30积分", dialog.requireView().findViewById<TextView>(ViewIds.tv_title).text.toString())
        dialog.requireView().findViewById<TextView>(ViewIds.btn_ok).performClick()
        idle()
        assertFalse(dialog.isAdded)
    }

    @Test
    fun signInDialogShowsTheScoreAndAZeroWithoutOne() {
        val dialog = SignInSuccessDialog()
        dialog.arguments = bundleOf("bundleData" to 5)
        dialog.showNow(activity.supportFragmentManager, "SignInSuccessDialog")
        assertEquals("+5积分", dialog.requireView().findViewById<TextView>(ViewIds.tv_score).text.toString())
        dialog.requireView().findViewById<TextView>(ViewIds.btn_ok).performClick()
        idle()
        assertFalse(dialog.isAdded)

        val bare = SignInSuccessDialog()
        // With no arguments the score falls back to 0, shown as "+0积分". The distinct tag lets this
        // dialog sit beside the first one.
        bare.showNow(activity.supportFragmentManager, "bare")
        assertEquals("+0积分", bare.requireView().findViewById<TextView>(ViewIds.tv_score).text.toString())
    }
}
