/*
 * After a delete reports back, pushes the recomputed eaten total, the recommended calories and the
 * consumed calories into the energy display, whether the result is true or false.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.find.food.healthy

internal class SaveCallback(
    private val activity: HealthyRecordActivity,
    private val sumOf: Int,
) : (Boolean) -> Unit {

    override fun invoke(saved: Boolean) {
        HealthyRecordActivity.updateEnergyOf(
            activity,
            activity.getRecommendKcal(),
            sumOf,
            activity.consumeKcal
        )
    }
}
