/*
 * Drives the course detail page against the rule's stub server. open() answers the item detail
 * with a chosen order status, starts the page for item A1 and waits for the course name to fill
 * in. The buy button then branches on that status: it opens the existing order when the status is
 * PAID and asks for a new order when it is null.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.find

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.res.ViewIds
import com.zenvetia.appblogic.R
import com.zenvetia.dailystudy.usercenter.ui.order.OrderDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The course goods' detail page of the find tab: its detail, and buying it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CourseDetailActivityTest {
    @get:Rule
    val env = FindAppRule()
    /**
     * Read through env on each use rather than fixed at construction, because the rule has not yet
     * run its set-up for the test at that point.
     */
    private val server get() = env.server
    private val app get() = env.app

    private fun waitFor(done: () -> Boolean) = env.waitFor(done)

    private fun open(status: String?): CourseDetailActivity {
        // A null status is written as a JSON null and any other as a quoted string, so open(null)
        // and open("PAID") reach the two buy branches.
        server.answer("joint/app/api/productItem/detail", """{"code":200,"msg":"ok","data":{"itemName":"楷书入门",
            "price":99.0,"introduce":"二十讲","mobilePicUrlList":["http://localhost/a.png","http://localhost/b.png"],
            "orderNumber":"N7","orderStatus":${if (status == null) "null" else "\"$status\""}}}""")
        val activity = Robolectric.buildActivity(CourseDetailActivity::class.java,
            CourseDetailActivity.createIntent(app, "A1")).setup().get()
        val name = activity.findViewById<TextView>(ViewIds.tv_course_name)
        waitFor { name.text.isNotEmpty() }
        return activity
    }

    /** The detail the server gives for the item; a course already paid opens its order instead of a new one. */
    @Test
    fun showsTheCourseAndOpensAPaidCoursesOrder() {
        val activity = open("PAID")
        assertEquals("A1", server.lastRequest("productItem/detail").params()["itemNo"])
        assertEquals("楷书入门", activity.findViewById<TextView>(ViewIds.tv_course_name).text.toString())
        assertEquals("二十讲", activity.findViewById<TextView>(R.id.tv_introduce).text.toString())
        assertEquals(2, activity.findViewById<LinearLayout>(R.id.ll_detail_images).childCount)

        activity.findViewById<View>(R.id.btn_buy).performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(OrderDetailActivity::class.java.name, next.component!!.className)
        // Only the value is pinned: any extra key carrying the order number N7 from the detail
        // answer passes.
        assertTrue(next.extras!!.keySet().any { next.extras!!.get(it) == "N7" })
    }

    /** An unpaid course asks for a new order; a refused order shows the server's message. */
    @Test
    fun buyingAnUnpaidCourseOrdersItOrShowsTheRefusal() {
        val activity = open(null)
        // Registered after the page has opened and before the click, so only the buy request meets
        // this refusal.
        server.answer("joint/app/api/productItem/createOrder", """{"code":500,"msg":"已售罄","data":null}""")
        activity.findViewById<View>(R.id.btn_buy).performClick()
        // The toast must carry the server's msg text unchanged.
        waitFor { ShadowToast.getTextOfLatestToast() == "已售罄" }
        val sent = server.lastRequest("productItem/createOrder").params()
        assertEquals("A1", sent["itemNo"])
        assertEquals("NORMAL", sent["orderType"])
    }
}
