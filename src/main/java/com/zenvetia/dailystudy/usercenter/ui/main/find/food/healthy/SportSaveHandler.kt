/*
 * Appends newly saved sports to the end of the activity's sport list, tagging each one with its
 * save result id as deleteId. It then shows the sport section, recomputes the burned calories over
 * the whole list and passes them to the energy display.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.find.food.healthy

import android.view.View
import com.zenvetia.dailystudy.usercenter.entity.SaveResult
import com.zenvetia.dailystudy.usercenter.ui.main.find.FoodListEntity

internal class SportSaveHandler(
    private val activity: HealthyRecordActivity,
    private val data: ArrayList<FoodListEntity>,
) : (List<SaveResult>) -> Unit {

    override fun invoke(saveList: List<SaveResult>) {
        saveList.forEach { saveResult ->
            data.firstOrNull { food ->
                food.id == saveResult.sportId
            }?.let { sport ->
                sport.deleteId = saveResult.id
            }
        }
        val insertIndex = activity.sportAdapter.all.size
        activity.sportAdapter.all.addAll(insertIndex, data)
        activity.sportAdapter.notifyItemRangeInserted(insertIndex, data.size)
        // The range covers only the appended rows: the new size minus insertIndex.
        activity.sportAdapter.notifyItemRangeChanged(
            insertIndex,
            activity.sportAdapter.all.size - insertIndex
        )
        activity.getBinding38().llSport.visibility = View.VISIBLE
        // Sport calories are per 60 units of weight, truncated to an int per item
        val sum = activity.sportAdapter.all.sumOf { sport ->
            sport.valueList?.calory?.times(sport.weight / 60f)!!.toInt()
        }
        activity.getBinding38().tvSportCalory.text = sum.toString()

        // The eaten calories are passed as last stored; only the burned figure here is new.
        HealthyRecordActivity.updateEnergyOf(
            activity,
            activity.getRecommendKcal(),
            activity.getEatKcal(),
            sum
        )
    }
}
