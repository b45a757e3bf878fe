/*
 * Checks three parts of checkout, each backed by the stub server that FindAppRule holds. The
 * coupon sheet loads the coupons for an order and returns the newly checked one. The credit sheet
 * shows the credit on offer and reports its use. OrderDetailAdapter renders rows from typed
 * MultiOrderBean items and reports quantity changes.
 */
package com.zenvetia.dailystudy.usercenter.order

import android.app.Application
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.zenvetia.dailystudy.learn.entity.CommonStatus
import com.zenvetia.dailystudy.learn.entity.MultiOrderBean
import com.zenvetia.dailystudy.usercenter.order.adapter.OrderDetailAdapter
import com.zenvetia.dailystudy.usercenter.order.entity.OrderDetailBean
import com.zenvetia.dailystudy.usercenter.order.entity.OrderStatusBean
import com.zenvetia.dailystudy.usercenter.ui.main.find.FindAppRule
import com.zenvetia.dailystudy.usercenter.ui.order.OrderDetailActivity
import com.zenvetia.mall.entity.GoodsItemEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import res.R

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OrderCheckoutTest {
    /**
     * A JUnit rule, so the app, the stub server, a polling wait and a row-listing helper are ready
     * around each test as app.app, app.server, app.waitFor and app.rows.
     */
    @get:Rule
    val app = FindAppRule()

    /** As the order page offers its coupons: the one in use is checked; checking another and confirming hands its id on. */
    @Test
    fun theCouponSheetPicksACoupon() {
        val page = Robolectric.buildActivity(OrderDetailActivity::class.java, OrderDetailActivity.createIntent(app.app, "DS20261217001")).setup().get()
        var chosen: String? = null
        val order = JsonObject().apply { addProperty("couponId", "C1") }
        val sheet = CouponsChoiceDialog.create(page, order) { chosen = it }
        sheet.show()
        // The order is also assigned to json after show; the coupons request is then expected to
        // carry its couponId.
        sheet.json = order
        app.waitFor { sheet.binding.rvCoupons.visibility == View.VISIBLE }

        assertEquals("C1", app.server.lastRequest("order/coupons")!!.params()["couponId"])
        val rows = app.rows(sheet.binding.rvCoupons)
        assertEquals(3, rows.size)
        // Three coupons come back, and the first, matching C1 in use, is checked.
        assertTrue(rows[0].findViewById<CheckBox>(R.id.cb_score).isChecked)
        rows[1].findViewById<CheckBox>(R.id.cb_score).performClick()
        // Confirm passes the checked coupon's id to the lambda and dismisses the sheet; C2 is the
        // second row's id in the stub answer.
        sheet.binding.btnConfirm.performClick()

        assertEquals("C2", chosen)
        assertFalse(sheet.isShowing)
    }

    /** As the order page offers its credit: how much it takes off; confirming uses it. */
    @Test
    fun theCreditSheetUsesTheCredit() {
        val page = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        var used: Boolean? = null
        val sheet = OrderScoreChoiceDialog.create(page) { used = it }
        sheet.show()
        // bindCredit is given the order values directly, with no request: 100 credit worth 1.0,
        // and usable.
        sheet.bindCredit(OrderDetailBean().apply { canUseCredit = true; creditNum = 100; creditDeductionAmount = 1.0 })

        assertTrue(sheet.binding.layoutUseCredit.isVisible)
        assertFalse(sheet.binding.layoutZeroCredit.isVisible)
        assertTrue(sheet.binding.tvUseCredit.text.contains("100"))
        sheet.binding.tvConfirm.performClick()
        assertEquals(true, used)
        assertFalse(sheet.isShowing)
    }

    /** The order being placed, row by row: the address, the goods with their count (more asks for one more) and the amounts. */
    @Test
    fun theOrderListShowsAddressGoodsAndAmounts() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The int passed to MultiOrderBean picks the row type: 2 is the address, 4 the shop with
        // goods and 3 the amounts, as the assertions on each row show.
        val address = MultiOrderBean<CommonStatus>(2).apply {
            data = OrderStatusBean.AddressBean().apply { id = 1; userName = "王五"; telNumber = "13800000000"; provinceName = "浙江"; cityName = "杭州"; countyName = "西湖"; detailInfo = "文三路1号" }
        }
        val shop = MultiOrderBean<CommonStatus>(4).apply {
            data = OrderStatusBean.SplitProductListBean().apply {
                listAmount = 199.0; expressFee = 0.0
                productInfoList = listOf(GoodsItemEntity(productName = "狼毫毛笔", itemPrice = 199.0, productNum = 1, productId = 7))
            }
        }
        val price = MultiOrderBean<CommonStatus>(3).apply {
            data = MultiOrderBean.OrderTail().apply { productAmount = 199.0; receivableAmount = 179.0; offerAmount = 20.0 }
        }
        val adapter = OrderDetailAdapter(host, 0)
        var asked: Pair<Int, Int>? = null
        adapter.setQuantityListener { productId, quantity -> asked = productId to quantity }
        val list = RecyclerView(host).apply { layoutManager = LinearLayoutManager(host) }
        // The list is placed in the activity so it is attached and can lay out its rows before
        // they are read.
        host.setContentView(list)
        list.adapter = adapter
        adapter.setData(listOf(address, shop, price))
        val rows = app.rows(list)

        // Name and phone are joined by a space, and province, city, county and detail by spaces
        // too.
        assertEquals("王五 13800000000", rows[0].findViewById<TextView>(R.id.tv_buyer_name).text.toString())
        assertEquals("浙江 杭州 西湖 文三路1号", rows[0].findViewById<TextView>(R.id.tv_address).text.toString())
        // The shop row holds its own nested list of goods, which is read the same way.
        val goods = app.rows(rows[1].findViewById(R.id.rv_list))
        assertEquals("狼毫毛笔", goods[0].findViewById<TextView>(R.id.tv_shop_name).text.toString())
        // The offer amount of 20.0 shows as -¥20, with no decimals.
        assertEquals("-¥20", rows[2].findViewById<TextView>(R.id.tv_coupons).text.toString())
        goods[0].findViewById<View>(R.id.iv_shop_add).performClick()
        // Tapping plus on a count of 1 asks for 2 for product 7; the count shown on screen is not
        // asserted.
        assertEquals(7 to 2, asked)
    }
}
