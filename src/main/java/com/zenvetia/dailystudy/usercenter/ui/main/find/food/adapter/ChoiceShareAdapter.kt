/*
 * Shows a fixed checklist of five share options and keeps each row's CheckBox in step with that
 * item's check flag. The five titles come from string resources and are loaded once in init. After
 * that, convert binds each row. A tap on the row and a direct toggle of the box both write into
 * the same ChoiceShare object, so whoever holds the data can read the chosen options from the
 * check flags.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.find.food.adapter

import android.content.Context
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import com.zenvetia.calligraphy.base.adapter.BaseAdapterHelper
import com.zenvetia.calligraphy.base.adapter.QuickWithPositionAdapter
import com.zenvetia.dailystudy.usercenter.entity.ChoiceShare

class ChoiceShareAdapter(context: Context) : QuickWithPositionAdapter<ChoiceShare>(context, app.res.LayoutIds.item_choice_share) {
    private fun onItemClick(item: ChoiceShare, helper: BaseAdapterHelper, v: View) {
        // The flag is flipped first and then pushed into the box. Setting isChecked fires the
        // listener bound in convert, which writes the same value back, so the flag and the box end
        // up equal.
        item.check = !item.check
        (helper.getView<View>(app.res.ViewIds.cb_custom) as CheckBox).isChecked = item.check
    }

    init {
        // The order added here is the row order on screen, from the first title to the last.
        val data = ArrayList<ChoiceShare>()
        data.add(ChoiceShare(context.getString(app.res.StringResources.add_members_weight)))
        data.add(ChoiceShare(context.getString(app.res.StringResources.al_bmi)))
        data.add(ChoiceShare(context.getString(app.res.StringResources.al_heat_change)))
        data.add(ChoiceShare(context.getString(app.res.StringResources.al_water_num)))
        data.add(ChoiceShare(context.getString(app.res.StringResources.al_shit_amount)))
        setData(data)
    }

    private fun onCheckChanged(item: ChoiceShare, buttonView: CompoundButton, isChecked: Boolean) {
        item.check = isChecked
    }

    /**
     * The old checked listener is removed before isChecked is set. Otherwise a recycled row would
     * push its new state into the item it showed before.
     */
    override fun convert(helper: BaseAdapterHelper, item: ChoiceShare, position: Int) {
        helper.getTextView(app.res.ViewIds.tv_tittle).setText(item.tittle)
        (helper.getView<View>(app.res.ViewIds.cb_custom) as CheckBox).setOnCheckedChangeListener(null)
        (helper.getView<View>(app.res.ViewIds.cb_custom) as CheckBox).isChecked = item.check
        helper.itemView.setOnClickListener{ v: View -> onItemClick(item, helper, v) }
        (helper.getView<View>(app.res.ViewIds.cb_custom) as CheckBox).setOnCheckedChangeListener { buttonView: CompoundButton, isChecked: Boolean -> onCheckChanged(item, buttonView, isChecked) }
    }
}
