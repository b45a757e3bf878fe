/*
 * Shows the weekly share dialog in a bare activity and checks the card. The first test fills the
 * weight, BMI and kcal modules and leaves water and defecation out, then reads each value by
 * finding its view inside that module's row. The second test taps save without the storage
 * permission and expects the permission to be requested while the dialog stays open.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.find

import android.app.Application
import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.zenvetia.appblogic.R
import com.zenvetia.dailystudy.usercenter.entity.KcalBean
import com.zenvetia.dailystudy.usercenter.entity.WeeklyShareEntity
import com.zenvetia.dailystudy.usercenter.entity.WeightBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The weekly health card: the member's week with the modules ticked for sharing, and which way each went. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WeeklyShareDialogTest {
    @get:Rule
    val rule = FindAppRule()

    @Test
    fun theCardShowsTheTickedModulesOnlyWithTheirDirection() {
        val entity = WeeklyShareEntity(nickname = "小林", dateRange = "2026.12.07~2026.12.13",
            weightModule = WeightBean(70.0, 68.5), bmiModule = WeightBean(22.0, 22.4), kcalModule = KcalBean("9800", "1400", "2100"))
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val dialog = WeeklyShareDialog.newInstance(entity)
        dialog.show(activity.supportFragmentManager, "weekly")
        shadowOf(Looper.getMainLooper()).idle()
        val card = dialog.requireView()
        // The same ids, such as iv_weekly_arrow, occur in more than one module row, so each lookup
        // goes through the row view first.
        fun text(row: Int, id: Int) = card.findViewById<View>(row).findViewById<TextView>(id).text.toString()
        // Each arrow is a plain shape of its own colour: down green, up red.
        fun arrow(row: Int) = (card.findViewById<View>(row).findViewById<ImageView>(R.id.iv_weekly_arrow).drawable as GradientDrawable).color?.defaultColor

        // The name line is the nickname followed by a fixed suffix.
        assertEquals("小林的健康周报", card.findViewById<TextView>(R.id.tv_weekly_name).text.toString())
        assertEquals("2026.12.07~2026.12.13", card.findViewById<TextView>(R.id.tv_weekly_date).text.toString())
        assertEquals(listOf("70.0", "68.5"), listOf(text(R.id.weekly_weight, R.id.tv_weekly_init), text(R.id.weekly_weight, R.id.tv_weekly_end)))
        // Weight falls from 70.0 to 68.5, so its arrow takes the falling colour.
        assertEquals(0xFF2E9E6B.toInt(), arrow(R.id.weekly_weight))
        // BMI rises from 22.0 to 22.4, so its arrow takes the rising colour.
        assertEquals(0xFFE8453C.toInt(), arrow(R.id.weekly_bmi))
        // The burn line shows the third KcalBean value, 2100, as given.
        assertEquals("2100", text(R.id.weekly_kcal, R.id.tv_weekly_burn))
        // Modules left out of the entity are hidden rather than shown empty.
        assertEquals(View.GONE, card.findViewById<View>(R.id.weekly_water).visibility)
        assertEquals(View.GONE, card.findViewById<View>(R.id.weekly_defecate).visibility)
    }

    @Test
    fun savingWithoutTheStoragePermissionAsksForItFirst() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val dialog = WeeklyShareDialog.newInstance(WeeklyShareEntity(nickname = "小林"))
        dialog.show(activity.supportFragmentManager, "weekly")
        shadowOf(Looper.getMainLooper()).idle()

        dialog.requireView().findViewById<View>(R.id.tv_weekly_save).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val asked = shadowOf(activity).lastRequestedPermission.requestedPermissions
        // Here the storage permission must be the first one in the request, not just somewhere in
        // it.
        assertEquals("android.permission.WRITE_EXTERNAL_STORAGE", asked[0])
        // The card stays shown while the permission is asked for.
        assertNotNull(activity.supportFragmentManager.findFragmentByTag("weekly"))
    }
}
