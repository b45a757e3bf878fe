/*
 * Tests the instalment flow: InstalmentListActivity and InstalmentConfirmActivity, against a
 * StubServer. The list screen fetches an item's loan plans, or uses the plans passed in its
 * InstalmentParam. The confirm screen fetches the loan cap, then saves a name and makes the loan
 * payment. The server and the router are set up before each test. Request values are read from
 * headers keyed in lower case.
 */
package com.zenvetia.mall.order.instalment

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.res.ViewIds
import com.tencent.mmkv.MMKV
import com.zenvetia.appblogic.databinding.ItemInstalmentListBinding
import com.zenvetia.calligraphy.base.AppConfig
import com.zenvetia.calligraphy.base.AppRuntime
import com.zenvetia.calligraphy.base.CommonDialog2
import com.zenvetia.core.utils.pay.PayManager
import com.zenvetia.core.utils.pay.PayReqParam
import com.zenvetia.mall.order.instalment.entity.InstalmentParam
import java.time.Duration
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import router.RouteNavigator
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InstalmentScreensTest {
    private lateinit var server: StubServer

    @Before
    fun startTheApp() {
        server = StubServer.start()
        val app = RuntimeEnvironment.getApplication()
        AppConfig.init(app)
        AppRuntime.init(app, false)
        MMKV.initialize(app)
        // The router is set up before any screen is built in a test.
        RouteNavigator.init(app)
    }

    @After
    fun forgetTheServer() {
        // Clears the base URL that StubServer.start set, so the next test gets its own.
        System.clearProperty(StubServer.BASE_URL_PROPERTY)
    }

    /**
     * The cashier hands an order with no plans: the screen asks for the item's loans, lists the valid ones by amount and
     * the expired one last, marked; an open channel goes on to the confirm screen with the order and the plan's code.
     */
    @Test
    fun theLoansAreRankedAndAnOpenChannelGoesOnToConfirm() {
        val app = RuntimeEnvironment.getApplication()
        // Order number, item number and title, but no plans, so the screen has to ask the server
        // for them.
        val intent = InstalmentListActivity.createIntent(app, InstalmentParam("MO20261201", "I-7", "书法入门 21 天"))
        val page = Robolectric.buildActivity(InstalmentListActivity::class.java, intent).setup().get()
        // At least 3, because the server's answer has three plans: two valid and one expired.
        waitFor { page.adapter.itemCount >= 3 }
        val list = page.binding.recyclerView
        // Width exactly 1080 and a 4000 px frame, so all three rows are bound at once.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0)
        list.layout(0, 0, 1080, 4000)
        fun row(position: Int) = ItemInstalmentListBinding.bind(list.findViewHolderForAdapterPosition(position)!!.itemView)

        assertEquals("I-7", server.lastRequest("loancoupon/checkLoansByMobileAndItemNo").headers["itemno"])
        // The two valid plans come first, ordered by amount, and the expired L-8000 is last
        // whatever its amount.
        assertEquals(listOf("L-5000", "L-3000", "L-8000"), (0 until 3).map { page.adapter.getItem(it).loanCode })
        assertEquals("百付宝分期", row(0).instalmentTitle.text.toString())
        assertEquals("有效期至 2099-12-31 23:59:59", row(0).instalmentValidDate.text.toString())
        // The expired row shows its failure mark and hides its limit.
        assertEquals(View.VISIBLE, row(2).instalmentFailure.visibility)
        assertEquals(View.GONE, row(2).instalmentLimit.visibility)

        // onItemClick is called directly; position 0 is the first valid plan.
        page.onItemClick(list.getChildAt(0), 0)
        val started = shadowOf(page).nextStartedActivity
        assertEquals(InstalmentConfirmActivity::class.java.name, started.component!!.className)
        val reqParam = started.getSerializableExtra("reqParam") as PayReqParam
        assertEquals("MO20261201", reqParam.orderNumber)
        assertEquals("L-5000", reqParam.newLoanCouponCode)
        // payMethod is the plan's channel code, FM_BAIFUBAO here, alongside the order and the
        // plan's loan code.
        assertEquals("FM_BAIFUBAO", reqParam.payMethod)
    }

    /** A plan whose channel the cashier does not offer only shows the notice. */
    @Test
    fun aChannelThatIsNotOpenOnlyShowsTheNotice() {
        val app = RuntimeEnvironment.getApplication()
        // One FM_HUABEI plan is passed in, so the list has its row without any request.
        val plans = listOf(com.zenvetia.mall.order.instalment.entity.InstalMentEntity("FM_HUABEI", "花呗", 800f, "L-800"))
        val intent = InstalmentListActivity.createIntent(app, InstalmentParam("MO20261201", "I-7", "书法入门 21 天", plans))
        val page = Robolectric.buildActivity(InstalmentListActivity::class.java, intent).setup().get()

        assertEquals(1, page.adapter.itemCount)
        // The click shows a CommonDialog2 notice, and the asserts below check that no screen was
        // started.
        page.onItemClick(page.binding.recyclerView, 0)
        shadowOf(Looper.getMainLooper()).idle()

        val notice = ShadowDialog.getLatestDialog()
        assertTrue(notice is CommonDialog2 && notice.isShowing)
        assertNull(shadowOf(page).nextStartedActivity)
    }

    /**
     * The confirm screen shows the loan cap for the order and plan; an empty name is refused, a new one is saved before
     * the loan payment, which the pay stand-in answers unpaid.
     */
    @Test
    fun aNewNameIsSavedBeforeTheLoanPaymentWhichStaysUnpaid() {
        val app = RuntimeEnvironment.getApplication()
        // The param is built the way the list screen hands it on: pay method, order number and
        // chosen loan code.
        val reqParam = PayReqParam.create(app, "FM_BAIFUBAO").apply {
            orderNumber = "MO20261201"
            newLoanCouponCode = "L-5000"
        }
        val plan = com.zenvetia.mall.order.instalment.entity.InstalMentEntity("FM_BAIFUBAO", "百付宝", 5000f, "L-5000")
        val intent = InstalmentConfirmActivity.createIntent(app, reqParam, "书法入门 21 天", plan)
        val page = Robolectric.buildActivity(InstalmentConfirmActivity::class.java, intent).setup().get()
        val money = page.findViewById<TextView>(ViewIds.instalment_c_money)
        // The money field fills once queryMaxLoanAmount answers, formatted with two decimals: 5000
        // becomes 5000.00.
        waitFor { money.text.isNotEmpty() }

        assertEquals("5000.00", money.text.toString())
        assertEquals("L-5000", server.lastRequest("trade/queryMaxLoanAmount").headers["loancouponcode"])
        assertEquals("百付宝分期", page.findViewById<TextView>(ViewIds.instalment_c_title).text.toString())
        val submit = page.findViewById<View>(ViewIds.instalment_c_submit)
        submit.performClick()
        // Checked with no wait, so an empty name is refused at once, before any request.
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast())

        page.findViewById<EditText>(ViewIds.instalment_c_name_value).setText("Li Lei")
        submit.performClick()
        // Saving the name and paying both happen before the final toast, so the requests can be
        // read once it shows.
        waitFor { ShadowToast.getTextOfLatestToast() == PayManager.PAY_UNAVAILABLE }

        assertEquals("Li Lei", server.lastRequest("userAccount/addUserInfo").headers["username"])
        assertEquals("MO20261201", server.lastRequest("trade/changeLoanAndPaySingle").headers["ordernumber"])
        assertEquals(PayManager.PAY_UNAVAILABLE, ShadowToast.getTextOfLatestToast())
    }

    /**
     * Does not assert on timeout; a wait that runs out falls through to the checks after it.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }
}
