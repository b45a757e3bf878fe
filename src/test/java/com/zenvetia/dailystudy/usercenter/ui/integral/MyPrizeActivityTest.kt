package com.zenvetia.dailystudy.usercenter.ui.integral

import android.app.Application
import android.os.Looper
import android.view.View
import app.userinfo.AppPreferences
import com.tencent.mmkv.MMKV
import com.zenvetia.calligraphy.base.AppConfig
import com.zenvetia.calligraphy.base.AppRuntime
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
class MyPrizeActivityTest {
    @After
    fun forgetTheServer() {
        System.clearProperty(StubServer.BASE_URL_PROPERTY)
    }

    /** My prizes lists the coupons won; with none the list gives way to the empty layout. */
    @Test
    fun withNoPrizesThePageShowsTheEmptyLayout() {
        val server = StubServer.start()
        server.answer("joint/app/api/coupon/myCoupons", """{"code": 200, "msg": "success", "data": []}""")
        val app = RuntimeEnvironment.getApplication()
        AppConfig.init(app)
        AppRuntime.init(app, false)
        MMKV.initialize(app)
        AppPreferences.loginStatus.set(true)
        val page = Robolectric.buildActivity(MyPrizeActivity::class.java).setup().get()
        val empty = page.findViewById<View>(com.zenvetia.appblogic.R.id.layout_empty)
        val end = System.currentTimeMillis() + 10000
        while (empty.visibility != View.VISIBLE && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }

        assertEquals(2, server.requests().count { it.path.endsWith("coupon/myCoupons") })
        assertEquals(View.VISIBLE, empty.visibility)
        assertEquals(View.GONE, page.findViewById<View>(com.zenvetia.appblogic.R.id.fragment_container).visibility)
        assertEquals("我的奖品", page.title.toString())
    }
}
