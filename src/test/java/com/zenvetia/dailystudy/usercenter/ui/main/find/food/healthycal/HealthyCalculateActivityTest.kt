/*
 * Walks both pages of the health calculator. The BMI fragment fills from the first member and
 * lists that member's one saved record. Submitting posts bmi/calculate with the member's id and
 * height, adds a second record and shows the status. On the BMR tab, calculate is disabled until a
 * birthday is picked through a DatePickerDialog. After that, the rate appears in result_info. Both
 * pages are found through the activity's supportFragmentManager.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.find.food.healthycal

import android.app.Application
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.zenvetia.appblogic.R
import com.zenvetia.dailystudy.usercenter.ui.main.find.FindAppRule
import org.json.JSONObject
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
import org.robolectric.shadows.ShadowDialog

/** The health calculator: the chosen member's BMI with its saved records, and the basal metabolic rate. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HealthyCalculateActivityTest {
    @get:Rule
    val env = FindAppRule()

    @Test
    fun theChosenMembersBmiAndMetabolicRateAreWorkedOut() {
        val activity = Robolectric.buildActivity(HealthyCalculateActivity::class.java).setup().get()
        // The BMI fragment is attached after setup, and the test also waits until its view exists
        // before reading from it.
        env.waitFor { activity.supportFragmentManager.fragments.any { it is HealthyCalBMIFragment && it.view != null } }
        val bmiPage = activity.supportFragmentManager.fragments.filterIsInstance<HealthyCalBMIFragment>().single().requireView()
        val records = bmiPage.findViewById<RecyclerView>(R.id.bmi_data_recyclerview)
        // The first member is chosen: its figures fill the page and its saved records are listed.
        env.waitFor { records.adapter!!.itemCount == 1 }
        assertEquals("我", bmiPage.findViewById<TextView>(R.id.bmi_nikename_text).text.toString())
        assertEquals("172cm", bmiPage.findViewById<TextView>(R.id.bmi_height_text).text.toString())
        assertEquals("65.0kg", bmiPage.findViewById<TextView>(R.id.bmi_weight_text).text.toString())

        bmiPage.findViewById<View>(R.id.bmi_cal_submit).performClick()
        // The saved record plus the new calculation makes two rows.
        env.waitFor { records.adapter!!.itemCount == 2 }
        val sent = JSONObject(env.server.lastRequest("bmi/calculate").body)
        assertEquals(71, sent.getInt("memberId"))
        // The height goes out as 172.0, the same as the 172cm shown.
        assertEquals(172.0, sent.getDouble("height"), 0.0)
        assertEquals(View.VISIBLE, bmiPage.findViewById<View>(R.id.bmi_cal_group).visibility)
        // The status view group becomes visible with the status 正常.
        assertEquals("正常", bmiPage.findViewById<TextView>(R.id.bmi_cal_status).text.toString())

        // The second tab: without a birthday the rate cannot be worked out; once picked it can.
        activity.findViewById<View>(R.id.rb_bmr).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Clicking rb_bmr moves the ViewPager to page 1, where the BMR fragment is.
        assertEquals(1, activity.findViewById<ViewPager>(R.id.view_pager).currentItem)
        val bmrPage = activity.supportFragmentManager.fragments.filterIsInstance<HealthyCalBMRFragment>().single().requireView()
        val calculate = bmrPage.findViewById<View>(R.id.calculate_btn)
        assertFalse(calculate.isEnabled)
        bmrPage.findViewById<View>(R.id.bmr_birth_text).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // DatePicker months start at 0, so 0 shows as 01 in the birthday text.
        picker.updateDate(1990, 0, 1)
        // The positive button passes the picked date to the page. Idling afterwards lets the text
        // and the button state update before they are checked.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("1990-01-01", bmrPage.findViewById<TextView>(R.id.bmr_birth_text).text.toString())
        assertTrue(calculate.isEnabled)
        calculate.performClick()
        val result = bmrPage.findViewById<TextView>(R.id.result_info)
        // The result view is shown only once the rate is ready, so isShown is the condition to
        // wait on.
        env.waitFor { result.isShown }
        assertEquals("基础代谢率：1610千卡/天", result.text.toString())
    }
}
