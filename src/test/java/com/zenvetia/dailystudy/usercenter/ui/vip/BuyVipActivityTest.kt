/*
 * Opens BuyVipActivity against a StubServer as a signed-in user with no memberships, and checks
 * its product tabs, price, coupons, ordering and claiming all coupons. Each test starts its own
 * stub first. openThePage then sets up config, runtime, MMKV and the image pipeline and builds the
 * page, so the page's first requests reach that stub. The page loads asynchronously, so waitFor
 * polls until the tabs, the product fragment and the texts are filled. Here waitFor does not
 * assert, so the asserts after it report any timeout.
 */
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
import org.robolectric.shadows.ShadowToast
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

    /**
     * Clearing userVips makes the user a non-member, and setting the login status lets the page
     * load as signed in.
     */
    private fun openThePage(): BuyVipActivity {
        val app = RuntimeEnvironment.getApplication()
        AppConfig.init(app)
        AppRuntime.init(app, false)
        MMKV.initialize(app)
        if (!Fresco.hasBeenInitialized()) ImagePipeline.init(app)
        AppPreferences.loginStatus.set(true)
        UserManager.userVips.set(emptyList())
        return Robolectric.buildActivity(BuyVipActivity::class.java, BuyVipActivity.createIntent(app, 15)).setup().get()
    }

    /** Membership: a page a type; the type's products with the chosen one's price at the foot, its coupons; buying orders the chosen product. */
    @Test
    fun thePageShowsTheProductsAndBuyingOrdersTheChosenOne() {
        val server = StubServer.start()
        val page = openThePage()
        // All three must hold: two tabs, the product fragment attached and a sale price shown.
        waitFor { page.binding.tabLayout.tabCount == 2 && page.skuFragment != null && page.binding.salePrice.text.isNotEmpty() }

        assertEquals("书法会员", page.binding.tabLayout.getTabAt(0)!!.text.toString())
        val sku = page.skuFragment!!.requireView()
        assertEquals(2, sku.findViewById<RecyclerView>(R.id.rv_vip_prod).adapter!!.itemCount)
        assertEquals("198", page.binding.salePrice.text.toString())
        assertEquals("限时特惠", page.binding.priceLabel.text.toString())
        waitFor { sku.findViewById<RecyclerView>(R.id.rv_coupon).adapter!!.itemCount == 2 }
        assertEquals(2, sku.findViewById<RecyclerView>(R.id.rv_coupon).adapter!!.itemCount)

        page.binding.buyButton.performClick()
        // Buying sends createOrder; the payment step after it never completes here.
        waitFor { server.requests().any { it.path.endsWith("member/createOrder") } }
        // The unpaid result comes back on this page, so it cannot reach the next test's page.
        waitFor { ShadowToast.getTextOfLatestToast() == "支付失败" }

        // Only the chosen product is ordered, with a count of 1.
        assertEquals("[{\"productId\":1502,\"productNum\":1}]", server.requests().single { it.path.endsWith("member/createOrder") }.params()["productList"])
    }

    /** A member takes all the coupons at once: each reads claimed, the button turns to "in full", the amount is told. */
    @Test
    fun aMemberReceivesAllTheCoupons() {
        val server = StubServer.start()
        // This answer gives one product and an expiry, so the page treats the user as a member.
        server.answer("joint/app/api/member/info", """{"code":200,"msg":"success","data":{"memberName":"书法会员","expireDate":"2027-03-01T00:00:00",
            "vipList":[{"vipName":"年卡","salePrice":198.0,"marketPrice":360.0,"productSkuId":1502,"isSelect":1,"copyWriting":""}],"vipService":[]}}""")
        server.answer("joint/app/api/member/claimCoupons", """{"code":200,"msg":"success","data":"30"}""")
        val page = openThePage()
        waitFor { page.skuFragment?.view?.findViewById<RecyclerView>(R.id.rv_coupon)?.adapter?.itemCount == 2 }
        val sku = page.skuFragment!!.requireView()
        val receiveAll = sku.findViewById<TextView>(R.id.tv_coupon_receive_all)
        // The expiry is shown with dots in place of the answer's dashes, and without its time.
        waitFor { sku.findViewById<TextView>(R.id.tv_vip_expire).text.toString() == "书法会员会员到期日：2027.03.01" }

        receiveAll.performClick()
        // Claiming is answered with 30; the button changes its text, and the toast joins a claimed
        // label to that amount.
        waitFor { receiveAll.text.toString() == "全额" }

        assertEquals("全额", receiveAll.text.toString())
        assertEquals("已领取30", ShadowToast.getTextOfLatestToast())
        val rows = sku.findViewById<RecyclerView>(R.id.rv_coupon)
        // An exact width and a layout pass make the RecyclerView bind its rows, so their labels
        // can be read.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0)
        rows.layout(0, 0, 1080, 1920)
        assertEquals(listOf("已领取", "已领取"), (0 until rows.childCount).map { rows.getChildAt(it).findViewById<TextView>(R.id.tv_receive).text.toString() })
    }
}
