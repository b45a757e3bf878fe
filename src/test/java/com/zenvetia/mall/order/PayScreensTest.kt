/*
 * Covers the checkout, AppPayActivity, and PaySuccessActivity, with FindAppRule's server answering
 * userApi/trade/loadCheckout from the checkout() JSON. Its paymentStatus picks the path: WAIT
 * keeps the checkout open, and PAYMENT_SUCCESS moves on to the success page. Routes are registered
 * before each test. Every test sets the server's answer before building the activity, because the
 * load starts during setup().
 */
package com.zenvetia.mall.order

import android.content.Intent
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import app.res2.ViewIds
import com.zenvetia.appblogic.databinding.ItemPaymentBinding
import com.zenvetia.core.utils.pay.PayManager
import com.zenvetia.mall.order.success.PaySuccessActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import com.zenvetia.dailystudy.usercenter.ui.main.find.FindAppRule
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import router.RouteNavigator

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PayScreensTest {
    @get:Rule
    val app = FindAppRule()
    /**
     * A getter, so each use reads the rule's current server.
     */
    private val server get() = app.server

    @Before
    fun registerTheRoutes() {
        RouteNavigator.init(app.app)
    }

    /**
     * Total 1999, paid 500, owed 1499; the screen shows them without decimals. The payment list
     * has two entries, and WeChat is the second.
     */
    private fun checkout(status: String) = """{"code": "1", "msg": "", "data": {"orderNumber": "O1001", "itemNo": "I1",
        "itemTitle": "书法精品课", "totalAmount": 1999.0, "paidUpAmount": 500.0, "waitPaidAmount": 1499.0, "paymentStatus": "$status",
        "canChangeLoan": 0, "isContainLoan": 0, "payBankList": [{"payMethodCode": "FM_ALIPAY", "payMethodName": "支付宝"},
        {"payMethodCode": "FM_WEIXIN", "payMethodName": "微信支付"}]}}"""

    /**
     * The checkout loads the order, shows its amounts and pay methods with WeChat checked; paying goes to the pay
     * stand-in, which answers unpaid; back while money is owed asks before leaving.
     */
    @Test
    fun theCheckoutShowsTheOrderPaysThroughTheStandInAndAsksBeforeLeaving() {
        server.answer("userApi/trade/loadCheckout", checkout("WAIT"))
        val intent = AppPayActivity.createIntent(RuntimeEnvironment.getApplication(), "O1001")
        val page = Robolectric.buildActivity(AppPayActivity::class.java, intent).setup().get()
        // The order number appearing marks the loaded checkout as applied to the views.
        waitFor { page.viewBinding.orderNumberText.text.isNotEmpty() }

        assertEquals("O1001", server.lastRequest("trade/loadCheckout")!!.params()["orderNumber"])
        assertEquals("订单总额：¥1999", page.viewBinding.totalAmountText.text.toString())
        assertEquals("已付金额：¥500", page.viewBinding.paidAmountText.text.toString())
        assertEquals("去支付 ¥1499", page.viewBinding.payButton.text.toString())
        val list = page.viewBinding.paymentList
        assertEquals(listOf("支付宝", "微信支付"), app.rows(list).map { ItemPaymentBinding.bind(it).paymentName.text.toString() })
        // WeChat is preselected although it is second in payBankList, so the choice is not simply
        // the first row.
        assertEquals("FM_WEIXIN", (list.adapter as com.zenvetia.mall.adapter.NewPaymentAdapter).getSelectedPayBank().payMethodCode)

        page.viewBinding.payButton.performClick()
        // Paying ends in the PayManager.PAY_UNAVAILABLE toast, which is waited for because it
        // follows a server round trip.
        waitFor { ShadowToast.getTextOfLatestToast() == PayManager.PAY_UNAVAILABLE }

        // 1499 is still owed, so back opens a dialog and the page does not finish.
        page.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertTrue(!page.isFinishing)
    }

    /** An order that is paid already leaves the checkout for the pay success page. */
    @Test
    fun aPaidOrderGoesOnToPaySuccess() {
        server.answer("userApi/trade/loadCheckout", checkout("PAYMENT_SUCCESS"))
        val intent = AppPayActivity.createIntent(RuntimeEnvironment.getApplication(), "O1001")
        val page = Robolectric.buildActivity(AppPayActivity::class.java, intent).setup().get()
        // A paid order finishes the checkout, and finishing is the signal that the success page
        // was started.
        waitFor { page.isFinishing }

        val started = shadowOf(page).nextStartedActivity
        assertEquals(PaySuccessActivity::class.java.name, started.component!!.className)
        assertEquals("O1001", started.getStringExtra("orderNumber"))
    }

    /**
     * The pay success page reads the order and shows its course, number and amount paid, clears the account cache,
     * hides the bar's back button and keeps the back key; a failed load shows the view that reloads on a pull.
     */
    @Test
    fun paySuccessShowsThePaidOrderAndAFailedLoadOffersAReload() {
        server.answer("userApi/trade/loadCheckout", checkout("PAYMENT_SUCCESS"))
        val host = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        // start() launches from the host; the intent is then taken from the host's started
        // activities to build the page.
        PaySuccessActivity.start(host, "O1001", "I1")
        val page = Robolectric.buildActivity(PaySuccessActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        // The binding is bound to the parent of pay_success_content, used as the layout's root
        // view.
        val binding = com.zenvetia.appblogic.databinding.ActivityPaySuccessBinding.bind(
            page.findViewById<View>(com.zenvetia.appblogic.R.id.pay_success_content).parent as View)
        waitFor { binding.paySuccessCourse.text.isNotEmpty() }

        assertEquals("书法精品课", binding.paySuccessCourse.text.toString())
        assertEquals("O1001", binding.paySuccessOrderNumber.text.toString())
        // The fee shown is paidUpAmount, 500, with no currency sign or decimals.
        assertEquals("500", binding.paySuccessFee.text.toString())
        assertEquals(View.VISIBLE, binding.paySuccessConfirm.visibility)
        // The cache request can go out after the content shows, so it is waited for on its own.
        waitFor { server.lastRequest("login/account/invalidCache") != null }
        assertEquals(View.GONE, page.findViewById<View>(ViewIds.actionbarButtonBack).visibility)
        // onKeyDown returns true, so the back key is consumed and the page stays open.
        assertTrue(page.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)))
        assertTrue(!page.isFinishing)

        // A code of 0 with no data is a failed load. This answer replaces the earlier one for
        // every later loadCheckout.
        server.answer("userApi/trade/loadCheckout", """{"code": "0", "msg": "订单不存在"}""")
        // Built by hand with only an orderNumber extra to reach the failure path.
        val again = android.content.Intent(host, PaySuccessActivity::class.java).putExtra("orderNumber", "O404")
        val failed = Robolectric.buildActivity(PaySuccessActivity::class.java, again).setup().get()
        val refresh = failed.findViewById<View>(com.zenvetia.appblogic.R.id.pay_success_refresh)
        waitFor { refresh.visibility == View.VISIBLE }
        assertEquals(View.GONE, failed.findViewById<View>(com.zenvetia.appblogic.R.id.pay_success_confirm).visibility)
    }

    /** A pay result just before the checkout closes: once it is gone, the checkout is not loaded again. */
    @Test
    fun aPayResultReloadsNothingOnceTheCheckoutIsClosed() {
        server.answer("userApi/trade/loadCheckout", checkout("WAIT"))
        val intent = AppPayActivity.createIntent(RuntimeEnvironment.getApplication(), "O1001")
        val controller = Robolectric.buildActivity(AppPayActivity::class.java, intent).setup()
        waitFor { controller.get().viewBinding.orderNumberText.text.isNotEmpty() }
        // The baseline load count; any reload after the broadcast would raise it.
        val loads = server.requests().count { it.path.endsWith("trade/loadCheckout") }

        // The pay-result broadcast is sent and idled once while the page lives; the activity is
        // then destroyed. Four seconds of looper time and one of real time give any delayed reload
        // the chance to run.
        controller.get().sendBroadcast(Intent("com.zenvetia.app.ACTION_PAY_RESULT"))
        shadowOf(Looper.getMainLooper()).idle()
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        Thread.sleep(1000)
        assertEquals(loads, server.requests().count { it.path.endsWith("trade/loadCheckout") })
    }

    private fun waitFor(done: () -> Boolean) = app.waitFor(done)
}
