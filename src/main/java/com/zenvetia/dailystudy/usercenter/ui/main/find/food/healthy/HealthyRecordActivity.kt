package com.zenvetia.dailystudy.usercenter.ui.main.find.food.healthy

import android.view.View
import androidx.activity.viewModels
import com.google.gson.JsonObject
import com.zenvetia.dailystudy.usercenter.ui.main.find.FoodListEntity
import app.userinfo.UserManager

class HealthyRecordActivity : BaseMvvmLifeCycleActivity<ActivityHealthyRecordBinding, HealthyRecordViewModel>() {
    /**
     * Sent with every saved food record; stays 0 until assigned.
     */
    private var memberId = 0
    private var recordTime = ""
    override val viewModel: HealthyRecordViewModel by viewModels()
    private val foodRecordViewModel: FoodRecordViewModel by viewModels()

    /** Builds the record dialog; the chosen record type goes to [onRecordTypeSelected]. */
    private fun createRecordDialog(): HealthyRecordDialog =
        HealthyRecordDialog.create(this) { onRecordTypeSelected(it) }

    /** Sums the calories of the food list and saves the meal record with the given id. */
    private val onFoodListChanged: (List<FoodListEntity>, Int) -> Unit = { foods, id ->
        // calory is given per 60 units of weight
        val sumOf = foods.sumOf { (it.valueList?.calory?.times(it.weight / 60.0f))!!.toInt() }
        binding.tvFoodKcal.text = sumOf.toString()
        val json = JsonObject()
        json.addProperty("id", id)
        json.addProperty("userId", UserManager.getInstance().getUserId())
        json.addProperty("memberId", memberId)
        json.addProperty("recordTime", recordTime)
        foodRecordViewModel.saveFoodRecord(json) {
            // Each item adds calory × weight / 60, truncated to an int; calory 120 at weight 90
            // adds 180. A null valueList or calory throws.
            updateKcalSummary(recommendKcal, consumedKcal, sumOf)
        }
        if (foods.isEmpty()) {
            // An empty list still saves the record and shows a total of 0 before the card is
            // hidden.
            binding.clFoodRecord.visibility = View.GONE
        }
    }
}
