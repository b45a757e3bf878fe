/*
 * Tests the free-video view model against the fake server of BfAppRule. handlePromotes turns the
 * teacher's pushed promote messages into a goods request and a coupon request, and the test waits
 * on the LiveData they fill. loadCourseGoodsDetail fetches one goods' detail; when the server
 * fails, the detail goes back to null. Each test builds its own model.
 */
package com.zenvetia.bf.vm

import android.app.Application
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.Promote
import com.zenvetia.bf.BfAppRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BFFreeVideoViewModelTest {
    @get:Rule
    val rule = BfAppRule()

    private fun waitFor(done: () -> Boolean) = rule.waitFor(done)

    /**
     * Builds a fresh model on the rule's application each time it is called.
     */
    private fun model(): BFFreeVideoViewModel {
        val app = rule.app
        return BFFreeVideoViewModel(app)
    }

    /**
     * The teacher's last shown promote gives the room's goods (with the pushed prices: a deposit only
     * sells by deposit) and its coupons; a withdrawn promote (operate 1) after it is not the one used.
     */
    @Test
    fun thePushedGoodsAndCouponsOfTheRoom() {
        val server = rule.server
        val model = model()
        // The three data rows are: A1 with a line price and a deposit in its text; A1 again with
        // other values and another picture; and a coupon row carrying id 12.
        val shown = Promote(0, 1, listOf(
            Promote.DataBean(1, "楷书", "https://example.invalid/a1.png", "item=A1,lineprice=199,deposit=50"),
            Promote.DataBean(2, "楷书", "https://example.invalid/other.png", "item=A1,amount=99"),
            Promote.DataBean(3, "券", null, "coupon=12")))
        // One promote comes before the shown one and a withdrawn one (operate 1) after it. The
        // assertions below show the goods and coupons come only from the shown promote.
        model.handlePromotes(listOf(Promote(0, 0, emptyList()), shown, Promote(1, 2, emptyList())), "42", "live-7", "c-3")

        waitFor { model.getGoodsListLiveData().value != null && model.getCouponLiveData().value != null }
        // single() shows the two A1 rows become one goods, carrying the first row's picture, line
        // price 199 and deposit 50.
        val goods = model.goodsList.value!!.single()
        assertEquals(listOf("A1", "https://example.invalid/a1.png"), listOf(goods.itemNo, goods.mobilePicUrl))
        assertEquals(listOf(199.0, 50.0), listOf(goods.linePrice, goods.deposit))
        // saleType 1 goes with a goods that has a deposit price, matching the test's note that a
        // deposit only sells by deposit.
        assertEquals(1, goods.saleType)
        assertEquals(12, model.getCouponLiveData().value!!.single().activityId)
        assertEquals(true, model.getGoodsShowingLiveData().value)
        val sent = server.lastRequest("productItem/list")!!.params()
        // The item numbers are sent as a JSON array in text, here ["A1"]; the coupon ids are sent
        // the same way, as [12].
        assertEquals(listOf("[\"A1\"]", "live-7", "c-3"), listOf(sent["itemNoList"], sent["liveId"], sent["classId"]))
        assertEquals("[12]", server.lastRequest("coupon/list")!!.params()["activityIds"])
    }

    /** A goods' detail carries the card's prices; a failed lookup gives null, so the page can say so. */
    @Test
    fun aGoodsDetailAndItsFailure() {
        val server = rule.server
        val model = model()
        val card = com.zenvetia.course.ui.video.fragvideo.entity.CourseGoodsEntity(itemNo = "A1", linePrice = 199.0, deposit = 50.0, saleType = 3)
        model.loadCourseGoodsDetail("42", "live-7", "c-3", card, 1)
        waitFor { model.courseGoodsDetail().value != null }
        assertEquals(listOf(199.0, 50.0), listOf(model.courseGoodsDetail().value!!.linePrice, model.courseGoodsDetail().value!!.deposit))
        // The last argument of the call, 1, is sent as withCoupon "1".
        assertEquals("1", server.lastRequest("productItem/detail")!!.params()["withCoupon"])

        server.answer("joint/app/api/productItem/detail", "{\"code\": 500, \"msg\": \"error\"}")
        model.loadCourseGoodsDetail("42", "live-7", "c-3", card, 0)
        // The first call set the detail, so this wait ends only once the failed second call has
        // cleared it back to null.
        waitFor { model.courseGoodsDetail().value == null }
        assertNull(model.courseGoodsDetail().value)
    }
}
