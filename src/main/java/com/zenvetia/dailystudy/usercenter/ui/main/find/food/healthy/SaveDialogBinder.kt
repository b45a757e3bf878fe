/*
 * Hooks up the save button of the defecation dialog. A tap raises the activity's count by one,
 * shows the new count in the label, closes the dialog and submits a DEFECATION record.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.find.food.healthy

import android.view.View
import androidx.fragment.app.DialogFragment
import app.res.StringResources
import app.res.ViewIds

internal class SaveDialogBinder(
    private val activity: HealthyRecordActivity,
) : (DialogFragment) -> Unit {

    override fun invoke(fragment: DialogFragment) {
        // requireDialog throws when the fragment has no dialog yet, so this binder must run only
        // after the dialog exists.
        val saveButton = fragment.requireDialog().findViewById<View>(ViewIds.tv_save)
        saveButton.setOnClickListener { view ->
            onSaveClick(activity, fragment, view)
        }
    }

    private fun onSaveClick(activity: HealthyRecordActivity, dialog: DialogFragment, v: View) {
        HealthyRecordActivity.setDefecationCount(
            activity,
            HealthyRecordActivity.defecationCountOf(activity) + 1
        )
        // The count is read back after it is set, so a previous count of 2 is shown as 3.
        activity.getBinding38().tvDefecationCount.setText(
            activity.getString(
                StringResources.al_healthy_record_count,
                HealthyRecordActivity.defecationCountOf(activity)
            )
        )
        dialog.dismiss()
        HealthyRecordActivity.submitRecordOf(activity, "DEFECATION")
    }
}
