/*
 * Wires the buttons of the add-meal dialog. The breakfast, lunch and dinner buttons each set an
 * extra-meal record type on the activity, log a click event and close the dialog. Cancel only
 * closes the dialog and gets a light grey rounded background. Views are looked up through the
 * dialog's AppCompatDelegate and may be absent, so each listener is set only when its view is
 * found.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.find.food.healthy

import android.app.Dialog
import android.graphics.Color
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import com.zenvetia.calligraphy.utils.DensityUtils2
import com.zenvetia.calligraphy.utils.ShapeDrawableUtils
import com.zenvetia.calligraphy.utils.StatisticsHelper
import app.res.ViewIds

internal class MealDialogBinder(
    private val activity: HealthyRecordActivity,
) : (AppCompatDelegate, Dialog) -> Unit {

    override fun invoke(delegate: AppCompatDelegate, dialog: Dialog) {
        val addFast = delegate.findViewById<View?>(ViewIds.add_fast)
        addFast?.setOnClickListener { view ->
            onFastClick(activity, dialog, view)
        }

        val addLunch = delegate.findViewById<View?>(ViewIds.add_lunch)
        addLunch?.setOnClickListener { view ->
            onLunchClick(activity, dialog, view)
        }

        val addDinner = delegate.findViewById<View?>(ViewIds.add_dinner)
        addDinner?.setOnClickListener { view ->
            onDinnerClick(activity, dialog, view)
        }

        val cancelButton = delegate.findViewById<View?>(ViewIds.tv_cancel)
        cancelButton?.setOnClickListener { view ->
            onCancelClick(dialog, view)
        }
        // When the cancel view is missing, both its listener and this background are skipped. The
        // corner radius is 25 dp converted to pixels.
        cancelButton?.background = ShapeDrawableUtils.createRoundDrawable(
            Color.parseColor("#F6F6F6"),
            DensityUtils2.dpToPx(25)
        )
    }

    private fun onFastClick(activity: HealthyRecordActivity, dialog: Dialog, v: View) {
        // Record type for the breakfast snack. The lunch and dinner handlers below differ only in
        // their type string and event name.
        HealthyRecordActivity.onRecordTypeOf(activity, "BREAKFAST_ADD_MEAL")
        StatisticsHelper.trackEvent("click_morningsnacks", "natrtion_healthrecordpage", "3")
        dialog.dismiss()
    }

    private fun onLunchClick(activity: HealthyRecordActivity, dialog: Dialog, v: View) {
        HealthyRecordActivity.onRecordTypeOf(activity, "LUNCH_ADD_MEAL")
        StatisticsHelper.trackEvent("click_noonsnacks", "natrtion_healthrecordpage", "3")
        dialog.dismiss()
    }

    private fun onDinnerClick(activity: HealthyRecordActivity, dialog: Dialog, v: View) {
        HealthyRecordActivity.onRecordTypeOf(activity, "DINNER_ADD_MEAL")
        StatisticsHelper.trackEvent("click_supper", "natrtion_healthrecordpage", "3")
        dialog.dismiss()
    }

    private fun onCancelClick(dialog: Dialog, v: View) {
        dialog.dismiss()
    }
}
