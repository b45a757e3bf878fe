/*
 * Lists six fixed meal slots set at construction: the three main meals, then three extra-food
 * slots, one for each meal. Each row shows only the localized name on a light, rounded background.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.find.food.adapter

import android.content.Context
import android.graphics.Color
import com.zenvetia.calligraphy.base.adapter.BaseAdapterHelper
import com.zenvetia.calligraphy.base.adapter.QuickWithPositionAdapter
import com.zenvetia.calligraphy.utils.ShapeDrawableUtils
import com.zenvetia.calligraphy.utils.dpToPx
import com.zenvetia.dailystudy.usercenter.ui.main.find.HealthyChoiceBean
import res.R

class HealthyRecordAdapter(context: Context) : QuickWithPositionAdapter<HealthyChoiceBean>(
    context,
    R.layout.item_healthy_record
) {

    init {
        val data = mutableListOf<HealthyChoiceBean>().apply {
            // Icons are stored, but convert shows only the name. This is why the three extra-food
            // entries sharing one icon makes no visible difference.
            add(HealthyChoiceBean(R.drawable.iv_breakfast, context.getString(R.string.al_breakfast), "BREAKFAST"))
            add(HealthyChoiceBean(R.drawable.iv_lunch, context.getString(R.string.al_lunch), "LUNCH"))
            add(HealthyChoiceBean(R.drawable.iv_dinner, context.getString(R.string.al_dinner), "DINNER"))
            add(HealthyChoiceBean(R.drawable.iv_extra_food, context.getString(R.string.al_first_add_food), "BREAKFAST_ADD_MEAL"))
            add(HealthyChoiceBean(R.drawable.iv_extra_food, context.getString(R.string.al_second_add_food), "LUNCH_ADD_MEAL"))
            add(HealthyChoiceBean(R.drawable.iv_extra_food, context.getString(R.string.al_third_add_food), "DINNER_ADD_MEAL"))
        }
        setData(data)
    }

    override fun convert(helper: BaseAdapterHelper, item: HealthyChoiceBean, position: Int) {
        helper.getTextView(R.id.tv_name).text = item.tittle
        // A new rounded drawable with a 16 dp radius is built on every bind rather than shared
        // between rows.
        helper.getTextView(R.id.tv_name).background = ShapeDrawableUtils.createRoundRect(
            Color.parseColor("#F8F8F8"),
            dpToPx(16f)
        )
    }
}
