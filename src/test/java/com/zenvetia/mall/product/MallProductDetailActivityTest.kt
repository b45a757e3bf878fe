/*
 * Exercises the product detail page for product 301 against a StubServer. It covers the shown
 * name, price and services, the specs dialog opened by the buy button, the choice of a spec, and
 * the stock check that decides whether the checkout starts. openProduct waits for the detail and
 * the specs to reach the page's view model. specsDialog taps buy and waits for the dialog's view,
 * and laidOutSpecs lays out its list so rows can be tapped; the tests use them in that order. One
 * test sets its own checkStock answer before opening the page.
 */
package com.zenvetia.mall.product

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.userinfo.AppPreferences
import com.facebook.drawee.backends.pipeline.Fresco
import com.tencent.mmkv.MMKV
import com.zenvetia.calligraphy.base.AppConfig
import com.zenvetia.calligraphy.base.AppRuntime
import com.zenvetia.dailystudy.usercenter.ui.order.OrderDetailActivity
import com.zenvetia.mall.dialog.SpecsDialogFragment
import com.zenvetia.module.dailylogic.databinding.ActivityMallProductDetailBinding
import image.ImagePipeline
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MallProductDetailActivityTest {
    private lateinit var server: StubServer
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun startTheApp() {
        server = StubServer.start()
        AppConfig.init(app)
        AppRuntime.init(app, false)
        MMKV.initialize(app)
        if (!Fresco.hasBeenInitialized()) ImagePipeline.init(app)
        // Set before any activity is built in a test, so every page here opens as for a logged-in
        // user.
        AppPreferences.loginStatus.set(true)
    }

    @After
    fun forgetTheServer() {
        System.clearProperty(StubServer.BASE_URL_PROPERTY)
    }

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
        // Fails with "timed out" if the condition still does not hold after 10 seconds.
        assertTrue("timed out", done())
    }

    /** As the mall's goods cards open it: the product of that id, its price and services, with its specs ready. */
    private fun openProduct(): MallProductDetailActivity {
        // createIntent carries product id 301, which the detail request sends as productSpuId.
        val page = Robolectric.buildActivity(MallProductDetailActivity::class.java, MallProductDetailActivity.createIntent(app, 301)).setup().get()
        val name = page.findViewById<TextView>(com.zenvetia.module.dailylogic.R.id.name_text)
        // The specs dialog is made from the specs the page holds: their answer must be in, not only their request sent.
        val model = DataBindingUtil.findBinding<ActivityMallProductDetailBinding>(name)!!.viewModel!!
        waitFor { name.text.isNotEmpty() && model.specsDetail.value != null }
        return page
    }

    /** Taps the page's buy button and returns the specs dialog that it opens. */
    private fun specsDialog(page: MallProductDetailActivity): View {
        page.findViewById<View>(com.zenvetia.module.dailylogic.R.id.buy_now).performClick()
        // The dialog is added under the tag SpecsDialogFragment, and its view exists only after
        // the transaction runs on the looper.
        waitFor { page.supportFragmentManager.findFragmentByTag("SpecsDialogFragment")?.view != null }
        return page.supportFragmentManager.findFragmentByTag("SpecsDialogFragment")!!.requireView()
    }

    /** The dialog's spec list, laid out so that its rows can be tapped. */
    private fun laidOutSpecs(dialog: View): RecyclerView {
        val specs = dialog.findViewById<RecyclerView>(com.zenvetia.module.dailylogic.R.id.speification_list)
        specs.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0)
        // A 400 px frame is enough to bind rows 0 and 1, the only rows tapped.
        specs.layout(0, 0, 1080, 400)
        return specs
    }

    @Test
    fun theProductShowsItsDetailAndBuyingWithoutASpecAsksForOne() {
        val page = openProduct()

        assertEquals("301", server.lastRequest("goods/detail")!!.params()["productSpuId"])
        fun text(id: Int) = page.findViewById<TextView>(id).text.toString()
        assertEquals("书法练习套装", text(com.zenvetia.module.dailylogic.R.id.name_text))
        assertEquals("¥99", text(com.zenvetia.module.dailylogic.R.id.price_text))
        assertTrue(text(com.zenvetia.module.dailylogic.R.id.tv_service).contains("七天退换"))

        val dialog = specsDialog(page)
        // Opened from the buy button, the dialog hides add-to-cart.
        assertEquals(View.GONE, dialog.findViewById<View>(com.zenvetia.module.dailylogic.R.id.tv_add_cart).visibility)
        val price = dialog.findViewById<TextView>(com.zenvetia.module.dailylogic.R.id.tv_price)
        waitFor { price.text.isNotEmpty() }
        // With no spec chosen, the price is shown as a range, here 99 to 109.
        assertEquals("99-109", price.text.toString())
    }

    /** A sold-out spec can't be chosen; an in-stock one, confirmed, is checked for stock and goes to the checkout. */
    @Test
    fun aChosenSpecInStockGoesToTheCheckoutAndASoldOutOneCannotBeChosen() {
        val page = openProduct()
        val dialog = specsDialog(page)
        val specs = laidOutSpecs(dialog)

        // Row 1 is sold out, so tapping it picks nothing. Buying then gives the choose-a-spec
        // toast at once, with no wait.
        specs.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        dialog.findViewById<View>(com.zenvetia.module.dailylogic.R.id.buy_now).performClick()
        assertEquals("请选择规格", ShadowToast.getTextOfLatestToast())

        // Row 0 is in stock, so buying now goes through checkStock before the checkout starts.
        specs.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        dialog.findViewById<View>(com.zenvetia.module.dailylogic.R.id.buy_now).performClick()

        waitFor { shadowOf(page).peekNextStartedActivity() != null }
        assertTrue(server.lastRequest("goods/checkStock")!!.body.contains("\"productId\":3011"))
        val checkout = shadowOf(page).nextStartedActivity
        assertEquals(OrderDetailActivity::class.java.name, checkout.component!!.className)
        assertEquals("ITEM_PAGE", checkout.getStringExtra("secChannelCode"))
        // The chosen goods go to the checkout as a JSON string extra.
        assertTrue(checkout.getStringExtra("goods")!!.contains("\"productId\":3011"))
    }

    /** A stock check that finds the spec in stock but gives no count is no stock: it says so and opens no checkout. */
    @Test
    fun aStockCheckWithoutACountOpensNoCheckout() {
        // isStock is true but no count is given. It is set before opening, and the answer holds
        // for all later checkStock calls.
        server.answer("mall/api/goods/checkStock", """{"code": 200, "msg": "success", "data": {"isHaveNotPublicProduct": false, "list": [{"isStock": true, "productSkuId": 3011}]}}""")
        val page = openProduct()
        val dialog = specsDialog(page)
        val specs = laidOutSpecs(dialog)
        specs.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        dialog.findViewById<View>(com.zenvetia.module.dailylogic.R.id.buy_now).performClick()

        // Waits for either outcome, so a wrongly started checkout ends the wait at once and fails
        // on the next line.
        waitFor { ShadowToast.getTextOfLatestToast() == "该规格暂无库存" || shadowOf(page).peekNextStartedActivity() != null }
        assertNull(shadowOf(page).nextStartedActivity)
        assertEquals("该规格暂无库存", ShadowToast.getTextOfLatestToast())
    }
}
