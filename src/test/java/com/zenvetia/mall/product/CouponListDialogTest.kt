/*
 * Shows CouponListDialog over a bare FragmentActivity with two coupons built in the test, and taps
 * their claim buttons against a StubServer. The first claim is accepted: its button is disabled
 * and shows the claimed label. The second is refused with the server's message, and its button
 * stays enabled. The list is measured and laid out once after the dialog shows, so its rows exist.
 */
package com.zenvetia.mall.product

import android.app.Application
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.res2.ViewIds
import com.tencent.mmkv.MMKV
import com.zenvetia.calligraphy.base.AppConfig
import com.zenvetia.calligraphy.base.AppRuntime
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
class CouponListDialogTest {
    @After
    fun forgetTheServer() {
        System.clearProperty(StubServer.BASE_URL_PROPERTY)
    }

    /**
     * The two coupons differ only in id and name, so the server's answer for each couponId decides
     * each outcome.
     */
    private fun coupon(id: Int, name: String) = CouponDataObject().apply {
        couponId = id
        couponName = name
        couponAmount = 10.0
        couponStatus = 0
    }

    /** A product's coupons: taking one asks the server and marks it taken; a refused one says why and stays open. */
    @Test
    fun takingACouponMarksItTakenAndARefusalShowsTheServersReason() {
        val server = StubServer.start()
        val application = RuntimeEnvironment.getApplication()
        AppConfig.init(application)
        AppRuntime.init(application, false)
        MMKV.initialize(application)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        CouponListDialog.newInstance(arrayListOf(coupon(501, "Ten off"), coupon(502, "Gone"))).show(activity.supportFragmentManager, "coupons")
        // show() commits the fragment asynchronously, so the looper is idled before the lookup by
        // tag.
        shadowOf(Looper.getMainLooper()).idle()
        val root = activity.supportFragmentManager.findFragmentByTag("coupons")!!.requireView()
        val list = root.findViewById<RecyclerView>(app.res.ViewIds.recycler_view)
        // Both specs are 0 (UNSPECIFIED), then the list is placed at 1080×1920 so its rows bind.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        // Looks the row up on every call, so a holder rebound after the list refreshes is still
        // found.
        fun button(i: Int) = list.findViewHolderForAdapterPosition(i)!!.itemView.findViewById<TextView>(ViewIds.btn_receive)
        fun waitFor(done: () -> Boolean) {
            val end = System.currentTimeMillis() + 10000
            while (!done() && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
                Thread.sleep(20)
            }
        }
        assertEquals("Ten off", list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(ViewIds.tv_name).text.toString())

        button(0).performClick()
        // A disabled button is the sign that the claim was answered and the row updated.
        waitFor { !button(0).isEnabled }
        assertEquals("501", server.lastRequest("coupon/receive").params()["couponId"])
        // The label is compared to the daily_have_receive string resource, so the assert follows
        // that resource.
        assertEquals(application.getString(app.res2.StringIds.daily_have_receive), button(0).text.toString())

        button(1).performClick()
        // The toast shows the refusal message from the server's answer for coupon 502.
        waitFor { ShadowToast.getTextOfLatestToast() == "优惠券已领完" }
        assertEquals("优惠券已领完", ShadowToast.getTextOfLatestToast())
        assertTrue(button(1).isEnabled)
        // The refusal leaves the first coupon in its taken state.
        assertFalse(button(0).isEnabled)
    }
}
