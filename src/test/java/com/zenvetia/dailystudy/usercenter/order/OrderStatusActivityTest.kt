/*
 * Robolectric tests of the order status screen, each run against a local stub server. The open
 * helper starts the server, optionally with a canned order detail, and sets up the app config,
 * runtime, key-value store, image pipeline and router. It then launches the screen the way
 * production code does and pumps the main looper until the status text is filled. Each test then
 * reads views, feeds a pay result or clicks a button. It checks what the server received or which
 * activity was started next.
 */
package com.zenvetia.dailystudy.usercenter.order

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.res2.R
import app.res2.ViewIds
import com.zenvetia.calligraphy.user.PayResult
import com.zenvetia.dailystudy.learn.ui.FreeAddTeacherDialog
import com.zenvetia.dailystudy.quality.PublicCoursePaySuccessActivity
import com.zenvetia.dailystudy.usercenter.order.entity.OrderExtBean
import com.zenvetia.module.dailylogic.databinding.ActivityPublicCoursePaySucessBinding
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.core.ImagePipelineConfig
import com.facebook.imagepipeline.core.MemoryChunkType
import com.tencent.mmkv.MMKV
import com.zenvetia.calligraphy.base.AppConfig
import com.zenvetia.calligraphy.base.AppRuntime
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import router.RouteNavigator
import stubserver.StubServer

