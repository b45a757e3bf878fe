/*
 * Runs the deposit flow under Robolectric. VideoPayViewModel talks to the StubServer held by
 * CourseAppRule, and an observer turns each value of the model's payment LiveData into a shown
 * AdvancePaymentDialogFragment. The first test follows query, create, checkout and the pay click
 * through requests, LiveData and views. The second test gives the checkout a refusal and checks
 * that the failure LiveData is set and the payment LiveData stays empty.
 */
package com.zenvetia.course.ui.video.newVideo.dialog

import android.app.Application
import android.content.pm.PackageInfo
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.userinfo.UserManager
import com.google.gson.JsonObject
import com.zenvetia.core.greendao.dao.CourseEntity
import com.zenvetia.core.utils.pay.PayManager
import com.zenvetia.course.CourseAppRule
import com.zenvetia.course.R
import com.zenvetia.course.ui.video.fragvideo.view.VideoPayViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdvancePaymentDialogFragmentTest {
    @get:Rule
    val rule = CourseAppRule()

    /**
     * A live with no deposit yet: the pay model opens one for the class, loads its checkout, and the
     * deposit dialog (as the free course page shows it) offers WeChat, shows the amount and starts
     * the payment of that order, which the payment stand-in answers unpaid.
     */
    @Test
    fun aNewDepositIsOpenedAndItsCheckoutPaidFromTheDialog() {
        // The id 42 set here is expected back as the string "42" in the userId parameter of the
        // createDeposit request below.
        UserManager.userId.set(42)
        // Registers the WeChat package with the shadow package manager before any dialog is built.
        // The later checks that the WeChat button is visible and the ali pay button gone are made
        // with this package present.
        shadowOf(rule.app.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mm" })
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val course = CourseEntity().apply { classId = "c-7"; videoId = 70 }
        val model = ViewModelProvider(activity).get(VideoPayViewModel::class.java)
        var dialog: AdvancePaymentDialogFragment? = null
        // The observer builds and shows a dialog from each value the payment LiveData emits,
        // together with the course above. dialog stays null until then, and the wait below polls
        // on that.
        model.getPaymentLiveData().observe(activity) {
            dialog = AdvancePaymentDialogFragment.newInstance(it, course) as AdvancePaymentDialogFragment
            dialog!!.show(activity.supportFragmentManager, "")
        }
        val req = JsonObject().apply {
            addProperty("liveId", "L-1"); addProperty("classId", "c-7"); addProperty("depositAmount", 99.0)
        }
        // This is the only call that starts the chain: the asserts below expect queryDeposit,
        // createDeposit and loadCheckout requests to have reached the server after it.
        model.queryDepositDetail("c-7", "L-1", req)
        // A non-null view means the observer has fired and the fragment has finished creating its
        // view.
        rule.waitFor { dialog?.view != null }

        assertEquals("L-1", rule.server.lastRequest("tradeApi/deposit/queryDeposit")!!.params()["liveId"])
        val created = rule.server.lastRequest("tradeApi/deposit/createDeposit")!!.params()
        assertEquals("42", created["userId"])
        assertEquals("c-7", created["classId"])
        // The checkout is loaded for the same order number that the model then holds as its
        // deposit number.
        assertEquals("DEP202612180001", rule.server.lastRequest("tradeApi/trade/loadCheckout")!!.params()["orderNumber"])
        assertEquals("DEP202612180001", model.getDepositNoLiveData().value)

        val root = dialog!!.requireView()
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.wechat_pay_btn).visibility)
        assertEquals(View.GONE, root.findViewById<View>(R.id.ali_pay_btn).visibility)
        assertTrue(root.findViewById<TextView>(R.id.tv_amount).text.contains("99.0"))
        // The click must end with the PAY_UNAVAILABLE toast, and by then the dialog must no longer
        // be added.
        root.findViewById<View>(R.id.to_pay).performClick()
        rule.waitFor { ShadowToast.getTextOfLatestToast() == PayManager.PAY_UNAVAILABLE }
        assertFalse(dialog!!.isAdded)
    }

    /** A checkout the trade service refuses marks the deposit as failed, and no dialog opens. */
    @Test
    fun aRefusedCheckoutFailsTheDeposit() {
        // Makes loadCheckout answer with rs "0" and a message instead of an order.
        rule.server.answer("tradeApi/trade/loadCheckout", """{"rs":"0","rsdesp":"订单不存在"}""")
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val model = ViewModelProvider(activity).get(VideoPayViewModel::class.java)
        // Calls loadCheckout directly, with no deposit query before it, so only the checkout reply
        // decides the outcome.
        model.loadCheckout("DEP-X")
        rule.waitFor { model.getDepositFailLiveData().value == true }
        // No observer is attached in this test. The payment LiveData is read directly and must
        // never have received a value.
        assertEquals(null, model.getPaymentLiveData().value)
    }
}
