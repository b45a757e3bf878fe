/*
 * Hosts MallCouponFragment in a bare FragmentActivity against a StubServer and checks its paged
 * list. The first fill shows one usable coupon and a load-more footer. Tapping the footer appends
 * the rest and switches the footer to its no-more state. Everything is set up inside the one test.
 * The list is measured and laid out again after each change so that its view holders exist.
 */
package com.zenvetia.mall.coupon

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.userinfo.AppPreferences
import com.tencent.mmkv.MMKV
import com.zenvetia.calligraphy.base.AppConfig
import com.zenvetia.calligraphy.base.AppRuntime
import com.zenvetia.module.dailylogic.R
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MallCouponFragmentTest {
    @After
    fun forgetTheServer() {
        System.clearProperty(StubServer.BASE_URL_PROPERTY)
    }

    /** My mall coupons: the usable ones first; "load more" adds the used and expired ones once, then says no more. */
    @Test
    fun usableCouponsShowFirstAndLoadMoreAddsTheOthersOnce() {
        val server = StubServer.start()
        val app = RuntimeEnvironment.getApplication()
        AppConfig.init(app)
        AppRuntime.init(app, false)
        MMKV.initialize(app)
        AppPreferences.loginStatus.set(true)
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, MallCouponFragment(), "coupons").commitNow()
        val list = host.supportFragmentManager.findFragmentByTag("coupons")!!.requireView().findViewById<RecyclerView>(R.id.coupon_list)
        // Width exactly 1080 and height unspecified, then a 1080×3000 frame, tall enough that
        // every row is bound.
        fun layout() {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0)
            list.layout(0, 0, 1080, 3000)
        }
        layout()
        val end = System.currentTimeMillis() + 10000
        // Polls for up to 10 seconds, with 20 ms of looper time and 20 ms of sleep per round,
        // until one coupon plus the footer are in. It does not fail on timeout; the asserts below
        // do.
        while (list.adapter!!.itemCount < 2 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
        layout()
        // Both myCoupons requests have gone out before the first page shows, yet only one coupon
        // row is listed.
        assertEquals(2, server.requests().count { it.path.endsWith("coupon/myCoupons") })
        assertEquals("商城满100减10", list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.coupon_name).text.toString())
        val footer = list.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals(View.VISIBLE, footer.findViewById<View>(R.id.load_more).visibility)

        // No wait follows the click, so the appended coupon must come from data the fragment
        // already holds. The count goes from 2 to 3: two coupons and the footer.
        footer.findViewById<View>(R.id.load_more).performClick()
        layout()

        assertEquals(3, list.adapter!!.itemCount)
        assertEquals("商城满50减5", list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<TextView>(R.id.coupon_name).text.toString())
        assertTrue(footer.findViewById<View>(R.id.no_more).visibility == View.VISIBLE)
    }
}
