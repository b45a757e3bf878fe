/*
 * Lays out a day's food records as one flat list. Title rows have a null id and head each meal
 * group. The content rows after a title belong to it when their dietType equals the title's code.
 * Content rows show calories scaled by weight, open a detail screen, and are deleted after a
 * confirm dialog. Title rows total their group and report add taps to addListener. A delete edits
 * the backing list in place, rebinds the group's title so its total updates, and passes the new
 * list to deleteListener.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.find.food.adapter

import android.content.Context
import android.view.View
import com.facebook.drawee.view.SimpleDraweeView
import com.zenvetia.calligraphy.base.adapter.BaseAdapterHelper
import com.zenvetia.calligraphy.base.adapter.MultiItemTypeSupport
import com.zenvetia.calligraphy.base.adapter.QuickWithPositionAdapter
import com.zenvetia.calligraphy.utils.expandTouchArea
import com.zenvetia.calligraphy.utils.showConfirmDialog
import com.zenvetia.dailystudy.usercenter.ui.main.find.FoodListEntity
import com.zenvetia.dailystudy.usercenter.ui.main.find.food.FoodDetailActivity
import res.R
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FoodRecordAdapter(
    context: Context,
    private var addListener: ((position: Int, dietType: String) -> Unit)?,
    private var deleteListener: ((data: List<FoodListEntity>, id: Int) -> Unit)?
) : QuickWithPositionAdapter<FoodListEntity>(
    context,
    object : MultiItemTypeSupport<FoodListEntity>{
        override fun getLayoutId(viewType: Int): Int {
            return if (viewType == 1) R.layout.item_record_content else R.layout.item_record_tittle
        }

        /**
         * Rows with an id are type 1, which is a content row, and rows without one are type 2, a
         * title. getLayoutId maps 1 to the content layout and any other type to the title layout.
         */
        override fun getItemViewType(position: Int, t: FoodListEntity): Int {
            return if (t.id != null) 1 else 2
        }

    }
) {

    private fun openFoodDetail(position: Int, view: View){
        context.startActivity(FoodDetailActivity.createIntent(
            context,
            data[position]?.id ?: 0,
            data[position]?.name ?: "",
            false
        ))
    }

    private fun deleteRecord(position: Int, item: FoodListEntity, view: View){
        // Runs on the main thread so the suspending confirm dialog can wait for the user. If the
        // dialog returns false, the list is left untouched.
        CoroutineScope(Dispatchers.Main).launch {
            val message = context.getString(R.string.al_cook_record_delete_tips)
            val result = showConfirmDialog(context, message = message)
            if (result) {
                (data as ArrayList).removeAt(position)
                // Rebinds the title whose code equals the deleted item's dietType, so its total
                // and the total's visibility match the smaller group.
                notifyItemChanged(data.indexOf(data.first { it.code == item.dietType }))
                notifyItemRemoved(position)
                // Rows after the removed one are rebound because each click listener keeps the
                // position captured when it was bound.
                notifyItemRangeChanged(position,data.size)
                deleteListener?.invoke(data, item.deleteId)
            }
        }
    }

    private fun onAddClick(position: Int, item: FoodListEntity, view: View){
        // Passes the index just after this title row and the group code, or an empty string when
        // the code is null.
        addListener?.invoke(position + 1, item.code ?: "")
    }

    override fun convert(helper: BaseAdapterHelper, item: FoodListEntity, position: Int) {
        when(getItemViewType(position)){
            1 -> {
                helper.getView<SimpleDraweeView>(R.id.iv_food).setImageURI(item.thumbImageUrl)
                helper.getTextView(R.id.tv_food_name).text = item.name
                // calory is treated as a per-100 g value, scaled by weight and rounded. For
                // example, 52 at 75 g gives 52 × 0.75 = 39.
                helper.getTextView(R.id.tv_energy).text = context.getString(R.string.al_food_record_kcal, item.valueList?.calory?.times(item.weight / 100f)!!.roundToInt())
                helper.getTextView(R.id.tv_food_weight).text = "${item.weight}g"
                helper.itemView.setOnClickListener { openFoodDetail(position, it) }
                helper.getView<View>(R.id.iv_delete).apply {
                    expandTouchArea(this, 30)
                }
                helper.getView<View>(R.id.iv_delete).setOnClickListener { deleteRecord(position, item, it) }
            }
            else -> {
                //tittle
                if (position == 0){
                    helper.getView<View>(R.id.line).visibility = View.GONE
                }else{
                    helper.getView<View>(R.id.line).visibility = View.VISIBLE
                }
                helper.getTextView(R.id.tv_tittle).text = item.name
                val value = data.filter { it.dietType == item.code }
                // The total shows only for groups of two or more records, because a single
                // record's own row already carries the same figure.
                if (value.isEmpty() || value.size == 1){
                    helper.getTextView(R.id.tv_total_energy).visibility = View.GONE
                }else{
                    helper.getTextView(R.id.tv_total_energy).visibility = View.VISIBLE
                }

                var totalCal = 0
                value.forEach {
                    // Rounds each record the same way as its content row, so the total equals the
                    // sum of the shown values, for example 39 + 300 = 339.
                    totalCal += it.valueList?.calory?.times(it.weight / 100f)!!.roundToInt()
                }
                helper.getTextView(R.id.tv_total_energy).text = context.getString(R.string.al_food_record_kcal, totalCal)
                helper.getView<View>(R.id.iv_add).setOnClickListener { onAddClick(position, item, it) }
            }
        }
    }
}
