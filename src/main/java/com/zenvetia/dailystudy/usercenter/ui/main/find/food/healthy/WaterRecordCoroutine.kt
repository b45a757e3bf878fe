/*
 * Suspending task that saves a water amount for the activity's member and record time.
 * amount.toInt() throws if the string is not a whole number.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.find.food.healthy

internal class WaterRecordCoroutine(
    private val activity: HealthyRecordActivity,
    private val amount: String,
) {
    suspend fun run() {
        HealthyRecordActivity.recordViewModelOf(activity).saveWaterRecord(
            HealthyRecordActivity.memberIdOf(activity),
            HealthyRecordActivity.recordTimeOf(activity),
            amount.toInt()
        )
    }
}
