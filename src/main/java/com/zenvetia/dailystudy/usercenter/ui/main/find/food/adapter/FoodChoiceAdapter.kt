/*
 * Lists the chosen foods with name, image and computed energy, and lets the user delete rows. A
 * flag picks how weight is read. In minute mode weight is a count of minutes and calory is scaled
 * per 60. Otherwise weight is grams and calory is scaled per 100. Each delete updates the data,
 * tells the list, and then calls onDataChanged so the owner can recompute totals.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.find.food.adapter

import android.content.Context
import android.view.View
import com.facebook.drawee.view.SimpleDraweeView
import com.zenvetia.calligraphy.base.adapter.BaseAdapterHelper
import com.zenvetia.calligraphy.base.adapter.QuickWithPositionAdapter
import com.zenvetia.dailystudy.usercenter.ui.main.find.FoodListEntity
import kotlin.math.roundToInt

class FoodChoiceAdapter(context: Context, private var onDataChanged: () -> Unit) :
    QuickWithPositionAdapter<FoodListEntity>(context, app.res.LayoutIds.item_food_choice) {
    /**
     * This is read only inside convert. Changing it shows up only on rows bound afterwards.
     */
    private var minuteMode: Boolean = false
    override fun convert(helper: BaseAdapterHelper, item: FoodListEntity, position: Int) {
        if (minuteMode) {
            helper.getTextView(app.res.ViewIds.tv_unit).setText(
                context.getString(
                    app.res.StringResources.al_kcal_minute,
                    item.weight
                )
            )
            // For example, calory 300 and weight 20 give 300 / 60 × 20 = 100. If valueList or
            // calory is null, the text is set to null.
            helper.getTextView(app.res.ViewIds.tv_energy).setText(
                item.valueList?.calory?.let { (it / 60f * item.weight).roundToInt().toString() }
            )
        } else {
            helper.getTextView(app.res.ViewIds.tv_unit).setText(
                (context.getString(
                    app.res.StringResources.al_cook_record_weight,
                    item.weight
                ))
            )
            // For example, calory 300 and weight 150 give 300 / 100 × 150 = 450, rounded to the
            // nearest whole number.
            helper.getTextView(app.res.ViewIds.tv_energy).setText(
                item.valueList?.calory?.let { (it / 100f * item.weight).roundToInt().toString() }
            )
        }
        (helper.getView<View>(app.res.ViewIds.iv_food) as SimpleDraweeView).setImageURI(item.thumbImageUrl)
        helper.getTextView(app.res.ViewIds.tv_food_name).setText(item.name)
        // The lambda keeps the position from bind time. The range change after the removal rebinds
        // the later rows so their captured positions move down by one.
        helper.getView<View>(app.res.ViewIds.iv_delete).setOnClickListener { v: View? ->
            data.remove(item)
            notifyItemRemoved(position)
            notifyItemRangeChanged(position, data.size)
            onDataChanged()
        }
    }

    /**
     * Nothing is refreshed here. The caller must notify the adapter for the new mode to show.
     */
    fun setMinuteMode(minuteMode: Boolean) {
        this.minuteMode = minuteMode
    }
}
