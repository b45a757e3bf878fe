/*
 * After a save reports success, reloads the activity's weight and energy data. A false result
 * leaves both unchanged.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.find.food.healthy

internal class RefreshCallback(
    private val activity: HealthyRecordActivity,
) : (Boolean) -> Unit {

    override fun invoke(saved: Boolean) {
        if (saved) {
            HealthyRecordActivity.reloadWeightOf(activity)
            HealthyRecordActivity.reloadEnergyOf(activity)
        }
    }
}
