/*
 * Tests the course coupon screen against the stub server's default coupon answer. The screen is
 * built by class with no extras after the app config, runtime and key-value store are set up. The
 * main looper is then pumped until the empty view appears, and the test checks the title, the
 * number of coupon requests and which view is shown.
 */
package com.zenvetia.dailystudy.usercenter.ui.coupon

import android.app.Application
import android.os.Looper
import android.view.View
import com.tencent.mmkv.MMKV
import com.zenvetia.calligraphy.base.AppConfig
import com.zenvetia.calligraphy.base.AppRuntime
import com.zenvetia.module.dailylogic.R
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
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
class CouponActivityTest {
    /**
     * Clears the stub server's base-URL property after the test, so later tests do not see it.
     */
    @After
    fun forgetTheServer() {
        System.clearProperty(StubServer.BASE_URL_PROPERTY)
    }

    /** The course coupons screen asks the server for the user's coupons and, the envelope holding them back, shows its empty state. */
    @Test
    fun theScreenLoadsTheCouponsAndShowsItsEmptyState() {
        // The server starts before the activity, so the coupon request made during setup reaches
        // it.
        val server = StubServer.start()
        val app = RuntimeEnvironment.getApplication()
        AppConfig.init(app)
        AppRuntime.init(app, false)
        MMKV.initialize(app)
        val page = Robolectric.buildActivity(CouponActivity::class.java).setup().get()
        val empty = page.findViewById<View>(R.id.empty_view)
        val end = System.currentTimeMillis() + 10000
        // The loop polls for up to ten seconds, moving the looper 20 ms and sleeping 20 ms each
        // pass. It does not fail on a timeout itself; the assertions below do.
        while (empty.visibility != View.VISIBLE && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }

        assertEquals("我的优惠券", page.title.toString())
        // Exactly one request means the screen loads once, even though setup takes it through
        // create, start and resume.
        assertEquals(1, server.requests().count { it.path.endsWith("coupon/usableCoupons") })
        assertEquals(View.VISIBLE, empty.visibility)
        // The empty state replaces the list rather than sitting beside it.
        assertEquals(View.GONE, page.findViewById<View>(R.id.recycler_view).visibility)
    }
}
