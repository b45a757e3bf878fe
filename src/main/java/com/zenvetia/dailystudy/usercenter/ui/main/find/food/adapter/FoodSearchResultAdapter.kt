/*
 * Binds each search result with its image, name and whole-number calories. Each row shows either
 * an add button or a colored health-light badge. Which one is fixed by showAddButton at
 * construction. The unit label follows showUnit, but setShowUnit triggers no refresh, so it only
 * affects rows bound after the call.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.find.food.adapter

import android.content.Context
import android.graphics.Color
import android.view.View
import com.facebook.drawee.view.SimpleDraweeView
import com.zenvetia.calligraphy.base.adapter.BaseAdapterHelper
import com.zenvetia.calligraphy.base.adapter.QuickWithPositionAdapter
import com.zenvetia.calligraphy.utils.ShapeDrawableUtils
import com.zenvetia.calligraphy.utils.dpToPx
import com.zenvetia.dailystudy.usercenter.ui.main.find.FoodListEntity
import res.R

class FoodSearchResultAdapter(context: Context, private val showAddButton: Boolean) : QuickWithPositionAdapter<FoodListEntity>(
    context,
    R.layout.item_food_rearch_result
) {

    private var showUnit = false

    fun setShowUnit(unit: Boolean){
        showUnit = unit
    }

    override fun convert(helper: BaseAdapterHelper, item: FoodListEntity, position: Int) {
        helper?.getView<SimpleDraweeView>(R.id.iv_food)?.setImageURI(item.thumbImageUrl)
        helper?.getTextView(R.id.tv_food_name)?.text = item.name
        // toInt truncates toward zero, so a calory of 52.9 shows as 52.
        helper?.getTextView(R.id.tv_energy)?.text = item.valueList?.calory?.toInt().toString()
        if (showUnit){
            // The unit text is only written while showUnit is true, and this method never clears
            // it when showUnit is false.
            helper?.getTextView(R.id.tv_unit)?.text = context.getString(R.string.al_food_search_result_unit)
        }
        // In add mode the badge is removed from the layout with GONE. In badge mode the add
        // controls are set INVISIBLE, so they keep their space.
        if (showAddButton){
            helper?.getView<View>(R.id.iv_healthLight)?.visibility = View.GONE
            helper?.getView<View>(R.id.tv_add)?.visibility = View.VISIBLE
            helper?.getView<View>(R.id.iv_plus)?.visibility = View.VISIBLE
        }else{
            helper?.getView<View>(R.id.iv_healthLight)?.visibility = View.VISIBLE
            helper?.getView<View>(R.id.tv_add)?.visibility = View.INVISIBLE
            helper?.getView<View>(R.id.iv_plus)?.visibility = View.INVISIBLE

            // healthLight values 1, 2 and 3 each get a fully rounded badge in its own fixed color.
            // Any other value leaves the badge background as it was.
            when (item.healthLight){
                1 -> helper?.getView<View>(R.id.iv_healthLight)?.background =
                    ShapeDrawableUtils.createRoundRect(Color.parseColor("#00CDA2"), dpToPx(100f))
                2 -> helper?.getView<View>(R.id.iv_healthLight)?.background =
                    ShapeDrawableUtils.createRoundRect(Color.parseColor("#FDBF41"), dpToPx(100f))
                3 -> helper?.getView<View>(R.id.iv_healthLight)?.background =
                    ShapeDrawableUtils.createRoundRect(Color.parseColor("#FF4C38"), dpToPx(100f))
            }
        }
    }
}
