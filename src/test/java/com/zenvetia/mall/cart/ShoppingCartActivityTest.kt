/*
 * Drives the shopping cart screen under Robolectric against a StubServer started before each test.
 * Opening the cart waits until the valid list holds its one row. The tests then tap rows and
 * buttons and check both the views and the requests the server recorded. Setup initialises config,
 * runtime and MMKV, sets up the image pipeline once per process, and marks the user logged in
 * before any screen is built. waitFor both advances the main looper and sleeps, so work finished
 * off the main thread has time to post its result back.
 */
package com.zenvetia.mall.cart

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.userinfo.AppPreferences
import com.facebook.drawee.backends.pipeline.Fresco
import com.tencent.mmkv.MMKV
import com.zenvetia.calligraphy.base.AppConfig
import com.zenvetia.calligraphy.base.AppRuntime
import com.zenvetia.dailystudy.usercenter.ui.order.OrderDetailActivity
import com.zenvetia.module.dailylogic.R
import image.ImagePipeline
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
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
class ShoppingCartActivityTest {
    private lateinit var server: StubServer
    /**
     * A getter, read on each use, so it always returns the application Robolectric made for the
     * current test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun startTheApp() {
        server = StubServer.start()
        AppConfig.init(app)
        AppRuntime.init(app, false)
        MMKV.initialize(app)
        // Fresco keeps static state across tests in one process, so the pipeline is set up only if
        // it has not been yet.
        if (!Fresco.hasBeenInitialized()) ImagePipeline.init(app)
        AppPreferences.loginStatus.set(true)
    }

    @After
    fun forgetTheServer() {
        // Clears the base URL that StubServer.start set, so a later test does not reach this
        // test's server.
        System.clearProperty(StubServer.BASE_URL_PROPERTY)
    }

    private fun waitFor(done: () -> Boolean) {
        // Gives up after 10 seconds of wall time. Each round advances the looper 20 ms and sleeps
        // 20 ms, so at most about 250 rounds run.
        val end = System.currentTimeMillis() + 10000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
        // Checks once more after the loop, so a timeout fails here with "timed out" instead of in
        // a later assert on stale views.
        assertTrue("timed out", done())
    }

    private fun RecyclerView.row(position: Int): View {
        // A RecyclerView binds no holders until it is measured and laid out. Width is exactly
        // 1080, and the height spec 0 is UNSPECIFIED. Then it is placed in 1080×1920; the !! fails
        // the test if the position is still unbound.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0)
        layout(0, 0, 1080, 1920)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** As the mall's cart icon opens it: the server's cart split into goods to buy and sold-out goods. */
    private fun openCart(): ShoppingCartActivity {
        val page = Robolectric.buildActivity(ShoppingCartActivity::class.java, Intent(app, ShoppingCartActivity::class.java)).setup().get()
        waitFor { page.findViewById<RecyclerView>(R.id.rv_valid).adapter!!.itemCount == 1 }
        return page
    }

    @Test
    fun theCartSplitsItsGoodsAndSettlingChecksTheStockThenOpensTheCheckout() {
        val page = openCart()
        val invalid = page.findViewById<RecyclerView>(R.id.rv_invalid)
        assertEquals(1, invalid.adapter!!.itemCount)
        assertEquals("毛笔", invalid.row(0).findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals(View.VISIBLE, invalid.row(0).findViewById<View>(R.id.tv_delete).visibility)
        assertEquals("¥198", page.findViewById<TextView>(R.id.tv_total_money).text.toString())

        // Settling first calls goods/checkStock, and the checkout starts only after that answer,
        // so the test waits for a started activity.
        page.findViewById<View>(R.id.tv_bill).performClick()

        waitFor { shadowOf(page).peekNextStartedActivity() != null }
        // The JSON body is matched as one exact substring, product 3011 with count 2, so key order
        // and spacing matter.
        assertTrue(server.lastRequest("goods/checkStock")!!.body.contains("\"productId\":3011,\"productNum\":2"))
        val checkout = shadowOf(page).nextStartedActivity
        assertEquals(OrderDetailActivity::class.java.name, checkout.component!!.className)
        // The cart sends SHOP_CAR, while MallProductDetailActivityTest expects ITEM_PAGE from the
        // product page.
        assertEquals("SHOP_CAR", checkout.getStringExtra("secChannelCode"))
    }

    /** Lowering a count asks the server for one less; a sold-out line's delete removes it on the server. */
    @Test
    fun loweringACountAndDeletingASoldOutLineTellTheServer() {
        val page = openCart()

        page.findViewById<RecyclerView>(R.id.rv_valid).row(0).findViewById<View>(R.id.iv_minus).performClick()
        waitFor { server.lastRequest("cart/modifyNum") != null }
        // productNum carries the change, not the new count: one tap on minus sends -1.
        assertEquals("-1", server.lastRequest("cart/modifyNum")!!.params()["productNum"])

        page.findViewById<RecyclerView>(R.id.rv_invalid).row(0).findViewById<View>(R.id.tv_delete).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "删除成功" }
        // ids goes as a bracketed list; deleting the single sold-out row sends [2].
        assertEquals("[2]", server.lastRequest("cart/delete")!!.params()["ids"])
    }
}
