/*
 * Callback that passes a position and an extra string on to the activity's food-choice opener.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.find.food.healthy

internal class LaunchFoodRef(
    private val activity: HealthyRecordActivity,
) : (Int, String) -> Unit {

    override fun invoke(index: Int, extra: String) {
        HealthyRecordActivity.openFoodChoiceOf(activity, index, extra)
    }
}
