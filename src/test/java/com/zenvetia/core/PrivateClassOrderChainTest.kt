/*
 * Runs the private class purchase path against a local StubServer. The order request is answered,
 * and the test watches for the pay screen that the answer routes to. A route group registered by
 * hand maps the mall pay path to the local PayScreen activity, so the started intent can be
 * checked by class name and extra. Because the answer arrives asynchronously, the test polls the
 * main looper until an activity start appears or ten seconds pass.
 */
package com.zenvetia.core

import android.app.Activity
import android.app.Application
import android.os.Looper
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.tencent.mmkv.MMKV
import com.zenvetia.calligraphy.base.AppRuntime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import router.RouteNavigator
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PrivateClassOrderChainTest {
    class PayScreen : Activity()

    /**
     * Named as a route group of group mall, it puts "/mall/AppPayActivity" into the route table,
     * pointing at PayScreen.
     */
    class `ARouter$$Group$$mall` : IRouteGroup {
        override fun loadInto(atlas: MutableMap<String, RouteMeta>) {
            atlas["/mall/AppPayActivity"] = RouteMeta.build(
                RouteType.ACTIVITY, PayScreen::class.java, "/mall/apppayactivity", "mall", null, -1, Int.MIN_VALUE
            )
        }
    }

    @After
    fun forgetTheServer() {
        // Clears the base URL system property so that no server address from this test reaches
        // later tests in the same JVM.
        System.clearProperty(StubServer.BASE_URL_PROPERTY)
    }

    /** Buying a private class: the order is made, the payment answers unpaid, so the order's pay screen opens. */
    @Test
    fun anUnpaidPrivateClassOrderOpensItsPayScreen() {
        val server = StubServer.start()
        server.answer("tradeApi/trade/createOrder", """{"isSuccess":true,"totalAmount":99.0,"orderNumber":"A17"}""")
        val app = RuntimeEnvironment.getApplication()
        // The runtime, MMKV and the navigator are set up before the route group is added, because
        // addRouteGroup goes through the navigator instance.
        AppRuntime.init(app, false)
        MMKV.initialize(app)
        RouteNavigator.init(app)
        RouteNavigator.getInstance().addRouteGroup(`ARouter$$Group$$mall`())
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

        PrivateClassOrderChain().createOrder("VIP 1v1", "ITEM9", "99.0", "C5", activity)

        var started: android.content.Intent? = null
        val until = System.currentTimeMillis() + 10_000
        // Each pass idles the main looper so that callbacks posted by the network answer run. The
        // start is looked for on both the application and the activity, since either context may
        // have started it.
        while (started == null && System.currentTimeMillis() < until) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
            started = shadowOf(app).nextStartedActivity ?: shadowOf(activity).nextStartedActivity
        }
        assertEquals(PayScreen::class.java.name, started!!.component!!.className)
        // The orderId extra carries the orderNumber "A17" from the answer, and the order endpoint
        // is hit exactly once.
        assertEquals("A17", started.getStringExtra("orderId"))
        assertEquals(1, server.requests().count { it.path.endsWith("tradeApi/trade/createOrder") })
    }
}
