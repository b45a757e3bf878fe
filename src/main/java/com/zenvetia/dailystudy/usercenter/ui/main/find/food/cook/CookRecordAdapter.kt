/*
 * Binds recorded foods to rows that show image, name, energy and weight, and passes change and
 * delete taps to listeners set by the owner. A delete waits for a confirmation dialog on the main
 * dispatcher. It then removes the row from the backing list and refreshes the following positions.
 * Last, it gives deleteListener the shortened list and the item's deleteId.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.find.food.cook

import android.content.Context
import android.view.View
import com.facebook.drawee.view.SimpleDraweeView
import com.zenvetia.calligraphy.base.adapter.BaseAdapterHelper
import com.zenvetia.calligraphy.base.adapter.QuickWithPositionAdapter
import com.zenvetia.calligraphy.utils.showConfirmDialog
import com.zenvetia.dailystudy.usercenter.ui.main.find.FoodListEntity
import app.common.StatisticsHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.res.LayoutIds
import app.res.StringResources
import app.res.ViewIds
import kotlin.math.roundToInt

class CookRecordAdapter(context: Context) :
    QuickWithPositionAdapter<FoodListEntity>(context, LayoutIds.item_cook_record) {

    /**
     * Receives the whole backing list and the position captured when the row was bound.
     */
    var changeListener: ((MutableList<FoodListEntity>, Int) -> Unit)? = null

    /**
     * The Int is the removed item's deleteId, not its position, and the list has already lost the
     * item.
     */
    var deleteListener: ((MutableList<FoodListEntity>, Int) -> Unit)? = null

    private fun onChangeClick(position: Int, view: View) {
        changeListener?.invoke(data, position)
    }

    private fun onDeleteClick(position: Int,item: FoodListEntity, view: View) {
        CoroutineScope(Dispatchers.Main).launch {
            if (showConfirmDialog(context, message = context.getString(StringResources.al_cook_record_delete_tips))) {
                (data as ArrayList<FoodListEntity>).removeAt(position)
                notifyItemRemoved(position)
                // Rebinding the rows after the removed one refreshes the positions their click
                // lambdas captured, so later taps point at the right index.
                notifyItemRangeChanged(position, data.size)
                deleteListener?.invoke(data,item.deleteId)
                StatisticsHelper.reportEntity(
                    "click_delete_btn",
                    "daily_recipe_page",
                    "${item.name}"
                )
            }
        }
    }

    override fun convert(helper: BaseAdapterHelper, item: FoodListEntity, position: Int) {
        // weight == 0的时候 默认给100
        if (item.weight == 0){
            // This writes into the item itself, so later reads of weight, including the weight
            // label below, see 100.
            item.weight = 100
        }
        helper.getView<SimpleDraweeView>(ViewIds.iv_food).setImageURI(item.thumbImageUrl)
        helper.getTextView(ViewIds.tv_food_name).text = item.name
        if (item.valueList == null){
            // calory is scaled by weight / 100, so calory 250 with weight 80 shows 200 after
            // rounding.
            helper.getTextView(ViewIds.tv_energy).text = (item.calory * (item.weight / 100f)).roundToInt().toString()
        } else {
            // When valueList is present, its calory replaces the item's own, with the same weight
            // scaling.
            helper.getTextView(ViewIds.tv_energy).text = (item.valueList?.calory?.times((item.weight / 100f)))!!.roundToInt().toString()
        }

        // The position is captured at bind time, which is why deletions refresh the later rows.
        helper.getTextView(ViewIds.tv_change).setOnClickListener { onChangeClick(position, it) }
        // The shown weight is the item's own weight.
        helper.getTextView(ViewIds.tv_weight).text = context.getString(StringResources.al_cook_record_weight, item.weight)
        helper.getTextView(ViewIds.tv_delete).setOnClickListener { onDeleteClick(position,item,it) }
    }
}
