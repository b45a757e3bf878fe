/*
 * Opens the order list against a stub server whose unpaid list holds one mall-course order. It
 * checks the title, the single list request, the row's name, and that paying starts the order
 * status page with the order number and type 1. App config, runtime, MMKV and the route navigator
 * are initialised before the activity, because paying resolves its target by route. The `find`
 * extension searches the whole decor view depth first.
 */
package com.zenvetia.dailystudy.usercenter.ui.myorder

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.res2.R
import com.tencent.mmkv.MMKV
import com.zenvetia.calligraphy.base.AppConfig
import com.zenvetia.calligraphy.base.AppRuntime
import com.zenvetia.dailystudy.usercenter.order.OrderStatusActivity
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
import router.RouteNavigator
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MyOrderListActivityTest {
    /**
     * `StubServer.start` is used with this property. It is cleared so a later test does not reach
     * this test's server.
     */
    @After
    fun forgetTheServer() {
        System.clearProperty(StubServer.BASE_URL_PROPERTY)
    }

    /**
     * The view's own `findViewById` is tried first; then each child is searched in turn. The first
     * non-null match wins.
     */
    private fun View.find(id: Int): View? = findViewById(id) ?: (this as? ViewGroup)?.let { group ->
        (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).find(id) }
    }

    /** The unpaid tab lists the unpaid order; paying a mall-course order opens its status page by route, as a course order (type 1). */
    @Test
    fun theUnpaidTabListsTheOrderAndPayOpensItsStatusPage() {
        val server = StubServer.start()
        // The order expires 1,800,000 ms, or 30 minutes, after both its creation and the current
        // time. That keeps it unpaid and payable.
        server.answer("joint/app/api/order/myOrderList", """{"code": 200, "msg": "success", "data": {"unPaidList": [
            {"orderId": 401, "orderNumber": "MO20261201", "orderStatus": "UNPAID", "orderType": 1, "orderTypeLabel": "MINI_MALL_PRODUCT",
             "itemName": "书法入门 21 天", "itemNo": "I-7", "courseId": "C-9", "courseType": 2, "paidAmount": 99.0,
             "createTime": 1718000000000, "currentTime": 1718000000000, "expireTime": 1718001800000}], "paidList": []}}""")
        val app = RuntimeEnvironment.getApplication()
        AppConfig.init(app)
        AppRuntime.init(app, false)
        MMKV.initialize(app)
        RouteNavigator.init(app)
        // `visible()` attaches the window so the decor view can be measured and laid out.
        val page = Robolectric.buildActivity(MyOrderListActivity::class.java).setup().visible().get()
        val root = page.window.decorView
        val end = System.currentTimeMillis() + 10000
        // The order arrives asynchronously. Each pass lays the decor view out at 1080 by 1920 so
        // the list can create the row holding the pay button.
        while (root.find(R.id.button_item_my_order_list) == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1080, 1920)
        }

        assertEquals("我的订单", page.title.toString())
        // Exactly one list request is expected, so opening the tabs does not ask again.
        assertEquals(1, server.requests().count { it.path.endsWith("order/myOrderList") })
        assertEquals("书法入门 21 天", (root.find(R.id.title_item_my_order_list) as TextView).text.toString())
        root.find(R.id.button_item_my_order_list)!!.performClick()
        val started = shadowOf(page).nextStartedActivity
        assertEquals(OrderStatusActivity::class.java.name, started.component!!.className)
        assertEquals("MO20261201", started.getStringExtra("orderNo"))
        // `orderType` 1 from the answer is passed through as the status page's order type.
        assertEquals(1, started.getIntExtra("orderType", 0))
    }
}