/**
 * The plain Application means none of the app's own start-up runs, which is why open initialises
 * each library by hand before the screen is built.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OrderStatusActivityTest {
    /**
     * Runs after every test to remove the stub server's base-URL property, so no test starts with
     * the previous test's address still set.
     */
    @After
    fun forgetTheServer() {
        System.clearProperty(StubServer.BASE_URL_PROPERTY)
    }

    /** Opens the screen by its route, as launch does, and waits for the order's status to show. */
    private fun open(orderType: Int, extBean: OrderExtBean? = null, detail: String? = null): Pair<StubServer, OrderStatusActivity> {
        // Started before the activity exists, so the detail request the screen sends while it is
        // being set up reaches this server.
        val server = StubServer.start()
        // Without a detail the server keeps its default answer for this path, and the unpaid-order
        // test depends on that default being an unpaid order with an address.
        detail?.let { server.answer("mall/api/order/detail", it) }
        val app = RuntimeEnvironment.getApplication()
        AppConfig.init(app)
        AppRuntime.init(app, false)
        MMKV.initialize(app)
        // Only the first open in a process initialises the pipeline. Buffer memory chunks keep
        // image memory on the Java heap rather than in native memory.
        if (!Fresco.hasBeenInitialized()) {
            Fresco.initialize(app, ImagePipelineConfig.newBuilder(app).setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY).build())
        }
        // The router must be ready before launch, because the screen is opened by its route.
        RouteNavigator.init(app)
        OrderStatusActivity.launch(app, "MO20261201", orderType, extBean)
        // Under Robolectric, launch only records an intent on the shadow application. That intent
        // is taken here and run through the full create-to-visible lifecycle by setup.
        val page = Robolectric.buildActivity(OrderStatusActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val status = page.findViewById<TextView>(R.id.tv_status)
        // The deadline is ten seconds. Each pass advances the looper by 20 ms and sleeps 20 ms of
        // real time so background network threads can deliver. A timeout is not an error here; it
        // shows up later as a failed assertion.
        val end = System.currentTimeMillis() + 10000
        while (status.text.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
        // The server is returned too, so tests can inspect the requests the screen made.
        return server to page
    }

    /** An unpaid order: the detail asked for by its number, its status and time left in the header, address and amount to pay shown, the title in the default action bar. */
    @Test
    fun anUnpaidOrderShowsItsStatusAddressAndAmountToPay() {
        val (server, page) = open(0)

        // The request body is parsed as JSON, and its orderNo must be the number handed to launch.
        assertEquals("MO20261201", server.lastRequest("mall/api/order/detail").body.let { com.google.gson.JsonParser.parseString(it).asJsonObject["orderNo"].asString })
        assertEquals("待付款", page.findViewById<TextView>(R.id.tv_status).text.toString())
        assertEquals("待付款", page.findViewById<TextView>(ViewIds.actionbarTitle).text.toString())
        // Half an hour left by the server's clocks; the countdown may already have ticked once.
        val tip = page.findViewById<TextView>(R.id.tv_status_tip).text.toString()
        // This matches 00:30:00 or any time from 00:29:50 to 00:29:59, for example 00:29:57. The
        // actual tip is passed as the failure message.
        assertTrue(tip, Regex("00:(30:00|29:5\\d)").containsMatchIn(tip))
        val list = page.binding.recyclerView
        // The list has no laid-out parent, so it is measured at an exact width of 1080 with an
        // unspecified height (spec 0), then laid out 4000 high. This binds position 0, so the
        // view-holder lookup is not null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0)
        list.layout(0, 0, 1080, 4000)
        assertEquals("王小明 13800005678", list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tv_buyer_name).text.toString())
        // An unpaid order of type 0 shows both the cancel button and the pay button.
        assertEquals(View.VISIBLE, page.findViewById<View>(ViewIds.tv_cancel).visibility)
        assertEquals(View.VISIBLE, page.findViewById<View>(ViewIds.tv_commit).visibility)
    }

    /** orderType 1 (a course order from the order list) can pay but not cancel. */
    @Test
    fun aCourseOrderCannotBeCancelledHere() {
        val (_, page) = open(1)

        assertEquals(View.GONE, page.findViewById<View>(ViewIds.tv_cancel).visibility)
        assertEquals(View.VISIBLE, page.findViewById<View>(ViewIds.tv_commit).visibility)
    }

    /** A paid course order (orderType 0, a course of type 2) goes on to the pay-success page, which asks for the teacher's code by the course. */
    @Test
    fun aPaidCourseOrderGoesOnToThePaySuccessPage() {
        // The extension bean carries the course id C-9 and course type 2, which together send a
        // paid order to the success page.
        val (server, page) = open(0, OrderExtBean(courseId = "C-9", courseType = 2))
        // The payment callback is called directly with a successful result, with no payment flow
        // in between.
        page.payResult(PayResult().apply { result = true })
        // The next intent is read from the activity's shadow, because the order screen itself
        // starts the success page.
        val next = shadowOf(page).nextStartedActivity

        assertEquals(PublicCoursePaySuccessActivity::class.java.name, next.component!!.className)
        val success = Robolectric.buildActivity(PublicCoursePaySuccessActivity::class.java, next).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The success page's binding is rebuilt from the first child of the content frame in order
        // to read its title and action texts.
        val views = ActivityPublicCoursePaySucessBinding.bind(success.findViewById<View>(android.R.id.content).let { (it as android.view.ViewGroup).getChildAt(0) })
        assertEquals("购买成功", views.tvTitle.text.toString())
        assertEquals("添加老师", views.tvAction.text.toString())
        val end = System.currentTimeMillis() + 10000
        // The request is made off the main thread, so this loop only sleeps. It reuses the
        // deadline set above, so both waits share one ten-second budget.
        while (server.lastRequest("groupTeacherQrCode/getByOderNo") == null && System.currentTimeMillis() < end) Thread.sleep(20)
        // The query carries the course id rather than the order number, so courseId C-9 yields
        // orderNo=C-9.
        assertEquals("orderNo=C-9", server.lastRequest("groupTeacherQrCode/getByOderNo").query)
        // the teacher's code opens the add-teacher dialog by itself
        while (success.supportFragmentManager.fragments.none { it is FreeAddTeacherDialog } && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
        assertTrue(success.supportFragmentManager.fragments.any { it is FreeAddTeacherDialog })
    }

    /** "Add teacher" tapped before the teacher's code has come: the dialog that shows ends up with the code. */
    @Test
    fun anAddTeacherDialogOpenedBeforeTheCodeCameShowsTheCode() {
        // The order screen only serves here as something to start the success page from.
        val (_, page) = open(0)
        PublicCoursePaySuccessActivity.startActivity(page, PublicCoursePaySuccessActivity.TYPE_TEACHER, "C-9")
        // The page is only created at this point. The click on the next line happens before start
        // and resume, so the dialog is asked for before the teacher's code can have arrived.
        val controller = Robolectric.buildActivity(PublicCoursePaySuccessActivity::class.java, shadowOf(page).nextStartedActivity).create()
        controller.get().mViewBinding.tvAction.performClick()
        val success = controller.start().postCreate(null).resume().visible().get()
        // Several add-teacher fragments may exist, so this takes the first one whose dialog is
        // actually showing.
        fun shown() = success.supportFragmentManager.fragments.filterIsInstance<FreeAddTeacherDialog>()
            .firstOrNull { it.dialog?.isShowing == true }
        val end = System.currentTimeMillis() + 10000
        // The loop waits until the showing dialog's bundleData holds the code that the stub server
        // returns by default.
        while (shown()?.arguments?.getString("bundleData") != "zenvetia_teacher" && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
        assertEquals("zenvetia_teacher", shown()?.arguments?.getString("bundleData"))
    }

    /** A closed order's "add to cart" puts back the products of every split part of the order. */
    @Test
    fun aClosedOrderAddsTheProductsOfEverySplitPartToTheCart() {
        // A closed order split into two parts: product 71 with quantity 2, and product 72 with
        // quantity 1.
        val (server, page) = open(0, detail = """{"code": 200, "msg": "success", "data": {"orderNo": "MO20261201", "orderStatus": "CLOSED",
            "totalAmount": 128.0, "receivableAmount": 128.0, "expressAmount": 0.0, "creditDeductionAmount": 0.0,
            "splitProductList": [{"productInfoList": [{"productId": 71, "productNum": 2}]}, {"productInfoList": [{"productId": 72, "productNum": 1}]}]}}""")
        // On a closed order the commit button acts as add-to-cart.
        page.findViewById<View>(ViewIds.tv_commit).performClick()

        val end = System.currentTimeMillis() + 10000
        while (server.lastRequest("cart/add") == null && System.currentTimeMillis() < end) Thread.sleep(20)
        // The cart request body is a JSON array with one entry per product across both parts, in
        // order, so the ids read [71, 72].
        val sent = com.google.gson.JsonParser.parseString(server.lastRequest("cart/add").body).asJsonArray
        assertEquals(listOf(71, 72), sent.map { it.asJsonObject["productId"].asInt })
    }
}
