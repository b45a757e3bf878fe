/*
 * Saves a weight entry. The typed weight becomes the activity's progress value and is sent in kg,
 * together with the time range, member, user and record time. A successful save reloads the weight
 * and energy data.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.find.food.healthy

import com.google.gson.JsonObject
import app.userinfo.UserManager

internal class WeightSaveHandler(
    private val activity: HealthyRecordActivity,
) : (String, String) -> Unit {

    override fun invoke(weight: String, timeRange: String) {
        // toFloat throws NumberFormatException when the text is not a number, before any request
        // is built.
        HealthyRecordActivity.setProgressValue(activity, weight.toFloat())
        val params = JsonObject()
        params.addProperty("memberId", HealthyRecordActivity.memberIdOf(activity))
        params.addProperty("recordTime", HealthyRecordActivity.recordTimeOf(activity))
        params.addProperty("weight", HealthyRecordActivity.progressValueOf(activity))
        params.addProperty("unit", "kg")
        params.addProperty("timeRange", timeRange)
        params.addProperty("userId", UserManager.getInstance().getUserId())
        HealthyRecordActivity.recordViewModelOf(activity).saveWeightRecord(params, RefreshCallback(activity))
    }
}
