/*
 * Opens the energy target editor for member 71 and a record day. The test waits for the
 * recommended 1850 kcal to load, then tries two values the member types in. A value below the
 * allowed range only raises a toast and sends no save request. A value inside the range is posted
 * as a DIY calory value, and the page finishes with RESULT_OK and a CaloryBean under
 * energy_choice.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.find.food.healthy

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.zenvetia.appblogic.R
import com.zenvetia.dailystudy.usercenter.entity.CaloryBean
import com.zenvetia.dailystudy.usercenter.ui.main.find.FindAppRule
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The day's energy target: the recommended one is shown; the member's own is checked, saved and handed back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EditEnergyActivityTest {
    @get:Rule
    val env = FindAppRule()

    @Test
    fun anOwnTargetInRangeIsSavedAndHandedBack() {
        val intent = Intent(env.app, EditEnergyActivity::class.java).putExtra("memberId", 71).putExtra("recordTime", "2026-12-17")
        val activity = Robolectric.buildActivity(EditEnergyActivity::class.java, intent).setup().get()
        val recommend = activity.findViewById<TextView>(R.id.tv_recommend)
        env.waitFor { recommend.text.isNotEmpty() }
        assertEquals("推荐摄入 1850千卡", recommend.text.toString())
        // The recommended target is in use: the own field is empty with it as the hint.
        val own = activity.findViewById<EditText>(R.id.et_energy)
        assertEquals("", own.text.toString())
        assertEquals("1850", own.hint.toString())
        // Save starts disabled while the own field is empty.
        assertFalse(activity.findViewById<View>(R.id.tv_save).isEnabled)

        own.setText("900")
        activity.findViewById<View>(R.id.tv_save).performClick()
        // 900 is below the 1000–4000 range, so the click shows this toast and no calory/save
        // request reaches the server.
        assertEquals("请输入1000-4000之间的数值", ShadowToast.getTextOfLatestToast())
        assertNull(env.server.lastRequest("calory/save"))

        own.setText("2200")
        activity.findViewById<View>(R.id.tv_save).performClick()
        // The page finishes only after a valid save, so isFinishing is the point at which the
        // request and the result can be read.
        env.waitFor { activity.isFinishing }
        // 2200 lies inside the range. The body carries it as caloryValue with caloryType DIY and
        // with memberId 71 from the intent extra.
        val sent = JSONObject(env.server.lastRequest("calory/save").body)
        assertEquals(2200, sent.getInt("caloryValue"))
        assertEquals("DIY", sent.getString("caloryType"))
        assertEquals(71, sent.getInt("memberId"))
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The caller gets the saved value back as a Parcelable under energy_choice, with the same
        // 2200.
        val chosen = shadowOf(activity).resultIntent.getParcelableExtra<CaloryBean>("energy_choice")!!
        assertEquals(2200, chosen.caloryValue)
    }
}
