/*
 * Binds food record rows that show a picture, name, energy and weight, and lets a row be deleted
 * after a confirmation dialog. Deleting edits the adapter's own data list and notifies both the
 * removal and the shifted rows. It then hands the remaining list and the removed record's deleteId
 * to onDeleteCallback.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.find.food.adapter

import android.content.Context
import android.view.View
import com.facebook.drawee.view.SimpleDraweeView
import com.zenvetia.calligraphy.base.adapter.BaseAdapterHelper
import com.zenvetia.calligraphy.base.adapter.QuickWithPositionAdapter
import com.zenvetia.calligraphy.utils.DensityUtils2
import com.zenvetia.dailystudy.usercenter.ui.main.find.FoodListEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.math.roundToInt
import app.res.LayoutIds
import app.res.StringResources
import app.res.ViewIds
import app.course.res.StringIds

/**
 * 饮食记录列表的adapter，支持删除单条记录
 */
class SportRecordAdapter(
    context: Context,
    private var onCountChanged: ((Int) -> Unit)? = null,
    private var onDeleteCallback: ((food: MutableList<FoodListEntity>, deleteId: Int) -> Unit)? = null
) : QuickWithPositionAdapter<FoodListEntity>(context, LayoutIds.item_record_content) {


    override fun convert(holder: BaseAdapterHelper, item: FoodListEntity, position: Int) {
        (holder.getView(ViewIds.iv_food) as SimpleDraweeView).setImageURI(item.thumbImageUrl)
        holder.getTextView(ViewIds.tv_food_name).text = item.name
        // Energy is calory scaled by weight/60 and rounded. For example, calory 120 with weight 30
        // gives 120 × 0.5 = 60. A null valueList or calory passes null to the format instead.
        holder.getTextView(ViewIds.tv_energy).text = context.getString(
            StringResources.al_food_record_kcal,
            item.valueList?.calory?.times(item.weight / 60f)?.roundToInt()
        )
        holder.getTextView(ViewIds.tv_food_weight).text =
            context.getString(StringIds.exam_guide_time, item.weight)
        val del = holder.getView<View>(ViewIds.iv_delete)
        del.setOnClickListener {
            // The dialog result is obtained inside a coroutine on the main dispatcher, and the row
            // is removed only when the result is true.
            CoroutineScope(Dispatchers.Main).launch {
                val showDel = DensityUtils2.showConfirmDialog(
                    context,
                    message = context.getString(StringResources.al_cook_record_delete_tips)
                )
                if (showDel) {
                    (data as ArrayList<FoodListEntity?>).removeAt(position)
                    notifyItemRemoved(position)
                    // Rows after the removed one shift up by one, so their positions are rebound
                    // here.
                    notifyItemRangeChanged(position, data.size)
                    // The callback receives the list after the removal together with the deleted
                    // record's id, not the removed entity itself.
                    onDeleteCallback?.invoke(data, item.deleteId)
                }
            }
        }
    }
}
