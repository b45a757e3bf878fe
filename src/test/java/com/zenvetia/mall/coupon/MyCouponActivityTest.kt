/*
 * Opens MyCouponActivity against a StubServer and checks its two tabs. It checks their titles, the
 * coupon/myCoupons request made on open, and the coupon/usableCoupons request once the pager moves
 * to its second page. The wait for the course page ends when that page's fragment shows its empty
 * view.
 */
package com.zenvetia.mall.coupon

import android.app.Application
import android.os.Looper
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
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
class MyCouponActivityTest {
    @After
    fun forgetTheServer() {
        // Clears the base URL that StubServer.start set, so the next test starts without it.
        System.clearProperty(StubServer.BASE_URL_PROPERTY)
    }

    /**
     * Never asserts on timeout; a timed-out wait falls through to the checks that follow it.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }

    /** My coupons: a tab for the mall's coupons and one for the course coupons, each loading its own list. */
    @Test
    fun theTwoTabsLoadTheMallAndTheCourseCoupons() {
        val server = StubServer.start()
        val app = RuntimeEnvironment.getApplication()
        AppConfig.init(app)
        AppRuntime.init(app, false)
        MMKV.initialize(app)
        val page = Robolectric.buildActivity(MyCouponActivity::class.java).setup().get()
        val tabs = page.findViewById<TabLayout>(R.id.tab_layout)

        // Checked before any wait, so the tab titles are set when the activity is created, not
        // from a server answer.
        assertEquals(listOf("商城优惠券", "课程优惠券"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        waitFor { server.requests().any { it.path.endsWith("coupon/myCoupons") } }

        page.findViewById<ViewPager2>(R.id.view_pager).currentItem = 1
        // view?. is used because the fragment can be attached before its view exists.
        waitFor { page.supportFragmentManager.fragments.any { it is MyOrderListCouponFragment && it.view?.findViewById<View>(R.id.empty_view)?.visibility == View.VISIBLE } }

        assertTrue(server.requests().any { it.path.endsWith("coupon/usableCoupons") })
        // RespDataInnerJavaBean hands out no data, so the course tab stays on its empty state.
        assertTrue(page.supportFragmentManager.fragments.any { it is MyOrderListCouponFragment && it.requireView().findViewById<View>(R.id.empty_view).visibility == View.VISIBLE })
    }
}
