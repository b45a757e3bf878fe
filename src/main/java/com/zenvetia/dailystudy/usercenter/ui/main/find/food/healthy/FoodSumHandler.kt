/*
 * Shows the eaten-calorie total for the given food list. It then asks the record view model to
 * delete the record whose id is the category. A SaveCallback carries the new total into the energy
 * display once the delete reports back.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.find.food.healthy

import com.google.gson.JsonObject
import com.zenvetia.dailystudy.usercenter.ui.main.find.FoodListEntity
import app.userinfo.UserManager

internal class FoodSumHandler(
    private val activity: HealthyRecordActivity,
) : (List<FoodListEntity>, Int) -> Unit {

    override fun invoke(result: List<FoodListEntity>, category: Int) {
        // Each item's calories are truncated to an int before being added up
        val total = result.filter { it.id != null }
            .sumOf { it.valueList?.calory?.times(it.weight / 100f)!!.toInt() }
        activity.getBinding38().tvFoodKcal.text = total.toString()

        // The request body names the record by id, together with the user, the member and the
        // record time.
        val params = JsonObject()
        params.addProperty("id", category)
        params.addProperty("userId", UserManager.getInstance().getUserId())
        params.addProperty("memberId", HealthyRecordActivity.memberIdOf(activity))
        params.addProperty("recordTime", HealthyRecordActivity.recordTimeOf(activity))
        HealthyRecordActivity.recordViewModelOf(activity).deleteFoodRecord(params, SaveCallback(activity, total))
    }
}
