/*
 * Shows VipCouponDialog in a bare AppCompatActivity and checks its amount, its member button and
 * its close button. The dialog is built with a callback and given its amount through setBundleData
 * before showNow. Its views are then read through requireView.
 */
package com.zenvetia.dailystudy.usercenter.ui.vip

import android.app.Application
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.tencent.mmkv.MMKV
import com.zenvetia.calligraphy.base.AppConfig
import com.zenvetia.calligraphy.base.AppRuntime
import com.zenvetia.module.dailylogic.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VipCouponDialogTest {

    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    @Before
    fun startTheApp() {
        val app = RuntimeEnvironment.getApplication()
        AppConfig.init(app)
        AppRuntime.init(app, false)
        MMKV.initialize(app)
    }

    /** As the membership page offers a non-member a coupon: its amount, then the member button buys. */
    @Test
    fun showsTheAmountAndHandsTheMemberTapOn() {
        var tapped: VipCouponDialog? = null
        val dialog = VipCouponDialog.create { tapped = it }
        dialog.setBundleData("50")
        dialog.showNow(activity.supportFragmentManager, "coupon")
        val view = dialog.requireView()
        assertEquals("50", view.findViewById<TextView>(R.id.vip_coupon_amount).text.toString())

        view.findViewById<TextView>(R.id.vip_coupon_member).performClick()
        // The callback receives the dialog itself, and tapping the member button leaves the dialog
        // shown.
        assertSame(dialog, tapped)
        assertTrue(dialog.isAdded)

        view.findViewById<android.view.View>(R.id.vip_coupon_close).performClick()
        // Dismissal is posted, so the looper runs before the dialog counts as removed.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isAdded)
    }
}
