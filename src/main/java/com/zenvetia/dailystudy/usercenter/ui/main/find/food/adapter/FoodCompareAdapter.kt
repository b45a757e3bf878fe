/*
 * Fills one row of a side-by-side nutrient comparison: a name, a left and a right value, and a
 * unit. A missing value shows as "—", and a formatted "0.00" is shortened to "0.0". GI and GL get
 * no unit. The initialized flags decide whether each side's text is visible.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.find.food.adapter

import android.content.Context
import android.view.View
import com.zenvetia.calligraphy.base.adapter.BaseAdapterHelper
import com.zenvetia.calligraphy.base.adapter.QuickWithPositionAdapter
import com.zenvetia.calligraphy.utils.DensityUtils2
import com.zenvetia.dailystudy.usercenter.ui.main.find.food.entity.FoodCompareBean

class FoodCompareAdapter(context: Context) : QuickWithPositionAdapter<FoodCompareBean>(context, app.res.LayoutIds.item_food_compare) {
    override fun convert(helper: BaseAdapterHelper, item: FoodCompareBean, position: Int) {
        helper.getTextView(app.res.ViewIds.tv_value_name).setText(item.valueName)

        val leftView = helper.getTextView(app.res.ViewIds.tv_left_value)
        // formatNumber runs only when leftValue is non-null. Null skips it and shows the dash.
        leftView.text = item.leftValue?.let { DensityUtils2.formatNumber(it) } ?: "—"
        if (leftView.text == "0.00") {
            leftView.text = "0.0"
        }

        val rightView = helper.getTextView(app.res.ViewIds.tv_right_value)
        rightView.text = item.rightValue?.let { DensityUtils2.formatNumber(it) } ?: "—"
        if (rightView.text == "0.00") {
            rightView.text = "0.0"
        }

        // These two names are matched as exact strings. Any other name, even one with a null unit,
        // is wrapped in parentheses.
        if (item.valueName == "GI" || item.valueName == "GL") {
            helper.getTextView(app.res.ViewIds.tv_value_unit).text = ""
        } else {
            helper.getTextView(app.res.ViewIds.tv_value_unit).text = "(" + item.unit + ")"
        }

        if (item.leftInitialized) {
            // INVISIBLE, unlike GONE, keeps the text's space, so both columns stay aligned when
            // one side has no data.
            helper.getTextView(app.res.ViewIds.tv_left_value).visibility = View.VISIBLE
        } else {
            helper.getTextView(app.res.ViewIds.tv_left_value).visibility = View.INVISIBLE
        }

        if (item.rightInitialized) {
            helper.getTextView(app.res.ViewIds.tv_right_value).visibility = View.VISIBLE
        } else {
            helper.getTextView(app.res.ViewIds.tv_right_value).visibility = View.INVISIBLE
        }
    }
}
