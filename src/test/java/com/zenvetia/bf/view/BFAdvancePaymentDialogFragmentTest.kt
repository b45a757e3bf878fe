/*
 * Drives the deposit checkout dialog end to end under Robolectric. It prepares the key-value
 * store, sets the user and fakes the installed apps, then opens the dialog on a bare activity with
 * an order and a lesson. It reads the views and presses pay. The main looper is idled after
 * showing and after the click, so the posted fragment transactions have run before the views or
 * isAdded are read.
 */
package com.zenvetia.bf.view

import android.app.Application
import android.content.pm.PackageInfo
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.userinfo.UserManager
import com.tencent.mmkv.MMKV
import com.zenvetia.bf.R
import com.zenvetia.core.bean.PayBankEntity
import com.zenvetia.core.bean.PaymentEntity
import com.zenvetia.core.greendao.dao.CourseEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BFAdvancePaymentDialogFragmentTest {

    /**
     * The deposit's checkout offers the methods the order lists whose app is on the device (here WeChat,
     * not Alipay), shows what is still to pay, and closes once the payment has started.
     */
    @Test
    fun theDepositIsPaidByAnInstalledMethodTheOrderOffers() {
        val app = RuntimeEnvironment.getApplication()
        // MMKV.initialize must run before any MMKV instance is used, so it comes first, ahead of
        // setting the user and building the dialog.
        MMKV.initialize(app)
        UserManager.userId.set(42)
        // Only this package is registered with the shadow package manager. Of the two methods the
        // order lists, FM_WEIXIN is offered and FM_ALIPAY is hidden, as the assertions below
        // check.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mm" })
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val payment = PaymentEntity(orderNumber = "DP1", waitPaidAmount = 50.0,
            payBankList = mutableListOf(PayBankEntity(payMethodCode = "FM_ALIPAY"), PayBankEntity(payMethodCode = "FM_WEIXIN")))
        val dialog = BFAdvancePaymentDialogFragment.newInstance(payment, CourseEntity().apply { classId = "c-3"; videoId = 12 })
        dialog.show(activity.supportFragmentManager, "pay")
        shadowOf(Looper.getMainLooper()).idle()
        val root = dialog.requireView()

        assertEquals(View.GONE, root.findViewById<View>(R.id.alipay_text).visibility)
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.wechat_text).visibility)
        // The check uses contains, so it holds whatever text surrounds the amount 50.0 in the
        // label.
        assertTrue(root.findViewById<TextView>(R.id.amount_text).text.contains("50.0"))

        root.findViewById<View>(R.id.pay_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // After the click and the idle, isAdded is false, which shows the dialog removed itself
        // once the payment started.
        assertFalse(dialog.isAdded)
    }
}
