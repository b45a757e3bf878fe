/*
 * Checks the lunar time picker end to end in Robolectric. The `pick` helper shows the dialog on a
 * fresh activity for 23:00 on 1 January 1990 and optionally switches to the lunar calendar. It
 * then confirms, lets the main looper run, and reads what reached the activity-scoped
 * `ZhouYiViewModel`. Each test then checks the stored date array, the display text and the
 * calendar flag.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.find.zhouyi

import android.app.Application
import android.os.Looper
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.res.ViewIds
import java.util.Calendar
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LunarTimePickerDialogTest {
    private fun pick(lunar: Boolean): ZhouYiViewModel {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        // `Calendar` months count from 0, so month 0 here is January. The view model later reports
        // it as 1.
        val start = Calendar.getInstance().apply { set(1990, 0, 1, 23, 0) }
        val dialog = LunarTimePickerDialog.newInstance(start, false)
        dialog.showNow(activity.supportFragmentManager, "LunarTimePickerDialog")
        val root = dialog.requireView()
        // Clicking the lunar radio before confirm is what flips `isLunarCalendar` to true in the
        // second test.
        if (lunar) root.findViewById<RadioButton>(ViewIds.rb_lunar).performClick()
        root.findViewById<TextView>(ViewIds.tv_confirm).performClick()
        // Draining the main looper lets the dismissal and any posted work finish. Without it,
        // `isAdded` and the view model values could still be stale.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isAdded)
        // Taking the provider from the activity returns the same view model instance the dialog
        // wrote to.
        return ViewModelProvider(activity)[ZhouYiViewModel::class.java]
    }

    @Test
    fun confirmingHandsTheSolarTimeToTheScreen() {
        val viewModel = pick(lunar = false)
        // The array is year, month, day, hour, with the month shifted from `Calendar`'s 0 to 1.
        assertArrayEquals(intArrayOf(1990, 1, 1, 23), viewModel.birthdayDate.value)
        assertEquals("1990年1月1日 23时", viewModel.birthdayText.value)
        assertEquals(false, viewModel.isLunarCalendar.value)
    }

    @Test
    fun theLunarCalendarKeepsTheTimeAndShowsItsLunarDate() {
        val viewModel = pick(lunar = true)
        // 1 January 1990 is the fifth day of the twelfth lunar month of 己巳.
        assertArrayEquals(intArrayOf(1990, 1, 1, 23), viewModel.birthdayDate.value)
        // Only the prefix is checked, so whatever follows the lunar date in the text is free to
        // vary.
        assertTrue(viewModel.birthdayText.value!!.startsWith("己巳年腊月初五"))
        assertEquals(true, viewModel.isLunarCalendar.value)
    }
}
