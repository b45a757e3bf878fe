/*
 * Tests the free course video page and the dialogs it opens, using the shared rule's app, stub
 * server, wait and row helpers. open() sets a user id, stores the course entity under a cache key,
 * starts the page through the router, and builds the activity from the intent the router produced.
 * The first test pushes a goods and a coupon into the player's promote list, then follows the
 * request, the list dialog and the goods detail. The second test sends pay results as broadcasts.
 * The third test rebuilds an activity that holds the share image dialog.
 */
package com.zenvetia.course.ui.video.fragvideo.sell

import android.app.Application
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import app.userinfo.UserManager
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.Promote
import com.zenvetia.core.greendao.dao.CourseEntity
import com.zenvetia.core.utils.cache.CacheManager
import com.zenvetia.course.CourseAppRule
import com.zenvetia.course.R
import com.zenvetia.course.ui.video.newVideo.dialog.AdvancePaymentSucessDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.tencent.mm.opensdk.modelpay.PayResp
import com.zenvetia.dailystudy.wxapi.WXPayEntryActivity
import org.robolectric.shadows.ShadowToast
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import router.RouteNavigator

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FreeCourseVideoActivityTest {
    @get:Rule
    val rule = CourseAppRule()

    private fun open(): FreeCourseVideoActivity {
        UserManager.userId.set(42)
        // This must be in the cache before navigation. The classId and courseOnShowId set here
        // come back as classId and liveId in the goods request, and courseName is the text the
        // second test waits for.
        CacheManager.getInstance().put("FragmentVideoLandActivity.courseEntity", CourseEntity().apply {
            classId = "c-3"; videoId = 12; courseOnShowId = "live-7"; playWebcastId = "w-7"
            isFree = true; courseName = "楷书公开课"
        })
        // Under Robolectric, navigation only records the started intent, so the page is built from
        // that intent with the route's own target and extras.
        RouteNavigator.init(rule.app)
        RouteNavigator.getInstance().build("/course/FreeCourseVideoActivity").navigation(rule.app)
        return Robolectric.buildActivity(FreeCourseVideoActivity::class.java, shadowOf(rule.app).nextStartedActivity)
            .setup().get()
    }

    /**
     * The teacher pushes a goods and a coupon into the free live room: the page asks the server for
     * them, the list dialog shows the coupon and the goods, and tapping the goods opens its detail.
     */
    @Test
    fun thePushedGoodsAreListedAndOpenTheirDetail() {
        val page = open()
        @Suppress("UNCHECKED_CAST")
        (page.control.videoPlayer.promoteList as MutableLiveData<List<Promote>>).value = listOf(Promote(0, 1, listOf(
            Promote.DataBean(1, "楷书", "https://example.invalid/a1.png", "item=A1,amount=99,lineprice=199"),
            Promote.DataBean(2, "券", null, "coupon=12"))))
        // Goods and coupons arrive as separate LiveData values, and both must be set before the
        // list dialog is opened.
        rule.waitFor { page.freeVideoViewModel.goods.value != null && page.freeVideoViewModel.coupons.value != null }
        val sent = rule.server.lastRequest("productItem/list")!!.params()
        // itemNoList is sent as a JSON array held in a string.
        assertEquals(listOf("[\"A1\"]", "live-7", "c-3"), listOf(sent["itemNoList"], sent["liveId"], sent["classId"]))

        page.showCouponListDialog()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val dialog = page.supportFragmentManager.findFragmentByTag("CourseAndCouponListDialog") as CourseAndCouponListDialog
        val coupons = dialog.requireView().findViewById<RecyclerView>(R.id.rv_coupon)
        // The coupon name and the course name checked here differ from the pushed promote text, so
        // the rows show what the server answered.
        assertEquals("直播间专享券", rule.row(coupons, 0).findViewById<TextView>(R.id.tv_coupon_name).text.toString())
        val goods = dialog.requireView().findViewById<RecyclerView>(R.id.rv_course)
        val row = rule.row(goods, 0)
        assertEquals("楷书入门课", row.findViewById<TextView>(R.id.tv_course_name).text.toString())
        // The old price is shown with one decimal place, so 199 appears as 199.0.
        assertEquals("199.0", row.findViewById<TextView>(R.id.tv_old_price).text.toString())

        row.performClick()
        // Tapping the row opens the detail dialog, and the dialog's request names the item by the
        // same A1.
        rule.waitFor { page.supportFragmentManager.findFragmentByTag("CourseGoodsDetailDialog") != null }
        assertEquals("A1", rule.server.lastRequest("productItem/detail")!!.params()["itemNo"])
    }

    /** WeChat's pay answer reaches the page as the app's pay-result broadcast: unpaid says so, paid shows the success dialog. */
    @Test
    fun thePayResultBroadcastTellsOfAFailureAndShowsThePaidDialog() {
        val page = open()
        // Seeing the cached course name shown confirms the page has finished setting up before any
        // broadcast is sent.
        rule.waitFor { page.findViewById<TextView>(R.id.video_promote_course_name)?.text?.toString() == "楷书公开课" }
        // A non-zero errCode only shows the failure toast; the later errCode of 0 is the case that
        // adds the success dialog.
        WXPayEntryActivity.sendPayResult(rule.app, PayResp().apply { errCode = -2 })
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast())

        WXPayEntryActivity.sendPayResult(rule.app, PayResp().apply { errCode = 0 })
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(page.supportFragmentManager.fragments.any { it is AdvancePaymentSucessDialogFragment })
    }

    /** The share image dialog comes back, showing, when its screen is rebuilt (rotation, a restored process). */
    @Test
    fun theShareImageDialogSurvivesItsScreenBeingRebuilt() {
        // A plain AppCompatActivity hosts the dialog, so this test does not depend on the video
        // page at all.
        val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        ShareCourseCreateImgDialog("https://example.invalid/poster.png").show(screen.get().supportFragmentManager, "ShareCourseCreateImgDialog")
        shadowOf(Looper.getMainLooper()).idle()
        // recreate() destroys the activity and builds it again from its saved state, so the dialog
        // must come back from that state alone; the wait fails if it is not showing again.
        screen.recreate()
        rule.waitFor { (screen.get().supportFragmentManager.findFragmentByTag("ShareCourseCreateImgDialog") as? DialogFragment)?.dialog?.isShowing == true }
    }
}
