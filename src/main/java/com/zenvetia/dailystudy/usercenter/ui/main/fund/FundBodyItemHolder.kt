/*
 * Inflates and binds one fund row in a RecyclerView. The fund name and the two codes fill the
 * first three columns, and the fourth shows tactics to two decimals on a background tinted by
 * value band. Missing text falls back to "--".
 */
package com.zenvetia.dailystudy.usercenter.ui.main.fund

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.common.AmountFormatter
import com.zenvetia.appblogic.databinding.ItemFundBodyBinding

class FundBodyItemHolder constructor(
    private var parent: ViewGroup,
    private var mViewBinding: ItemFundBodyBinding = ItemFundBodyBinding.inflate(
        LayoutInflater.from(parent.context), parent, false
    )
) : RecyclerView.ViewHolder(mViewBinding.root) {

    fun bind(entity: FundList) {
        mViewBinding.column1.text = entity.fundName ?: "--"
        mViewBinding.column2.text = entity.inCode ?: "--"
        mViewBinding.column3.text = entity.outCode ?: "--"
        mViewBinding.column4.text = AmountFormatter.formatTwoDecimals(entity.tactics ?: 0.0) ?: "--"
        // This uses the same 0.0 fallback as the text, so a row without tactics shows "0.00" and
        // gets the lowest band.
        applyStatus(mViewBinding.column4, entity.tactics ?: 0.0)

    }


    fun applyStatus(
        status: TextView,
        value: Double,
        backgroundRes: Int = com.zenvetia.appblogic.R.drawable.healthy_cal_bmi_status
    ) {
        status.setBackgroundResource(backgroundRes)
        // Bands are checked top down with inclusive upper bounds: 30.0 falls in the first, 35.0
        // and 40.0 in the second, 50.0 in the third and 50.01 in the last.
        val colorRes = when {
            value <= 30.0 -> Color.parseColor("#3993F1")
            value <= 40.0 -> Color.parseColor("#F3C500")
            value <= 50.0 -> Color.parseColor("#FF8F34")
            else -> Color.parseColor("#E9232D")
        }
        status.backgroundTintList = ColorStateList.valueOf(colorRes)
    }

}
