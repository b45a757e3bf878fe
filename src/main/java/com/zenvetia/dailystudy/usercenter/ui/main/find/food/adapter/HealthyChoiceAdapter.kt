/*
 * Shows a list of quick-entry choices built from a fixed set of eight entries at construction, so
 * no caller supplies data. Each row shows its icon and its localized title, prefixed with "+ ".
 */
package com.zenvetia.dailystudy.usercenter.ui.main.find.food.adapter

import android.content.Context
import com.facebook.drawee.view.SimpleDraweeView
import com.zenvetia.calligraphy.base.adapter.BaseAdapterHelper
import com.zenvetia.calligraphy.base.adapter.QuickWithPositionAdapter
import com.zenvetia.dailystudy.usercenter.ui.main.find.HealthyChoiceBean
import res.R

class HealthyChoiceAdapter(context: Context) : QuickWithPositionAdapter<HealthyChoiceBean>(
    context,
    R.layout.item_healthy_choice
) {

    init {
        // The third argument is a fixed uppercase code for each entry. It is kept apart from the
        // localized title, so it stays the same in every language.
        val data = mutableListOf<HealthyChoiceBean>().apply {
            add(HealthyChoiceBean(R.drawable.iv_breakfast, context.getString(R.string.al_breakfast), "BREAKFAST"))
            add(HealthyChoiceBean(R.drawable.iv_lunch, context.getString(R.string.al_lunch), "LUNCH"))
            add(HealthyChoiceBean(R.drawable.iv_dinner, context.getString(R.string.al_dinner), "DINNER"))
            add(HealthyChoiceBean(R.drawable.iv_extra_food, context.getString(R.string.al_add_foot), "ADD_MEAL"))
            add(HealthyChoiceBean(R.drawable.healthy_record_weight_ic, context.getString(R.string.add_members_weight), "WEIGHT"))
            add(HealthyChoiceBean(R.drawable.iv_sport, context.getString(R.string.al_sport), "SPORT"))
            add(HealthyChoiceBean(R.drawable.iv_water, context.getString(R.string.al_drink_water), "DRINK_WATER"))
            add(HealthyChoiceBean(R.drawable.iv_bibi, context.getString(R.string.al_shit), "DEFECATION"))
        }
        setData(data)
    }

    override fun convert(helper: BaseAdapterHelper, item: HealthyChoiceBean, position: Int) {
        helper.getView<SimpleDraweeView>(R.id.iv_icon).setImageURI("res://drawable/${item.iconRes}")
        helper.getTextView(R.id.tv_name).text = "+ ${item.tittle}"
    }


}
