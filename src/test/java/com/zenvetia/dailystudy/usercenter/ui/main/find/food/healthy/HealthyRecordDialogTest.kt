/*
 * Shows HealthyRecordDialog on a bare AppCompatActivity and collects every value its callback
 * receives in one list. The meal list starts hidden and appears only after the food record icon is
 * tapped. A meal row hands on its type code and closes the dialog. A second dialog's drink icon
 * hands on DRINK_WATER, which is appended after the meal's code.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.find.food.healthy

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.res.ViewIds
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The diet record's "what to record" sheet: a meal from its list, or one of the other records. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HealthyRecordDialogTest {

    @Test
    fun aMealOrAnotherRecordIsChosen() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val chosen = mutableListOf<String>()
        val dialog = HealthyRecordDialog.create(activity) { chosen += it }
        dialog.show()
        shadowOf(Looper.getMainLooper()).idle()
        val meals = dialog.findViewById<RecyclerView>(ViewIds.rv_list)!!
        // The meal list stays gone until the food record icon is clicked.
        assertEquals(View.GONE, meals.visibility)

        // The food record shows the six meals; a meal is the choice and closes the sheet.
        dialog.findViewById<View>(ViewIds.iv_food_record)!!.performClick()
        assertEquals(View.VISIBLE, meals.visibility)
        // The list is measured at 1080 px and laid out by hand so that it has child views.
        // getChildAt(1) is then the second meal row.
        meals.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0)
        meals.layout(0, 0, 1080, 300)
        assertEquals("午餐", meals.getChildAt(1).findViewById<TextView>(ViewIds.tv_name).text.toString())
        meals.getChildAt(1).performClick()
        // The row labelled 午餐 hands LUNCH to the callback.
        assertEquals(listOf("LUNCH"), chosen)
        assertFalse(dialog.isShowing)

        // A new dialog is built because choosing a meal closed the first one.
        val again = HealthyRecordDialog.create(activity) { chosen += it }
        again.show()
        // iv_drink comes from the appblogic R, unlike the ViewIds used for the other views.
        again.findViewById<View>(com.zenvetia.appblogic.R.id.iv_drink)!!.performClick()
        assertEquals(listOf("LUNCH", "DRINK_WATER"), chosen)
    }
}
