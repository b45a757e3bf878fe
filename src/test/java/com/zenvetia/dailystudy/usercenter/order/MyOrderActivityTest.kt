/*
 * Opens the mall order list against a stub server and checks it through the requests the server
 * recorded. Each of the four tabs loads order/list with its own status, the ALL fragment's adapter
 * holds six rows, and cancelling one order sends its order number and reloads that list once more.
 * The app setup runs inside the test after the server starts, and the base-URL property is cleared
 * afterwards.
 */
package com.zenvetia.dailystudy.usercenter.order

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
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
import res.R
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MyOrderActivityTest {
    @After
    fun forgetTheServer() {
        System.clearProperty(StubServer.BASE_URL_PROPERTY)
    }

    /**
     * Unlike an asserting wait, this one returns silently after 10 seconds, leaving the following
     * assertions to report a timeout.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }

    /** The mall orders: a tab a status; the first lists every order as head, goods and tail, and cancelling one is sent and reloads. */
    @Test
    fun theOrdersShowByStatusAndCancellingOneIsSent() {
        val server = StubServer.start()
        val app = RuntimeEnvironment.getApplication()
        AppConfig.init(app)
        AppRuntime.init(app, false)
        MMKV.initialize(app)
        val page = Robolectric.buildActivity(MyOrderActivity::class.java).setup().get()
        val tabs = page.binding.tlOrder
        assertEquals(4, tabs.tabCount)
        // Reads the orderStatus param of every order/list request so far, in order; it is
        // evaluated afresh on each call.
        fun listed() = server.requests().filter { it.path.endsWith("order/list") }.map { it.params()["orderStatus"] }
        waitFor { listed().size == 4 }
        assertEquals(setOf("ALL", "UNPAID", "WAIT_RECEIVING", "REFUND"), listed().toSet())

        val all = page.supportFragmentManager.fragments.filterIsInstance<OrderFragment>().first { it.arguments?.getString("status") == "ALL" }
        // The fragment is found by its status argument, not by tab position, and is awaited until
        // it holds six rows.
        waitFor { all.adapter.itemCount == 6 }
        val list = all.requireView() as RecyclerView
        // The fragment's view is measured and laid out by hand at 1080 by 4000, so view holders
        // exist for rows up to position 5.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0)
        list.layout(0, 0, 1080, 4000)
        fun row(position: Int) = list.findViewHolderForAdapterPosition(position)!!.itemView
        assertEquals("狼毫毛笔套装", row(1).findViewById<TextView>(R.id.tv_shop_name).text.toString())
        assertEquals(View.VISIBLE, row(2).findViewById<View>(R.id.tv_action_cancel).visibility)
        assertEquals(View.GONE, row(5).findViewById<View>(R.id.tv_action_cancel).visibility)

        row(2).findViewById<View>(R.id.tv_action_cancel).performClick()
        // The reload after the cancel is the second ALL request.
        waitFor { listed().count { it == "ALL" } == 2 }

        val cancel = server.requests().single { it.path.endsWith("order/cancel") }
        assertEquals("MO20261201", cancel.params()["orderNo"])
        assertEquals(2, listed().count { it == "ALL" })
    }
}
