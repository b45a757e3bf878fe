/*
 * Opens the fund temperature page against the find rule's stub server and checks which of its two
 * layouts wins. In the first test no answer is set here, so the funds come from the rule's server
 * as it stands. The second test makes the server refuse with code 403 and expects the teacher
 * dialog with the list hidden.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.fund

import android.app.Application
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.appblogic.R
import com.zenvetia.dailystudy.learn.ui.FreeAddTeacherDialog
import com.zenvetia.dailystudy.usercenter.ui.main.find.FindAppRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The fund temperature page: the day's funds under their labels; a refused user gets the teacher to add. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FundHomeActivityTest {
    @get:Rule
    val rule = FindAppRule()

    @Test
    fun theFundsShowUnderTheirLabels() {
        val activity = Robolectric.buildActivity(FundHomeActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.fund_rv)
        // The list fills asynchronously, so the test polls until the adapter has rows before
        // reading them.
        rule.waitFor { (list.adapter?.itemCount ?: 0) > 0 }

        // `column_1` of each row holds the name, and the rows are expected in server order.
        val names = rule.rows(list).map { it.findViewById<TextView>(R.id.column_1).text.toString() }
        assertEquals(listOf("宽基指数", "沪深300", "策略指数", "红利指数"), names)
        assertEquals(View.VISIBLE, list.visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.not_pay_layout).visibility)
    }

    @Test
    fun aRefusedUserSeesTheRetryLayoutAndTheTeacherToAdd() {
        // A 403 envelope is the refusal. It carries no data at all.
        rule.server.answer("joint/app/api/fund/temperature", """{"code":403,"msg":"未开通"}""")
        val activity = Robolectric.buildActivity(FundHomeActivity::class.java).setup().get()
        // The dialog is added through the fragment manager after the answer arrives, so the test
        // polls for it.
        rule.waitFor { activity.supportFragmentManager.fragments.any { it is FreeAddTeacherDialog } }

        val dialog = activity.supportFragmentManager.fragments.first { it is FreeAddTeacherDialog }
        // The dialog learns which teacher to show from its `bundleData` argument.
        assertEquals("fund_teacher", dialog.requireArguments().getString("bundleData"))
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.not_pay_layout).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.fund_rv).visibility)
    }
}
