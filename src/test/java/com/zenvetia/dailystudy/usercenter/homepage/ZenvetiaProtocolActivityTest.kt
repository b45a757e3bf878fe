/*
 * Opens the course agreement activity against the stub server and checks what it fills in from the
 * server's answers: one order row, and the user's masked mobile and name. The server and app
 * singletons are started before each test. The base-URL system property that points at the stub
 * server is cleared afterwards, so no later test reaches it.
 */
package com.zenvetia.dailystudy.usercenter.homepage

import android.app.Application
import android.os.Looper
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import app.res.ViewIds
import com.tencent.mmkv.MMKV
import com.zenvetia.calligraphy.base.AppConfig
import com.zenvetia.calligraphy.base.AppRuntime
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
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
class ZenvetiaProtocolActivityTest {

    @Before
    fun startTheApp() {
        StubServer.start()
        val app = RuntimeEnvironment.getApplication()
        AppConfig.init(app)
        AppRuntime.init(app, false)
        MMKV.initialize(app)
    }

    @After
    fun forgetTheServer() {
        System.clearProperty(StubServer.BASE_URL_PROPERTY)
    }

    /**
     * The course agreement: the orders still to sign are listed, and the user's details from the
     * last agreement are filled in.
     */
    @Test
    fun theAgreementListsTheOrdersToSignWithTheUsersDetailsFilledIn() {
        val page = Robolectric.buildActivity(ZenvetiaProtocolActivity::class.java).setup().get()
        val orders = page.findViewById<LinearLayout>(ViewIds.activity_protocol_ll_orders)
        // The orders come from a background request, so the loop idles the main looper by 20 ms
        // and sleeps 20 ms, repeating until a row appears or 10 seconds pass; a timeout falls
        // through to the count assertion, which then fails.
        val end = System.currentTimeMillis() + 10000
        while (orders.childCount == 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
        // A last idle runs any binding posted after the first row was added.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, orders.childCount)
        assertEquals("SN20261201", orders.getChildAt(0).findViewById<TextView>(ViewIds.item_protocol_order_tv_orderid).text.toString())
        assertEquals("暂无", orders.getChildAt(0).findViewById<TextView>(ViewIds.item_protocol_order_tv_msg).text.toString())
        assertEquals("138****5678", page.findViewById<TextView>(ViewIds.activity_protocol_tv_mobile).text.toString())
        assertEquals("王小明", page.findViewById<EditText>(ViewIds.activity_protocol_et_name).text.toString())
    }
}
