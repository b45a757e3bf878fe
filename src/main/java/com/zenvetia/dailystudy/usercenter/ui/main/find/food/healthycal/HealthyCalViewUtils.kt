/*
 * Shows a non-null value followed by its unit in the input color, or a please-select prompt in the
 * _999999 color when the value is null.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.find.food.healthycal

import android.widget.TextView
import app.res.ColorIds
import res.StringIds
import app.resources.ColorRes
import com.zenvetia.calligraphy.utils.AndroidUtils

fun <E> TextView.bindValueWithUnit(value: E?, unit: String = "") {
    if (value == null) {
        text = context.getString(StringIds.usercenter_please_select)
        setTextColor(AndroidUtils.getColor(context, ColorRes._999999))
    } else {
        text = value.toString() + unit
        setTextColor(AndroidUtils.getColor(context, ColorIds.healtht_cal_input))
    }
}
