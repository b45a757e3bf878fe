/*
 * Inserts newly saved foods into the activity's meal list and then recomputes the eaten calories.
 * Each save result's id is copied onto the food with the matching foodId as its deleteId. The
 * foods are placed after the last row of the activity's current diet type, and the adapter is
 * notified. The new total then goes to the label and to the energy display.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.find.food.healthy

import com.zenvetia.dailystudy.usercenter.entity.SaveResult
import com.zenvetia.dailystudy.usercenter.ui.main.find.FoodListEntity

internal class FoodSaveHandler(
    private val activity: HealthyRecordActivity,
    private val data: ArrayList<FoodListEntity>,
) : (List<SaveResult>) -> Unit {

    override fun invoke(saveList: List<SaveResult>) {
        val items = activity.adapter.all
        // indexOfLast gives -1 when no row matches the diet type, so the foods are then inserted
        // at index 0.
        val category = items.indexOfLast {
            it.dietType == activity.getDietType2() || it.code == activity.getDietType2()
        }
        val insertIndex = category + 1
        saveList.forEach { saveResult ->
            data.firstOrNull { food ->
                food.id == saveResult.foodId
            }?.let {
                it.deleteId = saveResult.id
            }
        }
        activity.adapter.all.addAll(insertIndex, data)
        activity.adapter.notifyItemChanged(activity.getSelectedPosition() - 1)
        activity.adapter.notifyItemRangeInserted(insertIndex, data.size)
        activity.adapter.notifyItemRangeChanged(
            insertIndex,
            activity.adapter.all.size
        )
        // Each item's calories are truncated to an int before being added up
        val total = activity.adapter.all.filter { it.id != null }.sumOf { food ->
            food.valueList?.calory?.times(food.weight / 100f)!!.toInt()
        }
        activity.getBinding38().tvFoodKcal.text = total.toString()

        HealthyRecordActivity.updateEnergyOf(
            activity,
            activity.getRecommendKcal(),
            total,
            activity.getEatKcal()
        )
    }
}
