package com.zenvetia.dailystudy.usercenter.ui.vip

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.userinfo.AppPreferences
import app.userinfo.UserManager
import com.facebook.drawee.backends.pipeline.Fresco
import com.tencent.mmkv.MMKV
import image.ImagePipeline
import com.zenvetia.calligraphy.base.AppConfig
import com.zenvetia.calligraphy.base.AppRuntime
import com.zenvetia.module.dailylogic.R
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
class BuyVipActivityTest {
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
    }

    /** Membership: a page a type; the type's products with the chosen one's price at the foot, its coupons; buying orders the chosen product. */
    @Test
    fun thePageShowsTheProductsAndBuyingOrdersTheChosenOne() {
        val server = StubServer.start()
        val app = RuntimeEnvironment.getApplication()
        AppConfig.init(app)
        AppRuntime.init(app, false)
        MMKV.initialize(app)
        if (!Fresco.hasBeenInitialized()) ImagePipeline.init(app)
        AppPreferences.loginStatus.set(true)
        UserManager.userVips.set(emptyList())
        val page = Robolectric.buildActivity(BuyVipActivity::class.java, BuyVipActivity.createIntent(app, 15)).setup().get()
        waitFor { page.binding.tabLayout.tabCount == 2 && page.skuFragment != null && page.binding.salePrice.text.isNotEmpty() }

        assertEquals("书法会员", page.binding.tabLayout.getTabAt(0)!!.text.toString())
        val sku = page.skuFragment!!.requireView()
        assertEquals(2, sku.findViewById<RecyclerView>(R.id.rv_vip_prod).adapter!!.itemCount)
        assertEquals("198", page.binding.salePrice.text.toString())
        assertEquals("限时特惠", page.binding.priceLabel.text.toString())
        waitFor { sku.findViewById<RecyclerView>(R.id.rv_coupon).adapter!!.itemCount == 2 }
        assertEquals(2, sku.findViewById<RecyclerView>(R.id.rv_coupon).adapter!!.itemCount)

        page.binding.buyButton.performClick()
        waitFor { server.requests().any { it.path.endsWith("member/createOrder") } }

        assertEquals("[{\"productId\":1502,\"productNum\":1}]", server.requests().single { it.path.endsWith("member/createOrder") }.params()["productList"])
    }
}
