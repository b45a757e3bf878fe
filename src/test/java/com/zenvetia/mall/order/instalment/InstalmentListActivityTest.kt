package com.zenvetia.mall.order.instalment

import android.app.Application
import android.os.Looper
import android.view.View
import com.tencent.mmkv.MMKV
import com.zenvetia.appblogic.databinding.ItemInstalmentListBinding
import com.zenvetia.calligraphy.base.AppConfig
import com.zenvetia.calligraphy.base.AppRuntime
import com.zenvetia.calligraphy.base.CommonDialog2
import com.zenvetia.core.utils.pay.PayReqParam
import com.zenvetia.mall.order.instalment.entity.InstalmentParam
import java.time.Duration
import org.junit.After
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
import router.RouteNavigator
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InstalmentListActivityTest {
    @After
    fun forgetTheServer() {
        System.clearProperty(StubServer.BASE_URL_PROPERTY)
    }

    /**
     * The cashier hands an order with no plans: the screen asks for the item's loans, lists the valid ones by amount and
     * the expired one last, marked; an open channel goes on to the confirm screen with the order and the plan's code.
     */
    @Test
    fun theLoansAreRankedAndAnOpenChannelGoesOnToConfirm() {
        val server = StubServer.start()
        val app = RuntimeEnvironment.getApplication()
        AppConfig.init(app)
        AppRuntime.init(app, false)
        MMKV.initialize(app)
        RouteNavigator.init(app)
        val intent = InstalmentListActivity.createIntent(app, InstalmentParam("MO20261201", "I-7", "书法入门 21 天"))
        val page = Robolectric.buildActivity(InstalmentListActivity::class.java, intent).setup().get()
        val end = System.currentTimeMillis() + 10000
        while (page.adapter.itemCount < 3 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
        val list = page.binding.recyclerView
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0)
        list.layout(0, 0, 1080, 4000)
        fun row(position: Int) = ItemInstalmentListBinding.bind(list.findViewHolderForAdapterPosition(position)!!.itemView)

        assertEquals("I-7", server.lastRequest("loancoupon/checkLoansByMobileAndItemNo").headers["itemno"])
        assertEquals(listOf("L-5000", "L-3000", "L-8000"), (0 until 3).map { page.adapter.getItem(it).loanCode })
        assertEquals("百付宝分期", row(0).f.text.toString())
        assertEquals("有效期至 2099-12-31 23:59:59", row(0).g.text.toString())
        assertEquals(View.VISIBLE, row(2).b.visibility)
        assertEquals(View.GONE, row(2).e.visibility)

        page.onItemClick(list.getChildAt(0), 0)
        val started = shadowOf(page).nextStartedActivity
        assertEquals(InstalmentConfirmActivity::class.java.name, started.component!!.className)
        val reqParam = started.getSerializableExtra("reqParam") as PayReqParam
        assertEquals("MO20261201", reqParam.orderNumber)
        assertEquals("L-5000", reqParam.newLoanCouponCode)
        assertEquals("FM_BAIFUBAO", reqParam.payMethod)
    }

    /** A plan whose channel the cashier does not offer only shows the notice. */
    @Test
    fun aChannelThatIsNotOpenOnlyShowsTheNotice() {
        StubServer.start()
        val app = RuntimeEnvironment.getApplication()
        AppConfig.init(app)
        AppRuntime.init(app, false)
        MMKV.initialize(app)
        RouteNavigator.init(app)
        val plans = listOf(com.zenvetia.mall.order.instalment.entity.InstalMentEntity("FM_HUABEI", "花呗", 800f, "L-800"))
        val intent = InstalmentListActivity.createIntent(app, InstalmentParam("MO20261201", "I-7", "书法入门 21 天", plans))
        val page = Robolectric.buildActivity(InstalmentListActivity::class.java, intent).setup().get()

        assertEquals(1, page.adapter.itemCount)
        page.onItemClick(page.binding.recyclerView, 0)
        shadowOf(Looper.getMainLooper()).idle()

        val notice = ShadowDialog.getLatestDialog()
        assertTrue(notice is CommonDialog2 && notice.isShowing)
        assertNull(shadowOf(page).nextStartedActivity)
    }
}
