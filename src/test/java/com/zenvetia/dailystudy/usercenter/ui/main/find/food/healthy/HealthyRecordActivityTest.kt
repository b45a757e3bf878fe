/*
 * Opens the health record screen and waits for its day data: 190 kcal eaten, 800ml of water and
 * one sport item. It then calls SportSaveHandler directly with the activity and empty lists, and
 * opens the share card. The card must show the eaten and sport energy from the recount that this
 * call triggers.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.find.food.healthy

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.zenvetia.appblogic.R
import com.zenvetia.dailystudy.usercenter.ui.main.find.FindAppRule
import com.zenvetia.dailystudy.usercenter.ui.main.find.HealthyShareDialog
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The day's health record: its energy figures as the record's handlers refresh them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HealthyRecordActivityTest {
    @get:Rule
    val env = FindAppRule()

    @Test
    fun savedSportsRecountTheEnergyWithTheDaysEatenCalories() {
        val activity = Robolectric.buildActivity(HealthyRecordActivity::class.java).setup().get()
        val water = activity.findViewById<TextView>(R.id.tv_water_amount)
        // All three conditions must hold first, so the handler recounts from the fully loaded day
        // rather than from a partly filled one.
        env.waitFor { activity.eatKcal == 190 && water.text.toString() == "800ml" && activity.sportAdapter.all.size == 1 }

        // The handler is called with an empty list, so no new sport is added before the recount.
        SportSaveHandler(activity, arrayListOf())(emptyList())

        // The share card carries the figures the ring was refreshed with: 190 eaten, 30 min of a 600 kcal/h sport.
        activity.findViewById<View>(R.id.tv_share).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val card = activity.supportFragmentManager.fragments.filterIsInstance<HealthyShareDialog>().single().requireView()
        // The two text views R.id.r and R.id.o are read in that order and must show "190" then
        // "300".
        assertEquals(listOf("190", "300"), listOf(R.id.r, R.id.o).map { card.findViewById<TextView>(it).text.toString() })
    }
}
