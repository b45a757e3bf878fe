package com.zenvetia.dailystudy.usercenter.ui.main.find

import android.app.Application
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.zenvetia.appblogic.R
import com.zenvetia.dailystudy.learn.ui.FreeAddTeacherDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The find tab's course page for a course group: its pictures and prices, and applying for it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BFCourseDetailActivityTest {
    @get:Rule
    val rule = FindAppRule()

    private fun open(price: Double): BFCourseDetailActivity {
        rule.server.answer("joint/app/api/productItem/detail", """{"code":200,"msg":"ok","data":{"itemName":"国画","price":$price}}""")
        val activity = Robolectric.buildActivity(BFCourseDetailActivity::class.java, BFCourseDetailActivity.createIntent(
            rule.app, 3, "B7", "http://localhost/a.png,http://localhost/b.png", 199.0)).setup().get()
        rule.waitFor { rule.server.lastRequest("productItem/detail") != null && activity.findViewById<TextView>(R.id.price_text).text.isNotEmpty() }
        return activity
    }

    /** A course the user holds opens its teacher's WeChat card. */
    @Test
    fun aHeldCourseShowsItsPicturesPricesAndTheTeachersCard() {
        val activity = open(99.0)
        assertEquals(2, activity.findViewById<LinearLayout>(R.id.image_container).childCount)
        assertTrue(activity.findViewById<TextView>(R.id.tv_crossed_price).text.startsWith("199"))
        rule.server.answer("joint/app/api/productOrder/queryPaidInfo",
            """{"code":200,"msg":"ok","data":{"isMain":true,"wechatId":"wx_teacher","qrCodeUrl":"http://localhost/qr.png"}}""")

        activity.findViewById<View>(R.id.buy_button).performClick()
        rule.waitFor { activity.supportFragmentManager.fragments.any { it is FreeAddTeacherDialog } }

        assertEquals("B7", rule.server.lastRequest("productOrder/queryPaidInfo").params()["itemNo"])
        val card = activity.supportFragmentManager.fragments.first { it is FreeAddTeacherDialog }
        assertEquals("wx_teacher", card.requireArguments().getString("bundleData"))
    }

    /** A free course not yet held is ordered for its group, then applied for again. */
    @Test
    fun aFreeCourseNotYetHeldIsOrderedForItsGroupAndAppliedForAgain() {
        val activity = open(0.0)
        rule.server.answer("joint/app/api/productOrder/queryPaidInfo", """{"code":200,"msg":"ok","data":{"isMain":false}}""")

        activity.findViewById<View>(R.id.buy_button).performClick()
        // The answer stays "not held", so the page goes on ordering and asking: the count can pass 2 between looks.
        rule.waitFor { rule.server.requests().count { it.path.endsWith("productOrder/queryPaidInfo") } >= 2 }

        val order = rule.server.lastRequest("productItem/createOrder").params()
        assertEquals(listOf("3", "B7", "APP_DAILY_STUDY_ORDER"), listOf(order["groupId"], order["itemNo"], order["orderType"]))
    }
}
